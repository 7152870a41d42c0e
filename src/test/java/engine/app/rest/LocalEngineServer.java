package engine.app.rest;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.IOException;
import java.time.Duration;

import engine.app.server.v2.DataHubPreference;
import startup.AppStartupChecker;

/** The engine server stand-in (stubs/engine/server) started on a free port, with the engine pointed at it. */
public final class LocalEngineServer extends engine.server.LocalEngineServer {
    public LocalEngineServer(Context context) throws IOException {
        EngineServer.setBaseUrl(context, start(0));
    }

    /** Answers the engine's start-up requests with this master config and waits until the engine has read it. */
    public LocalEngineServer serve(Context context, String master) throws InterruptedException {
        answers.put("/master", master);
        new AppStartupChecker(context).requestData(false, null);
        for (int i = 0; i < 500 && !master.equals(new DataHubPreference(context).getAdsResponse()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return this;
    }
}
