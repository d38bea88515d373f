/*
 * Groups one main payment option with its sub-options and tracks which sub-option is selected,
 * along with the checked and enabled flags, which both start false. getCurrentItemPayment turns
 * the stored position into an entry, with bounds checks, unless a Robust patch supplies the
 * result.
 */
package com.dangdang.buy2.checkout.models;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PaymentEntity;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CheckoutPaymentModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    //当前payments 选中的item position
    public int currentItemPosition;
    public List<PaymentEntity.ListEntity.PaymentsEntity> itemPaymentList;
    public PaymentEntity.ListEntity.PaymentsEntity mainPaymentEntity; //主支付方式
    public boolean isChecked = false;
    public boolean isEnable = false;

    public PaymentEntity.ListEntity.PaymentsEntity getCurrentItemPayment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8759, new Class[0], PaymentEntity.ListEntity.PaymentsEntity.class);
        if (result.isSupported) {
            return (PaymentEntity.ListEntity.PaymentsEntity) result.result;
        } else if (currentItemPosition >= 0 && currentItemPosition < ListUtils.size(itemPaymentList)) {
            return itemPaymentList.get(currentItemPosition);
        } else {
            return null;
        }
    }
}
