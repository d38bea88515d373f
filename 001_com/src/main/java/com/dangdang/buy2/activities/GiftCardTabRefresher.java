/*
 * Rebuilds the wallet's gift-card section from the request that WalletRequestCallback posts to the
 * UI thread. It empties the layout, and if the response check passes, it counts every card flagged
 * as expiring. The first two such cards get a row with face value, remaining value and end date,
 * each with its own click listener. A non-zero count is written to the gift-card summary text.
 */
package com.dangdang.buy2.activities;

import android.view.ViewGroup;

import com.dangdang.model.GiftCardEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class GiftCardTabRefresher implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final WalletRequestCallback callback;

    GiftCardTabRefresher(WalletRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if(!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5082, new Class[0], Void.TYPE).isSupported) {
            // Clearing before the check means a failed response leaves the section empty instead
            // of stale.
            this.callback.activity.giftCardListLayout.removeAllViews();
            if(this.callback.request.checkResponseAndShowMsg(this.callback.activity)) {
                int expiringCount = 0;
                List<GiftCardEntity.DdmoneyListBean> cards = this.callback.request.getDdmoneyList();
                if(cards != null) {
                    int size = cards.size();

                    for(int i = 0; i < size; ++i) {
                        GiftCardEntity.DdmoneyListBean bean = cards.get(i);
                        // Null entries are skipped but still advance i.
                        if(bean != null && bean.getFlag().equals("即将到期")) {
                            ++expiringCount;
                            // at most two expiring gift cards are shown
                            if(this.callback.activity.giftCardListLayout.getChildCount() < 2) {
                                MyWalletActivity.GiftCardView tabView = this.callback.activity.new GiftCardView(this.callback.activity);
                                // Row text is built here: the face value with a unit suffix, the
                                // remaining value as the bean formats it without a sign, and the
                                // end date run through the activity's formatDate after a label.
                                tabView.setFaceValue(bean.getFace_value() + "元卡");
                                tabView.setRemainValue(bean.getRemainValueNoSign());
                                tabView.setOverTime("过期时间：" + this.callback.activity.formatDate(bean.getEnd_date()));
                                tabView.setOnClickListener(new GiftCardClickListener(this, bean));
                                this.callback.activity.giftCardListLayout.addView(tabView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            }
                        }
                    }

                    // The count includes cards past the second: 4 expiring cards give two rows and
                    // a count of 4. A count of zero leaves the text untouched.
                    if(expiringCount > 0) {
                        this.callback.activity.giftCardText.setText(expiringCount + "张礼品卡即将过期，立即使用");
                    }
                }
            }
        }
    }
}
