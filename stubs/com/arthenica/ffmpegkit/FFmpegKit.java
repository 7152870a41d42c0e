// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit, not served here), written from its callers:
// runs ffmpeg commands through Debian's /usr/bin/ffmpeg, one child process per session.
package com.arthenica.ffmpegkit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FFmpegKit {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final List<FFmpegSession> RUNNING = new ArrayList<>();

    private FFmpegKit() {
    }

    /** Runs the command on the calling thread and returns the finished session. */
    public static FFmpegSession execute(String command) {
        FFmpegSession session = start(command, null, null);
        session.run();
        return session;
    }

    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback) {
        return executeAsync(command, completeCallback, null, null);
    }

    /** Runs the command on a background thread; statistics are never sent by this stand-in. */
    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback, LogCallback logCallback, StatisticsCallback statisticsCallback) {
        FFmpegSession session = start(command, completeCallback, logCallback);
        EXECUTOR.execute(session::run);
        return session;
    }

    private static FFmpegSession start(String command, FFmpegSessionCompleteCallback completeCallback, LogCallback logCallback) {
        FFmpegSession session = new FFmpegSession(FFmpegKitConfig.parseArguments(command), completeCallback, logCallback);
        synchronized (RUNNING) {
            RUNNING.add(session);
        }
        return session;
    }

    static void finished(FFmpegSession session) {
        synchronized (RUNNING) {
            RUNNING.remove(session);
        }
    }

    /** Cancels every running session. */
    public static void cancel() {
        synchronized (RUNNING) {
            for (FFmpegSession session : RUNNING) {
                session.cancel();
            }
        }
    }

    public static void cancel(long sessionId) {
        synchronized (RUNNING) {
            for (FFmpegSession session : RUNNING) {
                if (session.getSessionId() == sessionId) {
                    session.cancel();
                }
            }
        }
    }
}
