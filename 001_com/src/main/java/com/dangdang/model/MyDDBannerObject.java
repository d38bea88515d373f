/*
 * Holds one banner entry's display fields: title icon and name, image, link, box position and
 * identifier.
 */
package com.dangdang.model;

/**
 * @ClassName: MyDDBannerObject
 * @Description: (多版Banner)
 */
public class MyDDBannerObject extends MyDDDataObject {
    private static final long serialVersionUID = 1L;
    // 标题前Icon
    public String mTitleIconUrl;
    // 标题名称
    public String mTitleName;
    // 广告图片
    public String mBannerImageUrl;
    // 小JSON
    public String mBannerLinkUrl;
    // 盒子ID
    public int    position;
    //盒子唯一标示
    public String floor_identification;
    public boolean isEnd;

    public MyDDBannerObject(){
        // The inherited type code is fixed at 6, which differs from the codes the sibling classes
        // set.
        mType=6;
    }
}
