package app.deferred;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import internal.CameraControlHandler;

/**
 * Resolver of a session-config update: the future completes with the update id once the control
 * has reached it.
 */
public final class SessionUpdateResolver implements CallbackToFutureAdapter.Resolver {
    public final CameraControlHandler control;
    public final long updateId;

    public SessionUpdateResolver(CameraControlHandler control, long updateId) {
        this.control = control;
        this.updateId = updateId;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        completer.set(control.currentSessionUpdateId() >= updateId ? updateId : null);
        return "waitForSessionUpdateId:" + updateId;
    }
}
