/*
 * Holds the cover-link entries of one banner row in the viewer list. The row reports TYPE_BANNER
 * and keeps its title flag false.
 */
package com.dangdang.live.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * banner数据，banner可以是自定义的多张，也可以是后台给的推荐列表
 */
public class ViewerBannerEntity extends ViewerBaseEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<ViewerCoverLinkEntity> mBannerList;

    @Override
    public void setNeedTitle(boolean needTitle) {
        // Ignores needTitle and always stores false, so isNeedTitle stays false unless a hot patch
        // takes over the call.
        if (PatchProxy.proxy(new Object[]{needTitle ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 30690, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setNeedTitle(false);
    }

    public List<ViewerCoverLinkEntity> getBannerList() {
        return mBannerList;
    }

    public void setBannerList(List<ViewerCoverLinkEntity> bannerList) {
        mBannerList = bannerList;
    }

    @Override
    public int getEntityType() {
        return ViewerBaseEntity.TYPE_BANNER;
    }
}
