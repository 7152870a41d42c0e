/*
 * Maps a Uri to a readable file path. File uris return their path directly. Document uris are
 * handled per provider: external storage, downloads and media. Plain content uris are looked up
 * through the provider's _data column. Unknown providers give null, as does any exception, which
 * is logged.
 */
package app.files;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Resolves a content or file Uri to a file-system path the trimmer can read directly; null when
 * the provider does not expose one (the caller then copies the stream into the cache).
 */
public final class UriPaths {
    private UriPaths() {
    }

    public static String getPath(Context context, Uri uri) {
        try {
            // The scheme comparison ignores case, so FILE and file are treated alike.
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
            if (DocumentsContract.isDocumentUri(context, uri)) {
                String authority = uri.getAuthority();
                String docId = DocumentsContract.getDocumentId(uri);
                // External storage document ids take the form volume:relative path. Only the
                // primary volume is resolved. For example, primary:Movies/a.mp4 becomes the
                // external storage directory plus /Movies/a.mp4. Any other volume gives null.
                if ("com.android.externalstorage.documents".equals(authority)) {
                    String[] split = docId.split(":");
                    if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                    return null;
                }
                if ("com.android.providers.downloads.documents".equals(authority)) {
                    // A raw: id already holds the path. Removing the four-character prefix returns
                    // it unchanged.
                    if (docId.startsWith("raw:")) {
                        return docId.substring(4);
                    }
                    try {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                        return getDataColumn(context, contentUri, null, null);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                }
                if ("com.android.providers.media.documents".equals(authority)) {
                    String[] split = docId.split(":");
                    Uri contentUri;
                    // The type before the colon picks the MediaStore table. For example, video:42
                    // queries the external video table with _id=42. Types other than video, audio
                    // and image give null.
                    if ("video".equals(split[0])) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(split[0])) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    } else if ("image".equals(split[0])) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        return null;
                    }
                    // An id with no part after the colon has no row number to match, so it gives
                    // null instead of running a query.
                    return split.length > 1 ? getDataColumn(context, contentUri, "_id=?", new String[]{split[1]}) : null;
                }
                return null;
            }
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                return getDataColumn(context, uri, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = "_data";
        // Only the _data column is requested, and only the first row is read. The cursor is closed
        // by try-with-resources on every path.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // getColumnIndex returns -1 when the provider lacks _data. That case, an empty
                // result and a null cursor all give null.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
