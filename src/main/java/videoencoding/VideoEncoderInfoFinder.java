// finds the video encoder info for an encoder config.
package videoencoding;

public interface VideoEncoderInfoFinder extends androidx.arch.core.util.Function {
}
