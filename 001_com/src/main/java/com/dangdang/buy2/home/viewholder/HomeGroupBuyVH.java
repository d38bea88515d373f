/*
 * Shows a group-buy floor as a titled, horizontally scrolling row with a small progress indicator.
 * The constructor fixes the list height at 82dp, attaches a HomeGroupBuyAdapter, and adds a scroll
 * listener that shifts progressBar by up to translationStep (7dp) in proportion to how far the row
 * has scrolled. bindComponent sets the title from the floor header, shows the progress track only
 * for more than four items, and hands the floor and its items to the adapter. onRecycle scrolls
 * the row back to its first item.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.adapter.HomeGroupBuyAdapter;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.FloorHeader;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HomeGroupBuyVH extends BaseComponentVH {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final EasyTextView titleView;
    private final RecyclerView recyclerView;
    private final HomeGroupBuyAdapter adapter;
    final View progressBar;
    /**
     * Maximum horizontal shift of progressBar, reached when the row is scrolled fully to the end.
     */
    final int translationStep;
    private final View progressView;

    public HomeGroupBuyVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        titleView = itemView.findViewById(R.id.title_tv);
        recyclerView = itemView.findViewById(R.id.recycler_view);
        progressBar = itemView.findViewById(R.id.progress_bar);
        progressView = itemView.findViewById(R.id.progress_view);

        int itemHeight = StringUtils.dp2px(context, 82);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = itemHeight;
        recyclerView.setLayoutParams(layoutParams);
        // Nested scrolling is off so this horizontal list's scrolls are not passed on to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL,
                false));

        adapter = new HomeGroupBuyAdapter(context);
        recyclerView.setAdapter(adapter);
        translationStep = StringUtils.dp2px(context, 7);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 14738, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // percent runs from 0 to 1; e.g. if 7dp is 21px, a row scrolled halfway moves the
                // bar 10.5px.
                float percent = getScrollPercent(recyclerView);
                progressBar.setTranslationX(translationStep * percent);
            }
        });
    }

    /**
     * Scroll position as a fraction of the scrollable distance, i.e. offset / (range - extent);
     * e.g. range 2000, extent 1000 and offset 250 give 0.25.
     */
    private float getScrollPercent(RecyclerView recyclerView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 14737, new Class[]{RecyclerView.class}, Float.TYPE);
        if (result.isSupported) {
            return (Float) result.result;
        }
        float scrolled = recyclerView.computeHorizontalScrollOffset();
        float total = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent();
        // Content that fits without scrolling leaves total at zero or below, so 0 is returned
        // instead of dividing by it.
        if (total <= 0) {
            return 0f;
        }
        return (scrolled * 1.0f / total);
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, changeQuickRedirect, false, 14735, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        setBackgroundStyle(floor.getIndex());
        FloorHeader header = floor.getHeaderInfo();
        // With no header, the title text and its click listener stay as the previous bind left
        // them.
        if (header != null) {
            // A link adds the right arrow icon; without one, an empty right text is set instead.
            if (!StringUtils.isEmpty(header.linkUrl)) {
                titleView.text(header.titleText)
                        .rightIconRes(R.string.icon_font_arrow_right)
                        .apply();
            } else {
                titleView.text(header.titleText)
                        .rightText("")
                        .apply();
            }
            // The listener is attached whether or not there is a link, and gets both the header
            // and the floor.
            titleView.setOnClickListener(new GroupBuyClickListener(this, header, floor));
        }
        // The progress track appears only with more than four items; otherwise INVISIBLE keeps its
        // space in the layout.
        progressView.setVisibility(ListUtils.size(floor.getItems()) > 4
                ? View.VISIBLE
                : View.INVISIBLE);
        // module is assigned before setItems, so the floor is already in place when setItems runs.
        adapter.module = floor;
        adapter.setItems(floor.getItems());
    }

    @Override
    public final void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14736, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycle();
        if (recyclerView != null) {
            // A reused holder would otherwise keep the previous floor's scroll position in the new
            // floor.
            recyclerView.scrollToPosition(0);
        }

    }
}
