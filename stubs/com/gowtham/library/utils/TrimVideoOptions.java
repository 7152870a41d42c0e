// Stand-in for the video-trimmer library's trim options (com.github.a914-gowtham:android-video-trimmer,
// not served here), written from its callers: a = trim type (0 default, 1 fixed duration,
// 2 minimum duration, 3 min-max duration, 4 min-max duration given by the caller).
package com.gowtham.library.utils;

public class TrimVideoOptions {
    public int a;
}
