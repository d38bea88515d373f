/*
 * Builds and reuses the header views that sit above the result list: the sort bar, shop banner,
 * category tags, ad banner and coupon view. getOrCreateWidget looks up a widget by the model's
 * title, creates and caches it on first use, detaches an already cached view from its old parent
 * so it can be added again, and binds the model to it. createWidget chooses the view class and its
 * AppBarLayout layout params. At most one widget exists per title for the life of this factory,
 * and getCachedWidget reads the cache without creating or binding anything.
 */
package com.dangdang.buy2.legendfunny.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.buy2.legendfunny.data.BaseModel;
import com.dangdang.buy2.legendfunny.presenter.FunnyLegendPresenter;
import com.dangdang.buy2.legendfunny.widget.CouponView;
import com.dangdang.buy2.legendfunny.widget.LegendBannerView;
import com.dangdang.buy2.legendfunny.widget.LegendCategoryTagsView;
import com.dangdang.buy2.legendfunny.widget.LegendNormalSortWidget;
import com.dangdang.buy2.legendfunny.widget.LegendShopBanner;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.ViewUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public final class WidgetFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FunnyLegendPresenter manager;
    private Context context;
    /**
     * Keyed by BaseModel.title, which uses the same section names that ModelFactory assigns.
     */
    private HashMap<String, Bindable> widgetCache;
    /**
     * A single LayoutParams object, built lazily and shared by the shop banner, category tags and
     * banner views.
     */
    private AppBarLayout.LayoutParams defaultLayoutParams;

    public WidgetFactory(FunnyLegendPresenter manager) {
        this.manager = manager;
        this.context = manager.getContext();
        widgetCache = new HashMap<String, Bindable>();
    }

    public final Bindable getOrCreateWidget(BaseModel info) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 14495, new Class[]{BaseModel.class}, Bindable.class);
        if (proxyResult.isSupported) {
            return (Bindable) proxyResult.result;
        }
        if (info == null) {
            return null;
        }

        Bindable bindable = widgetCache.get(info.title);
        // A title that createWidget does not handle returns null and is not cached, so every later
        // call tries to create it again.
        if (bindable == null) {
            bindable = createWidget(info);
            if (bindable != null) {
                widgetCache.put(info.title, bindable);
            }
        } else if (bindable instanceof View) {
            // A reused view may still sit in the container it was last added to. Android's addView
            // throws for a child that already has a parent, so it is detached first.
            ViewUtils.removeFromParent((View) bindable);
        }

        if (bindable != null) {
            //如果是店铺不显示，则不对数据进行onBind
            if (!(TextUtils.equals(info.title, "shopBanner") && !manager.getModel().isShopBannerVisible())) {
                bindable.onBind(info.viewType, info);
            }
        }

        return bindable;
    }

    private Bindable createWidget(BaseModel model) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 14496, new Class[]{BaseModel.class}, Bindable.class);
        if (proxyResult.isSupported) {
            return (Bindable) proxyResult.result;
        }
        Bindable bindable = null;
        switch (model.title) {
            case "normalSort":
                bindable = new LegendNormalSortWidget(context);
                // The sort bar is 44 dp tall and centered. SCROLL with ENTER_ALWAYS lets it scroll
                // away with the list and come back on any downward scroll.
                AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams
                        .MATCH_PARENT, DimensionUtil.dipToPx(context,44));
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                ((View) bindable).setLayoutParams(layoutParams);
                break;
            case "shopBanner":
                bindable = new LegendShopBanner(context);
                ((View) bindable).setLayoutParams(getDefaultLayoutParams());
                break;
            case "categoryList":
                bindable = new LegendCategoryTagsView(context);
                ((View) bindable).setLayoutParams(getDefaultLayoutParams());
                break;
            case "banner":
                bindable = new LegendBannerView(context);
                ((View) bindable).setLayoutParams(getDefaultLayoutParams());
                break;
            case "coupon_info":
                // CouponView gets no layout params here, so its size comes from the container it
                // is added to.
                bindable = new CouponView(context);
                break;
        }
        return bindable;
    }

    private AppBarLayout.LayoutParams getDefaultLayoutParams() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14497, new Class[0], AppBarLayout.LayoutParams.class);
        if (proxyResult.isSupported) {
            return (AppBarLayout.LayoutParams) proxyResult.result;
        }
        if (defaultLayoutParams == null) {
            defaultLayoutParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // SCROLL alone lets these views scroll off with the content, and they return only when
            // the list is scrolled back to the top.
            defaultLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        }
        return defaultLayoutParams;
    }

    public final Bindable getCachedWidget(String title) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 14498, new Class[]{String.class}, Bindable.class);
        if (proxyResult.isSupported) {
            return (Bindable) proxyResult.result;
        }
        // Returns null for a title that has not yet been created through getOrCreateWidget.
        return widgetCache.get(title);
    }
}
