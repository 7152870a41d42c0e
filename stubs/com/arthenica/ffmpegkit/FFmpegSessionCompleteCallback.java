// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit, not served here), written from its callers:
// told when a session ends.
package com.arthenica.ffmpegkit;

public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
