/*
 * Keeps one header widget per model type, creating it on first request and binding it again with
 * each new model of that type. getOrCreateWidget looks the model's type up in widgetMap and builds
 * a widget through createWidget when none is cached. A cached view is detached from its old parent
 * before the model is bound. createWidget picks the widget class and AppBarLayout layout
 * parameters per type: sort and guide rows use the scroll-layout helpers, and the rest share one
 * default parameters object. getWidget only reads the cache.
 */
package com.dangdang.buy2.legend.factory;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.AssistSection;
import com.dangdang.buy2.legendfunny.data.BaseModel;
import com.dangdang.buy2.legend.presenter.LegendBehaviorHost;
import com.dangdang.buy2.legend.widget.LegendAuthorInfoWidget;
import com.dangdang.buy2.legend.widget.LegendBangInfoWidget;
import com.dangdang.buy2.legend.widget.LegendBannerView;
import com.dangdang.buy2.legend.widget.LegendCategoryTagsView;
import com.dangdang.buy2.legend.widget.LegendCouponWidget;
import com.dangdang.buy2.legend.widget.LegendGuideWidgetA;
import com.dangdang.buy2.legend.widget.LegendGuideWidgetB;
import com.dangdang.buy2.legend.widget.LegendNormalSortWidget;
import com.dangdang.buy2.legend.widget.LegendQuickView;
import com.dangdang.buy2.legend.widget.LegendShopBanner;
import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public final class WidgetCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AppBarLayout.LayoutParams defaultLayoutParams;
    private Context context;
    /**
     * Keyed by BaseModel.type with one widget per key; a null result from createWidget is never
     * stored.
     */
    private HashMap<String, Bindable> widgetMap;
    private LegendBehaviorHost legendContext;

    public WidgetCache(LegendBehaviorHost legendBehaviorHost) {
        this.legendContext = legendBehaviorHost;
        this.context = this.legendContext.getContext();
        this.widgetMap = new HashMap<>();
    }

    public final Bindable getOrCreateWidget(BaseModel baseModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseModel}, this, changeQuickRedirect, false, 16973, new Class[]{BaseModel.class}, Bindable.class);
        if (proxy.isSupported) {
            return (Bindable) proxy.result;
        }
        // A null model returns null without touching the cache.
        if (baseModel == null) {
            return null;
        }
        // Models with the same type share one widget, so a later bind replaces what an earlier
        // model showed.
        Bindable bindableView = this.widgetMap.get(baseModel.type);
        if (bindableView == null) {
            bindableView = createWidget(baseModel);
            // When createWidget returns null, nothing is cached and the next call tries again. For
            // example, "shopBanner" gets no widget while isCardHidden() is true, and one once it
            // turns false.
            if (bindableView != null) {
                this.widgetMap.put(baseModel.type, bindableView);
            }
        } else if (bindableView instanceof View) {
            // A cached view may still sit in its previous parent. Android's addView throws
            // IllegalStateException for a view that already has a parent, so it is detached before
            // being returned.
            ViewUtils.detachFromParent((View) bindableView);
        }
        // Every widget is bound with the model's position and the model itself, except
        // "shopBanner", which is bound only when shouldBindShopBanner() is true and otherwise
        // returned unbound.
        if (bindableView != null && (!TextUtils.equals(baseModel.type, "shopBanner") || this.legendContext.getDataSource().shouldBindShopBanner())) {
            bindableView.onBind(baseModel.position, baseModel);
        }
        return bindableView;
    }

    private Bindable createWidget(BaseModel baseModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseModel}, this, changeQuickRedirect, false, 16974, new Class[]{BaseModel.class}, Bindable.class);
        if (proxy.isSupported) {
            return (Bindable) proxy.result;
        }
        Bindable bindableView = null;
        switch (baseModel.type) {
            case "shopBanner":
                // Shop and author cards are not built while cards are hidden; see the retry rule
                // in getOrCreateWidget.
                if (!this.legendContext.getDataSource().isCardHidden()) {
                    bindableView = new LegendShopBanner(this.context);
                    ((View) bindableView).setLayoutParams(getDefaultLayoutParams());
                }
                break;
            case "authorInfo":
                if (!this.legendContext.getDataSource().isCardHidden()) {
                    bindableView = new LegendAuthorInfoWidget(this.context);
                    ((View) bindableView).setLayoutParams(getDefaultLayoutParams());
                }
                break;
            case "rankInfo":
                bindableView = new LegendBangInfoWidget(this.context);
                ((View) bindableView).setLayoutParams(getDefaultLayoutParams());
                // The flag is set only when the widget is first created. Later requests hit the
                // cache and skip this line, and nothing here clears it.
                this.legendContext.getDataSource().hasRankInfo = true;
                break;
            case "quickSort":
                bindableView = new LegendQuickView(this.context);
                // 44 dp high with the same value as minimum height; with the exit-until-collapsed
                // flag from applyTopScrollLayout, the row stops scrolling out at a height equal to
                // its full height.
                applyTopScrollLayout((View) bindableView, 44);
                ((LegendQuickView) bindableView).setMinimumHeight(DensityUtils.dp2px(this.context, 44.0f));
                break;
            case "normalSort":
                bindableView = new LegendNormalSortWidget(this.context);
                applyBottomScrollLayout((View) bindableView, 44);
                break;
            case "categoryList":
                bindableView = new LegendCategoryTagsView(this.context);
                ((View) bindableView).setLayoutParams(getDefaultLayoutParams());
                break;
            case "banner":
                bindableView = new LegendBannerView(this.context);
                ((View) bindableView).setLayoutParams(getDefaultLayoutParams());
                break;
            case "coupon_info":
                // The coupon widget gets no layout parameters here.
                bindableView = new LegendCouponWidget(this.context);
                break;
            case "assistWord":
                // Template 1 builds the 40 dp top-style guide and 2 the 91 dp bottom-style guide.
                // Any other template, or a model that is not an AssistSection, yields null, which
                // is then not cached.
                if (baseModel instanceof AssistSection) {
                    AssistSection assistSection = (AssistSection) baseModel;
                    if (assistSection.assistTemplate == 1) {
                        bindableView = new LegendGuideWidgetA(this.context);
                        applyTopScrollLayout((View) bindableView, 40);
                        ((LegendGuideWidgetA) bindableView).setMinimumHeight(DensityUtils.dp2px(this.context, 40.0f));
                        break;
                    } else if (assistSection.assistTemplate == 2) {
                        bindableView = new LegendGuideWidgetB(this.context);
                        applyBottomScrollLayout((View) bindableView, 91);
                        break;
                    }
                }
                break;
            default:
                break;
        }
        return bindableView;
    }

    /**
     * Flags 3 combine SCROLL_FLAG_SCROLL (1) and SCROLL_FLAG_EXIT_UNTIL_COLLAPSED (2); the height
     * argument is in dp.
     */
    private void applyTopScrollLayout(View view, int i) {
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(i)}, this, changeQuickRedirect, false, 16975, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this.context, i));
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.setScrollFlags(3);
            view.setTag(R.id.tag_legend_ceil_top, true);
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Flags 5 combine SCROLL_FLAG_SCROLL (1) and SCROLL_FLAG_ENTER_ALWAYS (4), so the view
     * reappears on any downward scroll. It gets the same tag as the top layout.
     */
    private void applyBottomScrollLayout(View view, int i) {
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(i)}, this, changeQuickRedirect, false, 16976, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this.context, i));
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.setScrollFlags(5);
            view.setTag(R.id.tag_legend_ceil_top, true);
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Built once with flag 1 (scroll only), full width and content height. The same object is set
     * on every widget that uses it, so changing it on one view changes all of them.
     */
    private AppBarLayout.LayoutParams getDefaultLayoutParams() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16977, new Class[0], AppBarLayout.LayoutParams.class);
        if (proxy.isSupported) {
            return (AppBarLayout.LayoutParams) proxy.result;
        }
        if (this.defaultLayoutParams == null) {
            this.defaultLayoutParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.defaultLayoutParams.setScrollFlags(1);
        }
        return this.defaultLayoutParams;
    }

    /**
     * Returns the cached widget for a type without creating or binding it, or null if none has
     * been created yet.
     */
    public final Bindable getWidget(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 16978, new Class[]{String.class}, Bindable.class);
        return proxy.isSupported ? (Bindable) proxy.result : this.widgetMap.get(str);
    }
}
