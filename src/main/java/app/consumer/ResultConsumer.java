package app.consumer;

/** Receives one value. */
public interface ResultConsumer {
    void accept(Object value);
}
