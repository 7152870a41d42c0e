package engine.app.rest;

import android.content.Context;

import java.io.IOException;

/** The engine server stand-in (stubs/engine/server) started on a free port, with the engine pointed at it. */
public final class LocalEngineServer extends engine.server.LocalEngineServer {
    public LocalEngineServer(Context context) throws IOException {
        EngineServer.setBaseUrl(context, start(0));
    }
}
