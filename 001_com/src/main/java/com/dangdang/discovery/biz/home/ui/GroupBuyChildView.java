/*
 * A RelativeLayout cell for a group-buy product. Each constructor inflates the layout and caches
 * its four child views, and bindProduct fills the name, joined-count text, first image and group
 * price from a product record. A non-null bind rewrites all four views, using empty text or a
 * default image when data is missing, so a reused cell does not show the previous product's
 * values. bindData copies the four fields this cell reads into a fresh record of the same class
 * and passes it to bindProduct.
 */
package com.dangdang.discovery.biz.home.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.business.model.FeedInfo;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GroupBuyChildView extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView productImage;
    private TextView productNameView, joinCountView, pintuanPriceView;

    public GroupBuyChildView(Context context) {
        super(context);
        initViews();
    }

    public GroupBuyChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GroupBuyChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // When the static changeQuickRedirect hook reports the call as supported, inflation is
        // skipped and the view fields stay null.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26838, new Class[]{},
                Void.TYPE).isSupported) {
            return;
        }
        inflate(getContext(), DiscoveryResources.LayoutRes2.groupBuyChildView, this);
        productImage = (ImageView) findViewById(DiscoveryResources.IdRes2.groupBuyImage);
        productNameView = (TextView) findViewById(DiscoveryResources.IdRes2.groupBuyName);
        joinCountView = (TextView) findViewById(DiscoveryResources.IdRes2.groupBuyJoinCount);
        pintuanPriceView = (TextView) findViewById(DiscoveryResources.IdRes2.groupBuyPrice);

    }

    public final void bindProduct(FeedInfo.FeedProductInfo productInfo) {
        if (PatchProxy.proxy(new Object[]{productInfo}, this, changeQuickRedirect, false, 26839,
                new Class[]{FeedInfo.FeedProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null record returns early and keeps whatever the previous bind showed.
        if (null == productInfo) {
            return;
        }
        // A name that isEmptyString rejects is shown as empty text instead of being passed
        // through.
        productNameView
                .setText(CommonUtils.isEmptyString(productInfo.product_name) ? "" : productInfo.product_name);
        // join_num is turned into text before it is inserted into the format resource. For
        // example, 25 is passed as "25".
        joinCountView.setText(getResources().getString(DiscoveryResources.StringRes2.groupBuyJoinCountFormat,
                String.valueOf(productInfo.join_num)));
        // Only the first URL is loaded. A null or empty list sets the default drawable, which also
        // replaces an image left from an earlier bind.
        if (productInfo.product_img_url!= null && productInfo.product_img_url.size() >0){
            ImageLoader.getInstance().load(getContext(), productInfo.product_img_url.get(0), productImage);
        }else {
            productImage.setImageResource(DiscoveryResources.DrawableRes2.defaultProductImage);
        }
        // A missing price clears the text rather than leaving the previous product's price.
        if (!CommonUtils.isEmptyString(productInfo.pintuan_price)) {
            pintuanPriceView.setText(PriceFormatter.formatYuan(productInfo.pintuan_price));
        } else {
            pintuanPriceView.setText("");
        }
    }

    /**
     * Binds a product given in the business feed model: the fields this cell shows are copied
     * into this view's model, then bound as above.
     */
    public final void bindData(com.dangdang.business.model.FeedInfo.FeedProductInfo productInfo) {
        if (null == productInfo) {
            return;
        }
        FeedInfo.FeedProductInfo product = new FeedInfo.FeedProductInfo();
        product.product_name = productInfo.product_name;
        product.join_num = productInfo.join_num;
        // The image list is assigned by reference, so both records share the same list object.
        product.product_img_url = productInfo.product_img_url;
        product.pintuan_price = productInfo.pintuan_price;
        bindProduct(product);
    }

}
