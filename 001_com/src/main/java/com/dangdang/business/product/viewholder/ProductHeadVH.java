/*
 * Shows the title of a product detail section. bind casts the bean and puts its content into the
 * title view, which the constructor looks up once.
 */
package com.dangdang.business.product.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.business.product.R;
import com.dangdang.business.product.model.BaseProductDetailBean;
import com.dangdang.business.product.model.ProductDetailBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品详情头ViewHolder
 */
public class ProductHeadVH extends BaseProductVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView;
    public ProductHeadVH(@NonNull View itemView) {
        super(itemView);

        titleView=itemView.findViewById(R.id.tv_head_product);

    }

    @Override
    public final void bind(BaseProductDetailBean baseBean) {
        // Returns without binding when a Robust patch handles the call.
        if (PatchProxy.proxy(new Object[]{baseBean}, this, changeQuickRedirect, false, 2173, new Class[]{BaseProductDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Binding any other bean type here throws ClassCastException.
        ProductDetailBean.DetailBean bean= (ProductDetailBean.DetailBean) baseBean;

        titleView.setText(bean.content);

    }

}
