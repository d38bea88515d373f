/*
 * Base for rows of the viewer list. Each subclass reports one of the three TYPE_ constants, and
 * each row carries a title flag that starts false.
 */
package com.dangdang.live.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 直播观看页List多种类型 基类
 */
public abstract class ViewerBaseEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_RECOMMEND = 1;
    public static final int TYPE_BANNER = 2;

    private boolean mNeedTitle = false;

    public abstract int getEntityType();


    public boolean isNeedTitle() {
        return mNeedTitle;
    }

    public void setNeedTitle(boolean needTitle) {
        mNeedTitle = needTitle;
    }


}
