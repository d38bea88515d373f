/*
 * Shows one product image per OrderVerifyModel, with a checkbox and a clickable container driven
 * by the item's state. State 1 is an enabled, checked row, state 2 is enabled and unchecked, and
 * state 3 hides the checkbox and disables the re container. The image loads for every row whatever
 * its state. OrderVerifyRequest creates its orders in state 2, so rows start unchecked.
 */
package com.dangdang.verify.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.dangdang.business.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.verify.model.OrderVerifyModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * <b>标题：</b>OrderVerifyAdapter.java
 * <p>
 * <b>描述：</b>订单认证商品的列表
 */
public class OrderVerifyAdapter extends SuperAdapter<OrderVerifyModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderVerifyAdapter(Context context, List items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Adds only the patch hook; otherwise defers to SuperAdapter's own holder creation.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 39335, new Class[]{ViewGroup.class, Integer.TYPE}, SuperViewHolder.class);
        if (result.isSupported) {
            return (SuperViewHolder) result.result;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, final OrderVerifyModel item) {
        if (PatchProxy.proxy(new Object[]{viewHolder, viewType, layoutPosition, item}, this, changeQuickRedirect, false, 39334, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, OrderVerifyModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A state other than 1, 2 or 3 changes neither view, so a recycled row keeps the enabled,
        // visibility and checked state of its last item.
        switch (item.state) {
            case 1:
                // Enabled and visibility are set again in both selectable cases because a recycled
                // row may have been disabled by state 3.
                viewHolder.getView(R.id.re).setEnabled(true);
                viewHolder.getView(R.id.order_check).setVisibility(View.VISIBLE);
                ((CheckBox) viewHolder.getView(R.id.order_check)).setChecked(true);
                break;
            case 2:
                viewHolder.getView(R.id.re).setEnabled(true);
                viewHolder.getView(R.id.order_check).setVisibility(View.VISIBLE);
                ((CheckBox) viewHolder.getView(R.id.order_check)).setChecked(false);
                break;
            case 3:
                viewHolder.getView(R.id.order_check).setVisibility(View.GONE);
                viewHolder.getView(R.id.re).setEnabled(false);
                break;
        }
        ImageLoader.getInstance().load(mContext, item.imgUrl, (ImageView) viewHolder.getView(R.id.img_order));
    }
}
