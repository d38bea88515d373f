/*
 * Binds order-detail buttons through a SuperAdapter, writing each model's name into the btn text
 * view. The data list starts null, and the IMulItemViewType passed in picks each row's layout.
 */
package com.dangdang.adapter;

import android.content.Context;

import com.dangdang.buy2.R;
import com.dangdang.model.OrderDetailButtonModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class OrderDetailButtonAdapter extends SuperAdapter<OrderDetailButtonModel> {
    public static ChangeQuickRedirect patchRedirect;

    public OrderDetailButtonAdapter(Context context, org.byteam.superadapter.IMulItemViewType<OrderDetailButtonModel> itemViewType) {
        super(context, null, itemViewType);
    }

    @Override
    public void onBind(SuperViewHolder superViewHolder, int viewType, int layoutPosition, OrderDetailButtonModel orderDetailButtonModel) {
        if (!PatchProxy.proxy(new Object[]{superViewHolder, new Integer(viewType), new Integer(layoutPosition), orderDetailButtonModel}, this, patchRedirect, false, 808, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, OrderDetailButtonModel.class}, Void.TYPE).isSupported) {
            // Only the text is bound here; this adapter attaches no click handling to the button.
            superViewHolder.setText(R.id.btn, orderDetailButtonModel.name);
        }
    }
}
