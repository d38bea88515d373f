/*
 * Content card with title, detail, image, type and collection count.
 */
package com.dangdang.discovery.model;

public class DiscoveryBookContent {
    public int collectionCount;
    public String detail;
    public String imageUrl;
    public String title;
    public int type;
}
