package core;

/** Something that holds a native or pooled resource until release() is called. */
public interface ReleasableResource {
    void release();
}
