/*
 * Handles taps on e-card list items. It reads the card's pid from the adapter data at the tapped
 * position, stores the tapped view on the fragment and logs the tap. It then either selects the
 * card with an animation or, in choose mode for pid "-1", logs a second event and shows an
 * empty-card hint.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.adapter.ECardAdapter;
import com.dangdang.buy2.model.ECardInfoWrapper;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.ECardEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ECardItemClickListener2 implements ECardAdapter.OnItemClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ECardFragmentNew fragment;

    ECardItemClickListener2(ECardFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int position) {
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(position)}, this, quickRedirect, false, 12707, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The cast chain assumes the item at this position wraps an ECardEntity. The pid is
            // turned into a string so it can be logged and compared with "-1".
            String pid = String.valueOf(((ECardEntity) ((ECardInfoWrapper) fragment.cardAdapter.getData().get(position)).showObject).pid);
            // Stored on the fragment before the animation call, which passes fragment.clickedView
            // as its target.
            fragment.clickedView = view;
            AppLogger.logEvent(fragment.mContext, 1894, 4031, "", "", 0, "itemid=" + pid);
            // Outside choose mode, every card, including pid "-1", is selected. Only in choose
            // mode is "-1" sent to the hint instead.
            if (!fragment.isChooseMode) {
                ECardFragmentNew.selectCard(fragment, pid, position);
                fragment.playSelectAnimation(fragment.animationStart, fragment.animationEnd, fragment.clickedView);
            } else if (pid.equals("-1")) {
                AppLogger.logEvent(fragment.mContext, 1894, 6940, "", "", 0, "");
                ECardFragmentNew.showEmptyCardHint(fragment);
            } else {
                ECardFragmentNew.selectCard(fragment, pid, position);
                fragment.playSelectAnimation(fragment.animationStart, fragment.animationEnd, fragment.clickedView);
            }
        }
    }
}
