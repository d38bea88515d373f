/*
 * Pairs an image id with its image address.
 */
package com.dangdang.discovery.biz.booklist.model;

public class TypeImage {

    public String imageId;
    public String imageUrl;
}
