package app.media.bridge;

import app.camera.InfoProvider;
import app.camera.internal.InfoBundle;
import app.camera.internal.InfoSource;
import app.camera.meta.MetadataBuilder;

/**
 * Passes every InfoProvider call straight to the InfoSource given at construction. It adds no
 * state, checks or changes of its own.
 */
public final class ForwardingSource implements InfoProvider {
    public final InfoSource delegate;

    public ForwardingSource(InfoSource syncPipeline) {
        this.delegate = syncPipeline;
    }

    @Override
    public final InfoBundle getInfo() {
        return this.delegate.getInfo();
    }

    @Override
    public final void register(MetadataBuilder builder) {
        this.delegate.register(builder);
    }

    @Override
    public final long getPosition() {
        return this.delegate.getPosition();
    }
}
