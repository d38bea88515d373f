/*
 * Binds one CollectProduct to a row. The constructor looks up the views once and sets fixed tags
 * and listeners. onBind fills in the name, image, tip, price, original price and add-to-cart state
 * on each bind. It rebuilds the link buttons and promotion lines from scratch so that a reused row
 * shows nothing from its previous product. item is package-visible and is replaced on every bind.
 * bindPromos and updateSelectIcon are static and take the holder, so they can be run again on an
 * already bound row.
 */
package com.dangdang.buy2.collect;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.main.MagicColors;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.dangdang.utils.StringUtils;

/**
 * 我的收藏：单列商品行。A row's views carry the action tags CollectActionClickListener reads:
 * 0 opens the product, 1 adds it to the cart, 2 opens the link stored under Integer.MAX_VALUE.
 */
public class CollectProductVH extends DDLayoutVH {
    /**
     * The product of the last onBind, and null before the first one. The listeners built in the
     * constructor are handed this holder.
     */
    CollectProduct item;
    /** Where a hidden (invalid) product's taps go: they toggle its selection. */
    View.OnClickListener itemClickListener;
    private EasyTextView selectIcon;
    private ImageView productImage;
    private TextView nameText;
    private TextView tipsText;
    private EasyTextView priceText;
    private TextView originalPriceText;
    private LinearLayout promoLayout;
    private TextView promoMoreText;
    private LinearLayout buttonLayout;
    private TextView addCartText;

    public CollectProductVH(Context context, View root) {
        super(context, root);
        selectIcon = root.findViewById(R.id.etv_select);
        productImage = root.findViewById(R.id.iv_img);
        nameText = root.findViewById(R.id.tv_name);
        tipsText = root.findViewById(R.id.tv_tips);
        priceText = root.findViewById(R.id.etv_price);
        originalPriceText = root.findViewById(R.id.tv_original_price);
        promoLayout = root.findViewById(R.id.ll_promo);
        promoMoreText = root.findViewById(R.id.tv_promo_more);
        buttonLayout = root.findViewById(R.id.ll_buttons);
        addCartText = root.findViewById(R.id.tv_add_cart);

        // One listener serves the image, the name and the add-to-cart view, and the integer tag
        // set on each view tells them apart.
        View.OnClickListener actionListener = new CollectActionClickListener(this);
        itemClickListener = new CollectToggleClickListener(this);
        productImage.setTag(0);
        productImage.setOnClickListener(actionListener);
        nameText.setTag(0);
        nameText.setOnClickListener(actionListener);
        addCartText.setTag(1);
        addCartText.setOnClickListener(actionListener);
        // The select icon goes to the toggle listener, not the action listener, so its taps carry
        // no action tag.
        selectIcon.setOnClickListener(itemClickListener);
        promoMoreText.setOnClickListener(new CollectCheckClickListener(this));
    }

    @Override
    public int layoutId() {
        return R.layout.item_collect_product_layout;
    }

    @Override
    public void onBind(int position, Object data) {
        // data must be a CollectProduct, or the cast throws ClassCastException.
        item = (CollectProduct) data;
        updateSelectIcon(this, item.pinned);
        nameText.setText(item.productName);
        ImageLoader.getInstance().load(context, item.imageUrl, productImage);
        // A non-empty downTips wins, and stockStr shows otherwise.
        ViewUtils.setText(tipsText, !StringUtils.isEmpty(item.downTips) ? item.downTips : item.stockStr);
        // The ebook price is used only when isEbook is set and ebookPrice is non-empty. An ebook
        // with an empty ebookPrice falls back to salePrice, and if that is empty too the price
        // view is hidden.
        String price = item.isEbook && !StringUtils.isEmpty(item.ebookPrice) ? item.ebookPrice : item.salePrice;
        if (StringUtils.isEmpty(price)) {
            ViewUtils.hide(priceText);
        } else {
            ViewUtils.show(priceText);
            priceText.setRichText(PriceFormatter.formatDecimalPart(price));
        }
        if (StringUtils.isEmpty(item.originalPrice)) {
            ViewUtils.hide(originalPriceText);
        } else {
            ViewUtils.show(originalPriceText);
            originalPriceText.setText(item.originalPrice);
        }
        addCartText.setVisibility(item.showAddCart ? View.VISIBLE : View.GONE);
        // Visibility and enabled state are set apart, so the button can show but stay disabled
        // unless both enableAddCart and buyable are true.
        addCartText.setEnabled(item.enableAddCart && item.buyable);
        // Link buttons follow the add-to-cart button; rows are rebuilt on every bind.
        while (buttonLayout.getChildCount() > 1) {
            // Child 0 is kept, and each pass drops the next child until only it remains, so
            // buttons from an earlier bind do not pile up.
            buttonLayout.removeViewAt(1);
        }
        if (item.buttons != null) {
            // Each bind makes a new listener for the buttons it adds.
            View.OnClickListener actionListener = new CollectActionClickListener(this);
            for (CollectProduct.ButtonInfo button : item.buttons) {
                TextView buttonText = new TextView(context);
                buttonText.setText(button.btnName);
                // setPadding takes pixels, so this is 20px on the left whatever the screen
                // density.
                buttonText.setPadding(20, 0, 0, 0);
                buttonText.setTag(button.type);
                buttonText.setTag(Integer.MAX_VALUE, button.btnLink);
                buttonText.setOnClickListener(actionListener);
                buttonLayout.addView(buttonText);
            }
        }
        bindPromos(this, item);
    }

    /**
     * Shows the first promotion, or all of them while item.selectable is set; the "more" line
     * toggles that when there is more than one.
     */
    static void bindPromos(CollectProductVH vh, CollectProduct item) {
        // Cleared first so that calling it again, as on a toggle, does not duplicate lines.
        vh.promoLayout.removeAllViews();
        int count = item.promoInfos == null ? 0 : item.promoInfos.size();
        // With three promotions, selectable false shows 1 and true shows 3. With none, count is 0,
        // so a null list is never indexed.
        int shown = item.selectable ? count : Math.min(count, 1);
        for (int i = 0; i < shown; i++) {
            CollectProduct.PromoInfo promo = item.promoInfos.get(i);
            TextView promoText = new TextView(vh.context);
            promoText.setText(promo.promoTag + " " + promo.promoDesc);
            // Only promotions with a link get a tag and a listener, and the rest are plain text.
            if (!StringUtils.isEmpty(promo.promoLink)) {
                promoText.setTag(promo.type);
                promoText.setTag(Integer.MAX_VALUE, promo.promoLink);
                promoText.setOnClickListener(new CollectActionClickListener(vh));
            }
            vh.promoLayout.addView(promoText);
        }
        // With one promotion or none there is nothing to expand, so the toggle line is hidden.
        if (count > 1) {
            ViewUtils.show(vh.promoMoreText);
            vh.promoMoreText.setText(item.selectable ? "收起" : "展开");
        } else {
            ViewUtils.hide(vh.promoMoreText);
        }
    }

    /**
     * Pinned shows the red checked icon, and otherwise the grey unchecked one. refresh() comes
     * after setIconText in the chain.
     */
    static void updateSelectIcon(CollectProductVH vh, boolean pinned) {
        if (pinned) {
            vh.selectIcon.setIconText(R.string.icon_font_round_checked).refresh().setTextColor(MagicColors.colorRed);
        } else {
            vh.selectIcon.setIconText(R.string.icon_font_6af).refresh().setTextColor(MagicColors.colorBorderGray);
        }
    }
}
