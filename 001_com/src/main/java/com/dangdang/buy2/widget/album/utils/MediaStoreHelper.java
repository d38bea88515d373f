package com.dangdang.buy2.widget.album.utils;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import com.dangdang.buy2.widget.album.model.PhotoDirectory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the pictures of the device's media store, grouped by folder.
 */
public final class MediaStoreHelper {
    /** Id of the folder that holds every picture. */
    public static final String ALL_PHOTOS = "ALL";

    /** Receives the folders on the activity's main thread. */
    public interface PhotoDirLoadCallback {
        void onPhotoDirsLoaded(List<PhotoDirectory> dirs);
    }

    private MediaStoreHelper() {
    }

    /**
     * Queries the media store off the main thread. The first folder returned holds every picture;
     * the others follow in the order their newest picture comes. GIFs are left out unless args
     * holds SHOW_GIF set to true.
     */
    public static void getPhotoDirs(final Activity activity, Bundle args, final PhotoDirLoadCallback callback) {
        final boolean showGif = args != null && args.getBoolean("SHOW_GIF", false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<PhotoDirectory> dirs = queryPhotoDirs(activity, showGif);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPhotoDirsLoaded(dirs);
                    }
                });
            }
        }, "photo-dirs").start();
    }

    static List<PhotoDirectory> queryPhotoDirs(Activity activity, boolean showGif) {
        PhotoDirectory all = new PhotoDirectory(ALL_PHOTOS, "所有图片");
        Map<String, PhotoDirectory> byBucket = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        String selection = MediaStore.Images.Media.SIZE + " > 0";
        String[] selectionArgs = null;
        if (!showGif) {
            selection += " AND " + MediaStore.Images.Media.MIME_TYPE + " != ?";
            selectionArgs = new String[]{"image/gif"};
        }
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                selection, selectionArgs, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(0);
                    String path = cursor.getString(1);
                    String bucketId = cursor.getString(2);
                    PhotoDirectory dir = byBucket.get(bucketId);
                    if (dir == null) {
                        dir = new PhotoDirectory(bucketId, cursor.getString(3));
                        byBucket.put(bucketId, dir);
                    }
                    dir.addPhoto(id, path);
                    all.addPhoto(id, path);
                }
            } finally {
                cursor.close();
            }
        }
        List<PhotoDirectory> dirs = new ArrayList<>();
        dirs.add(all);
        dirs.addAll(byBucket.values());
        return dirs;
    }
}
