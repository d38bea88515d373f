/*
 * View holder for a cart product row inside a price-reduction promotion. bindData fills the
 * checkbox, image, label, tagged title, stock warning, attributes, prices, quantity editor and
 * gift rows from a CartProduct2, and wires listener objects that receive this holder. tagTitle,
 * formatAttributes and showGifts/showMultiGifts build the title span, the attribute line and the
 * gift list. Rows are recycled, so a CartProduct2 bind sets each view for both the present and the
 * absent case, swaps out the previous text watcher and clears old gift rows before adding new
 * ones.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.cart.model.CartPromotion;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.TagSpan;
import com.dangdang.core.ui.dimen.SpannableBuilder;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CartAttribute;
import com.dangdang.model.GiftEntity;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 满减Item
 */
public class CartReducePriceVH extends BaseCartVH {
	/**
	 * Hot-patch hook read by every PatchProxy.proxy call in this class; while a patch takes a
	 * call, the local body is skipped.
	 */
	public static ChangeQuickRedirect patchRedirect;
    CheckBox checkBox;
    private View checkView;
    private ImageView productImage;
    private TextView lowStockText;
    private TextView titleText;
    private TextView attributesText;
    private EasyTextView priceReminder;
    private TextView priceText;
    private TextView origPriceText;
    private View countLayout;
    private View preSaleView;
    EditText countEdit;
    private View addCountView;
    View minCountView;
    private TextView maxBuyTipsText;
    private LinearLayout giftContainer;
    private View attributesLayout;
    private ImageView labelImage;

    /**
     * Product from the latest CartProduct2 bind; left unchanged when bindData receives another
     * node type.
     */
    CartProduct2 currentItem;
    /**
     * One watcher instance per holder, reused across binds; it is also stored in countEdit's tag
     * so the next bind can remove it.
     */
    private TextWatcher textWatcher = new ReducePriceTextWatcher(this);

    public CartReducePriceVH(Context context, View itemView) {
        super(context, itemView);
        checkBox = (CheckBox) itemView.findViewById(R.id.product_chb);
        checkView = itemView.findViewById(R.id.product_check_view);
    	productImage = (ImageView) itemView.findViewById(R.id.product_iv);
        lowStockText = (TextView) itemView.findViewById(R.id.low_stock_tv);
    	titleText = (TextView) itemView.findViewById(R.id.product_title_tv);
    	attributesText = (TextView) itemView.findViewById(R.id.product_attributes_tv);
    	priceReminder = (EasyTextView) itemView.findViewById(R.id.product_price_reminder_tv);
    	priceText = (TextView) itemView.findViewById(R.id.product_price_tv);
    	origPriceText = (TextView) itemView.findViewById(R.id.product_orig_price_tv);
    	countLayout = itemView.findViewById(R.id.product_count_layout);
    	preSaleView = itemView.findViewById(R.id.product_pre_sale_tv);
    	countEdit = (EditText) itemView.findViewById(R.id.product_count_et);
        addCountView = itemView.findViewById(R.id.add_count_tv);
    	minCountView = itemView.findViewById(R.id.min_count_tv);
    	maxBuyTipsText = (TextView) itemView.findViewById(R.id.product_max_buy_tips_tv);
    	giftContainer = (LinearLayout) itemView.findViewById(R.id.product_gift_container);
    	attributesLayout = itemView.findViewById(R.id.product_attributes_layout);
    	labelImage = (ImageView) itemView.findViewById(R.id.product_img_label_iv);
    }

    @Override
    public final void bindData(CartNode item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 9174, new Class[]{CartNode.class}, Void.TYPE).isSupported) {
            return;
        }
    	// Nodes of any other type leave every view as the previous bind left it.
    	if (item instanceof CartProduct2) {
    		final CartProduct2 cartItem = (CartProduct2) item;
            currentItem = cartItem;
            itemView.setBackgroundResource(R.drawable.shape_cart_radius_bg);
            // The old listener is detached first, so setChecked for the new item does not fire a
            // change event through the listener of the previously bound one.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(cartItem.checked);
            checkBox.setOnCheckedChangeListener(new ReducePriceCheckListener(this, item));
            checkView.setEnabled(true);
            checkView.setOnClickListener(new ReducePriceToggleClickListener(this));
            ImageLoader.getInstance().load(context, cartItem.productImage, productImage);

            if (!StringUtils.isEmpty(cartItem.labelImage)) {
                ImageLoader.getInstance().load(context, cartItem.labelImage, labelImage);
                labelImage.setVisibility(View.VISIBLE);
            } else {
                labelImage.setVisibility(View.GONE);
            }

            if (StringUtils.isEmpty(cartItem.showTag)) {
                titleText.setText(cartItem.productName);
            } else {
                // A non-empty showTag puts a tag image in front of the product name; see tagTitle.
                titleText.setText(tagTitle(context, cartItem.showTag, cartItem.productName));
            }

            // The pre-sale marker shows only for items with presale set that are not gifts
            // themselves.
            preSaleView.setVisibility(cartItem.presale && !cartItem.unavailable ? View.VISIBLE : View.GONE);

            // INVISIBLE rather than GONE keeps the quantity area's space, so unavailable or
            // disabled rows keep the same layout.
            countLayout.setVisibility(!cartItem.unavailable && !cartItem.disabled ? View.VISIBLE : View.INVISIBLE);

            // Any stock of 5 or less counts as low stock, including 0 or negatives. For example,
            // stock 3 fills cart_low_stock with "3".
            if (cartItem.stock <= 5 && !cartItem.unavailable) {
                lowStockText.setText(context.getString(R.string.cart_low_stock, String.valueOf(cartItem.stock)));
                lowStockText.setVisibility(View.VISIBLE);
            } else {
                lowStockText.setVisibility(View.GONE);
            }

            if (!ListUtils.isEmpty(cartItem.catalog)) {
                attributesText.setText(formatAttributes(cartItem.catalog));
                attributesLayout.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE here, and for the price reminder below, keeps the row height stable
                // when the text is absent.
                attributesLayout.setVisibility(View.INVISIBLE);
            }

    		if (!StringUtils.isEmpty(cartItem.maxLimitBuyTips)) {
                maxBuyTipsText.setVisibility(View.VISIBLE);
    			maxBuyTipsText.setText(cartItem.maxLimitBuyTips);
    		} else {
    			maxBuyTipsText.setVisibility(View.GONE);
    		}

            if (!StringUtils.isEmpty(cartItem.priceReminder)) {
                priceReminder.setText(cartItem.priceReminder);
                priceReminder.setVisibility(View.VISIBLE);
            } else {
                priceReminder.setVisibility(View.INVISIBLE);
            }

    		priceText.setText(PriceFormatter.formatDecimalPart(cartItem.lowPrice));

    		// primePrice is read as a number. Missing or unparsable text gives -1, so the
    		// struck-through label shows only for a positive value.
    		double fOrigPrice = NumberParser.parseDouble(cartItem.primePrice, -1.0);
    		if (fOrigPrice > 0) {
                // The strike-through flag is OR-ed into the existing paint flags, so flags already
                // set on the view are kept.
                origPriceText.getPaint().setFlags(origPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                origPriceText.setText(String.valueOf(cartItem.primePrice));
    			origPriceText.setVisibility(View.VISIBLE);
    		} else {
    			origPriceText.setVisibility(View.GONE);
    		}

            // The watcher stored in the tag is removed before setText, so writing the bound count
            // does not trigger it, and re-adding it after setText keeps exactly one copy attached
            // instead of stacking one per bind.
            if (countEdit.getTag() instanceof TextWatcher) {
                countEdit.removeTextChangedListener((TextWatcher) countEdit.getTag());
            }
            countEdit.setText(String.valueOf(cartItem.originalCount));
            countEdit.addTextChangedListener(textWatcher);
            countEdit.setTag(textWatcher);
            // setOnEditorActionListener replaces the previous listener, so each bind leaves one
            // editor-action listener.
            countEdit.setOnEditorActionListener(new ReducePriceEditorActionListener(this));

            // Gift rows use productCount, not the originalCount shown in the editor.
            showGifts(cartItem.singlePromotions, cartItem.productCount);

            // A fresh listener built with this cartItem replaces the one from the previous bind,
            // so the plus button acts on the current product.
            addCountView.setOnClickListener(new ReducePriceIncreaseClickListener(this, cartItem));

            // minLimitBuy is floored at 1, and minus is enabled only while originalCount exceeds
            // that floor. With minLimitBuy 0, originalCount 1 leaves minus disabled and
            // originalCount 2 enables it.
            int stockCount = Math.max(1, cartItem.minLimitBuy);
            minCountView.setEnabled(cartItem.originalCount > stockCount);
            // Minus gets a listener for the current product even when disabled; a disabled view
            // does not deliver clicks to it.
            minCountView.setOnClickListener(new ReducePriceDecreaseClickListener(this, cartItem));
    	}
    }

    /** 带标签的标题 */
    private CharSequence tagTitle(Context context, String tag, String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, tag, title}, this, patchRedirect, false, 9175,
                new Class[]{Context.class, String.class, String.class}, CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        // Tag text is measured at 10dp; the span is that width plus 4dp, and 13dp high. If
        // dpToPx(context, 4) gives 12 and the tag measures 30px, tagWidth is 42.
        int textSizePx = StringUtils.dpToPx(context, 10);
        Paint paint = new Paint();
        float textSize = textSizePx;
        paint.setTextSize(textSize);
        int tagWidth = (int) paint.measureText(tag) + StringUtils.dpToPx(context, 4);
        int tagHeight = StringUtils.dpToPx(context, 13);
        TagSpan tagDrawable = new TagSpan(context, tagWidth, tagHeight).setTextColor(Color.parseColor("#ffffff"))
                .setTextSize(textSize).setBackgroundRes(R.drawable.shape_cart_product_tag_bg);
        // The result reads tag, one space, then title, with the TagSpan applied to the tag text.
        return new SpannableBuilder().setImage(tagDrawable).append(tag).applyImageSpan().append(" ").append(title).build();
    }

    /** 商品属性格式化 */
    private String formatAttributes(List<CartAttribute> attributes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{attributes}, this, patchRedirect, false, 9176,
                new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Joins the attributeValue of each attribute with single spaces and no trailing space:
        // values Red and XL give "Red XL". An empty list gives an empty string.
        StringBuilder attral = new StringBuilder();
        int i = 0;
        for (CartAttribute mAttribute : attributes) {
            // i++ is tested before it increments, so only the first value gets no leading space.
            if (i++ > 0) {
                attral.append(" ");
            }
            attral.append(mAttribute.attributeValue);
        }
        return attral.toString();
    }

    /** 满减赠品 */
    private void showGifts(List<CartPromotion> promotionItems, int count) {
        if (PatchProxy.proxy(new Object[]{promotionItems, count}, this,
                patchRedirect, false, 9177, new Class[]{List.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The container is hidden and emptied first so a recycled row never shows gifts from an
        // earlier product; with no matching gifts it stays hidden.
        giftContainer.setVisibility(View.GONE);
        giftContainer.removeAllViews();

        if (ListUtils.isEmpty(promotionItems)) {
            return;
        }

        for (CartPromotion promotionItem : promotionItems) {
            // Only promotions whose type is "30" add rows; several such promotions each append to
            // the same container.
            if ("30".equals(promotionItem.type)) {
                showMultiGifts(promotionItem.gifts, count);
            }
        }
    }

    /** 循环赠品 */
    private void showMultiGifts(List<GiftEntity> multiGift, int count) {
        if (PatchProxy.proxy(new Object[]{multiGift, count}, this, patchRedirect, false, 9178,
                new Class[]{List.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        if (ListUtils.isEmpty(multiGift)) {
            return;
        }
        // SHOW_DIVIDER_MIDDLE draws dividers only between rows, not before the first or after the
        // last.
        giftContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        giftContainer.setDividerDrawable(context.getResources().getDrawable(R.drawable.shape_cart_multi_gift_divider));

        for (GiftEntity promotionGift : multiGift) {
            // Inflated with no parent, so the root's layout_ attributes are dropped and addView
            // applies the container's default params.
            View itemView = LayoutInflater.from(context).inflate(R.layout.cart_multi_gift_view, null);
            TextView titleText = (TextView) itemView.findViewById(R.id.gift_title_tv);
            TextView countText = (TextView) itemView.findViewById(R.id.gift_num_tv);
            titleText.setText(promotionGift.giftName);
            // Every gift row shows the same count, the one passed in; with count 3 each reads
            // "x3".
            countText.setText("x" + String.valueOf(count));
            giftContainer.addView(itemView);
        }
        // Shown only after at least one row was added; an empty gift list returns earlier and
        // leaves it hidden.
        giftContainer.setVisibility(View.VISIBLE);
    }
}
