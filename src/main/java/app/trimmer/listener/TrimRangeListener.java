/*
 * Keeps the trimmer's selected range and its position seekbar C in step. A range change stores the
 * new start and end in y and z and updates the three time labels. When O is 3, it also tints the
 * menu item A by whether the range is empty. A position change inside the range is passed to n,
 * and a position outside it is clamped back onto C.
 */
package app.trimmer.listener;

import androidx.core.content.ContextCompat;

import com.gowtham.library.ui.seekbar.interfaces.OnRangeSeekbarChangeListener;
import com.gowtham.library.ui.seekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.gowtham.library.ui.seekbar.interfaces.OnSeekbarFinalValueListener;

import app.util.TimeLabels;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.gowtham.library.ui.ActVideoTrimmer;
import com.gowtham.library.ui.seekbar.widgets.CrystalSeekbar;
import com.tools.prompter.R;

public final class TrimRangeListener implements OnRangeSeekbarFinalValueListener, OnSeekbarFinalValueListener, OnRangeSeekbarChangeListener {
    public final ActVideoTrimmer trimmer;

    public TrimRangeListener(ActVideoTrimmer actVideoTrimmer) {
        this.trimmer = actVideoTrimmer;
    }

    @Override
    public void onValueChanged(Number number) {
        ActVideoTrimmer actVideoTrimmer = this.trimmer;
        // The value must be a Long; any other Number type fails the cast.
        long longValue = (Long) number;
        long end = actVideoTrimmer.z;
        // With y=2000 and z=8000: 5000 goes to n, 9000 clamps C to 8000, and 1000 clamps C to 2000
        // and also calls n(2000) if the player is set to play. Exactly 2000 or 8000 changes
        // nothing.
        if (longValue < end && longValue > actVideoTrimmer.y) {
            actVideoTrimmer.n(longValue);
        } else if (longValue > end) {
            CrystalSeekbar crystalSeekbar = actVideoTrimmer.C;
            crystalSeekbar.h = (int) end;
            crystalSeekbar.a();
        } else {
            long start = actVideoTrimmer.y;
            if (longValue < start) {
                CrystalSeekbar crystalSeekbar = actVideoTrimmer.C;
                crystalSeekbar.h = (int) start;
                crystalSeekbar.a();
                if (actVideoTrimmer.d.getPlayWhenReady()) {
                    actVideoTrimmer.n(actVideoTrimmer.y);
                }
            }
        }
    }

    @Override
    public void onRangeChanged(Number number, Number number2) {
        String durationText;
        Boolean bool = Boolean.TRUE;
        ActVideoTrimmer actVideoTrimmer = this.trimmer;
        actVideoTrimmer.J = bool;
        long longValue = (Long) number;
        long longValue2 = (Long) number2;
        // Compared before y is overwritten below; only a moved start calls n and hides C, so
        // dragging just the end keeps C shown.
        if (actVideoTrimmer.y != longValue) {
            actVideoTrimmer.n(Long.valueOf(longValue));
            actVideoTrimmer.C.setVisibility(View.INVISIBLE);
        }
        actVideoTrimmer.y = longValue;
        actVideoTrimmer.z = longValue2;
        actVideoTrimmer.s.setText(TimeLabels.formatTime(longValue));
        actVideoTrimmer.t.setText(TimeLabels.formatTime(longValue2));
        TextView textView = actVideoTrimmer.u;
        // End minus start; for example, 3000 to 8000 gives 5000.
        long duration = longValue2 - longValue;
        textView.setText(TimeLabels.formatTime(duration));
        StringBuilder sb = new StringBuilder("setUpSeekBa343465645r: ");
        durationText = TimeLabels.formatTime(duration);
        sb.append(durationText);
        Log.d("TAG", sb.toString());
        if (actVideoTrimmer.O == 3) {
            try {
                MenuItem menuItem = actVideoTrimmer.A;
                if (menuItem != null) {
                    // A zero or negative length greys the icon and sets D to true; any positive
                    // length uses the enabled colour and clears D.
                    if (duration <= 0) {
                        menuItem.getIcon().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(actVideoTrimmer, R.color.trim_menu_disabled), PorterDuff.Mode.SRC_IN));
                        actVideoTrimmer.D = true;
                    } else {
                        menuItem.getIcon().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(actVideoTrimmer, R.color.trim_menu_enabled), PorterDuff.Mode.SRC_IN));
                        actVideoTrimmer.D = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
