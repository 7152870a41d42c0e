package G;

/** A closeable processing node (short name used by merged classes). */
public class w_2 implements AutoCloseable {
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
