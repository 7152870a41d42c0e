package host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host, not a test of its own (surefire skips it unless named with -Dtest):
 * under Robolectric it creates the manifest's Application, adds the phone's front camera and
 * encoders (CameraDevice), starts the launcher activity as
 * Android would, runs the main looper for start.seconds (default 5), starting each activity
 * the app asks for, then prints the foreground activity and the texts it shows and saves a PNG
 * of its window to start.png (default target/start.png). Robolectric's legacy graphics draw no
 * pixels, so that PNG keeps only the window's size; its native graphics fail here while loading
 * SDK 35's system fonts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The AI chat's service: the local stand-in, unless chatgpt.base_url names another one.
        com.example.chatgpt.standin.ChatServiceStandIn aiService = null;
        if (System.getProperty("chatgpt.base_url") == null) {
            aiService = com.example.chatgpt.standin.ChatServiceStandIn.start();
            network.ApiClient.setBaseUrl(aiService.baseUrl());
        }
        // The engine's config server: the local stand-in answering from engine_server.json, unless engine.server.url names another.
        engine.server.LocalEngineServer engineServer = null;
        if (System.getProperty("engine.server.url") == null) {
            engineServer = new engine.server.LocalEngineServer(new java.io.File(engine.server.LocalEngineServer.DEFAULT_FILE));
            System.setProperty("engine.server.url", engineServer.start(0));
        }
        // The phone's front camera and encoders, for the recorder (CameraDevice, a device stand-in).
        CameraDevice.setUp(RuntimeEnvironment.getApplication());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity foreground = open(launch);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long frames = Long.getLong("start.seconds", 5) * 1000 / 16;
        for (long frame = 0; frame < frames; frame++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            for (int task = 0; task < 1000 && looper.getNextScheduledTaskTime().toMillis() <= android.os.SystemClock.uptimeMillis()
                    && looper.getNextScheduledTaskTime().toMillis() > 0; task++) {
                looper.runOneTask();
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) next = shadowOf(foreground).getNextStartedActivity();
            if (next != null && next.getComponent() != null) foreground = open(next);
        }
        System.out.println("Foreground activity: " + foreground.getClass().getName()
                + (foreground.isFinishing() ? " (finishing)" : ""));
        View root = foreground.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String text : texts) System.out.println("  text: " + text);
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("start.png", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png + " (" + width + "x" + height + ")");
        if (aiService != null) aiService.stop();
        if (engineServer != null) {
            List<String> paths = new ArrayList<>();
            for (engine.server.LocalEngineServer.Received request : engineServer.requests) paths.add(request.path);
            System.out.println("Engine server requests: " + paths);
            engineServer.close();
            System.clearProperty("engine.server.url");
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Starting " + type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
