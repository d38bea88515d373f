/*
 * Describes one image: its URL, its type, and its width and height kept as strings.
 */
package com.dangdang.buy2.magicproduct.model;

public class ImageInfo {

    public String width;
    public String url;
    public String type;
    public String height;
}
