/*
 * Row of a batch cleanup list: a group checkbox, a tappable group name, and a nested RecyclerView
 * of the group's products. The constructor wires the nested adapter, its decoration and the
 * listeners once. bindData then points them at the current CartGroup. setCallback stores the
 * CheckedCallback in a package-visible field next to checkBox, childAdapter and cleanItem, which
 * are reachable through the holder passed to each listener.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.adapter.CartCleanChildAdapter;
import com.dangdang.buy2.cart.contract.CheckedCallback;
import com.dangdang.buy2.cart.helper.CartCleanItemDecoration;
import com.dangdang.buy2.cart.model.CartGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CartBatchCleanVH extends RecyclerView.ViewHolder {
    CheckBox checkBox;
    private TextView tagView;
    CartCleanChildAdapter childAdapter;
    CheckedCallback callback;
    CartGroup cleanItem;

    public CartBatchCleanVH(Context context, @NonNull View itemView) {
        super(itemView);
        checkBox = (CheckBox) itemView.findViewById(R.id.check_box);
        tagView = (TextView) itemView.findViewById(R.id.tag_tv);
        RecyclerView recyclerView=(RecyclerView)itemView.findViewById(R.id.product_rv);
        // The decoration and adapter are created once per holder, so a rebind only swaps the
        // product list and does not stack decorations.
        recyclerView.addItemDecoration(new CartCleanItemDecoration(context));
        childAdapter=new CartCleanChildAdapter(context);
        childAdapter.setListener(new BatchCleanSelectionListener(this));
        recyclerView.setAdapter(childAdapter);
        tagView.setOnClickListener(new BatchCleanToggleClickListener(this));
    }
    public final void bindData(CartGroup cleanItem){
        if (PatchProxy.proxy(new Object[]{cleanItem},this,patchRedirect,false,7716,new Class[]{CartGroup.class},Void.TYPE).isSupported){
        }else{
            // Stored first so that anything reaching this holder during the rebind sees the
            // current group.
            this.cleanItem=cleanItem;
            // Detaching the listener before setChecked keeps the programmatic state change from
            // firing the previous binding's listener, which would act on the recycled row's old
            // group.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(cleanItem.checked);
            checkBox.setOnCheckedChangeListener(new BatchCleanCheckedListener(this,cleanItem));
            tagView.setText(cleanItem.groupName);
            if (childAdapter!=null){
                childAdapter.setItems(cleanItem.products);
            }
        }
    }
    public final void setCallback(CheckedCallback callback){
        this.callback=callback;
    }
    public static ChangeQuickRedirect patchRedirect;
}
