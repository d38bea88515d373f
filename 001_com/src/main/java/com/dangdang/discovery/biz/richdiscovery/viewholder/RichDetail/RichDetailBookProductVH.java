/*
 * Binds one book product item in a rich article detail list: book name, cover, optional subtitle,
 * description, info, price and rating. It also stores data in tags on each of the three clickable
 * views, namely a link or product id, a tracking string and a click type, and gives all of them
 * the one listener supplied through setClickListener. That listener is read when bindData runs, so
 * it has to be set before binding to reach the views.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.widget.CustomRatingBar;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.discovery.DiscoveryResource;
import com.dangdang.discovery.biz.richdiscovery.model.RichBookProduct;
import com.dangdang.discovery.biz.richdiscovery.model.RichBookProductItem;
import com.dangdang.image.ImageLoader;
import com.dangdang.discovery.biz.richdiscovery.util.RichViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * 点击购买VH
 */

public class RichDetailBookProductVH extends RichDetailComponentVH {

    public static ChangeQuickRedirect changeQuickRedirect;
    private RichBookProductItem articleItem;
    private TextView titleView;
    private TextView subtitleView;
    private TextView descriptionView;
    private TextView infoView;
    private TextView priceView;
    private ImageView coverImage;
    private CustomRatingBar ratingBar;
    private EasyTextView buyButton;
    private View containerView;
    private RichBookProduct product;


    @Override
    public final void bindData(int position, Object data) {
        // The cast happens before the null check, so data must be a RichBookProductItem or null.
        RichBookProductItem productItem = (RichBookProductItem) data;
        if (PatchProxy.proxy(new Object[]{position, productItem}, this, changeQuickRedirect, false, 23815, new Class[]{Integer.TYPE, RichBookProductItem.class}, Void.TYPE).isSupported) {
            return;
        }

        if (productItem == null) {
            return;
        }
        // Kept so the tracking strings below can include the article id.
        articleItem = productItem;

        //书
        product = productItem.product;
        // Without a product, nothing is bound and the views keep whatever they showed before.
        if (product == null) {
            return;
        }

        titleView.setText("— " + product.bookName + " —");        //书名
        ImageLoader.getInstance().load(activityRef.get(), product.coverUrl, coverImage);  //封面
        if (TextUtils.isEmpty(product.subtitle)) {//副标题
            RichViewUtils.setVisibility(subtitleView, View.GONE);
        } else {
            RichViewUtils.setVisibility(subtitleView, View.VISIBLE);
            subtitleView.setText(product.subtitle);
        }
        descriptionView.setText(product.description);       //描述
        infoView.setText(product.info);
        // Prefixes the yen sign and a non-breaking space, e.g. price "39.8" shows as "¥ 39.8".
        priceView.setText("\u00A5 " + product.price);    //价格
        // The score arrives as text and is parsed to a float for the rating bar.
        ratingBar.setRating(Float.parseFloat(product.score));    //评价总分

        // A second patch check covers only the tag and listener setup; if it is supported, the
        // texts above stay bound but no tags or listeners are set here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23816, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        containerView.setTag(Integer.MIN_VALUE, "product://pid=" + product.productId);
        // Tracking string in the form "pageType=P#articleId=A#productId=I", built the same way for
        // all three clickable views.
        containerView.setTag(Integer.MAX_VALUE, "pageType=" + getPageType() + "#articleId=" + articleItem.articleId
                + "#productId=" + product.productId); //埋点
        // Click type 22 is shared by the container and the cover, both linking to the product
        // page; the buy button uses 23.
        containerView.setTag(Integer.valueOf(22));
        containerView.setOnClickListener(clickListener);

        //buy 按钮
        buyButton.setTag(Integer.MIN_VALUE, product.productId + ".1");
        buyButton.setTag(Integer.valueOf(23));
        buyButton.setTag(Integer.MAX_VALUE, "pageType=" + getPageType() + "#articleId=" + articleItem.articleId
                + "#productId=" + product.productId); //埋点
        buyButton.setOnClickListener(clickListener);

        //封面
        coverImage.setTag(Integer.MIN_VALUE, "product://pid=" + product.productId);
        // Unlike the container, the cover stores its click type under the tag_click_type key
        // instead of as the plain tag.
        coverImage.setTag(DiscoveryResource.DiscoveryIds.tag_click_type, Integer.valueOf(22));
        coverImage.setTag(Integer.MAX_VALUE, "pageType=" + getPageType() + "#articleId=" + articleItem.articleId
                + "#productId=" + product.productId); //埋点
        coverImage.setOnClickListener(clickListener);
    }

    //====================================================
    //props
    /**点击监听器*/
    private View.OnClickListener clickListener;
    /**弱引用activity*/
    private WeakReference<Activity> activityRef;
    //====================================================

    //====================================================
    //接口实现
    /**设置点击监听器*/
    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
    //====================================================

    protected RichDetailBookProductVH() {
        super(null, null);
    }
}
