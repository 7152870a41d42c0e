// Stand-in for the video-trimmer library's range-seekbar listener (com.github.a914-gowtham:android-video-trimmer,
// not served here), written from its callers: told the range when a drag of either thumb ends.
package com.gowtham.library.ui.seekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener {
    void onRangeChanged(Number minValue, Number maxValue);
}
