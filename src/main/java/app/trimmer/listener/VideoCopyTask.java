/*
 * Makes the trimmer's source video available as a readable file path when type is 0, and shows a
 * "Failed to trim" toast for any other type. The uri read from the trimmer's G is resolved through
 * UriPaths. If that gives no readable file, the content is streamed through the content resolver
 * into a cache file. The path is then parsed into the trimmer's r, and a DispatchTask is posted to
 * the UI thread. Copy failures close the streams and, like a missing source, leave run() unchanged
 * through rethrow.
 */
package app.trimmer.listener;

import app.common.ParameterChecks;

import app.files.UriPaths;

import app.dispatch.DispatchTask;

import app.util.LogUtils;

import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.gowtham.library.ui.ActVideoTrimmer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class VideoCopyTask implements Runnable {
    public final int type;
    public final ActVideoTrimmer trimmer;

    /**
     * type 0 prepares the video path; any other value only shows the failure toast.
     */
    public VideoCopyTask(ActVideoTrimmer trimmer, int type) {
        this.type = type;
        this.trimmer = trimmer;
    }

    @Override
    public final void run() {
        String stackTraceString;
        try {
            switch (this.type) {
                case 0: {
                    ActVideoTrimmer actVideoTrimmer = this.trimmer;
                    // The key trim_video_uri must hold the source uri as a string.
                    Uri uri = Uri.parse(actVideoTrimmer.G.getString("trim_video_uri"));
                    ParameterChecks.checkParameter(uri, "uri");
                    String path = UriPaths.getPath(actVideoTrimmer, uri);
                    if (path == null || !new File(path).canRead()) {
                        // The source cannot be read directly, so it is copied into the cache first.
                        InputStream inputStream = actVideoTrimmer.getContentResolver().openInputStream(uri);
                        FileOutputStream fileOutputStream = null;
                        try {
                            try {
                                // A single fixed name in the cache directory means each run
                                // replaces the previous copy.
                                File file = new File(actVideoTrimmer.getCacheDir(), "temp_video_file");
                                if (file.exists()) {
                                    file.delete();
                                }
                                fileOutputStream = new FileOutputStream(file);
                                try {
                                    byte[] buffer = new byte[1024];
                                    while (true) {
                                        // A 2500-byte stream typically arrives as 1024, 1024 and
                                        // 452 bytes before -1 ends the loop; only the bytes read
                                        // are written.
                                        int read = inputStream.read(buffer, 0, 1024);
                                        if (read == -1) {
                                            break;
                                        }
                                        fileOutputStream.write(buffer, 0, read);
                                        fileOutputStream.flush();
                                    }
                                } catch (Exception readError) {
                                    // A read failure is logged and passed on, so the partly
                                    // written file is never used as the path.
                                    LogUtils.logError(Log.getStackTraceString(readError));
                                    throw readError;
                                }
                                // Reached only after the whole copy succeeded, so path points at
                                // the complete cache file.
                                path = file.getAbsolutePath();
                            } catch (Exception e) {
                                LogUtils.logError(Log.getStackTraceString(e));
                                // A copy that fails ends the task (the trimmer shows "Failed to
                                // trim") instead of passing an empty path on.
                                throw VideoCopyTask.<RuntimeException>rethrow(e);
                            }
                        } catch (Throwable t) {
                            // Closes the streams before rethrowing, so neither the source nor
                            // the cache file is left open.
                            try {
                                // If the output stream was never opened, the flush on null throws
                                // inside this try and is only logged, after the input stream has
                                // already been closed.
                                inputStream.close();
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (Exception closeError) {
                                LogUtils.logError(Log.getStackTraceString(closeError));
                            }
                            throw t;
                        }
                        // On success the streams are closed here; a failure to close is logged,
                        // and the copied path is still used.
                        try {
                            inputStream.close();
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        } catch (Exception closeError) {
                            stackTraceString = Log.getStackTraceString(closeError);
                            LogUtils.logError(stackTraceString);
                        }
                    }
                    // r holds the readable path, either the one UriPaths resolved or the cache
                    // copy, while the posted DispatchTask receives the original uri.
                    actVideoTrimmer.r = Uri.parse(path);
                    actVideoTrimmer.runOnUiThread(new DispatchTask(actVideoTrimmer, uri, 24));
                    return;
                }
                default: {
                    ActVideoTrimmer actVideoTrimmer = this.trimmer;
                    Toast.makeText(actVideoTrimmer, "Failed to trim", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        } catch (FileNotFoundException e) {
            // run() cannot declare it, so it is passed on unchecked.
            throw VideoCopyTask.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Throws the given throwable unchanged. The cast to T is erased at run time, and T inferred as
     * RuntimeException lets callers rethrow checked exceptions without declaring them. The return
     * type lets call sites write throw, so the compiler treats the branch as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
