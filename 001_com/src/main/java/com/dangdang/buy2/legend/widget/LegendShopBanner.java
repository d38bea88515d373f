/*
 * Shows a list of shops as an auto-scrolling banner whose page size comes from the screen width
 * and the shop type. onBind sizes the view, builds a LegendShopPagerAdapter, sets looping and
 * auto-scroll from the shop count, and styles the page indicator. The adapter's event-bus
 * registration follows window attach and detach. A destroy lifecycle event releases the banner and
 * drops the adapter.
 */
package com.dangdang.buy2.legend.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.adapter.LegendShopPagerAdapter;
import com.dangdang.buy2.legend.bean.ShopListModel;
import com.dangdang.buy2.legend.lifecycle.LifecycleEventListener;
import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class LegendShopBanner extends Banner implements Bindable, LifecycleEventListener {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private LegendShopPagerAdapter pagerAdapter;

    /**
     * Kept across binds and reapplied in onBind, while setLayoutHeight rebuilds its height from
     * scratch on each bind.
     */
    private ViewGroup.LayoutParams layoutParams;
    /**
     * Page size in pixels, set by calculateLayout and passed to the adapter truncated to int.
     */
    private float contentWidth, contentHeight;

    public LegendShopBanner(Context context) {
        super(context);
        this.context = context;
        layoutParams = getLayoutParams();
        // When the view has no layout params yet, a full-width, wrap-content LinearLayout params
        // object is used.
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14369, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onAttachedToWindow();
        // The adapter exists only after onBind, so a banner attached before its first bind
        // registers nothing.
        if (pagerAdapter != null) {
            pagerAdapter.registerEventBus();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14370, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        // Auto-scroll is stopped on detach so it does not keep running while the banner is off
        // screen.
        stopAutoScroll();
        if (pagerAdapter != null) {
            pagerAdapter.unregisterFromEventBus();
        }
    }

    @Override
    public void onBind(final int position, final Object item) {
        ShopListModel shopList = (ShopListModel) item;
        if (PatchProxy.proxy(new Object[]{position, shopList}, this, patchRedirect, false, 14366, new Class[]{int.class, ShopListModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null model or a null shop list leaves the banner unchanged, and the size check below
        // also skips an empty list.
        if (shopList == null || shopList.shops == null) {
            return;
        }
        List<ShopListModel.ShopItem> shops = shopList.shops;
        if (shops.size() > 0) {
            // The first shop's type sets the layout for the whole banner.
            String shopType2 = shops.get(0).type;
            int size = shops.size();
            calculateLayout(shopType2, size);
            // The layout params are applied only after calculateLayout has set their height.
            setLayoutParams(layoutParams);
            // 设置滚动间隔时间
            setAutoScrollInterval(4000);
            // Each bind builds a new adapter that replaces any earlier one.
            pagerAdapter = new LegendShopPagerAdapter(context, shopList, (int) contentWidth, (int) contentHeight);
            pagerAdapter.setData(shops);
            setAdapter(pagerAdapter);
            // One shop shows as a static page, while two or more shops loop and auto-scroll every
            // 4000 ms.
            if (shops.size() == 1) {
                setInfiniteLoop(false);
                setAutoScroll(false);
            } else if (shops.size() > 1) {
                setInfiniteLoop(true);
                setAutoScroll(true);
            }
            layoutPilotLamp();
            setPilotLampStyle();
            showBottomDivider();
            refresh();
        }
    }

    /**
     * 布局计算
     */
    private void calculateLayout(String shopType2, int size) {
        if (PatchProxy.proxy(new Object[]{shopType2, size}, this, patchRedirect, false, 14367, new Class[]{String.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        int screenWidth = CommonUtils.getScreenWidth(context);
        // Resets the height to its base value first, so the additions below never build on a
        // previous bind.
        setLayoutHeight(size);
        // shopType2 must be non-null, because a switch on a null String throws. Types other than
        // 1, 2 and 3 leave both content sizes as they were.
        switch (shopType2) {
            case "1":
                // 左右padding 12
                contentWidth = screenWidth - (CommonUtils.dpToPx(context, 12) << 1) - CommonUtils.dpToPx(context, 87);
                contentHeight = contentWidth * 113f / 280;
                layoutParams.height = layoutParams.height + (int) (CommonUtils.dpToPx(context, 10) + contentHeight);
                break;
            case "2":
                // 左右padding 12
                contentWidth = screenWidth - (CommonUtils.dpToPx(context, 12) << 1);
                // Full width minus padding, at a 356:113 ratio. On the same 1080 px screen that
                // gives 1008 px by about 320 px.
                contentHeight = contentWidth * 113f / 356;
                layoutParams.height = layoutParams.height + (int) (CommonUtils.dpToPx(context, 10) + contentHeight);
                break;
            case "3":
                // 左右padding 12
                contentWidth = screenWidth - (CommonUtils.dpToPx(context, 12) << 1);
                break;
        }
    }

    private void setLayoutHeight(int size) {
        if (PatchProxy.proxy(new Object[]{size}, this, patchRedirect, false, 14368, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base height is 74 dp when there is more than one shop and 61 dp otherwise.
        if (size > 1) {
            layoutParams.height = CommonUtils.dpToPx(context, 74);
        } else {
            layoutParams.height = CommonUtils.dpToPx(context, 61);
        }
    }

    private void setPilotLampStyle() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14365, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setPilotLampDrawables(R.drawable.shape_shop_dot_unselected, R.drawable.shape_shop_dot_selected);
        // The indicator's params are cast to RelativeLayout.LayoutParams, so the indicator must
        // sit in a RelativeLayout.
        RelativeLayout.LayoutParams pilotParams = (RelativeLayout.LayoutParams) getPilotLamp().getLayoutParams();
        pilotParams.bottomMargin = CommonUtils.dpToPx(context, 19);
        pilotParams.topMargin = CommonUtils.dpToPx(context, 10);
        pilotParams.leftMargin = CommonUtils.dpToPx(context, 5);
        getPilotLamp().setLayoutParams(pilotParams);
    }

    @Override
    public void onLifecycleEvent(Lifecycle.Event event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 14371, new Class[]{Lifecycle.Event.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the destroy event is handled. The null check makes a repeated destroy, or a destroy
        // before any bind, do nothing.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (pagerAdapter != null) {
                release();
                pagerAdapter.unregisterFromEventBus();
                pagerAdapter = null;
            }
        }
    }

}
