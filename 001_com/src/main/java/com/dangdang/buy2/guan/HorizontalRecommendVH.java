/*
 * Shows a floor's child items in a horizontally scrolling RecyclerView fed by a
 * GuanRecommendAdapter, as a single row or as a two-row grid depending on the info's expanded
 * flag. bind clears the adapter first. It then either fills the adapter from the items, with an
 * optional trailing link entry, or, when there are no items and no load is pending, marks the info
 * as loading and posts it on the default EventBus so that a subscriber can supply the items. The
 * isLoading flag lives on the shared GuanInfo, so repeated binds do not post it again while it
 * stays set.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.GuanRecommendAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 横向推荐商品ViewHolder
 */
public class HorizontalRecommendVH extends BaseVH {
    public static ChangeQuickRedirect patchRedirect;
    private RecyclerView recyclerView;
    private GuanRecommendAdapter adapter;

    public HorizontalRecommendVH(final View itemView) {
        super(itemView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recommend_rv);
        // Default layout manager only; every non-null bind replaces it.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new GuanRecommendAdapter(itemView.getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void bind(Context context, GuanInfo guanInfo) {
        if (PatchProxy.proxy(new Object[]{context, guanInfo}, this, patchRedirect, false, 11534, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing before the null check means a null info leaves the row empty instead of showing
        // the previous floor's items.
        adapter.clear();
        if (guanInfo == null) {
            return;
        }
        // When expanded, a horizontal GridLayoutManager with span count 2 fills two rows that
        // scroll sideways together.
        if (guanInfo.expanded) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.HORIZONTAL, false));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
        List<GuanInfo> guanInfos = guanInfo.items;
        if (guanInfos != null && !guanInfos.isEmpty()) {
            // The first child's request id is reused both in the tracking string and in the
            // appended link entry.
            String request_id = guanInfos.get(0).request_id;
            // Only component "525" sends this event; e.g. floor "F1" and request id "r9" give
            // "floor=F1#model_name=hall_package_reco#requestid=r9".
            if ("525".equals(guanInfo.componentId)) {
                StringBuilder sb = new StringBuilder("floor=");
                sb.append(guanInfo.floorIdentification).append("#");
                sb.append("model_name=").append("hall_package_reco").append("#");
                sb.append("requestid=").append(request_id);
                trackEvent(context, sb.toString());
            }
            adapter.setFloorName(guanInfo.floorIdentification);
            adapter.setTitle(guanInfo.componentId);
            adapter.replaceAll(guanInfos);
            // A link entry holding only the URL and request id is appended after the items, unless
            // the URL is empty or equals "-1".
            if (!TextUtils.isEmpty(guanInfo.floorLinkUrl) && !"-1".equals(guanInfo.floorLinkUrl)) {
                GuanInfo info = new GuanInfo();
                info.floorLinkUrl = guanInfo.floorLinkUrl;
                info.request_id = request_id;
                adapter.add(info);
            }
        } else if (!guanInfo.isLoading) {
            guanInfo.isLoading = true;
            EventBus.getDefault().post(guanInfo);
        }
    }

    @Override
    public final void recycle() {
    }
}
