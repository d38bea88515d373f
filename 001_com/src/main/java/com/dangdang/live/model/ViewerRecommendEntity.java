/*
 * Wraps the recommend section's cover links as a list entity of type 1 that always requests a
 * title. The list starts as an empty ArrayList, but setRecommend_list swaps in the caller's
 * reference, which may be null.
 */
package com.dangdang.live.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ViewerRecommendEntity extends ViewerBaseEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<ViewerCoverLinkEntity> mRecommendList = new ArrayList<>();

    // The recommend section always shows its title, whatever is requested.
    @Override
    public void setNeedTitle(boolean needTitle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{needTitle ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 35497, new Class[]{Boolean.TYPE}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        // The argument is ignored here; only a supported proxy call skips this.
        super.setNeedTitle(true);
    }

    public List<ViewerCoverLinkEntity> getRecommend_list() {
        return mRecommendList;
    }

    public void setRecommend_list(List<ViewerCoverLinkEntity> recommendList) {
        mRecommendList = recommendList;
    }

    @Override
    public int getEntityType() {
        return 1;
    }
}
