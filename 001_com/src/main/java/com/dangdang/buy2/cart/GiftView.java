/*
 * Custom layout for one gift line in the cart. It inflates its own item layout into itself and
 * offers two binders. bindGift shows the image, name, price, optional colour/size, and a label and
 * count chosen by promotion type. bindGiftStock shows a stripped variant with no price or colour,
 * and a count or out-of-stock text depending on stock. bindGift does not touch the arrow view, so
 * a view reused after bindGiftStock keeps its arrow INVISIBLE.
 */
package com.dangdang.buy2.cart;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.helper.PriceFormatter;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.GiftEntity;

public class GiftView extends RelativeLayout {

    private ImageView giftImage;
    private TextView giftName;
    private TextView giftPrice;
    private TextView giftCount;
    private TextView colorSize;
    private TextView switchGiftText;
    private View arrowView;
    private View eBookView;

    /**
     * All three constructors inflate the same layout, so the view works both when created in code
     * and when created from XML.
     */
    public GiftView(Context context) {
        super(context);
        initViews();
    }

    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Attaches the layout with this view as parent, so the findViewById calls below search the
        // inflated children.
        inflate(getContext(), R.layout.new_cart_gift_item, this);

        giftImage = findViewById(R.id.gift_img);
        giftName = findViewById(R.id.gift_name_tv);
        giftPrice = findViewById(R.id.gift_price_tv);
        giftCount = findViewById(R.id.gift_count_tv);
        colorSize = findViewById(R.id.gift_color_size_tv);
        switchGiftText = findViewById(R.id.switch_gift_tv);
        arrowView = findViewById(R.id.gift_arrow_iv);
        eBookView = findViewById(R.id.e_book_iv);
    }

    /**
     * giftTotalNum is shown only for type 3. canCompareGift hides the switch label when true. A
     * null gift leaves every view unchanged.
     */
    public final void bindGift(GiftEntity giftEntity, int giftTotalNum,
                               boolean canCompareGift) {
        if (giftEntity != null) {

            ImageLoader.getInstance().load(getContext(), giftEntity.giftImage, giftImage);
            eBookView.setVisibility(giftEntity.isEBook ? VISIBLE : GONE);
            giftName.setText(giftEntity.giftName);

            String price = PriceFormatter.getInstance()
                    .format(giftEntity.dangdangPrice);
            // The currency symbol from resources is put in front of the formatted dangdangPrice.
            String realPrice = getResources().getString(R.string.money_symbol) + price;
            giftPrice.setText(realPrice);

            boolean hasColorOrSize = false;
            String color = "";
            String size = "";
            // Colour and size show only for isSpu gifts that have product data. The line reads
            // colour/size when size is present, otherwise just the colour; for example, red and XL
            // give red/XL.
            if (giftEntity.isSpu && giftEntity.product != null) {
                color = giftEntity.product.color;
                size = giftEntity.product.size;
                hasColorOrSize = true;
            }
            if (hasColorOrSize) {
                if (!TextUtils.isEmpty(size)) {
                    colorSize.setText(color + "/" + size);
                } else {
                    colorSize.setText(color);
                }
                colorSize.setVisibility(VISIBLE);
            } else {
                colorSize.setVisibility(GONE);
            }

            // Only the label's visibility is set here. Its text is chosen per type below.
            switchGiftText.setVisibility(canCompareGift ? GONE : VISIBLE);

            // Type 3 hides the price and shows the total gift count. Type 201 hides the price and
            // shows a fixed x 1. Types 28 and 229 show the price with the plus-money label and x
            // 1. Any other type keeps the label text, count and price visibility from the previous
            // bind.
            if ("3".equals(giftEntity.promotion_type)) {
                giftPrice.setVisibility(GONE);
                switchGiftText.setText(R.string.gift_label);

                giftCount.setText(getResources().getString(R.string.cart_product_num, giftTotalNum));

            } else if ("201".equals(giftEntity.promotion_type)) {
                giftPrice.setVisibility(GONE);
                switchGiftText.setText(R.string.gift_label);

                giftCount.setText("x 1");
            } else if ("28".equals(giftEntity.promotion_type)
                    || "229".equals(giftEntity.promotion_type)) {
                giftPrice.setVisibility(VISIBLE);
                switchGiftText.setText(R.string.plus_money_to_buy);

                giftCount.setText("x 1");
            }
        }
    }

    /**
     * 按库存显示赠品数量或缺货提示
     */
    public final void bindGiftStock(GiftEntity giftEntity, int giftTotalNum) {

        // giftEntity must not be null, because it is read without a check.
        ImageLoader.getInstance().load(getContext(), giftEntity.giftImage, giftImage);

        // Resets every part bindGift may have changed, with the count set below, so a view reused
        // from bindGift shows the stock layout.
        switchGiftText.setText(R.string.gift_label);
        arrowView.setVisibility(INVISIBLE);
        switchGiftText.setVisibility(VISIBLE);
        colorSize.setVisibility(GONE);
        giftPrice.setVisibility(GONE);
        eBookView.setVisibility(giftEntity.isEBook ? VISIBLE : GONE);
        giftName.setText(giftEntity.giftName);

        // Stock above zero shows the total count. Zero or negative stock shows the out-of-stock
        // text.
        if (giftEntity.stock > 0) {
            giftCount.setText(getResources().getString(R.string.cart_product_num, giftTotalNum));
        } else {
            giftCount.setText(getResources().getString(R.string.fuxk_cart_disable_stock));
        }
    }
}
