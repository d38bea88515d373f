package com.dangdang.buy2.model;

/**
 * A folder of pictures on the device: its path, its name (the last part of the path), the first
 * picture in it and how many pictures it holds.
 */
public class ImageFloder {
    private String dir;
    public String firstImagePath;
    public String name;
    public int count;

    public String getDir() {
        return dir;
    }

    /** Sets the folder path and takes the name from its last part. */
    public void setDir(String dir) {
        this.dir = dir;
        this.name = dir == null ? null : dir.substring(dir.lastIndexOf('/') + 1);
    }
}
