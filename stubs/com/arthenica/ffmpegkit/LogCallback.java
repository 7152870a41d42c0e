// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit, not served here), written from its callers:
// receives each output line.
package com.arthenica.ffmpegkit;

public interface LogCallback {
    void apply(Log log);
}
