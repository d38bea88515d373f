/*
 * Rebuilds the expiring gift card section of MyWalletActivity from the request held by its
 * CouponRefreshCallback owner. It clears the card layout, then walks the response's ddmoney list
 * and counts the entries whose flag equals a fixed marker string. It adds a GiftCardView for at
 * most the first two matches, then writes the total count into giftCardText.
 */
package com.dangdang.buy2.activities;

import android.view.ViewGroup;

import com.dangdang.model.GiftCardEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ExpiringCardsRefresher implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponRefreshCallback owner;

    ExpiringCardsRefresher(CouponRefreshCallback couponrefreshcallback) {
        owner = couponrefreshcallback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3951, new Class[0], Void.TYPE).isSupported)
            return;
        // Views are removed first, so a failed response or a null list leaves the section empty
        // rather than showing old cards.
        owner.activity.giftCardListLayout.removeAllViews();
        int expiringCount = 0;
        // When the response check fails, nothing more is drawn and giftCardText keeps whatever
        // text it had.
        if (owner.request.checkResponseAndShowMsg(owner.activity)) {
            List list = owner.request.getDdmoneyList();
            if (list != null) {
                int index = 0;
                for (int size = list.size(); index < size; index++) {
                    GiftCardEntity.DdmoneyListBean ddmoneylistbean = (GiftCardEntity.DdmoneyListBean) list.get(index);
                    // Entries that are null, or whose flag differs from the fixed marker string,
                    // are neither counted nor shown.
                    if (ddmoneylistbean != null && ddmoneylistbean.getFlag().equals("\u5373\u5C06\u5230\u671F")) {
                        // The count includes every matching card, not only the displayed ones.
                        // Five matches give expiringCount 5, while only two views are added.
                        expiringCount++;
                        // at most two expiring cards are shown
                        if (owner.activity.giftCardListLayout.getChildCount() < 2) {
                            com.dangdang.buy2.activities.MyWalletActivity.GiftCardView giftcardview = owner.activity.new GiftCardView(owner.activity);
                            giftcardview.setFaceValue((new StringBuilder()).append(ddmoneylistbean.getFace_value()).append("\u5143\u5361").toString());
                            giftcardview.setRemainValue(ddmoneylistbean.getRemainValueNoSign());
                            giftcardview.setOverTime((new StringBuilder("\u8FC7\u671F\u65F6\u95F4\uFF1A")).append(owner.activity.formatDate(ddmoneylistbean.getEnd_date())).toString());
                            // Each view gets its own GiftCardClickListener bound to this card's
                            // entry.
                            giftcardview.setOnClickListener(new GiftCardClickListener(this, ddmoneylistbean));
                            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                            owner.activity.giftCardListLayout.addView(giftcardview, new ViewGroup.LayoutParams(-1, -2));
                        }
                    }
                }

                // The summary is the count followed by fixed text, for example 3 then the text. It
                // is built every time but set only when at least one card matched, so zero matches
                // leave giftCardText unchanged.
                String s = (new StringBuilder()).append(expiringCount).append("\u5F20\u793C\u54C1\u5361\u5373\u5C06\u8FC7\u671F\uFF0C\u7ACB\u5373\u4F7F\u7528").toString();
                if (expiringCount > 0)
                    owner.activity.giftCardText.setText(s);
            }
        }
    }
}
