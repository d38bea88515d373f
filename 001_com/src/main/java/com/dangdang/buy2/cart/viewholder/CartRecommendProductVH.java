/*
 * Binds a recommended-product row and reports its exposure. bindData fills the image, title,
 * price, tags and optional label from a CartRecommendItem and stores that item. onAttached later
 * logs event 6548 for the stored item, using parameters from buildTrackParams. One switch, read
 * from KvStore when the holder is built, decides both whether the add-to-cart view is visible and
 * which version suffix the tracking string carries.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.model.CartRecommendItem;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.OptionRequestBuilder;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 购物车推荐子项
 */

public class CartRecommendProductVH extends BaseCartVH implements AttachListener {
    public static ChangeQuickRedirect patchRedirect;
    final ImageView image;
    private final TextView titleText;
    private final TextView priceText;
    private final TagLayout tagLayout;
    private final ImageView labelImage;
    private final View addCartView;
    /**
     * Read once in the constructor from the "dd_cart_add_cart" key. A later change to the stored
     * value affects only holders created afterwards.
     */
    private final boolean addCartEnabled;
    private final RequestBuilder imageOptions = new OptionRequestBuilder()
            .setAllResources(R.drawable.transparent);
    /**
     * Item from the last bind; onAttached reads it, and it is null before the first
     * CartRecommendItem arrives.
     */
    CartRecommendItem recommendItem;

    public CartRecommendProductVH(Context context, View itemView) {
        super(context, itemView);

        image = (ImageView) itemView.findViewById(R.id.recommend_img_iv);
        titleText = (TextView) itemView.findViewById(R.id.recommend_title_tv);
        priceText = (TextView) itemView.findViewById(R.id.recommend_price_tv);
        tagLayout = (TagLayout) itemView.findViewById(R.id.recommend_tag_layout);
        labelImage = (ImageView) itemView.findViewById(R.id.recommend_img_label_iv);
        addCartView = itemView.findViewById(R.id.add_cart_tv);

        // 加入购物车按钮开关
        addCartEnabled = KvStore.getInstance().getBoolean("dd_cart_add_cart");
    }

    @Override
    public final void bindData(CartNode cartItem) {
        if (PatchProxy.proxy(new Object[]{cartItem}, this, patchRedirect, false, 9169, new Class[]{CartNode.class}, Void.TYPE).isSupported) {
            return;
        }
        if (cartItem instanceof CartRecommendItem) {
            recommendItem = (CartRecommendItem) cartItem;

            ImageLoader.getInstance().load(context, recommendItem.imageUrl, image);

            titleText.setText(recommendItem.title);

            // The price string is inserted into the money_symbol_s resource.
            priceText.setText(context.getString(R.string.money_symbol_s, recommendItem.price));

            tagLayout.setTags(recommendItem.tags);

            // The label loads with transparent placeholders and is GONE when the item has no label
            // URL.
            if (!StringUtils.isEmpty(recommendItem.labelUrl)) {
                ImageLoader.getInstance().loadWithOptionsAndListener(context,
                        recommendItem.labelUrl,
                        labelImage,
                        imageOptions, null);
                labelImage.setVisibility(View.VISIBLE);
            } else {
                labelImage.setVisibility(View.GONE);
            }
            // Both listeners are given the holder rather than the item and are rebuilt on every
            // bind.
            itemView.setOnClickListener(new RecommendProductClickListener(this));
            addCartView.setOnClickListener(new RecommendProductDismissListener(this));
            // A disabled switch uses INVISIBLE, so the add-to-cart slot keeps its space.
            addCartView.setVisibility(addCartEnabled ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onAttached() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9170, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Logs only when the context can supply a page ID, an item has been bound and that item
        // has a non-empty trackParam. Otherwise attaching does nothing.
        if (context instanceof PageIdProvider && recommendItem != null &&
                !StringUtils.isEmpty(recommendItem.trackParam)) {
            AppLogger.logEvent(context, ((PageIdProvider) context).getPageID(), 6548,
                    buildTrackParams(recommendItem));
        }
    }

    @Override
    public void onDetached() {

    }

    String buildTrackParams(CartRecommendItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 9171, new Class[]{CartRecommendItem.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null item gives "". Otherwise "#version=a" is appended when the switch is on and
        // "#version=b" when it is off. For example, trackParam "x" with the switch on gives
        // "x#version=a", and an empty trackParam with it off gives just "#version=b".
        if (item == null) {
            return "";
        }
        String version = addCartEnabled ? "#version=a" : "#version=b";
        return !StringUtils.isEmpty(item.trackParam) ? item.trackParam + version : version;
    }
}
