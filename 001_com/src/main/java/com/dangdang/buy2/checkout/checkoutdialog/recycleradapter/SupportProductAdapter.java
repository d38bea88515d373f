/*
 * Lists the products a coupon applies to, inflating checkout_support_product for each entry and
 * loading the entry's image URL into the iv_product view through the shared ImageLoader. The same
 * list is given to SuperAdapter and also kept in products, and binding reads from that field.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.content.Context;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CouponEntity;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class SupportProductAdapter extends SuperAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Kept for the image load, since ImageLoader takes a context on each request.
     */
    private Context context;
    private List<CouponEntity.SubPageEntity.CouponAllEntity.CouponsEntity.SupportedProduct> products;

    public SupportProductAdapter(Context context, List<CouponEntity.SubPageEntity.CouponAllEntity.CouponsEntity.SupportedProduct> list) {
        super(context, list, R.layout.checkout_support_product);
        this.context = context;
        this.products = list;
    }

    @Override
    public void onBind(Object holder, int viewType, int layoutPosition, Object item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 9967, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, CouponEntity.SubPageEntity.CouponAllEntity.CouponsEntity.SupportedProduct.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast to SuperViewHolder is needed because onBind receives the holder as an Object
        // here.
        ImageView imageView = (ImageView) ((SuperViewHolder) holder).getView(R.id.iv_product);
        // The URL is taken from products indexed by layoutPosition; item is not read.
        ImageLoader.getInstance().load(this.context, this.products.get(layoutPosition).getImgUrl(), imageView);
    }
}
