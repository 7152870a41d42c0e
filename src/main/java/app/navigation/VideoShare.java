/*
 * Builds ACTION_SEND intents whose stream is a content URI from the FileProvider registered under
 * the package name plus ".provider", then either wraps them in a chooser or pins them to one
 * package. shareTo falls back to the chooser when no activity in the pinned package can take the
 * intent. saveToGallery inserts a MediaStore video row and copies the file's bytes into it,
 * returning the new URI or throwing IOException.
 */
package app.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Hands a recorded video to the share sheet or one app (through the app's FileProvider), or to the gallery. */
public final class VideoShare {
    private VideoShare() {
    }

    public static void share(File videoFile, Activity activity) {
        activity.startActivity(Intent.createChooser(sendIntent(videoFile, activity), "Share Video"));
    }

    /** Shares straight to one app (the WhatsApp option); without that app, through the share sheet. */
    public static void shareTo(File videoFile, Activity activity, String packageName) {
        try {
            activity.startActivity(sendIntent(videoFile, activity).setPackage(packageName));
        } catch (ActivityNotFoundException e) {
            share(videoFile, activity);
        }
    }

    /** Copies the video into the shared Movies collection, where gallery apps show it. */
    public static Uri saveToGallery(File videoFile, Activity activity) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, videoFile.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // RELATIVE_PATH exists only from Android Q (API 29); on older releases the row goes to the
        // collection's default location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        }
        ContentResolver resolver = activity.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // insert returns null when the provider rejects the row, and writing to a null URI would
        // fail, so this raises an IOException that the caller can report.
        if (uri == null) throw new IOException("the gallery took no video");
        try (InputStream in = new FileInputStream(videoFile); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at end of file; for example, a
            // 20,000-byte file is written as 8192, 8192 and 3616 bytes.
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) out.write(buffer, 0, n);
        }
        return uri;
    }

    private static Intent sendIntent(File videoFile, Activity activity) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", videoFile);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the receiving app open the content URI without any storage
        // permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
