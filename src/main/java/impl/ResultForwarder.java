package impl;

/** Forwards the value its source holds, when asked, to a ResultCallback. */
public final class ResultForwarder {
    public ObservedValue source;

    public ResultForwarder(ObservedValue source) {
        this.source = source;
    }
}
