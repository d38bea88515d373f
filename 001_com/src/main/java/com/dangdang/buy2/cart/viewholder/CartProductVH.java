/*
 * Binds one cart product row. bindData takes a CartProduct2 and sets every part of the row from
 * it: padding, checkbox state, countdown timer, image, tagged title, stock, price and attribute
 * texts, the promotion and points entries, gift floors and the quantity controls. The inherited
 * selected flag switches the row between its normal form and the form that getEditModeParam
 * reports as 编辑模式. In that form the checkbox and the minus button read editChecked and
 * originalCount instead of checked and productCount. Listeners that need a particular item are
 * rebuilt on each bind; the checkbox, attribute and find-similar listeners are created once in the
 * constructor and are given only the holder. The private helpers are called from bindData, while
 * showDeleteDialog and getEditModeParam are package-visible and are not called in this class.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.cart.model.CartPromotion;
import com.dangdang.buy2.cart.model.CartSectionHeader;
import com.dangdang.buy2.cart.widget.CartItemGiftView;
import com.dangdang.buy2.cart.widget.CartItemTimerView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.TagSpan;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.ui.dimen.SpannableBuilder;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.image.transform.HighQualityOptions;
import com.dangdang.model.CartAttribute;
import com.dangdang.utils.PriceFormatter;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 购物车商品子项
 */

public class CartProductVH extends BaseCartVH {
    /**
     * Robust redirect hook. When PatchProxy reports isSupported for a method, that method returns
     * early with the redirected result and skips its own body. Every method here except the
     * constructor and getEditModeParam checks it first.
     */
    public static ChangeQuickRedirect patchRedirect;
    final CheckBox checkBox;
    final EditText countEdit;
    final View minCountView;
    /**
     * Product from the most recent bindData. It stays null until the first CartProduct2 is bound,
     * and binding another node type keeps the old item.
     */
    CartProduct2 cartItem;
    private final View checkView;
    private final ImageView productImage;
    private final ImageView invalidImage;
    private final TextView lowStockText;
    private final TextView titleText;
    private final TextView attributesText;
    private final EasyTextView priceReminderText;
    private final EasyTextView ebookPayTipText;
    private final TextView priceText;
    private final TextView origPriceText;
    private final View countLayout;
    private final View preSaleView;
    private final View addCountView;
    private final FrameLayout timerContainer;
    private final LinearLayout giftContainer;
    /**
     * Label image requests use a transparent drawable in all three cases: as the fallback, while
     * loading and on error.
     */
    private final RequestBuilder imageOptions = new RequestBuilder()
            .setFallback(R.drawable.transparent)
            .setPlaceholderRes(R.drawable.transparent)
            .setError(R.drawable.transparent);
    /**
     * One watcher per holder, built once and re-attached on every bind. The count EditText's tag
     * records it so that bindData can detach it before rewriting the text.
     */
    private final TextWatcher quantityWatcher = new QuantityTextWatcher(this);
    private final View similarView;
    private final View leftShadowView;
    private final View rightShadowView;
    private final View mainContainer;
    private final View attributesLayout;
    private final TextView maxBuyTipsText;
    private final ImageView labelImage;
    private final TextView pointTagText;
    private final TextView pointDescText;
    private final TextView pointEntranceText;
    private final View pointLayout;
    private final View changePromotionView;
    private final EasyTextView spotPriceText;
    private final TextView preSaleTimeText;
    /**
     * Card paddings in pixels, read once from dimens; bindData combines them according to
     * paddingType.
     */
    private final int highPadding;
    private final int lowPadding;

    /**
     * Looks up every row view once. Only listeners that don't depend on a particular product are
     * set here, because the holder is reused for many items.
     */
    public CartProductVH(Context context, View itemView) {
        super(context, itemView);
        checkBox = (CheckBox) itemView.findViewById(R.id.product_chb);
        checkView = itemView.findViewById(R.id.product_check_view);
        productImage = (ImageView) itemView.findViewById(R.id.product_iv);
        invalidImage = (ImageView) itemView.findViewById(R.id.product_invalid_iv);
        lowStockText = (TextView) itemView.findViewById(R.id.low_stock_tv);
        titleText = (TextView) itemView.findViewById(R.id.product_title_tv);
        attributesText = (TextView) itemView.findViewById(R.id.product_attributes_tv);
        priceReminderText = (EasyTextView) itemView.findViewById(R.id.product_price_reminder_tv);
        ebookPayTipText = (EasyTextView) itemView.findViewById(R.id.product_ebook_pay_type_tip_tv);
        priceText = (TextView) itemView.findViewById(R.id.product_price_tv);
        origPriceText = (TextView) itemView.findViewById(R.id.product_orig_price_tv);
        countLayout = itemView.findViewById(R.id.product_count_layout);
        preSaleView = itemView.findViewById(R.id.product_pre_sale_tv);
        countEdit = (EditText) itemView.findViewById(R.id.product_count_et);
        addCountView = itemView.findViewById(R.id.add_count_tv);
        minCountView = itemView.findViewById(R.id.min_count_tv);
        similarView = itemView.findViewById(R.id.product_similar_tv);
        timerContainer = (FrameLayout) itemView.findViewById(R.id.product_timer_container);
        giftContainer = (LinearLayout) itemView.findViewById(R.id.product_gift_container);
        leftShadowView = itemView.findViewById(R.id.product_left_shadow_view);
        rightShadowView = itemView.findViewById(R.id.product_right_shadow_view);
        mainContainer = itemView.findViewById(R.id.product_main_container);
        attributesLayout = itemView.findViewById(R.id.product_attributes_layout);
        maxBuyTipsText = (TextView) itemView.findViewById(R.id.product_max_buy_tips_tv);
        labelImage = (ImageView) itemView.findViewById(R.id.product_img_label_iv);
        pointTagText = (TextView) itemView.findViewById(R.id.point_tag_tv);
        pointDescText = (TextView) itemView.findViewById(R.id.point_desc_tv);
        pointEntranceText = (TextView) itemView.findViewById(R.id.point_entrance_tv);
        pointLayout = itemView.findViewById(R.id.point_layout);
        changePromotionView = itemView.findViewById(R.id.product_change_promotion_tv);
        spotPriceText = (EasyTextView) itemView.findViewById(R.id.spot_price_tv);
        preSaleTimeText = (TextView) itemView.findViewById(R.id.tv_pre_sale_time);
        highPadding = context.getResources().getDimensionPixelOffset(R.dimen.cart_card_high_padding);
        lowPadding = context.getResources().getDimensionPixelOffset(R.dimen.cart_card_low_padding);

        // 选择框监听
        this.checkView.setOnClickListener(new ProductCheckClickListener(this));

        // Attribute taps go through SelectProductClickListener, which is given the holder rather
        // than an item.
        this.attributesText.setOnClickListener(new SelectProductClickListener(this));

        // 找相似点击事件
        this.similarView.setOnClickListener(new FloorClickListener(this));
    }


    @Override
    public final void bindData(CartNode cartItem) {
        // Redirected calls stop here before any view or field changes.
        if (PatchProxy.proxy(new Object[]{cartItem}, this, patchRedirect, false, 9148, new Class[]{CartNode.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any other CartNode type leaves every view exactly as the previous binding set it.
        if (cartItem instanceof CartProduct2) {
            final CartProduct2 item = (CartProduct2) cartItem;
            // Stored before any view is touched. The constructor's listeners and the quantity
            // watcher hold only the holder, which exposes the product through this field.
            this.cartItem = item;
            itemView.setBackgroundResource(item.getBackgroundResource());

            // paddingType picks top and bottom padding. Type 1 gives a high top and a low bottom,
            // 0 gives low on both sides, 2 gives a low top and a high bottom, and any other value
            // gives high on both. For example, with high 12px and low 4px, type 2 pads 4px above
            // and 12px below.
            if(item.getPaddingType() == 1){
                itemView.setPadding(0, highPadding, 0, lowPadding);
            } else if(item.getPaddingType() == 0){
                itemView.setPadding(0, lowPadding, 0, lowPadding);
            } else if(item.getPaddingType() == 2){
                itemView.setPadding(0, lowPadding, 0, highPadding);
            } else {
                itemView.setPadding(0, highPadding, 0, highPadding);
            }

            // 点击商品详情
            mainContainer.setOnClickListener(new ProductDetailClickListener(this, item));

            // 选择框设置
            checkBox.setOnCheckedChangeListener(null);
            // The old checked listener was cleared just above, so these setChecked calls don't
            // report a change through a listener built for an earlier item. The new listener is
            // attached only after the state is set.
            if (!selected) {
                // Outside edit mode the current count is copied into originalCount. Edit-mode
                // binds leave it alone, so the minus-button check in edit mode compares against
                // the count from the last normal bind. An unavailable item always shows unchecked
                // in normal mode.
                item.originalCount = item.productCount;
                checkBox.setChecked(!item.unavailable && item.checked);
            } else {
                // Edit mode shows editChecked instead of checked, regardless of availability.
                checkBox.setChecked(item.editChecked);
            }
            checkBox.setOnCheckedChangeListener(new CartProductCheckListener(this, item));

            // 增加跟多点击的面积
            checkView.setEnabled(!item.hasText() && (selected || !item.unavailable));

            // 抢购信息
            if (!item.unavailable && item.hasSelectPromotion && item.selectPromotion != null) {
                // A new CartItemTimerView is created on every bind, so the timer left by the
                // previous item is removed first and the container holds at most one.
                if (timerContainer.getChildCount() > 0) {
                    timerContainer.removeAllViews();
                }

                CartItemTimerView view = new CartItemTimerView(context);
                // The countdown starts from the selected promotion's countDown, with the item's
                // serverTime passed as the reference.
                view.startCountDown(item.selectPromotion.countDown, item.serverTime);
                timerContainer.addView(view);
                timerContainer.setVisibility(View.VISIBLE);
            } else {
                timerContainer.setVisibility(View.GONE);
            }

            // 商品图片
            ImageLoader.getInstance().loadWithOptionsAndListener(context, item.productImage,
                    productImage, HighQualityOptions.getArgbOptions(), null);

            //商品名称
            titleText.setText(StringUtils.isEmpty(item.showTag) ?
                    item.productName : getDisplayName(context, item.showTag, item.productName));

            // 商品标签
            if (!StringUtils.isEmpty(item.labelImage) && !item.unavailable) {
                // The label is shown only for available items that have a label URL; otherwise it
                // is GONE.
                ImageLoader.getInstance().loadWithOptionsAndListener(context, item.labelImage,
                        labelImage, imageOptions, null);
                labelImage.setVisibility(View.VISIBLE);
            } else {
                labelImage.setVisibility(View.GONE);
            }

            // 预售
            preSaleView.setVisibility(item.presale && !item.unavailable ? View.VISIBLE : View.GONE);

            // 商品数量信息
            countLayout.setVisibility(!item.unavailable && !item.disabled ? View.VISIBLE : View.INVISIBLE);

            // 商品失效信息
            if (item.offline) {
                // isPromotion is checked first, so the off-shelf image wins when stockCount is also 0.
                invalidImage.setImageResource(R.drawable.ic_cart_off_shelves);
                invalidImage.setVisibility(View.VISIBLE);
            } else if (item.stock == 0) {
                invalidImage.setImageResource(R.drawable.ic_cart_sold_out);
                invalidImage.setVisibility(View.VISIBLE);
            } else {
                invalidImage.setVisibility(View.GONE);
            }

            // 库存提醒
            if (item.stock <= 5 && !item.unavailable) {
                // The threshold includes zero. An available item with stock 3 shows cart_low_stock
                // filled with "3", and stock 0 also qualifies. Unavailable items never show the
                // line.
                lowStockText.setText(context.getString(R.string.cart_low_stock, String.valueOf(item.stock)));
                lowStockText.setVisibility(View.VISIBLE);
            } else {
                lowStockText.setVisibility(View.GONE);
            }

            // 商品属性
            if (!ListUtils.isEmpty(item.catalog)) {
                attributesText.setText(joinAttributes(item.catalog));
                // Unavailable items keep the attribute text but lose its background and down-arrow
                // drawable.
                if (item.unavailable) {
                    attributesText.setBackgroundColor(0);
                    attributesText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    attributesText.setBackgroundResource(R.drawable.shape_cart_attr_bg);
                    attributesText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            context.getResources().getDrawable(R.drawable.cart_attr_down_arrow_ic), null);
                }
                ViewUtils.show(attributesText);
            } else {
                // INVISIBLE rather than GONE, so the attribute slot keeps its space when there are
                // no attributes.
                ViewUtils.setVisibility(attributesText, View.INVISIBLE);
            }

            // 更多活动（更换活动）
            initChangePromotion(item.selectPromotions, item.unavailable);

            // 属性或换活动父容器
            if (attributesText.getVisibility() == View.VISIBLE || changePromotionView.getVisibility() == View.VISIBLE) {
                // Reads the visibilities set by the two steps just above, so it must stay after
                // them. The container shows if either child is visible; otherwise INVISIBLE keeps
                // its space.
                ViewUtils.show(attributesLayout);
            } else {
                ViewUtils.setVisibility(attributesLayout, View.INVISIBLE);
            }
            // 最大购买数悬浮提示
            if (!StringUtils.isEmpty(item.maxLimitBuyTips)) {
                maxBuyTipsText.setVisibility(View.VISIBLE);
                maxBuyTipsText.setText(item.maxLimitBuyTips);
            } else {
                maxBuyTipsText.setVisibility(View.GONE);
            }

            // 价格相关信息
            if (!item.ebook) {
                // Non-ebook rows always hide the ebook tip. An empty reminder becomes INVISIBLE
                // rather than GONE, which keeps its slot in the layout.
                ebookPayTipText.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(item.priceReminder)) {
                    priceReminderText.setText(item.priceReminder);
                    priceReminderText.setVisibility(View.VISIBLE);
                } else {
                    priceReminderText.setVisibility(View.INVISIBLE);
                }
            } else {
                String promotionName = item.ebook ? "1" : "0";
                if (promotionName.equals("1")) {
                    // 有电子书支付提示时优先显示
                    if (!StringUtils.isEmpty(item.description)) {
                        ebookPayTipText.setText(item.description);
                        ebookPayTipText.setVisibility(View.VISIBLE);
                        // When the ebook description is shown, the reminder is removed with GONE,
                        // even if priceReminder has text.
                        priceReminderText.setVisibility(View.GONE);
                    } else {
                        ebookPayTipText.setVisibility(View.GONE);
                        if (!StringUtils.isEmpty(item.priceReminder)) {
                            priceReminderText.setText(item.priceReminder);
                            priceReminderText.setVisibility(View.VISIBLE);
                        } else {
                            priceReminderText.setVisibility(View.INVISIBLE);
                        }
                    }
                } else if (promotionName.equals("0")) {
                    ebookPayTipText.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(item.priceReminder)) {
                        priceReminderText.setText(item.priceReminder);
                        priceReminderText.setVisibility(View.VISIBLE);
                    } else {
                        priceReminderText.setVisibility(View.INVISIBLE);
                    }
                }
            }

            // 商品售价
            priceText.setText(PriceFormatter.formatDecimalPart(item.lowPrice));

            // 商品原价
            if (NumberParser.toDouble(item.primePrice, -1) > 0) {
                origPriceText.getPaint().setFlags(origPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                origPriceText.setText(String.valueOf(item.primePrice));
                origPriceText.setVisibility(View.VISIBLE);
            } else {
                origPriceText.setVisibility(View.GONE);
            }

            // 商品单位
            if (!StringUtils.isEmpty(item.discountPrice)) {
                // discountPrice is shown as-is in spotPriceText; an empty value hides the view.
                spotPriceText.setContent((CharSequence) item.discountPrice);
                ViewUtils.show(spotPriceText);
            } else {
                ViewUtils.hide(spotPriceText);
            }

            // 预售时间
            if (item.hasText()) {
                // hasText() gates this message line, the checkbox drawable just below, and the
                // enabled state of checkView above.
                preSaleTimeText.setText(item.message);
                ViewUtils.show(preSaleTimeText);
            } else {
                ViewUtils.hide(preSaleTimeText);
            }

            // 选择框样式
            if (item.hasText()) {
                // With message text the checkbox gets the fixed cart_enabled drawable. Its alpha
                // and the find-similar and shadow views are left as the previous binding set them.
                checkBox.setButtonDrawable(R.drawable.cart_enabled);
            } else {
                checkBox.setButtonDrawable(R.drawable.selector_cart_checkbox);
                if (item.unavailable) {
                    // Unavailable rows show both shadow views in either mode. The checkbox is
                    // dimmed to 0.4 and find-similar is shown only outside edit mode.
                    checkBox.setAlpha(selected ? 1.0f : 0.4f);
                    similarView.setVisibility(selected ? View.GONE : View.VISIBLE);
                    leftShadowView.setVisibility(View.VISIBLE);
                    rightShadowView.setVisibility(View.VISIBLE);
                } else {
                    checkBox.setAlpha(1.0f);
                    similarView.setVisibility(View.GONE);
                    leftShadowView.setVisibility(View.GONE);
                    rightShadowView.setVisibility(View.GONE);
                }
            }

            // 商品数量编辑
            if (countEdit.getTag() instanceof TextWatcher) {
                // The watcher is detached before setText so that writing the bound count doesn't
                // trigger it. It is then re-attached and its reference kept in the tag for the
                // next bind.
                countEdit.removeTextChangedListener((TextWatcher) countEdit.getTag());
            }
            countEdit.setText(String.valueOf(item.productCount));
            countEdit.addTextChangedListener(quantityWatcher);
            countEdit.setTag(quantityWatcher);
            // The editor-action listener is rebuilt with the current item on each bind.
            countEdit.setOnEditorActionListener(new QuantityEditorActionListener(this, item));

            // 积分活动
            initPointEvent(item.extraPromotion);

            // 楼层赠品相关
            if (giftContainer.getChildCount() > 0) {
                // A new gift view is built per bind, so the previous one is removed first. In edit
                // mode the new view is made read-only.
                giftContainer.removeAllViews();
            }
            if (!ListUtils.isEmpty(item.singlePromotions)) {
                CartItemGiftView view = new CartItemGiftView(context);
                view.setReadOnly(selected);
                view.bindFloors(item);
                giftContainer.addView(view);
                giftContainer.setVisibility(View.VISIBLE);
            } else {
                giftContainer.setVisibility(View.GONE);
            }

            // 增加数量点击事件
            addCountView.setOnClickListener(new QuantityIncreaseClickListener(this, item));

            // 限购为大于1件，减号初始状态为不可点击状态
            if (item.minLimitBuy > 1) {
                // With a minimum above 1, minus is enabled only while the count is above that
                // minimum. Edit mode uses originalCount and normal mode uses productCount. For
                // example, minLimitBuy 3 with count 3 disables it, and count 4 enables it.
                if (selected) {
                    minCountView.setEnabled(item.originalCount > item.minLimitBuy);
                } else {
                    minCountView.setEnabled(item.productCount > item.minLimitBuy);
                }
            } else {
                if (selected) {
                    // Without a minimum above 1, edit mode disables minus only when originalCount
                    // is exactly 1. Normal mode always leaves it enabled, even at count 1.
                    minCountView.setEnabled(!(item.originalCount == 1));
                } else {
                    minCountView.setEnabled(true);
                }
            }
            // 减少数量点击事件
            minCountView.setOnClickListener(new QuantityDecreaseClickListener(this, item));
        }
    }

    private String joinAttributes(List<CartAttribute> attributes) {
        // Joins each attributeValue with a single space, so values "A" and "B" give "A B". An
        // empty list gives "", but bindData calls this only for a non-empty catalog.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{attributes}, this, patchRedirect, false, 9152, new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        int count = 0;
        for (CartAttribute attribute : attributes) {
            if (count++ > 0) {
                sb.append(" ");
            }
            sb.append(attribute.attributeValue);
        }
        return sb.toString();
    }

    /**
     * 商品名称前拼接标签图片
     */
    private CharSequence getDisplayName(Context context, String tag, String name) {
        // Builds the title with the tag drawn as a TagSpan in white 10dp text on
        // shape_cart_product_tag_bg, followed by a space and the name. For tag "T" and name "N",
        // the text reads "T N" with "T" drawn as the badge.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, tag, name}, this, patchRedirect, false, 9153,
                new Class[]{Context.class, String.class, String.class}, CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        float textSize = com.dangdang.utils.StringUtils.dip2px(context, 10);
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        // 标签宽度为文字宽度加上左右留白
        int width = (int) paint.measureText(tag) + com.dangdang.utils.StringUtils.dip2px(context, 4);
        // The badge height is fixed at 13dp plus one pixel, independent of the tag text.
        int height = com.dangdang.utils.StringUtils.dip2px(context, 13) + 1;
        TagSpan tagDrawable = new TagSpan(context, width, height).setTextColor(Color.parseColor("#ffffff"))
                .setTextSize(textSize).setBackgroundRes(R.drawable.shape_cart_product_tag_bg);
        return new SpannableBuilder().setDrawable(tagDrawable).append(tag).endSpan().append(" ").append(name).build();
    }

    // 更换活动入口
    private void initChangePromotion(CartSectionHeader shopInfo, boolean isGift) {
        if (PatchProxy.proxy(new Object[]{shopInfo, (byte) (isGift ? 1 : 0)}, this, patchRedirect, false, 9150,
                new Class[]{CartSectionHeader.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The entry shows only when isGift is false and shopInfo has at least one item. bindData
        // passes item.unavailable as isGift, so unavailable products never show it. The click
        // listener is rebuilt with the current header each time.
        if (!isGift && shopInfo != null && !ListUtils.isEmpty(shopInfo.items)) {
            changePromotionView.setOnClickListener(new PromotionNewClickListener(this, shopInfo));
            ViewUtils.show(changePromotionView);
        } else {
            ViewUtils.hide(changePromotionView);
        }
    }

    // 积分活动入口
    private void initPointEvent(CartPromotion promotion) {
        if (PatchProxy.proxy(new Object[]{promotion}, this, patchRedirect, false, 9149,
                new Class[]{CartPromotion.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null promotion hides the whole points row. Otherwise the entrance text reads 取消 when
        // the promotion is already checked and 参加 when it is not, and the toggle listener gets the
        // current promotion.
        if (promotion != null) {
            pointTagText.setText(promotion.tag);
            pointDescText.setText(promotion.desc);
            pointEntranceText.setText(promotion.checked ? "取消" : "参加");
            pointLayout.setVisibility(View.VISIBLE);
            pointLayout.setOnClickListener(new PromotionToggleClickListener(this, promotion));
        } else {
            pointLayout.setVisibility(View.GONE);
        }
    }

    // 删除确认弹窗
    void showDeleteDialog() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9151, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Confirmation dialog with the cart_delete_notify_message text. The positive 确定 button
        // goes to DeleteDialogListener and the negative 取消 button goes to DismissDialogListener,
        // both given this holder.
        new CommonDialog.CommonDialogBuilder(context).setup().setMessageSize(15.0f).setMessageColor(Color.parseColor("#222222"))
                .setMessage(R.string.cart_delete_notify_message).setPositiveColor(Color.parseColor("#ff463c"))
                .setPositiveButton("确定", new DeleteDialogListener(this))
                .setNegativeColor(Color.parseColor("#424242")).setNegativeButton("取消", new DismissDialogListener(this))
                .show();
    }

    // 统计参数：当前是否编辑模式
    String getEditModeParam() {
        // Statistics parameter built from the inherited selected flag, with no redirect check. It
        // returns "type=编辑模式" when selected and "type=非编辑模式" otherwise.
        if (selected) {
            return "type=编辑模式";
        }
        return "type=非编辑模式";
    }
}
