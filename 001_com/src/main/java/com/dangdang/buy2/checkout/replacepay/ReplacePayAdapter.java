/*
 * RecyclerView adapter for the products of a pay-for-another order, built on SuperAdapter with one
 * row layout. It starts with no data; ReplacePayActivity adds a header view and later calls
 * replaceAll with the parsed products. onBind fills each row from a ReplacePayProductInfo and
 * hides the row when the item is null.
 */
package com.dangdang.buy2.checkout.replacepay;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ReplacePayAdapter extends SuperAdapter<ReplacePayInfo.ReplacePayProductInfo> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ReplacePayAdapter(Context context) {
        // Null initial data; rows arrive later through replaceAll.
        super(context, null, R.layout.replace_pay_item_layout);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ReplacePayInfo.ReplacePayProductInfo item) {
        if (PatchProxy.proxy(new Object[]{holder, viewType, layoutPosition, item}, this, changeQuickRedirect, false, 10352, new Class[]{SuperViewHolder.class, int.class, int.class, ReplacePayInfo.ReplacePayProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null entry hides the whole row instead of binding empty text.
        if (item == null) {
            ViewUtils.setVisibility(holder.itemView, View.GONE);
        } else {
            ViewUtils.setVisibility(holder.itemView, View.VISIBLE);
            TextView productNameView = (TextView) holder.getView(R.id.tv_product_name);
            if (StringUtils.isEmpty(item.productName)) {
                // INVISIBLE keeps the view's layout space, unlike the GONE used for a null item.
                ViewUtils.setVisibility(productNameView, View.INVISIBLE);
            } else {
                ViewUtils.setVisibility(productNameView, View.VISIBLE);
                productNameView.setText(item.productName);
            }
            ImageView imageView = (ImageView) holder.getView(R.id.iv_product_image);
            // The image is requested even when the URL is empty.
            ImageLoader.getInstance().load(mContext, item.imageUrl, imageView);
            TextView countView = (TextView) holder.getView(R.id.tv_product_count);
            if (StringUtils.isEmpty(item.productCount)) {
                ViewUtils.setVisibility(countView, View.INVISIBLE);
            } else {
                ViewUtils.setVisibility(countView, View.VISIBLE);
                // The count is shown with an x prefix, e.g. "2" becomes "x2".
                countView.setText("x" + item.productCount);
            }
        }
    }
}
