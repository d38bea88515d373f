package com.dangdang.core.analytics;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Writes the log service's event lines to its log file on the storage card. The service holds one
 * writer and synchronizes on it, so the methods here do no locking of their own.
 */
public class LogManager {
    /** The service hands in its context; the paths come with each call. */
    public LogManager(Context context) {
    }

    /** Appends the line to file, making dir first where it is missing; a write that fails is dropped. */
    public void appendToFile(String line, File dir, File file) {
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            out.write(line);
        } catch (IOException e) {
            // the event is lost, as on a full card
        }
    }

    /** Deletes the log file whose lines have been handed on for upload, so that the next lines start a new one. */
    public void deleteStaleLogFile(File file) {
        if (file.exists()) {
            file.delete();
        }
    }
}
