// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit, not served here), written from its callers:
// splits a command line into ffmpeg arguments.
package com.arthenica.ffmpegkit;

import java.util.ArrayList;
import java.util.List;

public class FFmpegKitConfig {
    private FFmpegKitConfig() {
    }

    /** Splits on spaces; text inside single or double quotes stays one argument, without the quotes. */
    public static String[] parseArguments(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inArgument = false;
        char quote = 0;
        for (int index = 0; index < command.length(); index++) {
            char c = command.charAt(index);
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                } else {
                    current.append(c);
                }
            } else if (c == '\'' || c == '"') {
                quote = c;
                inArgument = true;
            } else if (c == ' ') {
                if (inArgument) {
                    arguments.add(current.toString());
                    current.setLength(0);
                    inArgument = false;
                }
            } else {
                current.append(c);
                inArgument = true;
            }
        }
        if (inArgument) {
            arguments.add(current.toString());
        }
        return arguments.toArray(new String[0]);
    }

    /** Number of sessions run at once by the asynchronous executor. */
    public static volatile int a = 10;

    /** Runs a job on the calling thread. */
    public static void b(Runnable job) {
        job.run();
    }
}
