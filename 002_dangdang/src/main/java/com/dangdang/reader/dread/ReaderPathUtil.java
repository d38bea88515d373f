/*
 * Builds the storage paths the reader uses under external storage. A configurable root folder
 * affects only getRootPath. The other cache paths are fixed below "/ddReader/". A helper deletes a
 * file by renaming it first.
 */
package com.dangdang.reader.dread;

import android.os.Environment;
import android.text.TextUtils;

import com.dangdang.reader.dread.format.part.PartBookParams;

import java.io.File;

public final class ReaderPathUtil {
    /**
     * Set through configRootPreDir and read only by getRootPath.
     */
    private static String rootDirName = "";

    public static void configRootPreDir(String rootDir) {
        rootDirName = rootDir;
    }

    public static String getPartBookDir(String bookId) {
        return "";
    }

    public static String getPartBookDir(String bookId, String chapterId, String fileName, PartBookParams params) {
        return "";
    }

    public static String getBookCachePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/ddReader/pdf/";
    }

    public static String getReadComposingCacheDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/ddReader/comp/";
    }

    public static String getReadDictDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/ddReader/dict/";
    }

    public static String getRootPath() {
        String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // With rootDirName "books" the result is storage + "/books/ddReader/". When it is null or
        // empty, the result is storage + "/ddReader/".
        return !TextUtils.isEmpty(rootDirName)?storagePath + "/" + rootDirName + "/ddReader/":storagePath + "/ddReader/";
    }

    public static String getImageCacheDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/ddReader/image/";
    }

    public static boolean deleteCurrFile(File file) {
        // Nothing happens and false is returned when the file is missing or not writable.
        boolean deleted = false;
        if(file.exists() && file.canWrite()) {
            // rename before deleting so the original path is released at once
            File renamed = new File(file.getAbsolutePath() + ".a");
            file.renameTo(renamed);
            // If the rename fails, the ".a" path does not exist, delete returns false, and the
            // original file stays in place.
            deleted = renamed.delete();
        }

        return deleted;
    }
}
