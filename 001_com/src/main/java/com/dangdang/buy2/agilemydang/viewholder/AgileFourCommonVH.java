/*
 * Shows one floor of FourCommonRequest items in a RecyclerView that switches layout by item count.
 * bind() keeps the floor item and, for a floor not yet marked loaded, starts a load with the
 * request stored in item.data, creating and storing one if absent; for a loaded floor it renders
 * existing data through refresh() or loads again when data is missing. refresh() stores the data
 * on the floor, picks a horizontal list for more than four items and a 20-span grid otherwise,
 * reuses one adapter, binds title, background and footer, and marks the floor loaded.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.adapter.AgileFourCommonAdapter;
import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;
import com.dangdang.buy2.agilemydang.main.AgileLayoutManager;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.dangdang.buy2.agilemydang.model.AgileFooterData;
import com.dangdang.buy2.agilemydang.model.FourCommonRequest;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * 敏捷版我的当当四图功能
 */
public class AgileFourCommonVH extends AgileComponentVH<Object> implements ClickListenerSetter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView recyclerView;
    public WeakReference<Context> contextRef;
    public EasyTextView moreView;
    public AgileFloorItem floorData;
    public AgileFourCommonAdapter adapter;
    public View rootView;
    public View.OnClickListener clickListener;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Both managers are built once in the constructor, and refresh() swaps between them by item
     * count.
     */
    public GridLayoutManager gridLayoutManager;

    @Override
    public final void bind(int pos, Object floor) {
        AgileFloorItem item = (AgileFloorItem) floor;
        // floorData is assigned only when status is non-null; refresh() relies on it being set.
        if (PatchProxy.proxy(new Object[]{new Integer(pos), item}, this, changeQuickRedirect, false, 7758, new Class[]{Integer.TYPE, AgileFloorItem.class}, Void.TYPE).isSupported)
            return;
        if (item.floorInfo != null) {
            floorData = item;
            FourCommonRequest data = (FourCommonRequest) item.data;

            // 如果楼层数据没有那么重新请求
            if (!item.floorInfo.loaded) {
                // A request created here is stored in item.data so the next bind reuses it instead
                // of creating another.
                if (data == null) {
                    data = new FourCommonRequest(this);
                    item.data = data;
                }
                data.loadData(item.floorInfo.floorId);
            } else {
                if (data != null) {
                    refresh(data);
                } else {
                    // A floor marked loaded but holding no data gets a new request that is not
                    // stored in item.data.
                    new FourCommonRequest(this).loadData(item.floorInfo.floorId);
                }
            }
            applyFloorStatus(item.floorInfo);
            setViewVisibilityByFlag(moreView, item.floorInfo.moreFlag);
        }
    }

    public AgileFourCommonVH(WeakReference<Context> contextRef, View itemView) {
        super(contextRef, itemView);
        this.contextRef = contextRef;
        View titleView = itemView.findViewById(R.id.il_agile_floor_title);
        titleView.setTag(Integer.MIN_VALUE, "HEADVIEW");
        bindHeaderView(titleView);
        recyclerView = itemView.findViewById(R.id.rv_agile_mydd_four_common);
        moreView = itemView.findViewById(R.id.tv_agile_four_more);

        rootView = itemView;

        linearLayoutManager = new LinearLayoutManager(this.contextRef.get());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A grid of 20 spans whose span sizes come from AgileLayoutManager built with 5.
        gridLayoutManager = new GridLayoutManager(this.contextRef.get(), 20);
        gridLayoutManager.setSpanSizeLookup(new AgileLayoutManager(5));
    }

    public void refresh(FourCommonRequest data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 7760, new Class[]{FourCommonRequest.class}, Void.TYPE).isSupported)
            return;
        // Stored on the floor so a later bind finds it in item.data and calls refresh() instead of
        // loading.
        floorData.data = data;
        // A null or empty item list leaves the list's visibility, layout and adapter as they were.
        if (data.items != null && data.items.size() > 0) {
            ViewUtils.setVisibility(recyclerView, View.VISIBLE);
            // Example: 5 items use the horizontal list, while 4 or fewer use the grid.
            if (data.items.size() > 4) {
                recyclerView.setLayoutManager(linearLayoutManager);
            } else {
                recyclerView.setRecycledViewPool(recycledViewPool);
                recyclerView.setLayoutManager(gridLayoutManager);
            }
            // The adapter is created on the first refresh and only receives new items afterwards,
            // while a new click listener is attached every time.
            if (adapter == null) {
                adapter = new AgileFourCommonAdapter(contextRef.get(), data.items);
            } else {
               adapter.setItems(data.items);
            }
            adapter.setClickListener(new FourCommonClickListener(this));
            recyclerView.setRecycledViewPool(recycledViewPool);
            recyclerView.setAdapter(adapter);
        }

        if (data.extra != null) {
            bindTitle(floorData, data.extra, clickListener);
            rootView.setBackgroundDrawable(buildBackgroundDrawable(data.extra.backgroundColor));
        }

        if (data.info != null) {
            AgileFooterData footer = data.info;
            bindFooter(floorData, moreView, footer, clickListener);
        }


        // Marks the floor loaded so the next bind renders item.data instead of requesting it
        // again.
        if (data != null)
            floorData.floorInfo.loaded = true;
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
