package com.dangdang.core.config;

import android.os.Environment;

import com.dangdang.helper.AppConfig;

import java.io.File;

/**
 * Folders of the app on external storage.
 */
public final class PathConfig {
    /** Root folder of the app, e.g. "/sdcard/dangdang". */
    public static final String DANGDANG_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "dangdang";
    /** Images the app saves or takes: the root plus AppConfig.IMG_DIR. */
    public static final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + AppConfig.IMG_DIR;
    /** Camera captures go with the other saved images. */
    public static final String PHOTO_DIR = path;

    private PathConfig() {
    }
}
