package encoding;

/** Options of one encode call (Glide's Options). */
public class Options {
    public final com.bumptech.glide.load.Options options;

    public Options(com.bumptech.glide.load.Options options) {
        this.options = options;
    }
}
