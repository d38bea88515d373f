/*
 * Binds a floor into two side-by-side auto-scrolling banners, each with its own title, external
 * dot indicator and pager adapter. The constructor sets both banners up the same way and gives
 * each a selection listener. bindComponent then fills the left side from the floor's first
 * FloorTabs item and the right side from the second. onAttached and onDetached start and stop auto
 * scroll as the view enters or leaves the window. onRecycle empties both adapters so a reused
 * holder shows no stale pages.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.buy2.R;
import com.dangdang.buy2.home.adapter.HomeGroupSecPagerAdapter;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.FloorTabs;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.WidgetPilotLamp;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * [双轮播]
 */
public class HomeGroupSecLoopVH extends BaseComponentVH implements AttachListener {

    /**
     * Passed to PatchProxy by the methods that consult it; when the proxy reports a call as
     * supported, that method returns before running its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Page dots kept beside each banner; the banners' built-in lamps are hidden in the
     * constructor, so these are the only dots shown.
     */
    final WidgetPilotLamp leftLamp, rightLamp;
    private final Banner leftLoopView, rightLoopView;
    private final EasyTextView leftTitle, rightTitle;
    private final HomeGroupSecPagerAdapter leftAdapter, rightAdapter;

    private final View leftLayout, rightLayout;

    public HomeGroupSecLoopVH(Context context, @NonNull View view) {
        super(context, view);
        leftTitle = view.findViewById(R.id.left_title_tv);
        rightTitle = view.findViewById(R.id.right_title_tv);
        leftLamp = view.findViewById(R.id.left_lamp);
        rightLamp = view.findViewById(R.id.right_lamp);
        leftLoopView = view.findViewById(R.id.left_loop_view);
        rightLoopView = view.findViewById(R.id.right_loop_view);
        leftLayout = view.findViewById(R.id.left_layout);
        rightLayout = view.findViewById(R.id.right_layout);
        // Converted once and applied to both pagers so the two banners keep the same height.
        int viewPagerHeight = StringUtils.dpToPx(context, 166);
        // Dots are spaced by the 3px dimension resource and use a selected and an unselected
        // square shape.
        leftLamp.setDotMargin(context.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_3px));
        leftLamp.setBackgrounds(R.drawable.home_square_dot_selected_shape, R.drawable.home_square_dot_shape);
        leftLoopView.setAutoScroll(true);
        // 5 * 1000 ms gives one page every five seconds.
        leftLoopView.setScrollInterval(5 * 1000);
        leftLoopView.resetScrollFactor();
        leftLoopView.setPagerHeight(viewPagerHeight);
        leftLoopView.resetPager();
        // The built-in lamp is turned off because leftLamp draws this banner's dots instead.
        leftLoopView.setLampVisible(false);

        // The right side repeats the left setup step for step, so a change to one side normally
        // belongs on both.
        rightLamp.setDotMargin(context.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_3px));
        rightLamp.setBackgrounds(R.drawable.home_square_dot_selected_shape, R.drawable.home_square_dot_shape);
        rightLoopView.setAutoScroll(true);
        rightLoopView.setScrollInterval(5 * 1000);
        rightLoopView.resetScrollFactor();
        rightLoopView.setPagerHeight(viewPagerHeight);
        rightLoopView.resetPager();
        rightLoopView.setLampVisible(false);

        // Each banner owns a separate adapter, so binding one side never replaces the other side's
        // pages.
        leftAdapter = new HomeGroupSecPagerAdapter(context);
        leftLoopView.setAdapter(leftAdapter);
        leftLoopView.setSelectedListener(new SecLoopFirstBannerListener(this));
        rightAdapter = new HomeGroupSecPagerAdapter(context);
        rightLoopView.setAdapter(rightAdapter);
        rightLoopView.setSelectedListener(new SecLoopSecondBannerListener(this));
    }

    /**
     * Auto scroll stopped in onDetached is restarted here.
     */
    @Override
    public void onAttached() {
        if (leftLoopView != null) {
            leftLoopView.startAutoScroll();
        }
        if (rightLoopView != null) {
            rightLoopView.startAutoScroll();
        }
    }

    /**
     * Stops both banners while off screen; onAttached restarts them.
     */
    @Override
    public void onDetached() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14742, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (leftLoopView != null) {
            leftLoopView.stopAutoScroll();
        }
        if (rightLoopView != null) {
            rightLoopView.stopAutoScroll();
        }
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor data) {
        if (PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, 14740, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        applyCornerStyle(data.getIndex());
        // Only the first two items are used: index 0 fills the left side and index 1 the right.
        // With three items rowCount is min(2, 3) = 2; with one item it is 1 and the right side is
        // not touched in this bind.
        int rowCount = Math.min(2, ListUtils.size(data.getItems()));
        for (int i = 0; i < rowCount; i++) {
            BaseHomeItem item = data.getItems().get(i);
            // A second proxy check runs per item; when supported, that side is skipped and the
            // next index is tried.
            if (PatchProxy.proxy(new Object[]{item, new Integer(i)}, this, quickRedirect, false, 14741, new Class[]{BaseHomeItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
                continue;
            }
            // Items that are not FloorTabs are ignored, leaving that side as it was.
            if (item instanceof FloorTabs) {
                FloorTabs tabs = (FloorTabs) item;
                int tabCount = ListUtils.size(tabs.rows);
                switch (i) {
                    case 0:
                        // The arrow icon appears only when the tabs carry a link. Otherwise the
                        // right text is set to empty, which clears an arrow left over from an
                        // earlier bind of this reused view.
                        if (!StringUtils.isEmpty(tabs.linkUrl)) {
                            leftTitle.text(tabs.mainTitle).rightTextRes(R.string.icon_font_arrow_right).apply();
                        } else {
                            leftTitle.text(tabs.mainTitle).rightText("").apply();
                        }
                        // Dots appear only for two or more pages; with one or zero rows the lamp
                        // is hidden.
                        if (tabCount > 1) {
                            leftLamp.setCount(tabCount);
                            ViewUtils.show(leftLamp);
                        } else {
                            ViewUtils.hide(leftLamp);
                        }
                        leftAdapter.setPageTag("-left");
                        // The adapter gets the new rows first, and only then does updateData tell
                        // the banner to refresh.
                        leftAdapter.setData(tabs.rows);
                        leftLoopView.updateData();
                        // The two sides take different click listener classes, one for the
                        // category on the left and one for products on the right, each holding its
                        // own tabs.
                        leftLayout.setOnClickListener(new SecLoopCategoryClickListener(this, tabs));
                        break;
                    case 1:
                        if (!StringUtils.isEmpty(tabs.linkUrl)) {
                            rightTitle.text(tabs.mainTitle).rightTextRes(R.string.icon_font_arrow_right).apply();
                        } else {
                            rightTitle.text(tabs.mainTitle).rightText("").apply();
                        }
                        if (tabCount > 1) {
                            rightLamp.setCount(tabCount);
                            ViewUtils.show(rightLamp);
                        } else {
                            ViewUtils.hide(rightLamp);
                        }
                        rightAdapter.setPageTag("-right");
                        rightAdapter.setData(tabs.rows);
                        rightLoopView.updateData();
                        rightLayout.setOnClickListener(new SecLoopProductClickListener(this, tabs));
                        break;
                }
            }
        }
    }

    /**
     * After the base recycle, both adapters are cleared and notified so their banners drop the old
     * pages.
     */
    @Override
    public final void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14743, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycle();
        if (leftAdapter != null) {
            leftAdapter.clear();
            leftAdapter.notifyDataSetChanged();
        }
        if (rightAdapter != null) {
            rightAdapter.clear();
            rightAdapter.notifyDataSetChanged();
        }
    }
}
