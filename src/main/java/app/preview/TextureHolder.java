package app.preview;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

/** A preview texture and its source, whose future completes when the texture is released. */
public class TextureHolder {
    public final Source source = new Source();

    /** The texture's source: getFuture completes when it is released. */
    public static final class Source {
        private CallbackToFutureAdapter.Completer<Object> completer;
        private final ListenableFuture<Object> future = CallbackToFutureAdapter.getFuture(c -> {
            completer = c;
            return "TextureHolder-release";
        });

        public ListenableFuture<Object> getFuture() {
            return future;
        }

        public void release() {
            completer.set(null);
        }
    }
}
