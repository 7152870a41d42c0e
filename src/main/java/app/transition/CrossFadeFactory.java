package app.transition;

/** Cross-fade settings: duration in milliseconds. */
public class CrossFadeFactory {
    public int duration = 300;
}
