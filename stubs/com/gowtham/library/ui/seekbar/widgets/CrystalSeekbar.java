// Stand-in for the video-trimmer library's single-thumb seekbar (com.github.a914-gowtham:android-video-trimmer,
// not served here), written from its callers, who set its fields by their short names:
// e = minimum value, g = maximum value, h = thumb position; a() applies them.
package com.gowtham.library.ui.seekbar.widgets;

import android.content.Context;
import android.widget.SeekBar;

import com.gowtham.library.ui.seekbar.interfaces.OnSeekbarFinalValueListener;

public class CrystalSeekbar extends SeekBar {
    public float e;
    public float g;
    public int h;
    private OnSeekbarFinalValueListener finalValueListener;

    public CrystalSeekbar(Context context) {
        super(context);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    h = (int) e + progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (finalValueListener != null) {
                    finalValueListener.onValueChanged(Long.valueOf(h));
                }
            }
        });
    }

    /** Applies the range and the thumb position. */
    public void a() {
        setMax(Math.max(0, (int) (g - e)));
        setProgress(h - (int) e);
    }

    public void setOnSeekbarFinalValueListener(OnSeekbarFinalValueListener listener) {
        this.finalValueListener = listener;
    }
}
