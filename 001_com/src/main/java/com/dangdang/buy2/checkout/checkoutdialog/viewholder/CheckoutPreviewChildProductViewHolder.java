/*
 * Binds one child product of a virtual bundle into a preview list row: its image through
 * ImageLoader, its name, and a count with an x prefix, such as x2. BinderCallback's bind takes
 * untyped arguments, so the data is cast to a sub-product entity and the presenter to
 * CheckoutContract.Presenter. Any other type throws ClassCastException.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.callback.BinderCallback;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.VirtualBundleEntity;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckoutPreviewChildProductViewHolder extends RecyclerView.ViewHolder implements BinderCallback {
    public static ChangeQuickRedirect changeRedirect;
    private ImageView iconView;
    private TextView titleView;
    private TextView countView;

    public CheckoutPreviewChildProductViewHolder(View itemView) {
        super(itemView);
        this.iconView = (ImageView) itemView.findViewById(R.id.icon);
        this.titleView = (TextView) itemView.findViewById(R.id.title_textview);
        this.countView = (TextView) itemView.findViewById(R.id.count_text_view);
    }

    @Override
    public final void bind(Object o, Object presenter, int position) {
        VirtualBundleEntity.SubPageEntity.SubProductsEntity model = (VirtualBundleEntity.SubPageEntity.SubProductsEntity) o;
        // The presenter is cast only for the proxy call; the binding below does not use it.
        if (!PatchProxy.proxy(new Object[]{model, (CheckoutContract.Presenter) presenter, Integer.valueOf(position)}, this, changeRedirect, false, 9975, new Class[]{VirtualBundleEntity.SubPageEntity.SubProductsEntity.class, CheckoutContract.Presenter.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The image view's own context is used for loading, because the holder keeps no
            // context of its own.
            ImageLoader.getInstance().load(this.iconView.getContext(), model.getImgUrl(), this.iconView);
            this.titleView.setText(model.getProductName());
            this.countView.setText("x" + model.getProductCount());
        }
    }
}
