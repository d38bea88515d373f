/*
 * Binds a floor's items into an infinitely looping banner, with auto-scroll turned off at
 * construction and a separate dot indicator. The constructor wires the banner, its
 * MixShopProductListAdapter and a BannerPageListener2. Each bindItem swaps in the floor's items
 * and restores the selected dot from the model. The listener writes page changes back to that same
 * model, so the position survives rebinds.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.adapter.MixShopProductListAdapter;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.widget.WidgetPilotLamp;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;

/**
 * banner
 */
public final class BannerHolder extends BaseItemBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Banner banner;
    private final MixShopProductListAdapter adapter;
    final WidgetPilotLamp pilotLamp;
    FloorModule model;

    public BannerHolder(Context context, View view) {
        super(context);
        this.banner = (Banner) view.findViewById(R.id.banner);
        this.pilotLamp = (WidgetPilotLamp) view.findViewById(R.id.pilotLamp);
        this.banner.setAutoScroll(false);
        // The banner's own lamp is hidden; pilotLamp serves as the indicator instead.
        this.banner.setLampVisible(false);
        this.banner.setInfiniteLoop(true);
        this.banner.resetPager();
        this.banner.setScrollInterval(3000L);
        this.banner.resetScrollFactor();
        this.adapter = new MixShopProductListAdapter(context);
        this.banner.setAdapter(this.adapter);
        this.pilotLamp.setDotMargin(DensityUtils.dip2px(context, 2.0f));
        this.pilotLamp.setBackgrounds(R.drawable.mix_new_cust_red_dot, R.drawable.mix_new_cust_gray_dot);
        this.banner.setSelectedListener(new BannerPageListener2(this));
        ViewGroup.LayoutParams layoutParams = this.banner.getLayoutParams();
        // Height keeps a 351:190 ratio to the screen width minus 24dp. For example, a width of
        // 1080px at density 3 gives (1080 - 72) * 190 / 351 = 545 after integer division.
        layoutParams.height = (((StringUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 24.0f)) * 190) / 351) + 0;
        this.banner.setLayoutParams(layoutParams);
    }

    @Override
    public final void bindItem(@NonNull FloorModule data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 16258, new Class[]{FloorModule.class}, Void.TYPE).isSupported) {
            return ;
        }
        this.model = data;
        int a = ListUtils.size(data.items);
        // Dots appear only for two or more items. The selected dot is restored from position,
        // where BannerPageListener2 stores the last selected page.
        if (a > 1) {
            this.pilotLamp.setCount(a);
            this.pilotLamp.selectPage(data.position);
            ViewUtils.show(this.pilotLamp);
        } else {
            ViewUtils.hide(this.pilotLamp);
        }
        this.adapter.setData(data.items);
        // A null section gives an empty source string rather than null.
        this.adapter.setSource(data.section != null ? data.section.backImageUrl : "");
        // The adapter must hold the new items before updateData asks the banner to refresh from
        // it.
        this.banner.updateData();
    }
}
