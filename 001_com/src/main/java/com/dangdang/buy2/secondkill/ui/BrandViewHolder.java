/*
 * Binds a brand promotion card: a title, an optional logo, a rounded top-to-bottom gradient
 * background and up to three product tiles, each with an image, a sale price and a struck-through
 * list price. bindView must run first, because it stores the root and context and looks up every
 * view that bind and its helpers use later. bind ignores items whose showType is not "8", fills
 * the header and passes the product list to bindProducts. bindProducts also makes the whole card
 * open the brand link through BrandClickListener. ProductItemHolder wraps one tile and picks its
 * view ids by a slot number from 1 to 3.
 */
package com.dangdang.buy2.secondkill.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder.ItemBinder;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.SecondKillProductInfo;
import com.dangdang.utils.PriceFormatter;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class BrandViewHolder implements ItemBinder<SecondKillProductInfo, Object> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public ImageView logoView;
    public TextView titleView;

    private View rootView;
    private View gradientLayout;
    private ProductItemHolder product1Holder;
    private ProductItemHolder product2Holder;
    private ProductItemHolder product3Holder;

    public final void bindView(ViewGroup container) {
        if (PatchProxy.proxy(new Object[]{container}, this, changeQuickRedirect, false, 19064, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // rootView must be set before the createProductHolder calls below, which search inside it.
        this.rootView = container;
        this.context = container.getContext();

        this.titleView = (TextView) container.findViewById(R.id.tv_title);
        this.logoView = (ImageView) container.findViewById(R.id.iv_brand_logo);
        this.gradientLayout = container.findViewById(R.id.ll_gradient_layout);
        product1Holder = createProductHolder(R.id.rl_1, 1);
        product2Holder = createProductHolder(R.id.rl_2, 2);
        product3Holder = createProductHolder(R.id.rl_3, 3);
    }

    @Override
    public final void bind(SecondKillProductInfo itemData, Object dataContext, int position) {
        if (PatchProxy.proxy(new Object[]{itemData, dataContext, new Integer(position)}, this, changeQuickRedirect, false, 19065, new Class[]{SecondKillProductInfo.class, Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (itemData == null) {
            return;
        }
        // Only items with showType "8" are drawn here; a null showType counts as empty, so the
        // views keep whatever they showed before.
        if (!StringUtils.nullToEmpty(itemData.showType).equals("8")) {
            return;
        }
        titleView.setText(StringUtils.nullToEmpty(itemData.title));

        // An empty or null logo URL hides the logo view, so a reused card does not keep showing
        // the previous brand's image.
        if (CommonUtils.isEmptyString(itemData.logo)) {
            ViewUtils.setVisibility(logoView, View.GONE);
        } else {
            ViewUtils.setVisibility(logoView, View.VISIBLE);
            ImageLoader.getInstance().load(context, itemData.logo, logoView);
        }

        // The gradient is rebuilt only when both colors are present; otherwise the layout keeps
        // the background it already had. White is passed as the fallback for each end.
        if (!CommonUtils.isEmptyString(itemData.startColor) && !CommonUtils.isEmptyString(itemData.endColor)) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{CommonUtils.parseColorOr(itemData.startColor, Color.WHITE),
                            CommonUtils.parseColorOr(itemData.endColor, Color.WHITE)});
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // setCornerRadii takes eight values, an x and a y radius for each of the four corners,
            // so every corner gets the same rounding.
            gradientDrawable.setCornerRadii(new
                    float[]{getCornerRadius(), getCornerRadius(), getCornerRadius(), getCornerRadius(),
                    getCornerRadius(), getCornerRadius(), getCornerRadius(), getCornerRadius()});
            gradientLayout.setBackgroundDrawable(gradientDrawable);
        }
        bindProducts(itemData.theEndList, itemData);
    }

    /**
     * Reads the context stored by bindView, so it must not be called before bindView.
     */
    private float getCornerRadius() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19066, new Class[0], Float.TYPE);
        if (proxyResult.isSupported) {
            return ((Float) proxyResult.result).floatValue();
        }
        return CommonUtils.dpToPx(context, 4);
    }

    private void bindProducts(List<SecondKillProductInfo.SecondTheEndProductItem> products, SecondKillProductInfo itemData) {
        if (PatchProxy.proxy(new Object[]{products, itemData}, this, changeQuickRedirect, false, 19067, new Class[]{List.class, SecondKillProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        int size = products.size();

        // All three tiles are hidden first so a shorter list on a reused card leaves no stale
        // tiles, and the loop then reveals one tile per item. With two products, tiles 1 and 2 are
        // shown and bound, tile 3 stays hidden, and any items past the third are ignored.
        product1Holder.setHidden(true);
        product2Holder.setHidden(true);
        product3Holder.setHidden(true);
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                product1Holder.setHidden(false);
                product1Holder.bindItem(products.get(0));
            }
            if (i == 1) {
                product2Holder.setHidden(false);
                product2Holder.bindItem(products.get(1));
            }
            if (i == 2) {
                product3Holder.setHidden(false);
                product3Holder.bindItem(products.get(2));
            }
        }
        // The listener is replaced on every bind so it always carries the current item's link.
        rootView.setOnClickListener(new BrandClickListener(this, itemData));
    }

    /**
     * type selects which of the three id sets ProductItemHolder reads inside the found view; the
     * method returns null when resId is not in the layout.
     */
    private ProductItemHolder createProductHolder(int resId, int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resId), new Integer(type)}, this, changeQuickRedirect, false, 19068, new Class[]{Integer.TYPE, Integer.TYPE}, ProductItemHolder.class);
        if (proxyResult.isSupported) {
            return (ProductItemHolder) proxyResult.result;
        }
        View v = rootView.findViewById(resId);
        if (v == null) {
            return null;
        }
        return new ProductItemHolder(v, type);
    }

    /**
     * Declared as an inner class because bindItem loads images with the outer holder's context.
     */
    public class ProductItemHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public CustomRoundAngleImageView productImage;
        public TextView salePriceView;
        public EasyTextView originalPriceView;
        public View rootView;

        public ProductItemHolder(View contianer, int type) {
            this.rootView = contianer;
            // Only types 1 to 3 assign the views; any other value leaves all three fields null.
            if (type == 1) {
                productImage = (CustomRoundAngleImageView) rootView.findViewById(R.id.iv_product_1);
                salePriceView = (TextView) rootView.findViewById(R.id.tv_sale_price_1);
                originalPriceView = (EasyTextView) rootView.findViewById(R.id.tv_original_price_1);
            }
            if (type == 2) {
                productImage = (CustomRoundAngleImageView) rootView.findViewById(R.id.iv_product_2);
                salePriceView = (TextView) rootView.findViewById(R.id.tv_sale_price_2);
                originalPriceView = (EasyTextView) rootView.findViewById(R.id.tv_original_price_2);
            }
            if (type == 3) {
                productImage = (CustomRoundAngleImageView) rootView.findViewById(R.id.iv_product_3);
                salePriceView = (TextView) rootView.findViewById(R.id.tv_sale_price_3);
                originalPriceView = (EasyTextView) rootView.findViewById(R.id.tv_original_price_3);
            }
        }

        /**
         * GONE rather than INVISIBLE, so a hidden tile takes up no space.
         */
        public final void setHidden(boolean isHidden) {
            if (PatchProxy.proxy(new Object[]{new Byte(isHidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19070, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            rootView.setVisibility(isHidden ? View.GONE : View.VISIBLE);
        }

        public final void bindItem(SecondKillProductInfo.SecondTheEndProductItem item) {
            if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 19071, new Class[]{SecondKillProductInfo.SecondTheEndProductItem.class}, Void.TYPE).isSupported) {
                return;
            }
            // A null item, or one without an image URL, is skipped entirely, so the tile is made
            // visible but keeps its earlier contents.
            if (item != null && !CommonUtils.isEmptyString(item.getImgUrl())) {
                ImageLoader.getInstance().load(context, StringUtils.nullToEmpty(item.getImgUrl()), productImage);
                // The sale price view is hidden when the price is empty, but its text is still set
                // through PriceFormatter below.
                if (CommonUtils.isEmptyString(item.getSalePrice())) {
                    salePriceView.setVisibility(View.GONE);
                } else {
                    salePriceView.setVisibility(View.VISIBLE);
                }
                salePriceView.setText(PriceFormatter.formatYuan(item.getSalePrice()));
                SpannableString spannableString = new SpannableString(StringUtils.nullToEmpty(item.getOrigin_price()));
                StrikethroughSpan span = new StrikethroughSpan();
                // The strikethrough spans the whole list-price string; with an empty price the
                // span has zero length and nothing is drawn.
                spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                originalPriceView.setSpannedText(spannableString);
            }
        }
    }
}
