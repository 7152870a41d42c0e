package app.processing;

/** A processor's state and the resource it holds. */
public class ProcessorState {
    public Object resource;
}
