package impl;

/** Accepts one result object. */
public interface ResultSink {
    void accept(Object result);
}
