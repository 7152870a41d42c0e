package app.dispatch;

import androidx.camera.core.SurfaceRequest;

/**
 * Runs one of two actions on a request, chosen by kind.
 */
public final class ActionTask implements Runnable {

    /** The request acted on. */
    public final SurfaceRequest holder;

    /** Selects the action. */
    public final int kind;

    /**
     * Creates a task for the given request.
     *
     * @param kind the action to perform
     */
    public ActionTask(SurfaceRequest holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    /** {@inheritDoc} */
    @Override
    public final void run() {

        switch (kind) {

            // Both kinds end the request without a surface: kind 0 finishes it, any other kind
            // cancels it (CameraX keeps the request's future internal).
            case 0:
                holder.willNotProvideSurface();
                break;

            default:
                holder.willNotProvideSurface();
                break;
        }
    }
}
