/*
 * Keeps one header widget per model label and rebinds it whenever a model with the same label
 * arrives. On a miss, bindWidget builds the widget through getTargetWidget and caches it; on a
 * hit, it detaches the cached view from its old parent so the caller can add it again. It then
 * binds the model, except a shopBanner while the header says the shop banner is hidden. The
 * widgets are views laid out for an AppBarLayout, and the two sort widgets get a fixed 44dp height
 * with their own scroll flags. getWidget returns a cached widget by label without building one.
 */
package com.dangdang.buy2.legend.creator;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.data.BaseInfo;
import com.dangdang.buy2.legend.presenter.LegendPresenter;
import com.dangdang.buy2.legend.widget.CouponView;
import com.dangdang.buy2.legend.widget.LegendBannerView;
import com.dangdang.buy2.legend.widget.LegendCategoryTagsView;
import com.dangdang.buy2.legend.widget.LegendNormalSortWidget;
import com.dangdang.buy2.legend.widget.LegendQuickView;
import com.dangdang.buy2.legend.widget.LegendShopBanner;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.ViewUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public final class WidgetCache {
    private Context context;
    private LegendPresenter host;
    private AppBarLayout.LayoutParams defaultLayoutParams;
    /**
     * Keyed by BaseInfo.label, which ModelFactory sets to the module key.
     */
    private HashMap<String, Bindable> widgets;
    public static ChangeQuickRedirect changeQuickRedirect;

    public WidgetCache(LegendPresenter host) {
        this.host = host;
        context = host.getContext();
        widgets = new HashMap<>();
    }

    public final Bindable bindWidget(BaseInfo info) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 13900, new Class[]{BaseInfo.class}, Bindable.class);
        if (result.isSupported) {
            return (Bindable) result.result;
        }
        if (info == null) {
            return null;
        }
        Bindable target = widgets.get(info.label);
        if (target == null) {
            target = getTargetWidget(info);
            // Labels with no widget return null and are not cached, so every call tries to build
            // one again.
            if (target != null) {
                widgets.put(info.label, target);
            }
        } else {
            if (target instanceof View) {// 数据复用 原来的view先移除
                ViewUtils.removeFromParent((View) target);
            }
        }
        if (target != null) {
            // A hidden shop banner is still cached and returned, just not bound; every other
            // label, for example "banner", is always bound.
            if (!TextUtils.equals(info.label, "shopBanner") || host.getHeader().isShopBannerVisible()) {
                // The model's displayOrder is passed as the bind position.
                target.onBind(info.displayOrder, info);
            }
        }
        return target;
    }

    private Bindable getTargetWidget(BaseInfo info) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 13901, new Class[]{BaseInfo.class}, Bindable.class);
        if (result.isSupported) {
            return (Bindable) result.result;
        }
        Bindable target = null;
        switch (info.label) {
            case "banner":
                target = new LegendBannerView(context);
                ((View) target).setLayoutParams(getDefaultLayoutParams());
                break;
            case "shopBanner":
                target = new LegendShopBanner(context);
                ((View) target).setLayoutParams(getDefaultLayoutParams());
                break;
            case "quickSort":
                target = new LegendQuickView(context);

                // If a redirect handles this step, the params and tag are skipped, but the minimum
                // height below is still set.
                if (!PatchProxy.proxy(new Object[]{(View) target, 44}, this, changeQuickRedirect, false, 13902, new Class[]{View.class, int.class}, void.class).isSupported) {
                    AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtil.dipToPx(context, 44));
                    params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                    // EXIT_UNTIL_COLLAPSED scrolls the view only down to its minimum height, and
                    // that is also set to 44dp, so the bar stays on screen.
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                    ((View) target).setTag(R.id.tag_legend_ceil_top, Boolean.TRUE);
                    ((View) target).setLayoutParams(params);
                }
                ((LegendQuickView) target).setMinimumHeight(DimensionUtil.dipToPx(context, 44));
                break;
            case "normalSort":
                target = new LegendNormalSortWidget(context);

                if (!PatchProxy.proxy(new Object[]{(View) target, 44}, this, changeQuickRedirect, false, 13903, new Class[]{View.class, int.class}, void.class).isSupported) {
                    AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtil.dipToPx(context, 44));
                    params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                    // ENTER_ALWAYS lets the view scroll away and come back as soon as the user
                    // scrolls back; no minimum height is set here.
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                    ((View) target).setTag(R.id.tag_legend_ceil_top, Boolean.TRUE);
                    ((View) target).setLayoutParams(params);
                }
                break;
            case "categoryList":
                target = new LegendCategoryTagsView(context);
                ((LegendCategoryTagsView) target).setLayoutParams(getDefaultLayoutParams());
                break;
            case "coupon_info":
                // No layout params are set here, so the caller's container decides them.
                target = new CouponView(context);
                break;
        }
        return target;
    }

    private AppBarLayout.LayoutParams getDefaultLayoutParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13904, new Class[0], AppBarLayout.LayoutParams.class);
        if (result.isSupported) {
            return (AppBarLayout.LayoutParams) result.result;
        }
        if (defaultLayoutParams == null) {
            defaultLayoutParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The value 1 is AppBarLayout's SCROLL_FLAG_SCROLL, so these widgets scroll off with
            // the content.
            defaultLayoutParams.setScrollFlags(1);
        }
        return defaultLayoutParams;
    }

    public final Bindable getWidget(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 13905, new Class[]{String.class}, Bindable.class);
        if (result.isSupported) {
            return (Bindable) result.result;
        }
        // This only reads the cache; a label that bindWidget has not yet built returns null.
        return widgets.get(key);
    }
}
