/*
 * Copies a single file or a whole directory tree by recursing on each child name. Missing
 * directories are made first, and file contents are streamed through an 8 KB buffer.
 */
package com.dangdang.zframework.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the reader's framework.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /** Copies a file, or a folder with everything in it, to the destination path (replacing what is there). */
    public static void copyAllFiles(String sourcePath, String destPath) throws IOException {
        File source = new File(sourcePath);
        File dest = new File(destPath);
        if (source.isDirectory()) {
            // A destination that is already a directory is reused. If mkdirs fails, for example
            // because a plain file sits at that path, the copy stops with an IOException.
            if (!dest.isDirectory() && !dest.mkdirs()) {
                throw new IOException("cannot make " + dest);
            }
            String[] names = source.list();
            // list() returns null when the folder cannot be read, and the loop then treats it as
            // empty.
            for (int i = 0; names != null && i < names.length; i++) {
                copyAllFiles(new File(source, names[i]).getPath(), new File(dest, names[i]).getPath());
            }
            return;
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot make " + parent);
        }
        // FileOutputStream truncates an existing destination file. try-with-resources closes both
        // streams even when a read or write throws.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
