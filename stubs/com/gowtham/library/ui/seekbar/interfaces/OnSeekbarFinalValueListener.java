// Stand-in for the video-trimmer library's seekbar listener (com.github.a914-gowtham:android-video-trimmer,
// not served here), written from its callers: told the value when a drag of the seekbar ends.
package com.gowtham.library.ui.seekbar.interfaces;

public interface OnSeekbarFinalValueListener {
    void onValueChanged(Number value);
}
