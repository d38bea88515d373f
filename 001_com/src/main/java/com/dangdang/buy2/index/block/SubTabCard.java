/*
 * Binds the second-level sub tab row: a flex-wrapped RecyclerView of sub tabs plus an arrow that
 * expands the row from one 44 dp line to its full height. Its data comes from the TabItem held by
 * tabData, which setTabData must supply before binding, not from the section passed to bindItem.
 * SubTabItemClickListener and ArrowClickListener share that TabItem with this card, changing its
 * index and selected flag and calling back into rotateArrow and requestSubTabData. Missing
 * products for the chosen sub tab are requested by posting a TabRequestEvent on the default
 * EventBus.
 */
package com.dangdang.buy2.index.block;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.adapter.UnitedSubTabAdapter;
import com.dangdang.buy2.index.event.TabRequestEvent;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.index.model.FloorNode;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.buy2.index.model.item.TabItem;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.byteam.superadapter.RecyclerSupportAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 二级tab
 */
public final class SubTabCard implements ItemBinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by setTabData. When it is null or does not hold a TabItem, bindItem leaves an empty
     * adapter in the list.
     */
    private FloorNode tabData;

    public final void setTabData(FloorNode tabData) {
        this.tabData = tabData;
    }

    // Requests the selected sub tab's products when they are not loaded yet
    final void requestSubTabData(TabItem tabSection, boolean manual) {
        if (PatchProxy.proxy(new Object[]{tabSection, manual ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 13375, new Class[]{TabItem.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A request is posted only when index is inside tabItems and that entry has no products.
        // For example, index 2 of three entries with empty products and tab type 0 posts
        // TabRequestEvent(1, 2, tabSection). Tab types other than 0 and 1 post nothing.
        int index = tabSection.index;
        if (index >= 0 && index < ListUtils.size(tabSection.tabItems) && ListUtils.isEmpty(tabSection.tabItems.get(index).products)) {
            int tabType = HomeIndexUtils.getTabType(tabSection.tabCate);
            if (tabType == 0) {
                EventBus.getDefault().post(new TabRequestEvent(1, index, tabSection));
                return;
            }
            if (tabType == 1) {
                EventBus.getDefault().post(new TabRequestEvent(2, index, tabSection));
            }
        }
    }

    @Override
    public final void bindItem(final Context context, SuperViewHolder holder, final FloorSection section) {
        if (PatchProxy.proxy(new Object[]{context, holder, section}, this, patchRedirect, false, 13374, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        RecyclerView rv = (RecyclerView) holder.getView(R.id.sub_tab_rv);
        final ImageView arrowView = (ImageView) holder.getView(R.id.down_arrow_iv);
        // A fresh layout manager and adapter are installed on every bind, before the data check,
        // so a recycled row never keeps the previous section's sub tabs.
        rv.setLayoutManager(new FlexboxLayoutManager(context));
        final UnitedSubTabAdapter adapter = new UnitedSubTabAdapter(context);
        rv.setAdapter(adapter);
        if (tabData == null || !(tabData.item instanceof TabItem)) {
            return;
        }
        final TabItem tabSection = (TabItem) tabData.item;
        final List<ProductItem4> items = tabSection.tabItems;
        // The selected position comes from the stored index, so a rebind keeps the highlight where
        // the user left it.
        adapter.setSelectedPosition(tabSection.index);
        adapter.e(items);
        ((RecyclerSupportAdapter) adapter).setOnItemClickListener(new SubTabItemClickListener(this, tabSection, adapter, items, context, rv, arrowView));
        // A duration of 0 applies the saved expanded or collapsed state at once, without a visible
        // rotation.
        rotateArrow(context, rv, arrowView, tabSection.selected, 0L);
        holder.setOnClickListener(R.id.arrow_view, new ArrowClickListener(this, tabSection, rv, arrowView));
    }

    final void rotateArrow(Context context, RecyclerView rv, ImageView arrowView, boolean selected, long duration) {
        if (PatchProxy.proxy(new Object[]{context, rv, arrowView, selected ? (byte) 1 : (byte) 0, new Long(duration)}, this, patchRedirect, false, 13376, new Class[]{Context.class, RecyclerView.class, ImageView.class, Boolean.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        arrowView.clearAnimation();
        // The cast requires the list's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rv.getLayoutParams();
        // -2 is WRAP_CONTENT, so when selected every wrapped line shows; otherwise the height is
        // clipped to one 44 dp row.
        layoutParams.height = selected ? -2 : CommonUtils.dpToPx(context, 44);
        rv.setLayoutParams(layoutParams);
        // Expanding turns the arrow from 0 to 180 degrees and collapsing turns it from 180 back to
        // 0, so the arrow's end angle always matches the flag.
        if (selected) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(arrowView, "rotation", 0f, 180f);
            anim.setDuration(duration);
            anim.start();
        } else {
            ObjectAnimator anim = ObjectAnimator.ofFloat(arrowView, "rotation", 180f, 0f);
            anim.setDuration(duration);
            anim.start();
        }
    }

    @Override
    public final void resetViews(SuperViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, patchRedirect, false, 13377, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clears the sub tab list, so a reused row shows nothing until bindItem installs a new
        // adapter.
        RecyclerView rv = (RecyclerView) holder.getView(R.id.sub_tab_rv);
        if (rv != null) {
            rv.setAdapter(null);
        }
    }
}
