// a frame callback owner held by the animation frame scheduler (variant 22).
package frames;

public class FrameCallbackOwner {
}
