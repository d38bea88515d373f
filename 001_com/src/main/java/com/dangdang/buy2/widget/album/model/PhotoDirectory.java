package com.dangdang.buy2.widget.album.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of pictures: its id, its name, the path of its cover picture and its pictures, newest
 * first.
 */
public class PhotoDirectory {
    private String id;
    private String name;
    private String coverPath;
    private final List<Photo> photos = new ArrayList<>();
    private final List<String> photoPaths = new ArrayList<>();

    public PhotoDirectory(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getCoverPath() {
        return coverPath;
    }

    public final void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public final List<Photo> getPhotos() {
        return photos;
    }

    public final List<String> getPhotoPaths() {
        return photoPaths;
    }

    /** Adds a picture; the first one added becomes the cover. */
    public final void addPhoto(int photoId, String path) {
        photos.add(new Photo(photoId, path));
        photoPaths.add(path);
        if (coverPath == null) {
            coverPath = path;
        }
    }

    /** Drops the references this folder holds once it is no longer shown. */
    public final void recycle() {
        id = null;
        name = null;
        coverPath = null;
    }
}
