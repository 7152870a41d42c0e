// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit, not served here), written from its callers:
// one ffmpeg run, carried out by Debian's /usr/bin/ffmpeg in a child process.
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs the arguments through a separate /usr/bin/ffmpeg child process, whereas ffmpeg-kit runs its
 * bundled native ffmpeg inside the app. run() feeds each merged stdout/stderr line to the output
 * and the log callback, then sets the return code and state. After that it unregisters from
 * FFmpegKit and calls the complete callback.
 */
public class FFmpegSession {
    static final String FFMPEG = "/usr/bin/ffmpeg";
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long sessionId = NEXT_ID.getAndIncrement();
    private final String[] arguments;
    private final FFmpegSessionCompleteCallback completeCallback;
    private final LogCallback logCallback;
    private final StringBuilder output = new StringBuilder();
    private volatile SessionState state = SessionState.CREATED;
    private volatile ReturnCode returnCode;
    private volatile String failStackTrace;
    private volatile Process process;
    private volatile boolean cancelled;

    FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback, LogCallback logCallback) {
        this.arguments = arguments;
        this.completeCallback = completeCallback;
        this.logCallback = logCallback;
    }

    /** Runs ffmpeg to the end on the calling thread, then tells the complete callback. */
    void run() {
        state = SessionState.RUNNING;
        try {
            List<String> command = new ArrayList<>();
            command.add(FFMPEG);
            for (String argument : arguments) {
                command.add(argument);
            }
            synchronized (this) {
                if (cancelled) {
                    throw new InterruptedException("cancelled");
                }
                process = new ProcessBuilder(command).redirectErrorStream(true).start();
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    synchronized (output) {
                        output.append(line).append('\n');
                    }
                    if (logCallback != null) {
                        logCallback.apply(new Log(sessionId, line));
                    }
                }
            }
            int exitCode = process.waitFor();
            returnCode = new ReturnCode(cancelled ? ReturnCode.CANCEL : exitCode);
            state = SessionState.COMPLETED;
        } catch (Exception e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            failStackTrace = trace.toString();
            returnCode = cancelled ? new ReturnCode(ReturnCode.CANCEL) : null;
            state = cancelled ? SessionState.COMPLETED : SessionState.FAILED;
        }
        FFmpegKit.finished(this);
        if (completeCallback != null) {
            completeCallback.apply(this);
        }
    }

    synchronized void cancel() {
        cancelled = true;
        if (process != null) {
            process.destroy();
        }
    }

    public long getSessionId() {
        return sessionId;
    }

    public String[] getArguments() {
        return arguments;
    }

    public String getCommand() {
        return String.join(" ", arguments);
    }

    public SessionState getState() {
        return state;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getFailStackTrace() {
        return failStackTrace;
    }

    public String getOutput() {
        synchronized (output) {
            return output.toString();
        }
    }

    public FFmpegSessionCompleteCallback getCompleteCallback() {
        return completeCallback;
    }

    public LogCallback getLogCallback() {
        return logCallback;
    }
}
