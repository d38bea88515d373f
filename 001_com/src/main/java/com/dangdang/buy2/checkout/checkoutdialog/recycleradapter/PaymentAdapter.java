/*
 * Lists CheckoutPaymentModel entries as PaymentItemVH rows and tracks one selected row. The
 * constructor takes the first entry whose isChecked is set as selectedIndex. Tapping a row
 * rewrites isChecked on every entry and points selectedIndex at the tapped one. getSelectedPayment
 * turns selectedIndex into a payment entity, and the MessageDisplayer given to setListener is
 * handed to each row at bind time.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.PaymentItemVH;
import com.dangdang.buy2.checkout.models.CheckoutPaymentModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PaymentEntity;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * -1 means nothing is selected; getSelectedPayment then returns null.
     */
    int selectedIndex = -1;
    private PaymentItemVH.MessageDisplayer listener;
    /**
     * Shared with the rows' selection callback, which writes isChecked directly on these models.
     */
    List<CheckoutPaymentModel> payments;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 8529,
                new Class[]{ViewGroup.class, int.class}, PaymentItemVH.class);
        if (result.isSupported) {
            return (PaymentItemVH) result.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_dialog_payment_item, parent, false);
        return new PaymentItemVH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaymentItemVH vh = (PaymentItemVH) holder;
        if (PatchProxy.proxy(new Object[]{vh, position}, this, changeQuickRedirect, false, 8530,
                new Class[]{PaymentItemVH.class, int.class}, void.class).isSupported) {
            return;
        }

        // The holder gets a fresh selection callback on every bind, so a recycled holder reports
        // into the current list.
        vh.bind(payments.get(position));
        vh.setMessageCallback(listener);
        vh.setSelectListener(new PaymentItemVH.ItemSelectListener() {
            @Override
            public void onItemSelected(int selectedPosition, boolean isSelectedPayment) {
                // Only the tapped row is checked; selectedIndex follows it.
                for (int i = 0; i < getItemCount(); i++) {
                    // For three payments with row 1 checked, a tap on row 2 sets selectedIndex to
                    // 2, checks row 2 and unchecks rows 0 and 1; the full refresh then redraws
                    // every row's check state.
                    if (i == selectedPosition) {
                        selectedIndex = i;
                        payments.get(i).isChecked = true;
                    } else {
                        payments.get(i).isChecked = false;
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8531, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (payments != null) {
            return payments.size();
        } else {
            return 0;
        }
    }

    public PaymentAdapter(List<CheckoutPaymentModel> payments) {
        this.payments = payments;
        // The scan stops at the first checked entry, so with rows 0 and 2 both checked
        // selectedIndex becomes 0; when ListUtils.isEmpty reports the list empty, selectedIndex
        // stays -1.
        if (!ListUtils.isEmpty(this.payments)) {
            for (int i = 0, size = this.payments.size(); i < size; i++) {
                if (this.payments.get(i).isChecked) {
                    selectedIndex = i;
                    break;
                }
            }
        }
    }

    public final PaymentEntity.ListEntity.PaymentsEntity getSelectedPayment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8532, new Class[0],
                PaymentEntity.ListEntity.PaymentsEntity.class);
        if (result.isSupported) {
            return (PaymentEntity.ListEntity.PaymentsEntity) result.result;
        }
        // The range check returns null for -1 and for an index at or past the current item count.
        if (selectedIndex >= 0 && selectedIndex < getItemCount()) {
            CheckoutPaymentModel model = payments.get(selectedIndex);
            // An entry without sub-options yields its main payment; otherwise the model picks
            // among its itemPaymentList through getCurrentItemPayment.
            if (ListUtils.isEmpty(model.itemPaymentList)) {
                return model.mainPaymentEntity;
            } else {
                return model.getCurrentItemPayment();
            }
        } else {
            return null;
        }
    }

    /**
     * 设置监听对象
     *
     * @param listener
     */
    public final void setListener(PaymentItemVH.MessageDisplayer listener) {
        // Only stored here; rows receive it on their next bind, so it should be set before the
        // list is shown.
        this.listener = listener;
    }
}
