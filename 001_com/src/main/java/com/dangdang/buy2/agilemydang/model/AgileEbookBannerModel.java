/*
 * Loads one banner floor and keeps its result for a view holder. loadEbookBanner starts a
 * BannerFloorLoader with the loading spinner and toast turned off. EbookBannerCallback later
 * copies the banner, header and footer into item, info and extra, hands the model to the holder
 * and clears request. While request is non-null, further calls return without starting another
 * load.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.floor.BannerFloorLoader;
import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.viewholder.AgileEbookBannerVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class AgileEbookBannerModel extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public EbookBannerItem item;
    public FloorHeader info;
    public ModuleInfo extra;
    volatile BannerFloorLoader request;
    /**
     * Weak, so this model does not keep the holder reachable; the callback reads it again when the
     * load finishes.
     */
    WeakReference<AgileEbookBannerVH> viewRef;

    public AgileEbookBannerModel(AgileEbookBannerVH viewHolder) {
        viewRef = new WeakReference<>(viewHolder);
    }

    public final void loadEbookBanner(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 6445,
                new Class[]{String.class}, Void.TYPE).isSupported && !AgileUtils.isEmptyHolder(viewRef.get())) {
            if (request == null) {
                request = new BannerFloorLoader(viewRef.get().contextRef.get(), str);
                request.setShowLoading(false);
                request.setShowToast(false);
                request.asyncJsonRequest(new EbookBannerCallback(this));
            }
        }
    }

    public static final class EbookBannerItem {
        public String title;
        public String link;
    }
}
