package surfaceprocessing;

/** A closeable processing node. */
public class ProcessingNode implements AutoCloseable {
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
