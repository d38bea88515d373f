/*
 * Shows a titled floor with a horizontally paging list of article groups and a dot indicator. The
 * constructor wires a ConflictRecyclerView with a horizontal LinearLayoutManager and a
 * PagerSnapHelper that stops each fling on one page. It also attaches a DDCommonAdapter bound
 * through DangDuAdapter, and the DangDuScrollListener that moves pilotLamp. bind fills the
 * adapter, resets the lamp to page 0 and shows the title. It shows the subtitle only when a more
 * URL exists and gives it the stored click listener.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductDangduFloor;
import com.dangdang.buy2.widget.ConflictRecyclerView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.WidgetPilotLamp;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 当读数据结果
 */
public class DangDuVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect quickRedirect;
    private View.OnClickListener clickListener;

    private TextView titleView;

    private EasyTextView subtitleView;

    private ConflictRecyclerView recyclerView;

    /**
     * Package-private so DangDuScrollListener can read it and select pages on it.
     */
    WidgetPilotLamp pilotLamp;

    /**
     * This initializer runs before the constructor body, so the listener receives this holder
     * while pilotLamp is still null.
     */
    private RecyclerView.OnScrollListener scrollListener = new DangDuScrollListener(this);
    private DDCommonAdapter adapter;

    public DangDuVH(Context context, View itemView) {
        super(context, itemView);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        subtitleView = (EasyTextView) itemView.findViewById(R.id.etv_subtitle);
        recyclerView = (ConflictRecyclerView) itemView.findViewById(R.id.rcy);
        // With clipToPadding off, items scroll into and draw over the list's padding instead of
        // being cut at its edge.
        recyclerView.setClipToPadding(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // A fixed size tells RecyclerView that adapter content changes do not change the list's
        // own dimensions, which avoids a full relayout on each update.
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(scrollListener);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        adapter = new DDCommonAdapter(context, null);
        adapter.setModelBinder(new DangDuAdapter(this));
        recyclerView.setAdapter(adapter);
        pilotLamp = (WidgetPilotLamp) itemView.findViewById(R.id.lamp);
        pilotLamp.setBackgrounds(R.drawable.product_dangdu_select, R.drawable.product_dangdu_no);
        itemView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public final void bind(int position, Object model) {
        if (PatchProxy.proxy(new Object[]{position, model},this,quickRedirect, false, 19329, new Class[]{int.class, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (model == null) {
            return;
        }
        ProductDangduFloor floor = (ProductDangduFloor) model;
        // With a null or empty list, the adapter and lamp keep the previous bind's data.
        if (floor.articleGroupList != null && floor.articleGroupList.size() > 0) {
            adapter.setData(floor.articleGroupList);
            pilotLamp.setCount(floor.articleGroupList.size());
            // The count is set before selecting page 0, and only the lamp is reset; the list's
            // scroll position is left where it was.
            pilotLamp.selectPage(0);
        }
        ViewUtils.setTextOrHide(titleView, floor.floorTitle, View.GONE);
        if (StringUtils.isEmpty(floor.moreUrl)) {
            ViewUtils.hide(subtitleView);
        } else {
            ViewUtils.show(subtitleView);
        }
        // The subtitle gets tag 94 and whatever listener setClickListener stored. bind reads the
        // field at this moment, so the listener must be set before bind for taps to reach it.
        subtitleView.setTag(Integer.valueOf(94));
        subtitleView.setOnClickListener(clickListener);
    }


    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
