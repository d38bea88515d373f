/*
 * Model for a collect floor that loads its data asynchronously and arranges items into rows of
 * four. loadData starts at most one RecommendFloorRequest at a time, guarded by the volatile
 * request field. CollectCallback finishes the load by calling bindData, refreshing the weakly held
 * AgileCollectVH and clearing request. bindData copies items, header and footer on each call, and
 * builds rows, subtitle and moreLink only when the response is flagged as recommended.
 */
package com.dangdang.buy2.agilemydang.model;

import android.content.Context;

import com.dangdang.buy2.agilemydang.floor.RecommendFloorRequest;
import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.viewholder.AgileCollectVH;
import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CollectRequest extends BaseRequest {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CollectItem> items;
    public List<CollectRow> rows;
    public FloorHeader extra;
    public ModuleInfo info;
    private String title;
    public String moreLink;
    public String subtitle;
    public String type;
    public boolean hasMore = false;
    public boolean visible = true;
    /**
     * Whether the list shows a yen sign before each price; handed to AgileCollectAdapter.
     */
    public boolean showYenSign = false;
    /**
     * Weak so a pending load does not keep the view holder alive; loadData and the callback check
     * it with AgileUtils.isEmptyHolder before use.
     */
    WeakReference<AgileCollectVH> holder;
    /**
     * Non-null while a load is pending; CollectCallback resets it after the refresh.
     */
    volatile RecommendFloorRequest request;

    public CollectRequest(AgileCollectVH holder) {
        this.holder = new WeakReference<AgileCollectVH>(holder);
    }

    /**
     * Creates the request directly from a context and leaves holder unset.
     */
    public CollectRequest(Context activity) {
        request = new RecommendFloorRequest(activity);
    }

    public final String getTitle() {
        return title;
    }

    public final void loadData(String floorId) {
        if (PatchProxy.proxy(new Object[]{floorId}, this, changeQuickRedirect, false, 6457, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (AgileUtils.isEmptyHolder(this.holder.get())) {
            return;
        }
        // 防止重复提交
        if (request != null) {
            return;
        }
        request = new RecommendFloorRequest(this.holder.get().contextRef.get(), floorId);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new CollectCallback(this));
    }

    public final void bindData(RecommendFloorRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 6458, new Class[]{RecommendFloorRequest.class}, void.class).isSupported) {
            return;
        }

        // These fields are overwritten on each call; rows, subtitle and moreLink keep their
        // earlier values when hasMore is false.
        items = request.getItems();
        extra = request.getHeader();
        info = request.getFooter();
        // getTitle returns this value, taken from getMoreLink.
        title = request.getMoreLink();
        hasMore = request.isRecommended();
        if (hasMore) {
            List<CollectItem> temp = items;
            // An installed patch may return the row list itself, skipping the build below.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{temp}, this, changeQuickRedirect, false, 6459, new Class[]{List.class}, List.class);
            List<CollectRow> newRows;
            if (result.isSupported) {
                newRows = (List<CollectRow>) result.result;
            } else if (null != temp && !temp.isEmpty()) {
                // 为了补位, 必须整除4列
                int remain = temp.size() % 4;
                // Example: 10 items give remain 2, so 2 default CollectItem cells are appended,
                // making 12; they land in items as well, because temp is the same list.
                if (0 != remain) {
                    int add = 4 - remain;
                    for (int i = 0; i < add; ++i) {
                        temp.add(new CollectItem());
                    }
                }
                newRows = new ArrayList<CollectRow>();
                // 12 items give 3 rows over indices 0-3, 4-7 and 8-11; each row is a subList view
                // backed by items rather than a copy.
                int totalRows = temp.size() / 4;
                for (int i = 0; i < totalRows; ++i) {
                    CollectRow row = new CollectRow();
                    int from = i * 4;
                    int to = (i + 1) * 4;
                    row.items = temp.subList(from, to);
                    newRows.add(row);
                }
            } else {
                // Null or empty items yield an empty row list, not null.
                newRows = new ArrayList<CollectRow>();
            }
            rows = newRows;
            subtitle = request.getRecommendTitle();
            moreLink = request.getRecommendLink();
            // A trace is sent only when a recommendation request id is present.
            if (!StringUtils.isEmptyString(request.getRecommendRequestId())) {
                TraceReporter.reportTrace(holder.get().contextRef.get(),
                        1034, request.getRecommendRequestId());
            }
        }
    }

    public static class CollectItem {
        public String imageUrl;
        public int sortOrder;
        public String title;
        public String link;
        public String price, originalPrice;
    }

    public static class CollectRow {
        public List<CollectItem> items;
    }
}
