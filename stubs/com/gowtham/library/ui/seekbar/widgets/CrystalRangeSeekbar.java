// Stand-in for the video-trimmer library's two-thumb range seekbar (com.github.a914-gowtham:android-video-trimmer,
// not served here), written from its callers, who set its fields by their short names:
// f = maximum value, i = absolute maximum, g = start value of the right thumb, k = right thumb,
// n = fixed gap (0 = none), m = minimum gap; b() applies them. The minimum is always 0.
package com.gowtham.library.ui.seekbar.widgets;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.gowtham.library.ui.seekbar.interfaces.OnRangeSeekbarChangeListener;
import com.gowtham.library.ui.seekbar.interfaces.OnRangeSeekbarFinalValueListener;

public class CrystalRangeSeekbar extends LinearLayout {
    public float f;
    public float i;
    public float g;
    public float k;
    public float n;
    public float m;
    private final SeekBar start;
    private final SeekBar end;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    public CrystalRangeSeekbar(Context context) {
        super(context);
        setOrientation(VERTICAL);
        start = new SeekBar(context);
        end = new SeekBar(context);
        addView(start);
        addView(end);
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                keepGap(seekBar == start);
                if (changeListener != null) {
                    changeListener.onRangeChanged(Long.valueOf(start.getProgress()), Long.valueOf(end.getProgress()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (finalValueListener != null) {
                    finalValueListener.onRangeChanged(Long.valueOf(start.getProgress()), Long.valueOf(end.getProgress()));
                }
            }
        };
        start.setOnSeekBarChangeListener(listener);
        end.setOnSeekBarChangeListener(listener);
    }

    /** Moves the other thumb so the range keeps the fixed gap, or at least the minimum gap. */
    private void keepGap(boolean startMoved) {
        int max = start.getMax();
        int gap = (int) (n > 0 ? n : m);
        if (n > 0) {
            if (startMoved) {
                start.setProgress(Math.min(start.getProgress(), Math.max(0, max - gap)));
                end.setProgress(start.getProgress() + gap);
            } else {
                end.setProgress(Math.max(end.getProgress(), Math.min(max, gap)));
                start.setProgress(end.getProgress() - gap);
            }
        } else if (end.getProgress() - start.getProgress() < gap) {
            if (startMoved) {
                start.setProgress(Math.max(0, end.getProgress() - gap));
            } else {
                end.setProgress(Math.min(max, start.getProgress() + gap));
            }
        }
    }

    /** Applies the range and the thumb positions. */
    public void b() {
        int max = (int) Math.min(f, i);
        start.setMax(max);
        end.setMax(max);
        end.setProgress((int) Math.min(k > 0 ? k : g, max));
        keepGap(false);
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.changeListener = listener;
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        this.finalValueListener = listener;
    }
}
