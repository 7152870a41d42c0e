/*
 * Dispatches trimmer button clicks by type: 0 dismisses q and cancels FFmpegKit work, 1 finishes
 * the activity, and 2, 3 and any other type all call m.
 */
package app.trimmer.listener;

import android.view.View;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.gowtham.library.ui.ActVideoTrimmer;

public final class TrimClickListener implements View.OnClickListener {
    public final int type;
    public final ActVideoTrimmer trimmer;

    /**
     * type selects the action in onClick; every value other than 0 and 1 behaves the same.
     */
    public TrimClickListener(ActVideoTrimmer actVideoTrimmer, int type) {
        this.type = type;
        this.trimmer = actVideoTrimmer;
    }

    @Override
    public final void onClick(View view) {
        ActVideoTrimmer actVideoTrimmer = this.trimmer;
        switch (this.type) {
            case 0:
                actVideoTrimmer.q.dismiss();
                // FFmpegKit.cancel() with no argument cancels all running sessions, not only one
                // started here.
                FFmpegKit.cancel();
                return;
            case 1: {
                actVideoTrimmer.finish();
                return;
            }
            case 2: {
                actVideoTrimmer.m();
                return;
            }
            case 3: {
                actVideoTrimmer.m();
                return;
            }
            default: {
                actVideoTrimmer.m();
                return;
            }
        }
    }
}
