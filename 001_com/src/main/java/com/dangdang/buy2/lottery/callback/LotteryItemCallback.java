/*
 * Reports a selected lottery item with its ValueHolder and position.
 */
package com.dangdang.buy2.lottery.callback;

import com.dangdang.buy2.lottery.model.holder.ValueHolder;

public interface LotteryItemCallback {
    void onItemSelected(ValueHolder valueHolder, int pos);
}
