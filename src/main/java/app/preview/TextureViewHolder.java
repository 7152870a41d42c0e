package app.preview;

import java.util.concurrent.atomic.AtomicReference;

/** A texture view preview's wait for its next frame: the completer told when a frame arrives. */
public class TextureViewHolder {
    public final AtomicReference nextFrameCompleter = new AtomicReference();
}
