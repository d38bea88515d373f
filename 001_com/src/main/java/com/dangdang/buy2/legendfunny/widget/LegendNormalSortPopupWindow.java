/*
 * Pops up a full-width list of sort options that slides down from above while a dismiss area fades
 * in. The constructor sizes the list at 50dp per item, hides it behind an equal negative top
 * margin and animates from that offset to 0 through SortAnimatorUpdateListener, which gets the
 * list's layout params. Each row comes from createViewHolder, which makes this window the row's
 * click listener. NormalSortVH tags each row with its position, and onClick uses that tag to give
 * the matching item to the OnSortSelectListener before dismissing.
 */
package com.dangdang.buy2.legendfunny.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legendfunny.data.SortModel;
import com.dangdang.buy2.legendfunny.main.SortLabels;
import com.dangdang.buy2.magicproduct.main.MagicColors;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.AnimationUtils2;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * 排序标签弹窗
 */
@NBSInstrumented
public final class LegendNormalSortPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * As in the other widgets, a supported PatchProxy result makes a method return early.
     */
    public static ChangeQuickRedirect patchRedirect;
    private OnSortSelectListener sortListener;
    private Context context;

    private View dismissView;
    RecyclerView recyclerView;
    private int contentHeight;

    /**
     * Shared with the adapter and read by onClick through a row's position tag, so row positions
     * must match this list.
     */
    List<SortModel.SortItem> sortItems;

    private DDCommonAdapter<SortModel.SortItem> adapter;

    public LegendNormalSortPopupWindow(Context context, List<SortModel.SortItem> sortItems) {
        super(context);
        this.context = context;
        this.sortItems = sortItems;

        setContentView(LayoutInflater.from(context).inflate(R.layout.legend_normal_sort_pop_window, null));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Animation style 0 turns off the window's own animation; the slide and fade below run
        // instead.
        setAnimationStyle(0);
        // With a background set, outside touch and focus let the popup close on a tap outside it
        // or on Back.
        setOutsideTouchable(true);
        setFocusable(true);

        View contentView = getContentView();
        if (!PatchProxy.proxy(new Object[]{contentView}, this, patchRedirect, false, 14750, new Class[]{View.class}, Void.TYPE).isSupported) {
            // E.g. four items at 150 px per 50dp give a 600 px list and a -600 px top margin,
            // placing it fully above its slot.
            contentHeight = DimensionUtil.dipToPx(this.context, 50.0F) * this.sortItems.size();
            dismissView = contentView.findViewById(R.id.v_dismiss);
            dismissView.setOnClickListener(new SortDismissClickListener(this));
            recyclerView = contentView.findViewById(R.id.rv);
            // 列表初始位于可见区域上方，由动画滑入
            LinearLayout.LayoutParams rvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight);
            rvParams.topMargin = -contentHeight;
            recyclerView.setLayoutParams(rvParams);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
            adapter = new DDCommonAdapter<>(this.context, this.sortItems);
            // Every row is a sort row: this factory builds them all.
            adapter.addFactory(this::createViewHolder);
            recyclerView.setAdapter(adapter);
            // Solid color -1 is opaque white; the last two corner radii are 8dp.
            ShapeBuilder.create().setSolidColor(-1)
                    .setCornerRadii(0.0F, 0.0F, DimensionUtil.dipToPx(this.context, 8.0F),
                            DimensionUtil.dipToPx(this.context, 8.0F)).into(recyclerView);
        }

        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14749, new Class[0], Void.TYPE).isSupported) {
            // The dismiss area fades in while the list slides from -contentHeight to 0 over 250
            // ms.
            AnimationUtils2.createFadeInAnimator(dismissView).start();

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            int offset = -contentHeight;
            ValueAnimator verticalAnimator = ValueAnimator.ofFloat(offset, 0);
            verticalAnimator.setDuration(250);
            // The listener gets the list's own layout params, the same object set on it above.
            verticalAnimator.addUpdateListener(new SortAnimatorUpdateListener(this, params));
            verticalAnimator.start();
        }
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14751, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Only row views reach here, each tagged with its position in NormalSortVH.onBind.
        int position = (int) v.getTag();
        if (sortListener != null) {
            sortListener.onSortSelect(sortItems.get(position));
        }
        // The popup closes after any row tap, even when no listener is set.
        dismiss();

        NBSActionInstrumentation.onClickEventExit();
    }

    public final void setOnSortSelectListener(OnSortSelectListener sortListener) {
        this.sortListener = sortListener;
    }

    public interface OnSortSelectListener {
        void onSortSelect(SortModel.SortItem sortItem);
    }

    /**
     * Row holder for one sort item; it keeps the text and divider views found once in its
     * constructor.
     */
    private static class NormalSortVH extends DDCommonVH {
        public static ChangeQuickRedirect patchRedirect;

        private View divider;
        private EasyTextView sortText;// 排序标签

        @Override
        public void onBind(int position, Object itemData) {
            SortModel.SortItem item = (SortModel.SortItem) itemData;
            if (PatchProxy.proxy(new Object[]{position, item}, this, patchRedirect, false, 14756, new Class[]{Integer.TYPE, SortModel.SortItem.class}, Void.TYPE).isSupported) {
                return;
            }

            // Stores the bind position for the outer window's onClick.
            itemView.setTag(position);

            if (item.selected) {
                ViewUtils.hide(divider);
            } else {
                ViewUtils.show(divider);
            }
            sortText.setMainText(item.name);
            // Enabled rows show icon mode 1 with an icon resource in red; others switch to mode 0
            // with empty icon text in the default label color.
            if (item.enabled) {
                sortText.setIconMode(1).setIconRes(R.string.icon_font_643).setIconColor(MagicColors.colorRed);
            } else {
                sortText.setIconMode(0).setIconText("").setIconColor(SortLabels.textColor);
            }
        }

        public NormalSortVH(Context context, View itemView) {
            super(context, itemView);

            sortText = itemView.findViewById(R.id.etv_sort);
            divider = itemView.findViewById(R.id.divider);
        }

    }

    private DDCommonVH createViewHolder(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, patchRedirect, false, 14752, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }

        // Inflated against parent without attaching, so RecyclerView adds the view itself with the
        // parent's layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.legend_search_comprehensive_sort_recyclerview_item_view, parent, false);
        DDCommonVH viewHolder = new NormalSortVH(this.context, itemView);
        // Every row shares this window as its click listener.
        itemView.setOnClickListener(this);
        return viewHolder;
    }

}
