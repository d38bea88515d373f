/*
 * Binds one cell of the two-column recommendation grid by looking up its RecommendItem in the
 * shared FloorCache.recommendMap, which HulalaRequestCallback fills keyed by item id. The item's
 * offset picks one of four layouts inside the same cell view. resetViews hides all four, and each
 * bind method shows one, loads its image, applies colours and installs a click listener. Even and
 * odd positions get mirrored padding so the two columns sit apart, and productId must be set
 * before bindItem or the cell is left untouched.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.home.FloorCache;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.ui.ArcView;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 呼啦啦单个item的绑定器
 */
public final class HulalaItemBinder implements ItemBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared cache that HulalaRequestCallback also writes; this binder only reads recommendMap.
     */
    private FloorCache dataSource;
    /**
     * Key into recommendMap for the item this binder shows; when it is null, bindItem does
     * nothing.
     */
    public String productId;

    public HulalaItemBinder(FloorCache dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public final void bindItem(Context context, SuperViewHolder holder, FloorSection item) {
        if (PatchProxy.proxy(new Object[]{context, holder, item}, this, changeQuickRedirect, false, 13305, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) return;
        if (productId == null) return;
        // 呼啦啦每一个item强行拆分获取
        RecommendItem product = dataSource.recommendMap.get(productId);
        // A missing entry, for example before the request has filled the map, leaves the cell as
        // it was.
        if (product == null) return;

        // Even positions get the side padding on the left and odd ones on the right, with the same
        // bottom padding for both; position 4 pads left and position 5 pads right.
        if (product.position % 2 == 0) {
            holder.itemView.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.index_hulala_left_padding), 0, 0, context.getResources().getDimensionPixelOffset(R.dimen.index_hulala_bottom_padding));
        } else {
            holder.itemView.setPadding(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.index_hulala_left_padding), context.getResources().getDimensionPixelOffset(R.dimen.index_hulala_bottom_padding));
        }
        // Offset selects the layout: 0 is product, 1 is category, 2 is shop and -1 is the blank
        // banner; any other value changes no sub-view.
        switch (product.offset) {
            case 0:
                bindProduct(context, holder, product);
                break;

            case 1:
                bindCategory(context, holder, product);
                break;

            case 2:
                bindShop(context, holder, product);
                break;

            case -1:
                bindEmpty(context, holder, product);
                break;

            default:
                break;
        }
    }

    @Override
    public final void resetViews(SuperViewHolder holder) {
        // Hides the four alternative layouts so a recycled cell shows only the one that the next
        // bind turns on.
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 13306, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) return;
        holder.getView(R.id.index_view_hulala_product).setVisibility(View.GONE);
        holder.getView(R.id.index_view_hulala_category).setVisibility(View.GONE);
        holder.getView(R.id.index_view_hulala_empty).setVisibility(View.GONE);
        holder.getView(R.id.index_view_hulala_shop).setVisibility(View.GONE);
    }

    /**
     * 填充商品
     */
    private void bindProduct(Context context, SuperViewHolder holder, RecommendItem product) {
        if (PatchProxy.proxy(new Object[]{context, holder, product}, this, changeQuickRedirect, false, 13307, new Class[]{Context.class, SuperViewHolder.class, RecommendItem.class}, Void.TYPE).isSupported) return;
        holder.getView(R.id.index_view_hulala_product).setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) holder.getView(R.id.index_view_hulala_image);
        // The image height is half the screen width minus the side padding; for example, a 1080 px
        // screen with 24 px of padding gives 516 px.
        imageView.getLayoutParams().height = CommonUtils.getScreenWidth(context) / 2 - context.getResources().getDimensionPixelOffset(R.dimen.index_hulala_left_padding);
        ImageLoader.getInstance().load(context, product.itemImg, imageView);
        holder.setText(R.id.index_view_hulala_name, product.itemTitle);
        // In this layout the e-book badge and price are kept INVISIBLE, so they still hold their
        // space.
        holder.setVisibility(R.id.index_view_hulala_ebook, View.INVISIBLE);
        holder.setVisibility(R.id.index_view_hulala_ebookprice, View.INVISIBLE);
        // priceEffect is formatted with the money_symbol_s string resource.
        holder.setText(R.id.index_view_hulala_price, context.getString(R.string.money_symbol_s, product.priceEffect));
        ImageView labelImg = (ImageView) holder.getView(R.id.index_view_label_iv);
        // The atmosphere label is shown only when an image URL is present; otherwise it is set to
        // GONE so a recycled cell drops the old label.
        if (!CommonUtils.isEmptyString(product.atmosphereImage)) {
            ImageLoader.getInstance().load(context, product.atmosphereImage, labelImg);
            labelImg.setVisibility(View.VISIBLE);
        } else {
            labelImg.setVisibility(View.GONE);
        }
        // A new listener is created on each bind to capture the current item, and it replaces any
        // listener from the cell's previous use.
        holder.itemView.setOnClickListener(new HulalaProductClickListener(this, product, context));
        FlowLayout flowLayout = (FlowLayout) holder.getView(R.id.index_view_hulala_flowlayout);
        flowLayout.setSingleLine(true);
        // Old tags are removed first because the cell is reused; with no labels the row turns
        // INVISIBLE and keeps its height.
        flowLayout.removeAllViews();
        if (product.itemLabels == null || product.itemLabels.isEmpty()) {
            flowLayout.setVisibility(View.INVISIBLE);
        } else {
            flowLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < product.itemLabels.size(); i++) {
                ProductTag tag = product.itemLabels.get(i);
                // Tags with an empty name are skipped; type 0 inflates the stroke style, and any
                // other type inflates the filled style.
                if (!TextUtils.isEmpty(tag.name)) {
                    TextView textView;
                    if (tag.type == 0) {
                        textView = (TextView) View.inflate(context, R.layout.product_tag_stroke, null);
                    } else {
                        textView = (TextView) View.inflate(context, R.layout.product_tag_fill, null);
                    }

                    textView.setText(tag.name);
                    LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each tag gets a right margin of dd_dimen_6px as spacing, and
                    // setSingleLine(true) above limits the tags to one row.
                    flp.rightMargin = context.getResources().getDimensionPixelSize(
                            R.dimen.dd_dimen_6px);
                    flowLayout.addView(textView, flp);
                }
            }
        }
    }

    /**
     * 填充分类
     */
    private void bindCategory(Context context, SuperViewHolder holder, RecommendItem product) {
        if (PatchProxy.proxy(new Object[]{context, holder, product}, this, changeQuickRedirect, false, 13309, new Class[]{Context.class, SuperViewHolder.class, RecommendItem.class}, Void.TYPE).isSupported) return;
        holder.getView(R.id.index_view_hulala_category).setVisibility(View.VISIBLE);
        // The transparent placeholder gets the same height formula as the product image.
        adjustImageHeight(context, holder, product, R.id.index_view_hulala_category_image_invisible);
        ImageView imageView = (ImageView) holder.getView(R.id.index_view_hulala_category_image_product);
        ImageLoader.getInstance().load(context, product.itemImg, imageView);
        holder.setText(R.id.index_view_hulala_category_text_title, product.extraText);
        EasyTextView textView = (EasyTextView) holder.getView(R.id.index_category_etv);
        ArcView arcview = (ArcView) holder.getView(R.id.category_arc_view);
        try {
            // bannerText holds a colour string such as "#FF6600", and when present it tints the
            // text, its stroke and the arc. A value that Color.parseColor rejects throws and is
            // caught, leaving the previous colours in place.
            if (!TextUtils.isEmpty(product.bannerText)) {
                int parseColor = Color.parseColor(product.bannerText);
                textView.setTextColor(parseColor);
                textView.setStrokeColor(parseColor);
                arcview.setColors(parseColor, parseColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Category cells route with the extra fromModel bundle that HulalaCategoryClickListener
        // adds.
        holder.itemView.setOnClickListener(new HulalaCategoryClickListener(this, context, product));
    }


    /**
     * 填充空白
     */
    private void bindEmpty(Context context, SuperViewHolder holder, RecommendItem product) {
        if (PatchProxy.proxy(new Object[]{context, holder, product}, this, changeQuickRedirect, false, 13308, new Class[]{Context.class, SuperViewHolder.class, RecommendItem.class}, Void.TYPE).isSupported) return;
        holder.getView(R.id.index_view_hulala_empty).setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) holder.getView(R.id.index_view_hulala_empty_image);
        ImageLoader.getInstance().load(context, product.itemImg, imageView);
        adjustImageHeight(context, holder, product, R.id.index_view_hulala_empty_image_invisible);
        EasyTextView textView = (EasyTextView) holder.getView(R.id.index_view_hulala_empty_look);
        try {
            // The blank layout has no arc, so only the text and its stroke take the bannerText
            // colour.
            if (!TextUtils.isEmpty(product.bannerText)) {
                int parseColor = Color.parseColor(product.bannerText);
                textView.setTextColor(parseColor);
                textView.setStrokeColor(parseColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new HulalaEmptyClickListener(this, context, product));
    }

    /**
     * 填充店铺
     */
    private void bindShop(Context context, SuperViewHolder holder, RecommendItem product) {
        if (PatchProxy.proxy(new Object[]{context, holder, product}, this, changeQuickRedirect, false, 13310, new Class[]{Context.class, SuperViewHolder.class, RecommendItem.class}, Void.TYPE).isSupported) return;
        holder.getView(R.id.index_view_hulala_shop).setVisibility(View.VISIBLE);
        adjustImageHeight(context, holder, product, R.id.index_view_hulala_shop_image_invisible);
        ImageView imageView = (ImageView) holder.getView(R.id.index_view_hulala_shop_logo);
        ImageLoader.getInstance().load(context, product.itemImg, imageView);
        // The shop layout shows detailText as its title, where the category layout uses extraText.
        holder.setText(R.id.index_view_hulala_shop_text_title, product.detailText);
        EasyTextView textView = (EasyTextView) holder.getView(R.id.enter_shop_etv);
        ArcView arcView = (ArcView) holder.getView(R.id.shop_arc_view);
        try {
            if (!TextUtils.isEmpty(product.bannerText)) {
                int parseColor = Color.parseColor(product.bannerText);
                textView.setTextColor(parseColor);
                textView.setStrokeColor(parseColor);
                arcView.setColors(parseColor, parseColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new HulalaShopClickListener(this, context, product));
    }

    // 自定义高度的图片，根据宽度动态调整，透明占位时才需要调用
    private void adjustImageHeight(Context context, SuperViewHolder holder, RecommendItem product, int id) {
        if (PatchProxy.proxy(new Object[]{context, holder, product, id}, this, changeQuickRedirect, false, 13311, new Class[]{Context.class, SuperViewHolder.class, RecommendItem.class, Integer.TYPE}, Void.TYPE).isSupported) return;
        // Looks up the placeholder by id and gives it the product image height, which is screen
        // width / 2 minus the side padding; a layout without that view is skipped.
        ImageView invisibleImage = (ImageView) holder.getView(id);
        if (invisibleImage != null)
            invisibleImage.getLayoutParams().height = CommonUtils.getScreenWidth(context) / 2 - context.getResources().getDimensionPixelOffset(R.dimen.index_hulala_left_padding);
    }
}
