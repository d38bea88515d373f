/*
 * Pairs the card view's operations (replacing or refreshing cards, setting confirm text,
 * dismissing) with a callback fired when the card page closes.
 */
package com.dangdang.buy2.checkout.callback;

import com.dangdang.buy2.checkout.models.CheckoutCardModel;

import java.util.List;

public final class CardContract {

    public interface CardView2 {

        void replaceCards(List<CheckoutCardModel> cards);

        void dismiss();

        void refreshCards();

        void setConfirmText(String text);
    }

    public interface CardCallback {

        void onClose();
    }
}
