/*
 * A RelativeLayout cell that inflates a product layout once at construction and then fills it from
 * one product record. It shows an image sized to a third of the usable screen width, the name, the
 * formatted sale price, an optional e-book price line and an optional rank badge, and sets a click
 * listener on the container. Each constructor runs initViews, which caches the child views and the
 * image height that bindProduct later reads. A non-null bind rewrites every shown field and the
 * listener, so a recycled cell can be bound again. bindData copies a record into a fresh one of
 * the same class before binding.
 */
package com.dangdang.discovery.biz.home.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.business.model.FeedInfo;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FeedProductView extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    private int imageSize;

    private View itemContainer;
    private ImageView productImage;
    private TextView productNameView, priceView, ebookPriceView, rankView;

    public FeedProductView(Context context) {
        super(context);
        initViews();
    }

    public FeedProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FeedProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Runs from each constructor. The bind methods dereference the views cached here, so binding
     * depends on this having run.
     */
    private void initViews() {
        // When the static changeQuickRedirect hook reports the call as supported, the body is
        // skipped and the cached views stay unset.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 26828, new Class[]{},
                Void.TYPE).isSupported) {
            return;
        }
        inflate(getContext(), DiscoveryResources.LayoutRes2.feedProductView, this);
        itemContainer = findViewById(DiscoveryResources.IdRes2.feedProductContainer);
        productImage = (ImageView) findViewById(DiscoveryResources.IdRes2.feedProductImage);
        productNameView = (TextView) findViewById(DiscoveryResources.IdRes2.feedProductName);
        priceView = (TextView) findViewById(DiscoveryResources.IdRes2.feedProductPrice);
        ebookPriceView = (TextView) findViewById(DiscoveryResources.IdRes2.feedProductEbookPrice);
        rankView = (TextView) findViewById(DiscoveryResources.IdRes2.feedProductRank);
        // Screen width less 46 dp, split three ways with integer division. On a 1080 px screen at
        // 3 px per dp this is (1080 - 138) / 3 = 314 px.
        imageSize = (CommonUtils.getScreenWidth(getContext()) - CommonUtils.dpToPx(getContext(), 46)) / 3;
    }

    public final void bindProduct(FeedInfo.FeedProductInfo productInfo, String floorId, String moduleName) {
        if (PatchProxy.proxy(new Object[]{productInfo, floorId, moduleName}, this, changeQuickRedirect, false, 26829,
                new Class[]{FeedInfo.FeedProductInfo.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null record returns early, leaving the previous product's content and click listener
        // in place.
        if (null == productInfo) {
            return;
        }
        // 图片高度取屏幕宽度减去边距后的三分之一
        RelativeLayout.LayoutParams params = (LayoutParams) productImage.getLayoutParams();
        params.height = imageSize;
        productImage.setLayoutParams(params);
        ImageLoader.getInstance().load(getContext(), productInfo.img_url, productImage);
        productNameView.setText(productInfo.product_name);
        priceView.setText(PriceFormatter.formatYuan(productInfo.sale_price));
        // The e-book price string is parsed with -1 given as the fallback value, and any negative
        // result takes the hidden branch below.
        float ebookPrice = NumberParser.toFloat(productInfo.ebook_price, -1f);
        // Zero shows the free label and a positive value shows the raw string after a yuan sign,
        // unformatted unlike the sale price. For example "12.5" appears as ¥12.5. INVISIBLE keeps
        // the line's space, so cell height does not change between products with and without an
        // e-book price.
        if (ebookPrice == 0) {
            ebookPriceView.setText("电子书版：免费");
            ebookPriceView.setVisibility(VISIBLE);
        } else if (ebookPrice > 0) {
            ebookPriceView.setText("电子书版：¥" + productInfo.ebook_price);
            ebookPriceView.setVisibility(VISIBLE);
        } else {
            ebookPriceView.setVisibility(INVISIBLE);
        }
        // 楼层类型为 8 时显示排名角标
        if ("8".equals(floorId)) {
            // Indices 1 to 3 each get their own badge background, and any other index gets the
            // shared background.
            rankView.setText(String.valueOf(productInfo.index));
            rankView.setVisibility(VISIBLE);
            if (productInfo.index == 1) {
                rankView.setBackgroundResource(DiscoveryResources.DrawableRes2.rankFirstBackground);
            } else if (productInfo.index == 2) {
                rankView.setBackgroundResource(DiscoveryResources.DrawableRes2.rankSecondBackground);
            } else if (productInfo.index == 3) {
                rankView.setBackgroundResource(DiscoveryResources.DrawableRes2.rankThirdBackground);
            } else {
                rankView.setBackgroundResource(DiscoveryResources.DrawableRes2.rankOtherBackground);
            }
            // This overrides the VISIBLE set above. For example, index 0 still receives its text
            // and the shared background but ends up GONE.
            rankView.setVisibility(productInfo.index > 0 ? VISIBLE : GONE);
        } else {
            rankView.setVisibility(GONE);
        }

        // A new listener is built on each bind so it carries this product and module name rather
        // than those of an earlier bind.
        itemContainer.setOnClickListener(new FeedProductClickListener(this, productInfo, moduleName));
    }

    /**
     * Binds a product given in the business feed model: the fields this cell shows and opens are
     * copied into this view's model, then bound as above.
     */
    public final void bindData(com.dangdang.business.model.FeedInfo.FeedProductInfo productInfo, String floorId, String moduleName) {
        if (null == productInfo) {
            return;
        }
        // Only these six fields are copied into the fresh object. Both parameter types name the
        // same class, and any other field of the incoming record is not passed on.
        FeedInfo.FeedProductInfo product = new FeedInfo.FeedProductInfo();
        product.product_id = productInfo.product_id;
        product.img_url = productInfo.img_url;
        product.product_name = productInfo.product_name;
        product.sale_price = productInfo.sale_price;
        product.ebook_price = productInfo.ebook_price;
        product.index = productInfo.index;
        bindProduct(product, floorId, moduleName);
    }
}
