/*
 * Handles a tap on a book item by toggling a selection held in the fragment. If a valid selection
 * already exists, the tap clears it. Otherwise the tapped row becomes selected: its image is
 * swapped for its text, its margins are shifted, and the fragment's selected index and active item
 * view are set.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.util.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.byteam.superadapter.SuperViewHolder;

/**
 * Cancels the current selection if there is one, otherwise marks the clicked item as selected.
 */
@NBSInstrumented
public final class ReadBookItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirectTarget;
    final RichWantReadFragment.ReadBookAdapter adapter;
    final ImageView imageView;
    final TextView textView;
    final RelativeLayout.LayoutParams leftParams;
    final RelativeLayout.LayoutParams rightParams;
    final SuperViewHolder holder;


    ReadBookItemClickListener(RichWantReadFragment.ReadBookAdapter adapter, ImageView imageView,
                                     TextView textView,
                                     RelativeLayout.LayoutParams leftParams,
                                     RelativeLayout.LayoutParams rightParams,
                                     SuperViewHolder holder) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.textView = textView;
        this.leftParams = leftParams;
        this.rightParams = rightParams;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The enter and exit instrumentation calls bracket every path, including the early patch
        // return, so each exit must stay paired with the enter.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirectTarget, false, 27710, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A selection counts as valid only when the index lies within the fragment adapter's list.
        // A value of -1, or a stale index past the end, falls through and selects the tapped item
        // instead.
        if (adapter.fragment.selectedPosition >= 0 && adapter.fragment.selectedPosition < adapter.fragment.adapter.h_().size()) {
            adapter.fragment.cancelSelected();
        } else {
            ViewUtils.setVisibilityIfChanged(imageView, View.GONE);
            ViewUtils.setVisibilityIfChanged(textView, View.VISIBLE);
            // Pulls the left params 40 dp leftward and zeroes the right margin. For example, -40
            // dp at density 2 becomes -80 px.
            leftParams.leftMargin = CommonUtils.dpToPx(adapter.g_3, -40);
            rightParams.rightMargin = 0;
            // The image view's tag must hold an Integer; a null tag fails on unboxing.
            adapter.fragment.selectedPosition = (int) imageView.getTag();
            adapter.fragment.activeItemView = holder.itemView;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
