/*
 * Drops a sort menu down inside a full-width popup and reports the chosen sort item. The
 * constructor sets up the window, builds the list in initView and then starts the entry animation,
 * which needs the views and height that initView prepares. Each row stores its position as its
 * view tag. onClick reads that tag back, passes the matching item from sortItems to the optional
 * SortSelectListener and dismisses the popup.
 */
package com.dangdang.buy2.legend.widget;

import android.animation.ValueAnimator;
import android.content.Context;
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
import com.dangdang.buy2.legend.bean.SortSection;
import com.dangdang.buy2.legend.main.LegendSortLabels;
import com.dangdang.buy2.magicproduct.player.MagicColors;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.util.FadeAnimations;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public final class LegendNormalSortPopupWindow extends PopupWindow implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    RecyclerView recyclerView;

    private View dismissView;

    private SortSelectListener listener;

    List<SortSection.SortItem> sortItems;

    /**
     * Total list height at 50 dp per item. It is used both as the list's height and as how far
     * above its resting place the list starts.
     */
    private int itemsHeight;

    private DDCommonAdapter<SortSection.SortItem> adapter;
    private Context context;

    /**
     * Width is MATCH_PARENT and height is WRAP_CONTENT. The transparent background, outside touch
     * and focus let a tap outside or the back key dismiss the window, and window animation is
     * turned off so only the custom animation plays.
     */
    public LegendNormalSortPopupWindow(Context context, List<SortSection.SortItem> sortItems) {
        super(context);
        this.context = context;
        this.sortItems = sortItems;
        setContentView(LayoutInflater.from(context).inflate(R.layout.legend_normal_sort_pop_window, (ViewGroup) null));
        setWidth(-1);
        setHeight(-2);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(0);
        setOutsideTouchable(true);
        setFocusable(true);
        View contentView = getContentView();
        initView(contentView);
        startAnimation();
    }

    private void initView(View contentView) {
        if (!PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 17537, new Class[]{View.class}, Void.TYPE).isSupported) {
            // With 4 items at density 3 this is 4 × 150 = 600 px, so the list gets height 600 and
            // top margin −600, starting 600 px above its resting place.
            this.itemsHeight = DensityUtils.dp2px(this.context, 50.0f) * this.sortItems.size();
            this.dismissView = contentView.findViewById(R.id.v_dismiss);
            this.dismissView.setOnClickListener(new SortPopupDismissListener(this));
            this.recyclerView = (RecyclerView) contentView.findViewById(R.id.rv);
            LinearLayout.LayoutParams mlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.itemsHeight);
            mlp.topMargin = -this.itemsHeight;
            this.recyclerView.setLayoutParams(mlp);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
            this.recyclerView.setLayoutManager(linearLayoutManager);
            this.adapter = new DDCommonAdapter<>(this.context, this.sortItems);
            this.adapter.setModelBinder(new LegendSortItemTypeProvider(this));
            // Every view type gets the same NormalSortVH, so all sort items share one row layout.
            this.adapter.addFactory((ctx, parent, type) -> createViewHolder(ctx, parent, type));
            this.recyclerView.setAdapter(this.adapter);
            // White background with only the bottom two corners rounded by 8 dp.
            ShapeBuilder.create().solidColor(-1).corners(0.0f, 0.0f, DensityUtils.dp2px(this.context, 8.0f), DensityUtils.dp2px(this.context, 8.0f)).into(this.recyclerView);
        }
    }

    private void startAnimation() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17536, new Class[0], Void.TYPE).isSupported) {
            FadeAnimations.createFadeIn(this.dismissView).start();
            LinearLayout.LayoutParams layoutParamsRcy = (LinearLayout.LayoutParams) this.recyclerView.getLayoutParams();
            // Animates from −itemsHeight to 0 over 250 ms. The updater receives the list's own
            // layout params, the same object whose top margin initView set.
            ValueAnimator rcyAnim = ValueAnimator.ofFloat(-this.itemsHeight, 0.0f);
            rcyAnim.setDuration(250);
            rcyAnim.addUpdateListener(new SortPopupAnimationUpdater(this, layoutParamsRcy));
            rcyAnim.start();
        }
    }

    private DDCommonVH createViewHolder(Context context, ViewGroup parent, int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, new Integer(type)}, this, changeQuickRedirect, false, 17539, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        // The row is inflated with the factory's context, but the holder gets the popup's context.
        // Each row's click goes to this popup's onClick.
        DDCommonVH holder = new NormalSortVH(this.context, LayoutInflater.from(context).inflate(R.layout.legend_search_comprehensive_sort_recyclerview_item_view, parent, false));
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    private static class NormalSortVH extends DDCommonVH {
        public static ChangeQuickRedirect changeQuickRedirect;
        private EasyTextView sortText;
        private View divider;

        @Override
        public void onBind(int position, Object item) {
            SortSection.SortItem data = (SortSection.SortItem) item;
            if (!PatchProxy.proxy(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, 17543, new Class[]{Integer.TYPE, SortSection.SortItem.class}, Void.TYPE).isSupported) {
                // onClick turns this position tag back into an index into sortItems, so rows must
                // be bound in the same order as that list.
                this.itemView.setTag(Integer.valueOf(position));
                if (data.highlighted) {
                    ViewUtils.show(this.divider);
                } else {
                    ViewUtils.hide(this.divider);
                }
                this.sortText.setContentText(data.name);
                // Selectable items get icon state 1, an icon-font glyph and red-orange text, then
                // return early. All others clear the icon and use the dark label color, so a
                // recycled row never keeps a previous row's look.
                if (data.selectable) {
                    this.sortText.setIconState(1).setIconTextRes(R.string.icon_font_643).setContentColor(MagicColors.colorRedOrange);
                    return;
                }
                this.sortText.setIconState(0).setIconText("").setContentColor(LegendSortLabels.TEXT_DARK);
            }
        }

        public NormalSortVH(Context context, View view) {
            super(context, view);
            this.sortText = (EasyTextView) view.findViewById(R.id.etv_sort);
            this.divider = view.findViewById(R.id.divider);
        }
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17538, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The Integer tag set in onBind picks the item from sortItems, the same list the adapter
        // was built from. Without a listener the tap still dismisses the popup.
        int pos = ((Integer) v.getTag()).intValue();
        if (this.listener != null) {
            this.listener.onSortSelect(this.sortItems.get(pos));
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Can be set after construction, and only the listener present at the time of a click is
     * called. Passing null makes taps only dismiss the popup.
     */
    public final void setSortSelectListener(SortSelectListener listener) {
        this.listener = listener;
    }

    public interface SortSelectListener {
        void onSortSelect(SortSection.SortItem sortItem);
    }
}
