package com.dangdang.buy2.widget.album.model;

/**
 * One picture of the device's media store. Two photos with the same path are equal, so a photo
 * found again by a later scan matches an earlier selection.
 */
public class Photo {
    private final int id;
    private final String path;

    public Photo(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public final int getId() {
        return id;
    }

    public final String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Photo)) {
            return false;
        }
        String other = ((Photo) o).path;
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
