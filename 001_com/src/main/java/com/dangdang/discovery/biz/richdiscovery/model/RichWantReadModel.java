/*
 * Plain holder of a want-to-read book entry: image, count, name, author, product id and jump link.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

import java.util.ArrayList;
import java.util.List;

public class RichWantReadModel {
    public String wantReadImage;
    public String wantReadNum;
    public String wantReadName;
    public String wantReadAuthor;
    public String wantReadProductId;
    public String jumpUr;
    /**
     * Starts as an empty list rather than null, so images can be added without a check.
     */
    public List<String> imageList = new ArrayList<>();
}
