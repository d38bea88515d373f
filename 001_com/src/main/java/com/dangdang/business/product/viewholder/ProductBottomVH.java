/*
 * Shows the closing text of the product detail page in a centered grey text row. The constructor
 * styles the view in code once, and bind only sets its text.
 */
package com.dangdang.business.product.viewholder;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.business.product.model.BaseProductDetailBean;
import com.dangdang.business.product.model.ProductDetailBean;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品详情底部ViewHolder
 */
public class ProductBottomVH extends BaseProductVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView contentView;

    public ProductBottomVH(@NonNull View itemView) {
        super(itemView);
        // The item view itself must be a TextView; any other root view fails this cast.
        contentView= (TextView) itemView;
        // The unit is pixels because dpToPx has already converted 12dp.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(12));
        contentView.setTextColor(Color.parseColor("#878787"));
        contentView.setPadding(0,  DensityUtils.dpToPx(17), 0, DensityUtils.dpToPx(17));
        // The row takes the full width, and its height fits the text.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView.setGravity(Gravity.CENTER);
        contentView.setBackgroundColor(Color.parseColor("#f1f2f4"));
    }

    @Override
    public final void bind(BaseProductDetailBean baseBean) {
        // Returns early when a Robust patch handles the call.
        if (PatchProxy.proxy(new Object[]{baseBean}, this, changeQuickRedirect, false, 2171, new Class[]{BaseProductDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ProductDetailBean.DetailBean bean= (ProductDetailBean.DetailBean) baseBean;
        // A null content shows as empty text.
        contentView.setText(bean.content);

    }

}
