/*
 * Binds a ShopListData to a paging banner that shows shop cards. onBind sizes the banner and its
 * pages from the first shop's type and the shop count, then builds a LegendShopPagerAdapter with
 * those page sizes. It also sets looping and auto-scroll and places the indicator dots. The
 * adapter's event-bus registration follows the window: it is registered on attach and unregistered
 * on detach. An ON_DESTROY lifecycle event releases the banner and drops the adapter.
 */
package com.dangdang.buy2.legendfunny.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legendfunny.adapter.LegendShopPagerAdapter;
import com.dangdang.buy2.legendfunny.data.ShopListData;
import com.dangdang.buy2.legendfunny.listener.LifecycleListener;
import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Description : 店铺banner
 */

public final class LegendShopBanner extends Banner implements Bindable, LifecycleListener {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Replaced on each non-empty bind. It is null before the first bind and after ON_DESTROY, and
     * attach and detach skip the event bus while it is null.
     */
    private LegendShopPagerAdapter pagerAdapter;
    private Context context;

    /**
     * One params object is reused for every bind. setRoundSpace resets its height first, so
     * repeated binds do not keep adding to it.
     */
    private ViewGroup.LayoutParams layoutParams;

    /**
     * Page sizes in pixels, computed by initLayoutAndData and passed to the adapter as truncated
     * ints.
     */
    private float pageWidth;
    private float pageHeight;

    @Override
    public void onBind(int position, Object data) {
        // The cast runs before the patch check, so data that is not a ShopListData throws even
        // when a patch is installed.
        ShopListData shopListData = (ShopListData)data;
        if (PatchProxy.proxy(new Object[]{position, shopListData}, this, patchRedirect, false, 14792, new Class[]{int.class, ShopListData.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null payload, a null list or an empty list leaves the previous adapter and layout in
        // place.
        if (null == shopListData || null == shopListData.shops) {
            return;
        }

        List<ShopListData.ShopInfo2> shopInfos = shopListData.shops;
        if (shopInfos.size() > 0) {
            // Only the first shop's type picks the layout, so all shops are laid out as that type.
            String type = shopInfos.get(0).shopType;
            int shopCount = shopInfos.size();
            initLayoutAndData(type, shopCount);
            setLayoutParams(layoutParams);
            // 设置自动滚动
            setAutoScrollInterval(4 * 1000);
            pagerAdapter = new LegendShopPagerAdapter(context, shopListData, (int)pageWidth, (int)pageHeight);
            pagerAdapter.setData(shopInfos);
            setAdapter(pagerAdapter);
            // 设置不循环
            if (shopInfos.size() == 1) {
                setInfiniteLoop(false);
                setAutoScroll(false);
            }
            if (shopInfos.size() > 1) {
                setInfiniteLoop(true);
                setAutoScroll(true);
            }

            layoutPilotLamp();
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14791, new Class[0], Void.TYPE).isSupported) {
                setPilotLampDrawables(R.drawable.shape_shop_dot_unselected, R.drawable.shape_shop_dot_selected);
                // The cast assumes the indicator sits in a RelativeLayout. Its margins are 19dp at
                // the bottom, 10dp at the top and 5dp on the left.
                RelativeLayout.LayoutParams pilotLampParams = (RelativeLayout.LayoutParams) getLampView().getLayoutParams();
                // 设置与底层对齐、与左边对齐
                pilotLampParams.bottomMargin = CommonUtils.dpToPx(context, 19);
                pilotLampParams.topMargin = CommonUtils.dpToPx(context, 10);
                pilotLampParams.leftMargin = CommonUtils.dpToPx(context, 5);
                getLampView().setLayoutParams(pilotLampParams);
            }
            setLampVisible(true);
            refresh();
        }
    }

    /**
     *根据shop的type和数量
     * 设置item的layout、banner的layout
     * @param type
     * @param shopCount
     */
    private void initLayoutAndData(String type, int shopCount) {
        if (PatchProxy.proxy(new Object[]{type, shopCount}, this, patchRedirect, false, 14793, new Class[]{String.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        // Example for type "1" with 3 shops, a 1080px screen and 1dp = 3px: pageWidth = 1080 − 72
        // − 261 = 747, pageHeight = 747 × 113 / 280 ≈ 301.47, and height = 222 + (int)(30 +
        // 301.47) = 553.
        int screenWidth = CommonUtils.getScreenWidth(context);
        // This must run before the switch, because each case adds to the base height that it sets.
        setRoundSpace(shopCount);
        switch (type) {
            case "1":
                pageWidth = screenWidth - CommonUtils.dpToPx(context, 12) * 2 - CommonUtils.dpToPx(context, 87);
                pageHeight = pageWidth * 113 / 280;
                layoutParams.height += (int) (CommonUtils.dpToPx(context, 10) + pageHeight);
                break;
            case "2":
                pageWidth = screenWidth - CommonUtils.dpToPx(context, 12) * 2;
                pageHeight = pageWidth * 113 / 356;
                layoutParams.height += (int) (CommonUtils.dpToPx(context, 10) + pageHeight);
                break;
            // Type "3" sets only the width. pageHeight keeps its earlier value, and the banner
            // height stays at the base. An unlisted type leaves both page sizes unchanged.
            case "3":
                pageWidth = screenWidth - CommonUtils.dpToPx(context, 12) * 2;
                break;
        }
    }

    /**
     * 根据数量设置banner的基础高度
     * @param shopCount
     */
    private void setRoundSpace(int shopCount) {
        if (PatchProxy.proxy(new Object[]{shopCount}, this, patchRedirect, false, 14794, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }

        // The base height is 74dp for several shops and 61dp for one.
        if (shopCount > 1) {
            layoutParams.height = CommonUtils.dpToPx(context, 74);
        } else {
            layoutParams.height = CommonUtils.dpToPx(context, 61);
        }
    }

    public LegendShopBanner(Context context) {
        super(context);
        this.context = context;
        // When the view has no params yet, full-width, wrap-content LinearLayout params are used;
        // onBind later applies them with the computed height.
        layoutParams = getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14795, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onAttachedToWindow();
        if (pagerAdapter != null) {
            // This re-registers the adapter after a detach. It is skipped once ON_DESTROY has
            // cleared the adapter.
            pagerAdapter.registerEventBus();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14796, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDetachedFromWindow();
        // Stopping auto-scroll on detach keeps the banner from paging while it is off screen.
        stopAutoScroll();
        if (pagerAdapter != null) {
            pagerAdapter.unregisterEventBus();
        }
    }

    @Override
    public void onLifecycleEvent(Lifecycle.Event event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 14797, new Class[]{Lifecycle.Event.class}, Void.TYPE).isSupported) {
            return;
        }

        // ON_DESTROY releases the banner, unregisters the adapter and nulls it. Any later attach
        // or detach then finds no adapter to register or unregister.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (pagerAdapter != null) {
                release();
                pagerAdapter.unregisterEventBus();
                pagerAdapter = null;
            }
        }
    }
}
