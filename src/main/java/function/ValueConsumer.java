package function;

import androidx.core.util.Consumer;

/** Takes a value (androidx Consumer). */
public interface ValueConsumer extends Consumer<Object> {
}
