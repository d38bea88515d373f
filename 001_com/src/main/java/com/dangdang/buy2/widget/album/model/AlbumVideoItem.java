package com.dangdang.buy2.widget.album.model;

/**
 * One video of the device's media store: its file path and its length in milliseconds.
 */
public class AlbumVideoItem {
    private final String path;
    private final long duration;

    public AlbumVideoItem(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public final String getPath() {
        return path;
    }

    public final long getDuration() {
        return duration;
    }
}
