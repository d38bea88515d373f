/*
 * Loads a message-box floor for an e-book view holder and keeps the results. loadEbook returns
 * early if a Robust patch takes over the call, if isEmptyHolder reports the holder empty, or if a
 * request is already pending. Otherwise it stores a new MsgBoxFloorLoader, turns off loading and
 * toast, and starts it with EbookCallback. The callback fills items, detail, label, hasMore, info
 * and extra from the loader, passes this model to the holder and clears request.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.floor.MsgBoxFloorLoader;
import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.viewholder.AgileEbookVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

public class AgileEbookModel extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    CloudMsgBox detail;
    /**
     * Set from the loader's hasMsgBox by the callback, not computed from the item count.
     */
    boolean hasMore;
    public List<EbookItem> items;
    public FloorHeader info;
    public ModuleInfo extra;
    /**
     * Holds the loader's more-link, which getLabel returns.
     */
    String label;
    volatile MsgBoxFloorLoader request;
    WeakReference<AgileEbookVH> viewRef;

    public final String getLabel() {
        return label;
    }

    public final CloudMsgBox getDetail() {
        return detail;
    }

    public AgileEbookModel(AgileEbookVH viewHolder) {
        viewRef = new WeakReference<>(viewHolder);
    }

    public final boolean isHasMore() {
        return hasMore;
    }

    public final void loadEbook(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 6447,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if ((AgileUtils.isEmptyHolder(viewRef.get())) || request != null) {
            return;
        }
        MsgBoxFloorLoader request = new MsgBoxFloorLoader(viewRef.get().contextRef.get(), str);
        // Stored before the load starts, so a second loadEbook call made during the load returns
        // early at the check above.
        this.request = request;
        this.request.setShowLoading(false);
        this.request.setShowToast(false);
        this.request.asyncJsonRequest(new EbookCallback(this));
    }

    public static final class EbookItem {
        public String title;
        public String name;
        public String link;
        public String picture;
        public int sortOrder;
        public String desc;
        public int rank;
        public int status;
    }
}
