// the owner passed to the emoji processor role (variant 23); held only.
package emojimetadata;

public class EmojiProcessorOwner {
}
