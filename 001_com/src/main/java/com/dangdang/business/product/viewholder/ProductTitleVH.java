/*
 * Binds a title floor: it shows the bean's content and sets the title layout's top margin from the
 * type of the floor above it.
 */
package com.dangdang.business.product.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.business.product.model.BaseProductDetailBean;
import com.dangdang.business.product.model.ProductDetailBean;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProductTitleVH extends BaseProductVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private TextView titleView;
    private LinearLayout titleLayout;

    public ProductTitleVH(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        titleView = itemView.findViewById(R.id.tv_title_product);
        titleLayout = itemView.findViewById(R.id.ll_title_product);
    }

    @Override
    public final void bind(BaseProductDetailBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 2193, new Class[]{BaseProductDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ProductDetailBean.DetailBean detailBean = (ProductDetailBean.DetailBean) bean;
        titleView.setText(detailBean.content);
        // The cast only succeeds while titleLayout's params are RecyclerView.LayoutParams, that
        // is, while it sits directly in the RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) titleLayout.getLayoutParams();
        // Both branches write the margin, so a recycled holder never keeps the previous item's
        // value: 5dp right after a detail_head floor, 30dp after any other floor or when
        // lastFloorType is null.
        if ("detail_head".equals(detailBean.lastFloorType)) {
            layoutParams.topMargin = DensityUtils.dp2px(5.0f);
        }else {
            layoutParams.topMargin = DensityUtils.dp2px(30.0f);
        }
        titleLayout.setLayoutParams(layoutParams);
    }
}
