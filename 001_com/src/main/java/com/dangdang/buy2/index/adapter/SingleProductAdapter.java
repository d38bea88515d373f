/*
 * Binds FloorItem entries into product cells through SuperAdapter, which inflates
 * index_view_single_product for each row and calls onBind. Only ProductItem3 items get their
 * image, label, title, price, tags and click listener filled. Other items receive at most the
 * width change and keep whatever a recycled view showed before. In the default mode the image area
 * is a third of the screen width tall. After enableFixedWidth, both the cell width and the image
 * height become 98dp. onBind reads that flag on each bind, so rows bound before the call keep
 * their old sizes until they bind again.
 */
package com.dangdang.buy2.index.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.component.ProductItem3;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class SingleProductAdapter extends SuperAdapter {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * False until enableFixedWidth is called, and nothing sets it back.
     */
    private boolean fixedWidth = false;
    /**
     * For example, a 1080-pixel-wide screen gives 1080 / 3 = 360 pixels for the image area in the
     * default mode.
     */
    private int itemHeight;
    /**
     * Gives the atmosphere label image a transparent drawable as both its placeholder and its
     * fallback.
     */
    private RequestBuilder imageOptions = new RequestBuilder().setFallback(R.drawable.transparent).setPlaceholderRes(R.drawable.transparent);
    /**
     * 98dp converted to pixels once, in the constructor.
     */
    private int itemWidth;

    public SingleProductAdapter(Context context) {
        // Starts with no data and names the row layout that SuperAdapter inflates.
        super(context, null, R.layout.index_view_single_product);
        this.itemWidth = CommonUtils.dpToPx(context, 98);
        this.itemHeight = CommonUtils.getScreenWidth(context) / 3;
    }

    @Override
    public void onBind(Object vh, int viewType, int layoutPosition, Object obj) {
        SuperViewHolder superViewHolder = (SuperViewHolder) vh;
        FloorItem floorItem = (FloorItem) obj;
        if (!PatchProxy.proxy(new Object[]{superViewHolder, viewType, layoutPosition, floorItem}, this, changeRedirect, false, 16029, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported) {
            // The width is overridden only in fixed mode; otherwise the layout's own width stays.
            if (this.fixedWidth) {
                ViewGroup.LayoutParams layoutParams = superViewHolder.itemView.getLayoutParams();
                layoutParams.width = this.itemWidth;
                superViewHolder.itemView.setLayoutParams(layoutParams);
            }
            if (floorItem instanceof ProductItem3) {
                ProductItem3 product = (ProductItem3) floorItem;
                View mainImgLayout = superViewHolder.getView(R.id.main_img_layout);
                LinearLayout.LayoutParams productImgLp = (LinearLayout.LayoutParams) mainImgLayout.getLayoutParams();
                // In fixed mode the image area is square at itemWidth on each side; otherwise it
                // is itemHeight tall.
                productImgLp.height = this.fixedWidth ? this.itemWidth : this.itemHeight;
                mainImgLayout.setLayoutParams(productImgLp);
                ImageLoader.getInstance().load(getContext(), product.imgUrl, (ImageView) superViewHolder.getView(R.id.product_img_iv));
                // The label view is set GONE when there is no atmosphere image, so a recycled row
                // cannot show an old label.
                if (!CommonUtils.isEmpty(product.atmosphereImage)) {
                    ImageLoader.getInstance().loadWithOptionsAndListener(getContext(), product.atmosphereImage, (ImageView) superViewHolder.getView(R.id.index_view_label_iv), this.imageOptions, null);
                    superViewHolder.setVisibility(R.id.index_view_label_iv, View.VISIBLE);
                } else {
                    superViewHolder.setVisibility(R.id.index_view_label_iv, View.GONE);
                }
                superViewHolder.setText(R.id.product_title_tv, product.productName);
                // An empty sale price clears the text instead of being passed to formatPrice.
                if (CommonUtils.isEmpty(product.salePrice)) {
                    superViewHolder.setText(R.id.product_price_tv, "");
                } else {
                    superViewHolder.setText(R.id.product_price_tv, PriceFormatter.formatPrice(product.salePrice));
                }
                TagLayout tag_layout = (TagLayout) superViewHolder.getView(R.id.tag_layout);
                // Null or empty tag lists hide the tag layout. Otherwise the tags are set and the
                // layout is shown.
                if (product.productTags == null || product.productTags.isEmpty()) {
                    tag_layout.setVisibility(View.GONE);
                } else {
                    tag_layout.setTags(product.productTags);
                    tag_layout.setVisibility(View.VISIBLE);
                }
                // A fresh listener on each bind ties the click to this product.
                superViewHolder.itemView.setOnClickListener(new SingleProductClickListener(this, product));
            }
        }
    }

    /**
     * Switches the adapter to fixed-width mode. It is one-way, and it only affects rows bound
     * after the call.
     */
    public final void enableFixedWidth() {
        this.fixedWidth = true;
    }
}
