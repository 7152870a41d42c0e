/*
 * Forwards emoji metadata results to EmojiCompat's loader callback. A loaded store is unwrapped to
 * its MetadataRepo, and a failure is passed through as is. The static helper memory-maps a font
 * file that is opened read-only through the content resolver.
 */
package app.emoji;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.emoji2.text.EmojiCompat;

import app.emojidata.EmojiMetadataStore;

import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/** Reports loaded emoji metadata to EmojiCompat's loader callback. */
public class EmojiLoadCallback {
    public final EmojiCompat.MetadataRepoLoaderCallback callback;

    public EmojiLoadCallback(EmojiCompat.MetadataRepoLoaderCallback callback) {
        this.callback = callback;
    }

    public void onLoaded(EmojiMetadataStore metadata) {
        callback.onLoaded(metadata.repo);
    }

    public void onFailed(Throwable error) {
        callback.onFailed(error);
    }

    /** Maps a font file from a content uri; null when it cannot be opened. */
    public static MappedByteBuffer mapFont(Context context, Uri uri) {
        // The resolver may return a null descriptor for the uri. That case and every exception
        // below both give null, so callers handle only one failure signal.
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (pfd == null) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = in.getChannel();
                // The whole file is mapped, from offset 0 to the channel size. The mapping stays
                // valid after the stream and descriptor close at the end of these try blocks.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (Exception e) {
            return null;
        }
    }
}
