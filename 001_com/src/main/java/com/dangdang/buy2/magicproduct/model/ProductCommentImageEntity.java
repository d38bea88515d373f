/*
 * Plain holder for one comment image's large and small URLs, added to what BaseCommentImageModel
 * carries; the getters and setters read and write the fields directly, with no checks.
 */
package com.dangdang.buy2.magicproduct.model;

import com.meituan.robust.ChangeQuickRedirect;

public class ProductCommentImageEntity extends BaseCommentImageModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String bigImgUrl;
    private String smallImgUrl;

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public String getSmallImgUrl() {
        return smallImgUrl;
    }

    public void setBigImgUrl(String bigImgUrl) {
        this.bigImgUrl = bigImgUrl;
    }

    public void setSmallImgUrl(String smallImgUrl) {
        this.smallImgUrl = smallImgUrl;
    }

}
