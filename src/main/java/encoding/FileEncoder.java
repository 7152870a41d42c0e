package encoding;

import java.io.File;

/** Writes a decoded resource to a cache file. getEncodedSize: 0 = transformed, 1 = source data. */
public interface FileEncoder {
    int getEncodedSize(Options options);

    boolean encodeGifToFile(Object resource, File file, Options options);
}
