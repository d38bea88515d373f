/*
 * Shows each string item as an image URL loaded into a rounded image view with 4dp corners.
 * InvoiceCategoryAdapter uses it as the nested product strip inside each category row. It starts
 * with no data, and items arrive through replaceAll.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.content.Context;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 发票商品
 */

public class InvoiceProductAdapter extends SuperAdapter<String> {


    public static  ChangeQuickRedirect patchRedirect;

    public InvoiceProductAdapter(Context context) {
        // Starts with no data and uses one row layout per image.
        super(context, null, R.layout.checkout_invoice_product_item);
    }

    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String url) {
        // A patch that takes this call (id 8513) skips loading the image.
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), url}, this, patchRedirect, false, 8513, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        RoundedImageView iv = (RoundedImageView) holder.getView(R.id.img_iv);
        // The 4dp radius is converted to pixels on each bind so it matches the screen density.
        iv.setCornerRadius(CommonUtils.dpToPx(getContext(), 4));
        ImageLoader.getInstance().load(getContext(), url, iv);
    }
}
