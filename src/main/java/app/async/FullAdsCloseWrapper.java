package app.async;

/** Turns a value into the future of the next step (an AsyncFunction). */
public interface FullAdsCloseWrapper extends AsyncFunction {
}
