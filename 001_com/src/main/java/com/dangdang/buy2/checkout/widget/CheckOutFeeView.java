/*
 * Dialog that lists shipping fee details per shop from a CheckOutFeeModel. Each shop row, bound by
 * ShopAdapter, shows the shop name and freight text and holds its own horizontal list of products
 * drawn by ProductAdapter. onCreate runs three steps in order: inflate the layout and attach the
 * shop list, wire the cancel and tip clicks, then fill the title and tip from the model. The later
 * steps use views found in the first step.
 */
package com.dangdang.buy2.checkout.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.CheckOutFeeModel;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public final class CheckOutFeeView extends Dialog {
    public static ChangeQuickRedirect patchRedirect;
    private TextView titleView, cancelView;
    private EasyTextView tipView;
    private RecyclerView shopList;
    Context context;
    /**
     * Must be non-null by the time the dialog is created, because onCreate reads its shops, title,
     * tips and freightLinkUrl.
     */
    CheckOutFeeModel feeModel;

    class ProductAdapter extends SuperAdapter<CheckOutFeeModel.Product> {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CheckOutFeeModel.Product item) {
            // Null products are skipped, so the row keeps whatever it showed when it was last
            // bound.
            if (!PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 10632, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, CheckOutFeeModel.Product.class}, Void.TYPE).isSupported && item != null) {
                TextView productPrice = (TextView) holder.getView(R.id.tv_price);
                // taxDesc fills tv_price. The view is removed from the layout with GONE when the
                // text is empty.
                if (StringUtils.isEmpty(item.taxDesc)) {
                    productPrice.setVisibility(View.GONE);
                } else {
                    productPrice.setVisibility(View.VISIBLE);
                    productPrice.setText(item.taxDesc);
                }
                CustomRoundAngleImageView image = (CustomRoundAngleImageView) holder.getView(R.id.image_product);
                // With no image URL the image is hidden. Otherwise ImageLoader loads it into the
                // view, which is then made visible.
                if (StringUtils.isEmpty(item.productImage)) {
                    image.setVisibility(View.GONE);
                } else {
                    ImageLoader.getInstance().load(mContext, item.productImage, image);
                    image.setVisibility(View.VISIBLE);
                }
            }
        }

        public ProductAdapter(Context context, List<CheckOutFeeModel.Product> items) {
            super(context, items, R.layout.fee_product_item_layout);
        }
    }

    class ShopAdapter extends SuperAdapter<CheckOutFeeModel.Shop> {
        public static ChangeQuickRedirect patchRedirect;
        private List<CheckOutFeeModel.Shop> shops;

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CheckOutFeeModel.Shop item) {
            // Null shops are skipped, so the recycled row keeps its previous content.
            if (!PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 10633, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, CheckOutFeeModel.Shop.class}, Void.TYPE).isSupported && item != null) {
                TextView shopName = (TextView) holder.getView(R.id.tv_shop_name);
                // An empty shop name is hidden with INVISIBLE, so the row keeps its space. An
                // empty freight text below uses GONE and frees its space instead.
                if (!StringUtils.isEmpty(item.shopName)) {
                    ViewUtils.setVisibility(shopName, View.VISIBLE);
                    shopName.setText(item.shopName);
                } else {
                    ViewUtils.setVisibility(shopName, View.INVISIBLE);
                }
                TextView shippingFee = (TextView) holder.getView(R.id.tv_fee_amount);
                if (!StringUtils.isEmpty(item.freightDesc)) {
                    ViewUtils.setVisibility(shippingFee, View.VISIBLE);
                    shippingFee.setText(item.freightDesc);
                } else {
                    ViewUtils.setVisibility(shippingFee, View.GONE);
                }
                // Each bind gives the nested list a new horizontal layout manager and a new
                // ProductAdapter over this shop's products. As a result, a recycled row never
                // keeps the products of the shop it held before.
                RecyclerView productRecycler = (RecyclerView) holder.getView(R.id.recycler_product);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                productRecycler.setLayoutManager(linearLayoutManager);
                productRecycler.setAdapter(new ProductAdapter(mContext, item.products));
            }
        }

        public ShopAdapter(Context context, List<CheckOutFeeModel.Shop> items) {
            super(context, items, R.layout.fee_item_layout);
            this.shops = items;
        }
    }

    public CheckOutFeeView(Context context, CheckOutFeeModel feeModel) {
        super(context);
        this.context = context;
        this.feeModel = feeModel;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 10626, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(bundle);
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10629, new Class[0], Void.TYPE).isSupported) {
                View view = LayoutInflater.from(context).inflate(R.layout.check_out_freight_layout, null);
                titleView = (TextView) view.findViewById(R.id.tv_title);
                cancelView = (TextView) view.findViewById(R.id.tv_cancel);
                tipView = (EasyTextView) view.findViewById(R.id.etv_tip);
                shopList = (RecyclerView) view.findViewById(R.id.shop_recycler);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                shopList.setLayoutManager(linearLayoutManager);
                // Shops come straight from the model and are stacked vertically.
                shopList.setAdapter(new ShopAdapter(context, feeModel.shops));
                setContentView(view);
                Window window = getWindow();
                if (window != null) {
                    // The transparent window background lets only the inflated layout show, and
                    // dialog_scale_style sets the enter and exit animations.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    window.setWindowAnimations(R.style.dialog_scale_style);
                }
                // Cancelable, so the back key closes the dialog as well as the cancel view.
                setCancelable(true);
            }
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10628, new Class[0], Void.TYPE).isSupported) {
                // Wired only after the views exist; both listeners hold this dialog.
                cancelView.setOnClickListener(new FeeDismissClickListener(this));
                tipView.setOnClickListener(new FreightLinkClickListener(this));
            }
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10627, new Class[0], Void.TYPE).isSupported) {
                titleView.setText(feeModel.title);
                // The tip row is shown only when tips has text.
                if (!StringUtils.isEmpty(feeModel.tips)) {
                    ViewUtils.setVisibility(tipView, View.VISIBLE);
                    tipView.setContentText((CharSequence) feeModel.tips);
                } else {
                    ViewUtils.setVisibility(tipView, View.GONE);
                }
                // With no link URL, the tip's link text is set to empty.
                if (StringUtils.isEmpty(feeModel.freightLinkUrl)) {
                    tipView.setLinkText("");
                }
            }
        }
    }
}
