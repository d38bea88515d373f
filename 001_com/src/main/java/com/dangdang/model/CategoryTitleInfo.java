/*
 * Plain holder for a category title's name, title image and share data.
 */
package com.dangdang.model;

import com.dangdang.buy2.share.ShareInfo;

public class CategoryTitleInfo {
    public String name;
    public String img_title;
    public ShareInfo shareEntry;
}
