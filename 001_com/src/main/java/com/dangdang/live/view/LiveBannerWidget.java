/*
 * Auto-scrolling banner that sizes itself to the screen width at construction and shows Banner2
 * items through a reused LiveBannerPagerAdapter. setBanners copies the list in, sets looping and
 * auto-scroll by item count, and styles the page indicator. It calls updateData last so the base
 * Banner redraws with everything configured.
 */
package com.dangdang.live.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dangdang.business.discovery2.BannerListModel;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.adapter.BasePagerSuperAdapter;
import com.dangdang.utils.StringUtils;
import com.dangdang.live.R;
import com.dangdang.live.adapter.LiveBannerPagerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class LiveBannerWidget extends Banner {
    public static ChangeQuickRedirect quickRedirect;
    private List<BannerListModel.Banner2> items;
    private BasePagerSuperAdapter<BannerListModel.Banner2> pagerAdapter;
    private Context context;

    public LiveBannerWidget(Context context) {
        super(context);
        this.context = context;
        this.items = new ArrayList<>();
        ViewGroup.LayoutParams generateDefaultLayoutParams = getLayoutParams();
        // Height keeps a 351:104 ratio to the screen width less 12dp, truncated. With a 1080 px
        // screen and 12dp = 36 px, (1044 * 104) / 351 gives 309 px.
        int l = ((StringUtils.getScreenWidth(context) - StringUtils.dpToPx(context, 12)) * 104) / 351;
        // A freshly constructed view usually has no layout params yet, so new ones are made.
        // Otherwise the existing params are resized in place.
        if (generateDefaultLayoutParams == null) {
            generateDefaultLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, l);
        } else {
            generateDefaultLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            generateDefaultLayoutParams.height = l;
        }
        setLayoutParams(generateDefaultLayoutParams);
    }

    public final void setBanners(List<BannerListModel.Banner2> list) {
        // A list that ListUtils reports as empty returns here, leaving the current banners and
        // scrolling as they were.
        if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 35640, new Class[]{List.class}, Void.TYPE).isSupported || ListUtils.isEmpty(list)) {
            return;
        }
        this.items.clear();
        this.items.addAll(list);
        setScrollInterval(2000L);
        if (this.pagerAdapter == null) {
            this.pagerAdapter = new LiveBannerPagerAdapter(this.context);
        }
        this.pagerAdapter.setData(this.items);
        setAdapter(this.pagerAdapter);
        // A single item neither loops nor scrolls. Two or more items loop and advance every 2000
        // ms, as set above.
        if (this.items.size() == 1) {
            setInfiniteLoop(false);
            stopAutoScroll();
        } else if (this.items.size() > 1) {
            setInfiniteLoop(true);
            startAutoScroll();
        }
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35639, new Class[0], Void.TYPE).isSupported) {
            setLampDrawables(R.drawable.live_banner_shape_dot_unselect, R.drawable.live_banner_shape_dot_select);
            // The indicator is anchored against the view_pager child, with an 11dp right margin
            // and a 7dp bottom margin.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(11);
            layoutParams.addRule(8, com.dangdang.core.lib.R.id.view_pager);
            layoutParams.rightMargin = StringUtils.dpToPx(this.context, 11);
            layoutParams.bottomMargin = StringUtils.dpToPx(this.context, 7);
            setLampLayoutParams(layoutParams);
        }
        updateData();
    }
}
