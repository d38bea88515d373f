/*
 * Shows one floor as a grid of ListItem cells with a title, a background and an optional footer
 * link. bind reuses the floor's FiveCommonRequest, or creates one given this holder, and asks it
 * to load by floorId. refresh receives the result and binds it only while the floor still matches.
 * bindContent stores the request on the floor, sets a fresh grid layout, fills one reused adapter,
 * binds the title and footer, and marks the floor loaded, so a later bind renders without a
 * request. Each method first offers the call to a Robust patch through PatchProxy.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.adapter.AgileFourCommonAdapter;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.dangdang.buy2.agilemydang.model.AgileFooterData;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.ListItem;
import com.dangdang.buy2.agilemydang.model.FiveCommonRequest;
import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;
import com.dangdang.buy2.agilemydang.main.AgileLayoutManager;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Floor holder that shows ListItem cells in a grid under a title, with an optional "more"
 * footer. It loads FiveCommonRequest on first bind.
 */
public class AgileFiveCommonVH extends AgileComponentVH<Object> implements ClickListenerSetter {
    public static ChangeQuickRedirect redirect;
    View.OnClickListener clickListener;
    AgileFloorItem floorItem;
    public WeakReference<Context> contextRef6;
    private View rootView;
    private RecyclerView recyclerView;
    private EasyTextView moreText;
    /**
     * Created by the first non-empty bind and reused after that through setItems.
     */
    private AgileFourCommonAdapter adapter;

    public AgileFiveCommonVH(WeakReference weakReference, View itemView) {
        super(weakReference, itemView);
        this.contextRef6 = weakReference;
        View tv_floor_title = itemView.findViewById(R.id.il_agile_floor_title);
        tv_floor_title.setTag(Integer.MIN_VALUE, "HEADVIEW");
        bindHeaderView(tv_floor_title);
        recyclerView = ((RecyclerView) itemView.findViewById(R.id.rv_agile_mydd_four_common));
        // The list takes its item views from the superclass's recycledViewPool, so cells can move
        // between lists that share the same pool.
        recyclerView.setRecycledViewPool(recycledViewPool);
        moreText = (EasyTextView) itemView.findViewById(R.id.tv_agile_four_more);
        rootView = itemView;
    }

    private void bindContent(FiveCommonRequest data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, redirect, false, 7734, new Class[]{FiveCommonRequest.class}, Void.TYPE).isSupported) {
            floorItem.data = data;
            List<ListItem> items = data.items;
            // Here extra carries the floor header and info the footer data.
            FloorHeader titleImageModel = data.extra;
            AgileFooterData footerData = data.info;
            // An empty or missing list leaves the grid's visibility and adapter as they were.
            if ((items != null) && (items.size() > 0)) {
                ViewUtils.setVisibility(recyclerView, View.VISIBLE);
                // A new 20-span GridLayoutManager is set on each bind; how many of the 20 spans
                // each cell takes comes from AgileLayoutManager built with 4.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(contextRef6.get(), 20);
                gridLayoutManager.setSpanSizeLookup(new AgileLayoutManager(4));
                recyclerView.setLayoutManager(gridLayoutManager);
                if (adapter == null) {
                    adapter = new AgileFourCommonAdapter(contextRef6.get(), items);
                } else {
                    adapter.setItems(items);
                }
                // A new click listener wrapping this holder is attached on every bind.
                adapter.setClickListener(new AgileFiveCommonClickListener(this));
                recyclerView.setAdapter(adapter);
            }
            if (titleImageModel != null) {
                bindTitle(floorItem, titleImageModel, clickListener);
                rootView.setBackgroundDrawable(buildBackgroundDrawable(titleImageModel.backgroundColor));
            }
            // Without footer data, moreText keeps whatever state it had.
            if (footerData != null) {
                bindFooter(floorItem, moreText, footerData, clickListener);
            }
            if (data != null) {
                // The loaded flag is what sends later binds down the direct bindContent path.
                floorItem.floorInfo.loaded = Boolean.valueOf(true);
            }
        }
    }

    public final void refresh(FiveCommonRequest data) {
        if (PatchProxy.proxy(new Object[]{data}, this, redirect, false, 7735, new Class[]{FiveCommonRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // A result is bound only while the floor has no data or when it is the same object the
        // floor holds. floorItem must already be set by bind.
        if ((floorItem.data == null) || (data == floorItem.data)) {
            bindContent(data);
        }
    }

    @Override
    public final void bind(int position, Object item) {
        AgileFloorItem floorItem = (AgileFloorItem) item;
        // Floors without floorInfo are skipped, so floorItem keeps the previous floor.
        if ((!PatchProxy.proxy(new Object[]{position, floorItem}, this, redirect, false, 7733, new Class[]{Integer.TYPE, AgileFloorItem.class}, Void.TYPE).isSupported) && (floorItem.floorInfo != null)) {
            this.floorItem = floorItem;
            FiveCommonRequest fiveCommonData = (FiveCommonRequest) floorItem.data;
            // Three paths: not loaded reuses or creates the floor's request and loads it; loaded
            // with data binds at once; loaded without data creates, stores and loads a new
            // request.
            if (!floorItem.floorInfo.loaded) {
                if (fiveCommonData == null) {
                    fiveCommonData = new FiveCommonRequest(this);
                    floorItem.data = fiveCommonData;
                }
                fiveCommonData.loadData(floorItem.floorInfo.floorId);
            } else if (fiveCommonData != null) {
                bindContent(fiveCommonData);
            } else {
                fiveCommonData = new FiveCommonRequest(this);
                floorItem.data = fiveCommonData;
                fiveCommonData.loadData(floorItem.floorInfo.floorId);
            }
            // Applied on every path, before any requested data arrives.
            applyFloorStatus(floorItem.floorInfo);
            applyBackground(moreText, floorItem.floorInfo.bgColor);
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener OnClick) {
        this.clickListener = OnClick;
    }
}
