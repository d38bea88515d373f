/*
 * Reacts to a tap on a card list item. It reads the card's pid from the adapter data at the tapped
 * position and logs it. It then either opens the custom-card dialog or adds the card to the cart
 * and plays the cart animation from the tapped view.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.adapter.ECardAdapter;
import com.dangdang.buy2.model.ECardInfoWrapper;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.ECardEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 卡片列表项点击事件监听器
 */
public final class ECardItemClickListener3 implements ECardAdapter.OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ECardFragmentNew fragment;

    ECardItemClickListener3(final ECardFragmentNew ecfn) {
        this.fragment = ecfn;
    }

    @Override
    public final void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, position}, this, patchRedirect, false, 10708, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // position must index the adapter's data, and that entry's showObject must be an
        // ECardEntity or the cast fails. The pid is turned into text, so pid 25 gives "25".
        String str = String.valueOf(((ECardEntity) fragment.cardAdapter.getData().get(position).showObject).pid);
        // Stored on the fragment so the animation calls below start from the tapped view.
        fragment.emptyView = view;
        DebugLog.logEventDetailed(fragment.mContext, 1894, 4031, "", "", 0, "itemid=" + str);
        // Only in normal mode does a pid of -1 lead to the custom card dialog. Outside normal mode
        // every pid, -1 included, goes to the cart.
        if (fragment.isNormalMode) {
            if (str.equals("-1")) {
                DebugLog.logEventDetailed(fragment.mContext, 1894, 6940, "", "", 0, "");
                ECardFragmentNew.showCustomCardDialog(fragment);
                return;
            }
            ECardFragmentNew.addCardToCart(fragment, str, position);
            // Runs after the cart call, using the view stored above.
            fragment.animateToView(fragment.addBallImage, fragment.addCartBottomImage, fragment.emptyView);
            return;
        }
        ECardFragmentNew.addCardToCart(fragment, str, position);
        fragment.animateToView(fragment.addBallImage, fragment.addCartBottomImage, fragment.emptyView);
    }
}
