/*
 * Lists saved invoice titles. Each row has a delete button, shown only when the entry can be
 * deleted, and an affirm button that scales in or out horizontally as the item's isAffirm flag
 * changes. Delete and affirm clicks go to listener classes that receive this adapter and the
 * history item. The presenter and the boolean callback come in through setters after construction
 * and stay null until then. The animation runs only when the button's current visibility differs
 * from the target state, so a plain rebind does not replay it.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutInvoiceModel;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 发票历史
 */

public class InvoiceCompanyHistoryAdapter extends SuperAdapter<CheckoutInvoiceModel.InvoiceHistory> {


    /**
     * Static hook read by PatchProxy in onBind.
     */
    public static  ChangeQuickRedirect patchRedirect;
    /**
     * Null until setBooleanCallback is called; it is package-visible so the listener classes can
     * read it.
     */
    ResultCallback2<Boolean> booleanCallback;
    /**
     * Null until setCheckoutCallback is called, because the constructor takes only a context.
     */
    CheckoutContract.Presenter<CheckoutListModel> checkoutCallback;

    public InvoiceCompanyHistoryAdapter(Context context) {
        // Starts with no data and uses one row layout for every item.
        super(context, null, R.layout.checkout_invoice_company_history_item);
    }

    /*设置Boolean回调*/
    public final void setBooleanCallback(ResultCallback2<Boolean> booleanCallback) {
        this.booleanCallback = booleanCallback;
    }

    /*设置CheckoutCallback*/
    public final void setCheckoutCallback(CheckoutContract.Presenter<CheckoutListModel> checkoutCallback) {
        this.checkoutCallback = checkoutCallback;
    }

    /**
     * 绑定数据
     *
     * @param holder   SuperViewHolder
     * @param viewType ViewType
     * @param layoutPosition  layoutPosition
     * @param history  item
     */
    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CheckoutInvoiceModel.InvoiceHistory history) {
        // A patch that takes this call (id 8506) skips the whole bind.
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), history}, this, patchRedirect, false, 8506, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, CheckoutInvoiceModel.InvoiceHistory.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.setText(R.id.name_tv, history.invoiceTitle);
        //可否删除
        if (history.canDelete) {
            holder.setVisibility(R.id.delete, View.VISIBLE);
            // The listener receives the history item so it deletes this entry.
            holder.setOnClickListener(R.id.delete, new InvoiceHistoryDeleteListener(this, history));
        } else {
            holder.setVisibility(R.id.delete, View.GONE);
            // The listener is cleared on rows that cannot be deleted, so a recycled holder does
            // not keep a previous item's delete action.
            holder.setOnClickListener(R.id.delete, (View.OnClickListener) null);
        }

        //是否已确认
        EasyTextView easyTextView = (EasyTextView) holder.getView(R.id.affirm_button);
        if (history.isAffirm) {
            // For example, on the first bind after isAffirm turns true, the button is not yet
            // visible, so it scales from 0 to 1 over 300 ms. A later rebind finds it visible and
            // skips the animation.
            boolean show = (easyTextView.getVisibility() != View.VISIBLE);
            if (show) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(easyTextView, "scaleX", 0, 1);
                animator.setDuration(300);
                // The pivot sits 64dp from the view's left edge, converted to pixels for the
                // screen density, and scaling grows from that point.
                easyTextView.setPivotX(CommonUtils.dpToPx(getContext(), 64));
                animator.addListener(new InvoiceHistoryShowAnimatorListener(this, easyTextView));
                animator.start();
            }
            // Visibility is set right after the animator starts, so the scale-in is seen.
            holder.setVisibility(R.id.affirm_button, View.VISIBLE);
            holder.setOnClickListener(R.id.affirm_button, new InvoiceHistoryAffirmListener(this, history));
        } else {
            // This branch never changes visibility itself; the view is handed to the hide
            // listener, and the scale-out runs only while the button is not GONE.
            boolean show = (easyTextView.getVisibility() != View.GONE);
            if (show) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(easyTextView, "scaleX", 1, 0);
                animator.setDuration(300);
                easyTextView.setPivotX(CommonUtils.dpToPx(getContext(), 64));
                animator.addListener(new InvoiceHistoryHideAnimatorListener(this, easyTextView));
                animator.start();
            }
            // With the listener cleared, a button that is still shrinking cannot trigger an
            // affirm.
            holder.setOnClickListener(R.id.affirm_button, (View.OnClickListener) null);
        }
    }
}
