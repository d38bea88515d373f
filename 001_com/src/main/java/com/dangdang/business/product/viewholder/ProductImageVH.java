/*
 * Shows one product detail image at full screen width and opens it in a zoom viewer when tapped.
 * bind first scales the view's height by the bean's aspect ratio, then resets the view to the
 * default icon and records the url. It then starts an asynchronous load with a callback tied to
 * that url. Finally it installs a click listener built from the bean. openZoomImage passes a
 * one-element url list to the zoom activity.
 */
package com.dangdang.business.product.viewholder;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dangdang.business.image.NewZoomImageActivity;
import com.dangdang.business.product.R;
import com.dangdang.business.product.model.BaseProductDetailBean;
import com.dangdang.business.product.model.ProductDetailBean;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * 商品详情图片ViewHolder
 */
public class ProductImageVH extends BaseProductVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder's context, used for loading images and starting the zoom activity.
     */
    Context context;
    ImageView imageView;
    /**
     * The image url of the bean bound last; a load made for another url leaves the view alone.
     */
    String imageUrl;

    /**
     * Display width in pixels, read once at construction and used as the image width.
     */
    private int screenWidth;

    /**
     * 打开大图浏览页
     */
    void openZoomImage(String imageUrl) {
        if (!PatchProxy.proxy(new Object[]{imageUrl}, this, changeQuickRedirect, false, 2176, new Class[]{String.class}, Void.TYPE).isSupported) {
            ArrayList<String> urls = new ArrayList<>();
            urls.add(imageUrl);
            Intent intent = new Intent();
            intent.setClass(context, NewZoomImageActivity.class);
            // The viewer gets a list even when there is only one image.
            intent.putExtra("URLS", urls);
            intent.putExtra("review_info", true);
            intent.putExtra("is_from_product", true);
            intent.putExtra("isH5Detail", true);
            context.startActivity(intent);
        }
    }

    public ProductImageVH(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();

        imageView=itemView.findViewById(R.id.iv_product);

        Resources r = itemView.getContext().getResources();
        DisplayMetrics dm = r.getDisplayMetrics();
        screenWidth = dm.widthPixels;

    }

    @Override
    public final void bind(BaseProductDetailBean baseBean) {
        if (PatchProxy.proxy(new Object[]{baseBean}, this, changeQuickRedirect, false, 2175, new Class[]{BaseProductDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ProductDetailBean.DetailBean bean= (ProductDetailBean.DetailBean) baseBean;
        // At 100px wide or less the size is left alone, so a recycled view keeps the size from its
        // previous bind.
        if (bean.width > 100){
            // Adding 0.0F forces float division. Example: 750 wide by 1000 high on a 1080px screen
            // gives a ratio of about 1.333 and a height of 1440px.
            float aspectRatio = (0.0F + bean.height) / bean.width;

            int measuredWidth = screenWidth;
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = measuredWidth;
            layoutParams.height = (int) (measuredWidth * aspectRatio);
            this.imageView.setLayoutParams(layoutParams);
        }

        // The previous item's image is cleared first. Loading is skipped for an empty URL.
        imageView.setImageResource(R.drawable.default_icon_product);
        imageUrl = bean.image_url;
        if (!StringUtils.isEmpty(bean.image_url)){
            ImageLoader.getInstance().loadWithPlaceholders(context, bean.image_url, R.drawable.default_icon_product, R.drawable.default_icon_product,new ProductImageLoadCallback(ProductImageVH.this, bean.image_url));
        }

        // A new listener is set on every bind so that taps use the current bean.
        imageView.setOnClickListener(new ProductImageClickListener(this,bean));
    }

}
