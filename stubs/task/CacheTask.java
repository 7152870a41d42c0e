// Stand-in for the ironSource SDK (not served by any registry), written from its callers in this tree: only the members they use.
package task;

import android.os.Handler;
import android.os.Message;

import com.ironsource.sdk.h.c_2;
import com.ironsource.sdk.k.a_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads one URL into the temp folder and posts the result to the handler. */
public final class CacheTask implements Runnable {
    private final c_2 callback;
    private final String url;
    private final Handler handler;
    private final String tempDir;

    public CacheTask(c_2 callback, String url, Handler handler, String tempDir) {
        this.callback = callback;
        this.url = url;
        this.handler = handler;
        this.tempDir = tempDir;
        if (handler instanceof a_2) ((a_2) handler).a = callback;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            File file = new File(tempDir, new File(new URL(url).getPath()).getName());
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            } finally {
                connection.disconnect();
            }
            post(a_2.SUCCESS, file);
        } catch (Exception e) {
            post(a_2.FAILURE, new String[]{url, String.valueOf(e.getMessage())});
        }
    }

    private void post(int what, Object obj) {
        if (handler != null) {
            Message message = Message.obtain(handler, what, obj);
            handler.sendMessage(message);
        }
    }
}
