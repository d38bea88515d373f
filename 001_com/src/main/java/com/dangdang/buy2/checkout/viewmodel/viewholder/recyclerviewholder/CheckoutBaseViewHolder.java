/*
 * Base holder for the checkout list's RecyclerView rows: it keeps the item view, offers a typed
 * findViewById and supplies an empty bind for the BinderCallback contract, which subclasses
 * override.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.checkout.callback.BinderCallback;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CheckoutBaseViewHolder extends RecyclerView.ViewHolder implements BinderCallback<CheckoutListModel, CheckoutContract.Presenter<CheckoutListModel>> {
    public static ChangeQuickRedirect patchRedirect;
    private View view;

    public CheckoutBaseViewHolder(View itemView) {
        super(itemView);
        this.view = itemView;
    }

    /**
     * The result is cast unchecked to whatever type the caller assigns it to. A wrong type
     * therefore fails with ClassCastException at the call site, and an id not under the item view
     * gives null.
     */
    public final <T> T findView(@IdRes int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(id)}, this, patchRedirect, false, 9073, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        return (T) this.view.findViewById(id);
    }

    /**
     * Does nothing, so a subclass calling super.bind gets no side effects from it.
     */
    @Override
    public void bind(CheckoutListModel checkoutListModel, CheckoutContract.Presenter<CheckoutListModel> presenter, int i) {
    }
}
