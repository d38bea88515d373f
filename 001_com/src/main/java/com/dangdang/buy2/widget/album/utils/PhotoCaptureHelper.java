package com.dangdang.buy2.widget.album.utils;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.dangdang.utils.SystemCompat;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes a picture with the camera app into a new file of the pictures folder, and keeps that
 * file's path across the activity's recreation.
 */
public final class PhotoCaptureHelper {
    private static final String KEY_PHOTO_PATH = "capture_photo_path";
    private final Activity activity;
    private String currentPhotoPath;

    public PhotoCaptureHelper(Activity activity) {
        this.activity = activity;
    }

    /** The intent that asks the camera app to write its picture to a new file. */
    public final Intent createCaptureIntent() throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            throw new IOException("no folder for the captured picture");
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        File file = new File(dir, name);
        currentPhotoPath = file.getAbsolutePath();
        SystemCompat.getInstance().init(activity);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, SystemCompat.getInstance().getFileUriForIntent(intent, file));
        return intent;
    }

    /** Makes the new picture known to the media store. */
    public final void onPhotoTaken() {
        if (currentPhotoPath != null) {
            MediaScannerConnection.scanFile(activity, new String[]{currentPhotoPath}, null, null);
        }
    }

    public final String getCurrentPhotoPath() {
        return currentPhotoPath;
    }

    public final void onSaveInstanceState(Bundle outState) {
        if (outState != null && currentPhotoPath != null) {
            outState.putString(KEY_PHOTO_PATH, currentPhotoPath);
        }
    }

    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_PHOTO_PATH)) {
            currentPhotoPath = savedInstanceState.getString(KEY_PHOTO_PATH);
        }
    }
}
