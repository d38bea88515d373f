/*
 * Renders a floor as a titled, two-row horizontal grid with a sliding progress indicator. The
 * constructor fixes the list height, adds spacing decoration, a two-span horizontal
 * GridLayoutManager and the adapter. It also registers a scroll listener that moves processBar in
 * proportion to how far the list has scrolled. bindComponent sets the background style and fills
 * the title text, arrow icon and click listener from the floor header. It then shows the indicator
 * track only when there are more than eight items, and passes the floor and items to the adapter.
 * onRecycle scrolls the list back to its start.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.adapter.HomeBrandSecBuyAdapter;
import com.dangdang.buy2.home.helper.HomeBrandSecBuyDecoration;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.FloorHeader;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 品牌秒杀
 */
public class HomeBrandsSecBuyVH extends BaseComponentVH {
    public static ChangeQuickRedirect patchRedirect;
    private final EasyTextView titleView;
    private final RecyclerView brandRecycler;
    private final HomeBrandSecBuyAdapter adapter;
    /**
     * Slid horizontally while the list scrolls: by 0 at the start and by slideViewTx pixels at the
     * end.
     */
    final View processBar;
    private final View slideView;
    /**
     * Largest shift of processBar in pixels (7dp), reached when the list is fully scrolled. At an
     * offset of 0.5 the bar moves half of it.
     */
    final int slideViewTx;

    public HomeBrandsSecBuyVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        titleView = itemView.findViewById(R.id.title_tv);
        brandRecycler = itemView.findViewById(R.id.recycler_view);
        processBar = itemView.findViewById(R.id.progress_bar);
        slideView = itemView.findViewById(R.id.progress_view);

        //修改高度
        int height = StringUtils.dp2px(context, 179);
        // The existing layout params are edited and then set back, giving the recycler a fixed
        // 179dp height whatever the layout declares.
        ViewGroup.LayoutParams layoutParams = brandRecycler.getLayoutParams();
        layoutParams.height = height;
        brandRecycler.setLayoutParams(layoutParams);

        int margin = StringUtils.dp2px(context, 7);
        brandRecycler.setNestedScrollingEnabled(false);
        brandRecycler.addItemDecoration(new HomeBrandSecBuyDecoration(margin));
        // With two spans and HORIZONTAL orientation the spans are rows and items fill column by
        // column, so items 0 and 1 share the first column.
        brandRecycler.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL,
                                                             false));
        adapter = new HomeBrandSecBuyAdapter(context);
        brandRecycler.setAdapter(adapter);


        slideViewTx = StringUtils.dp2px(context, 7);

        brandRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false,
                                      14649, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE},
                                      Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // The fraction is in 0..1 and is recomputed on every scroll event, so the bar
                // follows the list in both directions.
                float offset = computeHorizontalRollingOffset(recyclerView);

                processBar.setTranslationX(slideViewTx * offset);
            }
        });
    }

    /**
     * Returns offset / (range - extent) as a 0..1 fraction. For example, range 1000, extent 400
     * and offset 300 give 300 / 600 = 0.5. When the content fits the view (range - extent <= 0) it
     * returns 0 rather than dividing by zero or a negative number.
     */
    private float computeHorizontalRollingOffset(RecyclerView mFloorRecycleView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mFloorRecycleView}, this, patchRedirect,
                                                   false, 14648, new Class[]{RecyclerView.class}, Float.TYPE);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        int scrollX = mFloorRecycleView.computeHorizontalScrollOffset();
        int scrollRange = mFloorRecycleView.computeHorizontalScrollRange();
        int extent = mFloorRecycleView.computeHorizontalScrollExtent();
        if (scrollRange - extent <= 0) {
            return 0f;
        }
        float offset = scrollX * 1f / (scrollRange - extent);
        return offset;
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 14646,
                             new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        setBackgroundStyle(floor.getIndex());

        //标题处理
        FloorHeader header = floor.getHeaderInfo();
        // With no header, the title text and click listener from an earlier bind are cleared.
        if (header != null) {
            // A non-empty link gets the right-arrow icon font. Otherwise the icon text is set to
            // empty, so an arrow from an earlier bind does not stay on screen.
            if (!StringUtils.isEmpty(header.linkUrl)) {

                titleView.setMainText(header.titleText)
                          .setIconRes(R.string.icon_font_arrow_right)
                          .apply();
            } else {
                titleView.setMainText(header.titleText)
                          .setIconText("")
                          .apply();
            }

            // The listener is built from this holder, the header and the floor. It is attached
            // whether or not linkUrl is empty.
            titleView.setOnClickListener(new HomeBrandsSecBuyClickListener(this, header, floor));
        } else {
            titleView.setMainText("")
                      .setIconText("")
                      .apply();
            titleView.setOnClickListener(null);
        }

        adapter.setModule(floor);
        //数量大于8个时显示进度
        slideView.setVisibility(ListUtils.size(floor.getItems()) <= 8 ? View.INVISIBLE : View.VISIBLE);
        adapter.setItems(floor.getItems());
    }

    @Override
    public final void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14647, new Class[0],
                             Void.TYPE).isSupported) {
            return;
        }
        // Returning to position 0 means a reused holder does not start mid-list. The indicator
        // itself only moves again on the next scroll event.
        super.onRecycle();
        if (brandRecycler != null) {
            brandRecycler.scrollToPosition(0);
        }
    }
}
