package com.dangdang.buy2.widget.album.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.dangdang.buy2.widget.album.model.AlbumVideoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the videos of the device's media store, newest first.
 */
public final class VideoScanner {
    private final Context context;

    public VideoScanner(Context context) {
        this.context = context;
    }

    /** Runs the query on the calling thread; an unreadable store gives an empty list. */
    public final List<AlbumVideoItem> loadVideos() {
        List<AlbumVideoItem> videos = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Video.Media.SIZE + " > 0", null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return videos;
        }
        try {
            while (cursor.moveToNext()) {
                videos.add(new AlbumVideoItem(cursor.getString(0), cursor.getLong(1)));
            }
        } finally {
            cursor.close();
        }
        return videos;
    }
}
