/*
 * Loads a promo floor for a small-app view holder. loadSmallApp is guarded by the patch check and
 * isEmptyHolder. It starts a PromoFloorRequest with loading and toast off unless one is already
 * pending. SmallAppCallback then fills items, label, info and extra, calls the holder's updateData
 * and clears request. SmallAppItem is a JSON record whose keys are set by SerializedName, so field
 * names such as picture and pictureLink map to the keys pic and pic_link.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.floor.PromoFloorRequest;
import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.viewholder.AgileSmallAppVH;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

public class AgileSmallAppModel extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FloorHeader info;
    public List<SmallAppItem> items;
    public ModuleInfo extra;
    /**
     * Filled from the request's more-link by the callback and read through getLabel.
     */
    String label;
    volatile PromoFloorRequest request;
    WeakReference<AgileSmallAppVH> viewRef;

    public AgileSmallAppModel(AgileSmallAppVH viewHolder) {
        viewRef = new WeakReference<>(viewHolder);
    }

    public final void loadSmallApp(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 6475,
                new Class[]{String.class}, Void.TYPE).isSupported && !AgileUtils.isEmptyHolder(viewRef.get())) {
            if (request == null) {
                request = new PromoFloorRequest(viewRef.get().contextRef.get(), str);
                request.setShowLoading(false);
                request.setShowToast(false);
                request.asyncJsonRequest(new SmallAppCallback(this));
            }
        }
    }

    public final String getLabel() {
        return label;
    }

    public static final class SmallAppItem {
        @SerializedName("title")
        public String title;
        @SerializedName("tag")
        public String tag;
        @SerializedName("pic")
        public String picture;
        @SerializedName("pic_link")
        public String pictureLink;
        @SerializedName("flag")
        public String flag;
        @SerializedName("price")
        public String price;
        /**
         * Kept as a String, so sorting on it compares text unless converted; for example, "10"
         * sorts before "9".
         */
        @SerializedName("sort_num")
        public String sortNum;
    }
}
