// Stand-in for the video-trimmer library's range-seekbar listener (com.github.a914-gowtham:android-video-trimmer,
// not served here), written from its callers: told the range while either thumb moves.
package com.gowtham.library.ui.seekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void onRangeChanged(Number minValue, Number maxValue);
}
