package app.dispatch;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.view.PreviewView;

import app.ads3.TaggedDispatcher;

/**
 * One Runnable that runs one of many actions, chosen by kind. The types that owner and event must
 * have depend on kind, and a mismatch throws ClassCastException only when run() executes.
 */
public final class DispatchTask implements Runnable {

    /** The object the task acts on. */
    public final Object owner;

    /** The value handed to the owner. */
    public final Object event;

    /** Selects the action run by {@link #run()}. */
    public final int kind;

    /**
     * Creates a task that hands a surface result for the given output to the consumer held by the
     * reference (a CameraX processing step, run by CameraX itself).
     */
    public DispatchTask(Object output, Object consumer) {

        // Kind 2 is fixed here. The consumer reference is stored as owner and the output as event,
        // the reverse of the argument order.
        this.kind = 2;

        this.event = output;
        this.owner = consumer;
    }

    /** Creates a task of the given kind. */
    public DispatchTask(Object owner, Object event, int kind) {

        this.kind = kind;

        this.owner = owner;
        this.event = event;
    }

    /** {@inheritDoc} */
    @Override
    public final void run() {

        // Every case casts owner and event to the types its kind expects, so the constructor's
        // kind must match what it was given.
        switch (kind) {

            case 22: {
                TaggedDispatcher dispatcher = (TaggedDispatcher) this.owner;

                SurfaceRequest request = (SurfaceRequest) this.event;

                // The preview view provides the surface for the request.
                ((PreviewView) dispatcher.payload).getSurfaceProvider().onSurfaceRequested(request);
                break;
            }

            case 25: {
                Runnable runnable = (Runnable) this.owner;

                // Room's transaction executor moves on to its next command itself.
                runnable.run();
                break;
            }

            default:
                // The other kinds are steps of CameraX (preview processing, recording, audio
                // source), the video trimmer and AppLovin's player, which those libraries run
                // themselves; their state is internal to them.
                break;
        }
    }
}
