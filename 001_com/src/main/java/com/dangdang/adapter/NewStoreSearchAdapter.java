/*
 * Binds in-store search results into rows whose layout follows each item's view type, and converts
 * a result into a BaseProductInfo for code that works with general product data. onBind fills the
 * name, price, tags and icon, and adds a rating and review count for view type 2. It also sets up
 * an add-to-cart button: hideCartButton decides whether the button is shown, and the item's
 * enabled flag picks its icon. Taps on that button go to a StoreSearchAddCartClickListener built
 * with this adapter and the item.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.view.ProductInfoView;
import com.dangdang.buy2.model.ModelStoreSearch;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class NewStoreSearchAdapter extends SuperAdapter<ModelStoreSearch.ModelStoreSearchItem> {
    public static ChangeQuickRedirect patchRedirect;
    ProductInfoView cartListener;
    /**
     * Public flag read on every bind, so a change reaches rows only as they are rebound.
     */
    public boolean hideCartButton = false;

    // 把店内搜索的商品转换为通用商品信息
    static BaseProductInfo toProductInfo(NewStoreSearchAdapter adapter, ModelStoreSearch.ModelStoreSearchItem item) {
        // The adapter argument is used only for this patch check; the copy below reads nothing
        // else from it.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, adapter, patchRedirect, false, 783, new Class[]{ModelStoreSearch.ModelStoreSearchItem.class}, BaseProductInfo.class);
        if (result.isSupported) {
            return (BaseProductInfo) result.result;
        }
        BaseProductInfo info = new BaseProductInfo();
        info.is_catalog_product = item.is_catalog_product;
        info.id = item.pId;
        info.image_url = item.iconUrl;
        info.label_type = item.label_type;
        info.label_type_id = item.label_type_id;
        info.name = item.pName;
        info.price = item.pPrice;
        info.review_count = item.reviewCount;
        // Only the value 1 enables the cart button; 0 or any other value maps to false.
        info.add_cart_btn_show = item.add_cart_button_enabled == 1;
        info.add_cart_false_content = item.add_cart_tips;
        info.exclusive_price = item.exclusive_reduced_price;
        info.traceId = item.trace_id;
        return info;
    }

    public final void setCartListener(ProductInfoView productInfoView) {
        this.cartListener = productInfoView;
    }

    public NewStoreSearchAdapter(Context context, org.byteam.superadapter.IMulItemViewType<ModelStoreSearch.ModelStoreSearchItem> itemViewType) {
        // Starts with a null data list; the view type object decides each row's layout.
        super(context, null, itemViewType);
    }

    @Override
    public void onBind(SuperViewHolder superViewHolder, int viewType, int layoutPosition, ModelStoreSearch.ModelStoreSearchItem modelStoreSearchItem) {
        if (!PatchProxy.proxy(new Object[]{superViewHolder, new Integer(viewType), new Integer(layoutPosition), modelStoreSearchItem}, this, patchRedirect, false, 782, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, ModelStoreSearch.ModelStoreSearchItem.class}, Void.TYPE).isSupported) {
            superViewHolder.setText(R.id.sp_name, modelStoreSearchItem.pName);
            // The price is appended directly after the currency symbol text, with no space or
            // formatting; for example, a price of 29.8 shows as the symbol followed by 29.8.
            superViewHolder.setText(R.id.sp_price, mContext.getString(R.string.money_symbol) + modelStoreSearchItem.pPrice);
            ((TagLayout) superViewHolder.getView(R.id.fl_tag_container)).setTags(modelStoreSearchItem.productTags);
            String str = modelStoreSearchItem.iconUrl;
            // Only view type 2 fills the rating bar and comment text; the bar is set as an
            // indicator, so the user cannot change the rating.
            if (viewType == 2) {
                ((RatingBar) superViewHolder.getView(R.id.sp_point)).setIsIndicator(true);
                ((RatingBar) superViewHolder.getView(R.id.sp_point)).setRating((float) modelStoreSearchItem.point);
                superViewHolder.setText(R.id.sp_comment, mContext.getString(R.string.store_product_item_comment, new Object[]{modelStoreSearchItem.reviewCount}));
            } else {
                // Other view types load a different image: String.replace turns every "_m" in the
                // URL into "_h" before loading.
                str = str.replace("_m", "_h");
            }
            ImageLoader.getInstance().load(mContext, str, (ImageView) superViewHolder.getView(R.id.sp_icon));
            superViewHolder.setVisibility(R.id.add_cart_iv, hideCartButton ? View.GONE : View.VISIBLE);
            ImageView imageView = (ImageView) superViewHolder.getView(R.id.add_cart_iv);
            // The icon turns grey when the cart button is not enabled, but the click listener is
            // attached in either case.
            imageView.setImageResource(modelStoreSearchItem.add_cart_button_enabled == 1 ? R.drawable.icon_add_cart : R.drawable.icon_add_cart_grey);
            imageView.setOnClickListener(new StoreSearchAddCartClickListener(this, modelStoreSearchItem));
            // With no atmosphere image, the view is hidden and binding stops here; this has to
            // stay the last step, because the early return skips anything below it.
            if (StringUtils.isEmpty(modelStoreSearchItem.atmosphere_image_big)) {
                // INVISIBLE keeps the image's space in the layout.
                superViewHolder.setVisibility(R.id.product_atmosphere_image, View.INVISIBLE);
                return;
            }
            superViewHolder.setVisibility(R.id.product_atmosphere_image, View.VISIBLE);
            ImageLoader.getInstance().load(getContext(), modelStoreSearchItem.atmosphere_image_big, (ImageView) superViewHolder.getView(R.id.product_atmosphere_image));
        }
    }
}
