/*
 * Draws the order floor: an order-status grid, a rotating single-line view of logistics or
 * group-buy entries, a title and a footer. bind either redraws the AgileOrderDataLoader kept in
 * the floor item, or starts one for the floor id with this holder passed in. updateData passes a
 * finished loader to fillContent, which fills each part and marks the floor loaded. The floor
 * item's data and loaded fields are shared across these calls. bind must run before updateData,
 * and the click listener must be set before drawing.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.adapter.LogisticsAdapter;
import com.dangdang.buy2.agilemydang.adapter.OrderAdapter;
import com.dangdang.buy2.agilemydang.adapter.AgilePintuanAdapter;
import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.dangdang.buy2.agilemydang.model.AgileFooterData;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.AgileCardInfo;
import com.dangdang.buy2.agilemydang.model.AgileOrderDataLoader;
import com.dangdang.buy2.agilemydang.model.AgileOrderItem;
import com.dangdang.buy2.agilemydang.support.CountdownManager;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.singlenewsview.SingleNewsView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 订单组件
 */
public class AgileOrderVH extends AgileComponentVH<Object> implements ClickListenerSetter {
    /**
     * Robust patch hook consulted at the top of each patched method.
     */
    public static ChangeQuickRedirect changeQuickRedirect11;
    public WeakReference<Context> context;
    View.OnClickListener onClickListener;
    AgileFloorItem floorData;
    private View rootView;
    private EasyTextView moreView;
    private GridView gridView;
    private SingleNewsView newsView;
    private View lineView;
    /**
     * These fields keep the adapter last attached to the news view. Only one of them is current,
     * depending on which list was shown.
     */
    AgilePintuanAdapter pictureAdapter;
    LogisticsAdapter newsAdapter;

    public AgileOrderVH(WeakReference<Context> context, View itemView) {
        super(context, itemView);
        this.context = context;
        rootView = itemView;
        View headerView = itemView.findViewById(R.id.il_agile_floor_title);
        // The header is tagged under the Integer.MIN_VALUE key before the base class binds it.
        headerView.setTag(Integer.MIN_VALUE, "HEADVIEW");
        bindHeaderView(headerView);
        moreView = (EasyTextView) itemView.findViewById(R.id.tv_agile_order_more);
        gridView = (GridView) itemView.findViewById(R.id.gv_agile_order);
        newsView = (SingleNewsView) itemView.findViewById(R.id.logistics_single_news_view);
        lineView = itemView.findViewById(R.id.v_line);
    }

    @Override
    public final void bind(int pos, Object item) {
        AgileFloorItem floorData = (AgileFloorItem) item;
        if (PatchProxy.proxy(new Object[]{pos, floorData}, this, changeQuickRedirect11, false, 7777, new Class[]{Integer.TYPE, AgileFloorItem.class}, Void.TYPE).isSupported || floorData.floorInfo == null) {
            return;
        }
        this.floorData = floorData;
        AgileOrderDataLoader orderData = (AgileOrderDataLoader) floorData.data;
        // A loaded floor with no stored loader fetches again without storing it. An unloaded floor
        // stores its new loader first, so updateData can match the result.
        if (floorData.floorInfo.loaded) {
            if (orderData != null) {
                fillContent(orderData);
            } else {
                new AgileOrderDataLoader(this).loadData(floorData.floorInfo.floorId);
            }
        } else {
            if (orderData == null) {
                orderData = new AgileOrderDataLoader(this);
                floorData.data = orderData;
            }
            orderData.loadData(floorData.floorInfo.floorId);
        }
        applyFloorStatus(floorData.floorInfo);
        setViewVisibilityByFlag(moreView, floorData.floorInfo.moreFlag);
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

    public final void updateData(AgileOrderDataLoader orderData) {
        if (PatchProxy.proxy(new Object[]{orderData}, this, changeQuickRedirect11, false, 7778, new Class[]{AgileOrderDataLoader.class}, Void.TYPE).isSupported) {
            return;
        }
        // Accepts a result only when the floor stores none or stores this exact loader, so results
        // meant for another floor item are skipped.
        if (floorData.data == null || orderData == floorData.data) {
            fillContent(orderData);
        }
    }

    private void fillContent(AgileOrderDataLoader orderData) {
        if (PatchProxy.proxy(new Object[]{orderData}, this, changeQuickRedirect11, false, 7779, new Class[]{AgileOrderDataLoader.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before drawing, so later binds and updates compare against this instance.
        floorData.data = orderData;
        FloorHeader titleData = orderData.getCallback();
        AgileFooterData footerData = orderData.getTask();
        List<AgileOrderDataLoader.OrderItem2> orderItems = orderData.getItems();
        List<AgileCardInfo> newsItemList = orderData.getOrderList();
        List<AgileOrderItem> pictureItemList = orderData.getStatusList();
        if (orderItems != null && orderItems.size() > 0) {
            ViewUtils.setVisibility(gridView, View.VISIBLE);
            // The grid has one column per order item, so four items make four columns. A new
            // adapter and click listener are built on every draw.
            gridView.setNumColumns(orderItems.size());
            OrderAdapter adapter = new OrderAdapter(orderItems, context.get());
            adapter.setOnItemClickListener(new OrderClickListener(this));
            gridView.setAdapter(adapter);
        }
        // The line and rotating view show when either list has entries. When both are empty, they
        // are hidden.
        if ((newsItemList != null && newsItemList.size() > 0) || !ListUtils.isEmpty(pictureItemList)) {
            ViewUtils.setVisibility(lineView, View.VISIBLE);
            ViewUtils.setVisibility(newsView, View.VISIBLE);
            // The group-buy list takes precedence. If it has entries, the logistics list is not
            // shown at all, even if it also has entries.
            if (ListUtils.isEmpty(pictureItemList)) {
                // The shared countdown manager is reset before a new adapter is attached.
                CountdownManager.getInstance(context.get()).destroy();
                newsAdapter = new LogisticsAdapter(floorData, context.get());
                newsAdapter.setData(newsItemList);
                newsView.setAdapter(newsAdapter);
            } else {
                CountdownManager.getInstance(context.get()).destroy();
                pictureAdapter = new AgilePintuanAdapter(floorData, context.get());
                pictureAdapter.setData(pictureItemList);
                newsView.setAdapter(pictureAdapter);
            }
            // Auto-play starts only when the shown list has more than one entry. For example,
            // three logistics entries with no group-buy entries rotate, but a single group-buy
            // entry stays still, whatever the logistics list holds.
            if (ListUtils.isEmpty(pictureItemList) && !ListUtils.isEmpty(newsItemList) && newsItemList.size() > 1) {
                newsView.autoPlay();
            }
            if (!ListUtils.isEmpty(pictureItemList) && pictureItemList.size() > 1) {
                newsView.autoPlay();
            }
        } else {
            lineView.setVisibility(View.GONE);
            newsView.setVisibility(View.GONE);
        }
        if (titleData != null) {
            bindTitle(floorData, titleData, onClickListener);
            // The floor background is rebuilt from the header color whenever a header is present.
            rootView.setBackgroundDrawable(buildBackgroundDrawable(titleData.backgroundColor));
        }
        if (footerData != null) {
            bindFooter(floorData, moreView, footerData, onClickListener);
        }
        if (orderData != null) {
            // The next bind of this floor item draws the stored loader without loading again.
            floorData.floorInfo.loaded = true;
        }
    }

}
