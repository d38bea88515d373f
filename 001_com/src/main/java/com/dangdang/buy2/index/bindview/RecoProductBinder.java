/*
 * Draws one recommended product card on the home list, looked up by itemKey in the recommendCards
 * map that HomeDataCallback fills. Binding sets side padding by column, sizes and loads the main
 * image, and shows an optional atmosphere badge. It then picks one of two bottom layouts. One has
 * a label, title, words and tags; the other has a title, labels and price. It ends by attaching a
 * RecoItemClickListener for the card. Paddings and the label radius are converted to pixels once,
 * in the constructor.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.main.HomeDataManager;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.SuperViewHolder;

/**
 * products thumbnail for home page
 */
public final class RecoProductBinder implements ItemBinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Not set inside this class. bind does nothing while this is null or while recommendCards has
     * no card under it.
     */
    public String itemKey;
    /**
     * Transparent placeholder and error images, so the badge and label icon show nothing while
     * loading or after a failed load.
     */
    private RequestBuilder imageOptions = new RequestBuilder().setPlaceholderRes(R.drawable.transparent).setError(R.drawable.transparent);
    private HomeDataManager mainFragment;

    private int leftPadding;
    private int rightPadding;
    private int bottomPadding;

    // 推荐标签圆角
    private int labelRadius;

    public RecoProductBinder(Context context, HomeDataManager mainFragment) {
        this.mainFragment = mainFragment;
        this.leftPadding = StringUtils.dip2px(context, 12);
        this.rightPadding = context.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_9px);
        this.bottomPadding = StringUtils.dip2px(context, 9);
        this.labelRadius = StringUtils.dip2px(context, 4);
    }

    @Override
    public void bind(Context context, SuperViewHolder holder, FloorModule model) {
        if (PatchProxy.proxy(new Object[]{context, holder, model}, this, patchRedirect, false, 16239, new Class[] { Context.class, SuperViewHolder.class, FloorModule.class }, Void.TYPE).isSupported) {
            return;
        }
        if (itemKey == null) {
            return;
        }
        RecommendItem product = mainFragment.recommendCards.get(itemKey);
        if (product == null) {
            return;
        }
        holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.index_list_bg));
        // Odd positions put leftPadding on the left and rightPadding on the right, and even
        // positions mirror this. The two columns therefore get different spacing on each side.
        // Example: position 3 gets (12dp, 0, the dimen value, 9dp).
        if (product.position % 2 == 1) {
            holder.itemView.setPadding(leftPadding, 0, rightPadding, bottomPadding);
        }else {
            holder.itemView.setPadding(rightPadding, 0, leftPadding, bottomPadding);
        }
        ImageView imageView = (ImageView) holder.getView(R.id.img_iv);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // The height is half of the screen width minus 33dp. Example: a 1080px screen at density 3
        // gives (1080 - 99) / 2 = 490px. The same value is later passed to RecoImageLoadCallback
        // as the width for scaling the words image.
        int height = params.height = (StringUtils.getScreenWidth(context) - StringUtils.dip2px(context, 33)) / 2;
        imageView.setLayoutParams(params);
        ImageLoader.getInstance().load(context, product.itemImg, imageView);
        ImageView atmoIma =  (ImageView) holder.getView(R.id.tag_iv);
        // With no atmosphere image URL, the badge is removed with GONE.
        if (!StringUtils.isEmpty(product.atmosphereImage)) {
            ImageLoader.getInstance().loadWithOptionsAndListener(context, product.atmosphereImage, atmoIma, imageOptions, null);
            atmoIma.setVisibility(View.VISIBLE);
        } else {
            atmoIma.setVisibility(View.GONE);
        }
        // When a patch supplies a result, that result decides the layout in place of the
        // resultType test.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], product, RecommendItem.patchRedirect, false,
                22039, new Class[0], boolean.class);
        // card types 1 to 4 use the recommend layout
        if (result.isSupported ? ((Boolean) result.result).booleanValue()
                : "1".equals(product.resultType) || "2".equals(product.resultType)
                || "3".equals(product.resultType) || "4".equals(product.resultType)) {
            holder.getView(R.id.label_layout).setBackgroundDrawable(ShapeBuilder.create()
                    .cornerRadius((float) labelRadius).solidColor(product.getIconColor()).build());
            ImageLoader.getInstance().loadWithOptionsAndListener(context,
                    product.iconImg, (ImageView) holder.getView(R.id.recommend_label_iv), imageOptions, null);
            holder.setText(R.id.recommend_label_tv, product.itemIcon);
            holder.setText(R.id.recommend_title_tv, product.itemTitle);
            holder.setTextColor(R.id.recommend_desc_tv, product.getWordsColor());
            holder.setText(R.id.recommend_desc_tv, product.itemWords);
            TagLayout recoTagLayout = (TagLayout) holder.getView(R.id.recommend_tag_layout);
            // INVISIBLE rather than GONE keeps the space of the tag row when a card has no tags.
            if (!ListUtils.isEmpty(product.itemTags)) {
                recoTagLayout.setTags(product.itemTags);
                recoTagLayout.setVisibility(View.VISIBLE);
            } else {
                recoTagLayout.setVisibility(View.INVISIBLE);
            }
            View recoBeautifyView = holder.getView(R.id.recommend_beautify_view);
            // The words image is loaded only through the callback, which sets it as the view's
            // background. It also resizes the view to the image's aspect ratio at width height.
            ImageLoader.getInstance().loadCallbackOnly(context, product.wordsImg, new RecoImageLoadCallback(this, recoBeautifyView, height));
            recoBeautifyView.setVisibility(View.VISIBLE);
            // Each branch sets both bottom layouts and the words view explicitly, because a reused
            // holder may still show the other layout's views.
            holder.setVisibility(R.id.product_bottom_layout, View.GONE);
            holder.setVisibility(R.id.recommend_bottom_layout, View.VISIBLE);
        } else {
            holder.setText(R.id.product_title_tv, product.itemTitle);
            TagLayout tagLayout = (TagLayout) holder.getView(R.id.product_tag_layout);
            if (!ListUtils.isEmpty(product.itemLabels)) {
                tagLayout.setTags(product.itemLabels);
                tagLayout.setVisibility(View.VISIBLE);
            } else {
                tagLayout.setVisibility(View.INVISIBLE);
            }
            // The price is formatted through the money symbol string resource, using priceEffect.
            holder.setText(R.id.product_price_tv, context.getString(R.string.money_symbol_s, product.priceEffect));
            holder.setVisibility(R.id.recommend_beautify_view, View.GONE);
            holder.setVisibility(R.id.product_bottom_layout, View.VISIBLE);
            holder.setVisibility(R.id.recommend_bottom_layout, View.GONE);
        }
        // A new listener is attached on every bind, so a reused view always opens the product it
        // currently shows.
        holder.itemView.setOnClickListener(new RecoItemClickListener(this, product, context));
    }
    @Override
    public void recycle(SuperViewHolder holder) {

    }
}
