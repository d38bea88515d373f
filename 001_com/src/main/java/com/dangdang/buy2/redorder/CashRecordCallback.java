/*
 * Single-method callback that is handed a RedOrderData holder.
 */
package com.dangdang.buy2.redorder;

import com.dangdang.buy2.redorder.model.RedOrderData;

public interface CashRecordCallback
{
    void onCashRecordLoaded(RedOrderData holder);
}
