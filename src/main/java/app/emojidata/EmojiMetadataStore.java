/*
 * Wraps the MetadataRepo built from a typeface and its font buffer. Construction fails with
 * IOException when MetadataRepo.create cannot read that buffer.
 */
package app.emojidata;

import android.graphics.Typeface;

import androidx.emoji2.text.MetadataRepo;

import java.io.IOException;
import java.nio.ByteBuffer;

/** The emoji metadata read from a font. */
public class EmojiMetadataStore {
    public final MetadataRepo repo;

    public EmojiMetadataStore(Typeface typeface, ByteBuffer buffer) throws IOException {
        this.repo = MetadataRepo.create(typeface, buffer);
    }
}
