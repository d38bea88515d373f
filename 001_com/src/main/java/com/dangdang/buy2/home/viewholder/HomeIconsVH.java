/*
 * Shows a floor of icons in a RecyclerView, with a small progress bar that follows the list's
 * horizontal scroll. Binding sets the list height from the screen width. setPercent then sizes the
 * bar and its travel from the item count, and the adapter gets the icons. The list background is
 * either cleared or loaded through IconsImageLoadListener. The scroll listener reads
 * progressScrollRange, so the value from the latest bind decides how far the bar moves.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.adapter.HomeIconsAdapter;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.FloorHeader;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Homepage icons component view holder.
 */
public class HomeIconsVH extends BaseComponentVH {
    /**
     * Each method below first offers its arguments and this hook to PatchProxy, and returns early,
     * using the proxy's result where it has one, when the call is reported as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecyclerView iconsRecycler;
    private final HomeIconsAdapter iconsAdapter;
    final View progressBar;
    private final View progressView;
    private final int dividerPx;
    // how far the progress bar may move horizontally
    int progressScrollRange;

    public HomeIconsVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        // This 22dp default only lasts until a bind with at least one item lets setPercent
        // overwrite it.
        progressScrollRange = StringUtils.dpToPx(context, 22);
        dividerPx = StringUtils.dpToPx(context, 1);

        progressBar = itemView.findViewById(R.id.progress_bar);
        progressView = itemView.findViewById(R.id.progress_view);
        iconsRecycler = itemView.findViewById(R.id.icons_rv);
        // With no item animator, adapter changes show at once instead of running the default item
        // animations.
        iconsRecycler.setItemAnimator(null);
        iconsAdapter = new HomeIconsAdapter(context);

        iconsRecycler.setNestedScrollingEnabled(false);
        iconsRecycler.setAdapter(iconsAdapter);
        iconsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 14774, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // The translation is the scrolled fraction times the range; half scrolled with a
                // 43px range moves the bar 21.5px.
                progressBar.setTranslationX(progressScrollRange * scrolledPercent(recyclerView));
            }
        });
    }

    /**
     * Returns the scroll offset divided by (total range minus visible extent). For range 1500,
     * extent 1000 and offset 250, that is 250 / 500 = 0.25, and 1 at the right end.
     */
    private float scrolledPercent(RecyclerView recyclerView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 14773, new Class[]{RecyclerView.class}, Float.TYPE);
        if (result.isSupported) {
            return (Float) result.result;
        }
        int scrolledXDistance = recyclerView.computeHorizontalScrollOffset();//已经滚过的距离
        final int fullDistance = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent();
        return scrolledXDistance * 1f / fullDistance;
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 14770, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // view type 6 uses the taller icon layout
        boolean tallStyle = model.getViewType() == 6;
        int screenWidth = StringUtils.screenWidth(getContext2());
        ViewGroup.LayoutParams params = iconsRecycler.getLayoutParams();
        // The shift applies after the division, so the normal height is (screenWidth / 5) * 2.
        // With a 1080px screen and a 3px divider, tall gives 1080 * 168 / 375 = 483, minus 3 =
        // 480, and normal gives 432, minus 3 = 429.
        params.height = (tallStyle ? screenWidth * 168 / 375 : screenWidth / 5 << 1) - dividerPx;
        iconsRecycler.setLayoutParams(params);

        iconsAdapter.setTallIcons(tallStyle);
        int size = ListUtils.size(model.getItems());
        // Runs before the adapter receives the items and replaces the range the scroll listener
        // uses.
        setPercent(size);

        // set icons
        iconsAdapter.setItems(model.getItems());
        // The track shows only for more than ten icons, though setPercent sizes the bar either
        // way.
        progressView.setVisibility(size > 10 ? View.VISIBLE : View.GONE);

        // 背景图
        FloorHeader headerInfo = model.getHeaderInfo();
        if (headerInfo == null || StringUtils.isEmpty(headerInfo.backgroundImg)) {
            iconsRecycler.setBackgroundColor(Color.TRANSPARENT);
        } else {
            ImageLoader.getInstance().loadCallbackOnly(getContext2(), headerInfo.backgroundImg, new IconsImageLoadListener(this));
        }
    }

    /**
     * Sizes the bar inside a 36dp track, where line is the item count halved and rounded up. With
     * 15 items at 3px per dp, the track is 108 and line is 8. w = 108 / 8 * 5 = 13 * 5 = 65,
     * because the integer division comes first, so the range is 43. A count of zero or less keeps
     * the earlier width and range.
     */
    private void setPercent(int size) {
        if (PatchProxy.proxy(new Object[]{size}, this, changeQuickRedirect, false, 14772, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (size <= 0) {
            return;
        }
        int line = size / 2 + size % 2;
        int progressBarValue = StringUtils.dpToPx(getContext2(), 36);
        int w = progressBarValue / line * 5;
        progressScrollRange = progressBarValue - w;
        ViewGroup.LayoutParams params = progressBar.getLayoutParams();
        params.width = w;
        progressBar.setLayoutParams(params);
    }

    @Override
    public final void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14771, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycle();
        
        if (iconsRecycler != null) {
            // A reused holder starts its next floor at the first icon.
            iconsRecycler.scrollToPosition(0);
        }
    }
}
