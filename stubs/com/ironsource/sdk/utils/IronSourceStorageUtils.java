// Stand-in for the ironSource SDK (not served by any registry), written from its callers in this tree: only the members they use.
package com.ironsource.sdk.utils;

import java.io.File;

/** Cache-folder helpers. */
public final class IronSourceStorageUtils {
    public static String buildAbsolutePathToDirInCache(String cacheRoot, String dirName) {
        return cacheRoot + File.separator + dirName;
    }

    public static boolean deleteFolder(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        return file.delete();
    }

    public static boolean makeDir(String path) {
        File dir = new File(path);
        return dir.exists() || dir.mkdirs();
    }
}
