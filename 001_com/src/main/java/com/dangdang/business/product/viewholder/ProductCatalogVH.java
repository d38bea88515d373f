/*
 * Shows a product's catalog text with a blank line between its lines, capped at ten lines. A
 * "more" icon appears only when lines were cut. bind splits content on newlines, rebuilds the
 * text, and sets the icon's visibility from the same line count.
 */
package com.dangdang.business.product.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.business.product.R;
import com.dangdang.business.product.model.BaseProductDetailBean;
import com.dangdang.business.product.model.ProductDetailBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品目录信息ViewHolder
 */
public class ProductCatalogVH extends BaseProductVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView categoryView;

    private ImageView moreIcon;
    public ProductCatalogVH(@NonNull View itemView) {
        super(itemView);
        categoryView = itemView.findViewById(R.id.tv_category_product);
        moreIcon = itemView.findViewById(R.id.iv_more_catalog);
    }

    @Override
    public final void bind(BaseProductDetailBean baseBean) {
        if (PatchProxy.proxy(new Object[]{baseBean}, this, changeQuickRedirect, false, 2172, new Class[]{BaseProductDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ProductDetailBean.DetailBean bean= (ProductDetailBean.DetailBean) baseBean;

        int maxCount= 10;
        StringBuilder sb=new StringBuilder();
        // split drops trailing empty strings, so "a\n" gives a single entry and takes the
        // single-line path below.
        String[] cars= bean.content.split("\n");
        int length = cars.length;
        if (length>1){
            //多行时最多显示10行
            if (length>maxCount){
                // Example: 12 lines give the first 10 joined by blank lines, and the icon is
                // shown.
                for (int index = 0; index < 10 ; index ++) {
                    sb.append(cars[index]);
                    if (index != 9) {
                        sb.append("\n");
                        sb.append("\n");
                    }
                }

            }else{
                // Example: "a\nb\nc" becomes "a\n\nb\n\nc".
                for (int index = 0; index < cars.length ; index ++) {
                    sb.append(cars[index]);
                    if (index != cars.length-1) {
                        sb.append("\n");
                        sb.append("\n");
                    }
                }
            }

        }else{
            //只有一行，有换行按照换行显示
            if (bean.content.contains("\n")){
                sb.append(bean.content.replace("\n","\n\n"));
            }else{
                sb.append(bean.content);
                sb.append("\n");
            }
        }

        categoryView.setText(sb.toString());
        // Uses the same count as above, so the icon appears exactly when lines were dropped.
        if (length>maxCount){
            moreIcon.setVisibility(View.VISIBLE);
        }else{
            moreIcon.setVisibility(View.GONE);
        }

    }
}
