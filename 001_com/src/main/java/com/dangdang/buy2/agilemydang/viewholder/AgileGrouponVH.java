/*
 * Shows one floor of GrouponRequest items in a fixed horizontal RecyclerView whose single adapter
 * is created in the constructor. bind() keeps the floor item and, for a floor not marked loaded,
 * starts a load with item.data or a new request; for a loaded floor it renders item.data directly,
 * or loads again when it is missing. updateGroupon() renders a request's data only when the floor
 * has no bound data yet or already holds that same request object. renderGroupon() stores the data
 * on the floor, pushes items into the adapter, binds title, background and footer, and marks the
 * floor loaded.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.adapter.AgileGrouponAdapter;
import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.dangdang.buy2.agilemydang.model.AgileFooterData;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.GrouponRequest;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 敏捷版我的当当团购功能
 */
public class AgileGrouponVH extends AgileComponentVH<Object> implements ClickListenerSetter {

    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerView;
    public WeakReference<Context> contextRef;
    /**
     * Starts empty and is handed to the adapter in the constructor; later items arrive through
     * adapter.updateData.
     */
    List<GrouponRequest.GrouponItem> items = new ArrayList<>();
    private String sourceName;
    private EasyTextView moreView;
    private View rootView;
    private AgileGrouponAdapter adapter;

    /**
     * 楼层对应的详细数据
     */
    AgileFloorItem floorData;
    View.OnClickListener clickListener;

    @Override
    public final void bind(int pos, Object floor) {
        AgileFloorItem item = (AgileFloorItem) floor;
        // floorData is assigned only when status is non-null; updateGroupon() and renderGroupon()
        // rely on it being set.
        if (PatchProxy.proxy(new Object[]{new Integer(pos), item}, this, changeQuickRedirect, false, 7762, new Class[]{Integer.TYPE, AgileFloorItem.class}, Void.TYPE).isSupported)
            return;
        if (item.floorInfo != null) {
            floorData = item;
            GrouponRequest data = (GrouponRequest) item.data;
            // 如果楼层数据没有那么重新请求
            if (!item.floorInfo.loaded) {
                (data == null ? new GrouponRequest(this) : data).loadData(item.floorInfo.floorId);
            } else {
                if (data != null) {
                    renderGroupon(data);
                } else {
                    new GrouponRequest(this).loadData(item.floorInfo.floorId);
                }
            }
            applyFloorStatus(item.floorInfo);
            setViewVisibilityByFlag(moreView, item.floorInfo.moreFlag);
        }
    }

    public AgileGrouponVH(WeakReference<Context> contextRef, View itemView) {
        super(contextRef, itemView);
        this.contextRef = contextRef;
        View titleView = itemView.findViewById(R.id.il_agile_floor_title);
        titleView.setTag(Integer.MIN_VALUE, "HEADVIEW");
        bindHeaderView(titleView);
        recyclerView = itemView.findViewById(R.id.rv_agile_mydd_groupon);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.contextRef.get());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Built once with the empty list; each render only updates its items and click listener.
        adapter = new AgileGrouponAdapter(this.contextRef.get(), items, sourceName);
        recyclerView.setAdapter(adapter);
        moreView = itemView.findViewById(R.id.tv_agile_groupon_more);
        rootView = itemView;
    }

    public final void updateGroupon(GrouponRequest data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 7763, new Class[]{GrouponRequest.class}, Void.TYPE).isSupported) {
                    // 当楼层不用使用绑定数据时, 或楼层数据和当前的相匹配时
            if (floorData.data == null || data == floorData.data) {
                // Example: if floorData.data already holds request A, a result passed in for
                // request B is ignored, while one for A itself renders again.
                renderGroupon(data);
            }
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void renderGroupon(GrouponRequest data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 7764, new Class[]{GrouponRequest.class}, Void.TYPE).isSupported)
            return;
        // Stored on the floor so a later bind renders it directly instead of loading again.
        floorData.data = data;
        List<GrouponRequest.GrouponItem> itemsSize = data.items;
        FloorHeader title = data.extra;
        AgileFooterData footer = data.info;
        String source = data.getName();
        // A null or empty item list leaves the adapter's previous rows and the list's visibility
        // unchanged.
        if (itemsSize != null && itemsSize.size() > 0) {
            ViewUtils.setVisibility(recyclerView, View.VISIBLE);
            adapter.updateData(itemsSize, source);

            adapter.setClickListener(new GrouponClickListener(this));
        }

        if (title != null) {
            bindTitle(floorData, title, clickListener);
            rootView.setBackgroundDrawable(buildBackgroundDrawable(title.backgroundColor));
        }

        // With a footer, the more link is bound; without one it is hidden.
        if (footer != null) {
            bindFooter(floorData, moreView, footer, clickListener);
        } else
            moreView.setVisibility(View.GONE);


        // Marks the floor loaded so the next bind takes the render path rather than the load path.
        if (data != null)
            floorData.floorInfo.loaded = true;
    }
}
