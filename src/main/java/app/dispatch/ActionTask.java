package app.dispatch;

import app.util.TextureListener;

/**
 * Runs one of two actions on a request, chosen by kind.
 */
public final class ActionTask implements Runnable {

    /** The request acted on. */
    public final TextureListener holder;

    /** Selects the action. */
    public final int kind;

    /**
     * Creates a task for the given request.
     *
     * @param kind the action to perform
     */
    public ActionTask(TextureListener holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    /** {@inheritDoc} */
    @Override
    public final void run() {

        switch (kind) {

            // Kind 0 finishes the request. Any other kind cancels pending, passing true.
            case 0:
                holder.finish();
                break;

            default:
                holder.pending.cancel(true);
                break;
        }
    }
}
