/*
 * Shows one shopping-cart product row and lets the user change its quantity, variant, selection or
 * deletion in place. bindEntity copies a CartProductEntity into the child views, then calls
 * applyEditState, which switches between the normal layout and the edit layout. The entity's
 * isEditing flag and this view's editMode flag decide which layout is shown. Plus and minus change
 * only the entity's editingCount and the text field. Network requests go out when Done is clicked
 * (count update or variant change), when the delete icon is clicked, or from the confirmation
 * dialog the minus button can open. limitCount is shared state that the add handler and
 * checkLimitBuy both overwrite.
 */
package com.dangdang.buy2.cart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.request.DeleteCartItemRequest;
import com.dangdang.request.UpdateCartCountRequest;
import com.dangdang.request.ChangeCartProductRequest;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.SimilarProductActivity;
import com.dangdang.buy2.activities.VirtualProductActivity;
import com.dangdang.buy2.listener.CartCallback;
import com.dangdang.buy2.listener.OnColorSizeClickListener;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.log.AppLogger;
import com.dangdang.helper.PriceFormatter;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CartAttribute;
import com.dangdang.model.CartProductEntity;
import com.dangdang.model.Promotion;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车item
 */
@NBSInstrumented
public class CartProductView extends RelativeLayout implements View.OnClickListener{

    private ImageButton editButton;// 编辑按钮
    private ImageView deleteImageView;
    private View normalLayout;// 正常状态的布局

    /**
     * The currently bound entity. It stays null until bindEntity receives a non-null entity. Click
     * handling assumes that has happened, because most click branches read it without a null
     * check.
     */
    CartProductEntity cartProductEntity;// 数据实体

    private TextView productNameView;// 商品名称
    private TextView priceView;// 商品价格
    private TextView originalPriceView;// 商品原价
    private ImageView productImageView;// 商品图片
    private LinearLayout promotionContainer;// 促销标签容器
    /**
     * Holds the quantity being edited; the plus and minus handlers update both its text and the
     * entity's editingCount.
     */
    EditText countEdit;
    private View editLayout;// 编辑状态的布局
    private View minusLayout;// 减少按钮
    private View addLayout;// 增加按钮
    private TextView countView;// 商品数量
    private TextView colorSizeView;// 商品颜色尺码

    private TextView editProductNameView;// 编辑状态下的商品名称
    private TextView colorSizeView2;
    private View colorSizeLayout;
    private TextView editColorView;
    private TextView editSizeView;
    private TextView editOkView;

    CheckBox checkBox;// 选择框
    private View productCheckView;
    private View divider;

    CartCallback callback;

    /**
     * List-wide edit mode, set from outside through setEditMode. It is separate from the entity's
     * isEditing flag, which marks one item being edited with Done shown. When editMode is true,
     * bindEntity clears isEditing so no single item keeps its Done state.
     */
    private boolean editMode = false;// 是否是编辑模式（有别于编辑状态）
    private TextView labelView;// 秒杀或预售商品显示的角标

    private View itemLayout;
    private View giftCartLayout;
    private View similarProductView;
    private View invalidLabelLayout;
    private ImageView invalidLabelImage;

    /** 限购数，默认10000 */
    private int limitCount = 10000;

    private OnColorSizeClickListener colorSizeListener;
    private TextView limitBuyView;
    private TextView priceReminderView;

    com.dangdang.buy2.cart.listener.CartEditListener actionListener;

    public CartProductView(Context context) {
        super(context);
        initViews();
    }

    public CartProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CartProductView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Inflates the row layout into this view itself and looks up each child, so it must run before
     * bindEntity touches any field. Every clickable part shares this class's onClick, which tells
     * them apart by reference.
     */
    private void initViews() {
        inflate(getContext(), R.layout.cart_product_item_view, this);

        itemLayout = findViewById(R.id.cart_item_layout);
        normalLayout = findViewById(R.id.normal_layout);
        checkBox = (CheckBox) findViewById(R.id.product_chk);
        productNameView = (TextView) findViewById(R.id.product_name_tv);
        priceView = (TextView) findViewById(R.id.price_tv);
        originalPriceView = (TextView) findViewById(R.id.original_price_tv);
        productImageView = (ImageView) findViewById(R.id.product_img);
        promotionContainer = (LinearLayout) findViewById(R.id.promotion_container);
        editLayout = findViewById(R.id.edit_layout);
        minusLayout = findViewById(R.id.minus_layout);
        addLayout = findViewById(R.id.add_layout);
        giftCartLayout = findViewById(R.id.cart_gift_cart_layout);
        countEdit = (EditText) findViewById(R.id.count_edit);
        countView = (TextView) findViewById(R.id.cart_product_count_tv);
        colorSizeView = (TextView) findViewById(R.id.cart_product_color_size_tv);

        colorSizeLayout = findViewById(R.id.cart_edit_color_size_layout);
        editProductNameView = (TextView) findViewById(R.id.cart_edit_product_name_tv);
        editColorView = (TextView) findViewById(R.id.cart_edit_color_tv);
        editSizeView = (TextView) findViewById(R.id.cart_edit_size_tv);
        editOkView = (TextView) findViewById(R.id.cart_edit_ok_tv);
        colorSizeView2 = (TextView) findViewById(R.id.cart_edit_all_color_size_tv);

        editButton = (ImageButton) findViewById(R.id.cart_product_edit_btn);
        deleteImageView = (ImageView) findViewById(R.id.cart_delete_product_iv);
        productCheckView = findViewById(R.id.product_check_view);
        divider = findViewById(R.id.divider);
        labelView = (TextView) findViewById(R.id.cart_product_label_tv);
        similarProductView = findViewById(R.id.similar_product_tv);

        limitBuyView = (TextView) findViewById(R.id.limit_buy_tv);
        priceReminderView = (TextView) findViewById(R.id.price_reminder_tv);
        invalidLabelImage = (ImageView)findViewById(R.id.invalid_label_iv);
        invalidLabelLayout = findViewById(R.id.invalid_label_layout);

        itemLayout.setOnClickListener(this);
        editButton.setOnClickListener(this);
        deleteImageView.setOnClickListener(this);
        editOkView.setOnClickListener(this);
        minusLayout.setOnClickListener(this);
        addLayout.setOnClickListener(this);
        colorSizeLayout.setOnClickListener(this);
        productCheckView.setOnClickListener(this);
        giftCartLayout.setOnClickListener(this);
        similarProductView.setOnClickListener(this);
    }

    /**
     * Sets each visibility explicitly on every call, so nothing from an entity bound earlier to
     * the same view remains. A null entity is ignored and leaves the old content. It ends by
     * choosing the edit state: editMode forces isEditing off, then an item in its own edit gets
     * applyEditState(true, true), and every other item gets applyEditState(editMode, false).
     */
    public final void bindEntity(CartProductEntity productEntity) {
        if (productEntity == null) {
            return;
        }

        cartProductEntity = productEntity;

        // The first row hides its divider; INVISIBLE rather than GONE keeps the divider's space in
        // the layout.
        if (cartProductEntity.position == 0) {
            divider.setVisibility(INVISIBLE);
        } else {
            divider.setVisibility(VISIBLE);
        }

        // The gift entry appears only for a valid item with a non-empty virtualList.
        if (!cartProductEntity.isInvalid && cartProductEntity.virtualList != null && cartProductEntity.virtualList.size() > 0) {
            giftCartLayout.setVisibility(VISIBLE);
        } else {
            giftCartLayout.setVisibility(GONE);
        }

        ImageLoader.getInstance().load(getContext(),
                cartProductEntity.productImage, productImageView);

        labelView.setVisibility(GONE);
        productNameView.setText(cartProductEntity.productName);
        editProductNameView.setText(cartProductEntity.productName);
        String lowPrice = cartProductEntity.low_price;
        // The price text is the money symbol string followed by the formatted low_price.
        String priceTag = getContext().getString(R.string.money_symbol) + PriceFormatter.getInstance().format(lowPrice);
        priceView.setText(priceTag);

        // 原价
        if (TextUtils.isEmpty(cartProductEntity.prime_price)) {
            originalPriceView.setText("");
        } else {
            // OR-ing STRIKE_THRU_TEXT_FLAG into the current paint flags keeps the flags already
            // set.
            originalPriceView.getPaint().setFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String realLowPrice = PriceFormatter.getInstance().format(cartProductEntity.prime_price);
            realLowPrice = getContext().getString(R.string.money_symbol) + realLowPrice;
            originalPriceView.setText(realLowPrice);
        }

        // 商品数量
        countView.setText(getResources().getString(R.string.cart_product_num, cartProductEntity.productCount));

        // 属性
        updateAttributeText();

        // Cleared before adding, so the container holds at most the one productShowTag label.
        promotionContainer.removeAllViews();

        // 促销
        if (!TextUtils.isEmpty(cartProductEntity.productShowTag)) {
            String tipText = cartProductEntity.productShowTag;

            int bgColor = getResources().getColor(R.color.color_cart_tab_red);

            // Inflated without a parent; addView then gives it the container's default layout
            // params.
            View labelLayout = LayoutInflater.from(getContext()).inflate(R.layout.cart_promotion_tv, null);
            TextView promotionTextView = (TextView) labelLayout.findViewById(R.id.promotion_tv);
            promotionTextView.setBackgroundColor(bgColor);
            promotionTextView.setText(tipText);

            promotionContainer.addView(labelLayout);
        }

        final boolean isInvalid = cartProductEntity.isInvalid;

        // These visibilities are reset on each bind. The later labels start hidden and are shown
        // below only when their data is present. The checkbox visibility set here is overridden by
        // applyEditState at the end.
        checkBox.setVisibility(isInvalid ? INVISIBLE : VISIBLE);
        editButton.setVisibility(isInvalid ? INVISIBLE : VISIBLE);
        similarProductView.setVisibility(isInvalid ? VISIBLE : GONE);
        invalidLabelLayout.setVisibility(isInvalid ? VISIBLE : GONE);
        limitBuyView.setVisibility(GONE);
        priceReminderView.setVisibility(GONE);

        // 先移除监听再设置选中状态
        checkBox.setOnCheckedChangeListener(null);
        // The listener was detached just before this, so this programmatic setChecked does not
        // reach a change listener as if the user had toggled it. A new listener bound to this view
        // is attached afterwards.
        checkBox.setChecked(cartProductEntity.isChecked);
        checkBox.setOnCheckedChangeListener(new ProductCheckedChangeListener(this));

        // Labeled block: break pr below leaves the valid-item branch early when there are no
        // single promotions, which skips only the limit-buy label.
        pr:
        if (!isInvalid) {
            if (cartProductEntity.isEbook) {
                editButton.setVisibility(GONE);
            }

            String timeClock = cartProductEntity.secKillTime;
            // Any secKillTime other than "0" shows the label with that time followed by "开始". A
            // pre-sale item then overwrites the label text and background with the pre-sale ones.
            if (!"0".equals(timeClock)) {
                labelView.setText(timeClock + "开始");
                labelView.setBackgroundResource(R.drawable.ic_cart_seckill_label);
                labelView.setVisibility(VISIBLE);
            }

            // 预售商品，显示"预售"
            if (cartProductEntity.isPreSale) {
                labelView.setText(R.string.pre_sell);
                labelView.setBackgroundResource(R.drawable.ic_cart_product_label);
                labelView.setVisibility(VISIBLE);
            }

            if (!TextUtils.isEmpty(cartProductEntity.priceReminder)) {
                priceReminderView.setText(cartProductEntity.priceReminder);
                priceReminderView.setVisibility(VISIBLE);
            }

            List<Promotion> promotionList = cartProductEntity.singlePromotions;
            if (promotionList == null || promotionList.isEmpty()) {
                break pr;
            }
            // 显示第一条有效的限购促销规则
            for (Promotion promotion : promotionList) {
                // Only promotions of type "102" with a non-empty rule qualify. The loop stops at
                // the first match, so later matches are never shown.
                if (promotion != null && "102".equals(promotion.promotionType) && !CommonUtils.isEmpty(promotion.promotionRule)) {
                    limitBuyView.setText(promotion.promotionRule);
                    limitBuyView.setVisibility(VISIBLE);
                    break;
                }
            }
        } else if (cartProductEntity.isOffline) {
            // Invalid items show one image when offline and the out-of-stock image otherwise.
            invalidLabelImage.setImageResource(R.drawable.ic_pull_off_shelves);
        } else {
            invalidLabelImage.setImageResource(R.drawable.ic_out_of_stock);
        }

        //数量输入框监听
        Object add = countEdit.getTag();
        // The tag holds the watcher from an earlier bind. Removing it before setText keeps the
        // text set here from reaching the watcher. Adding it again without removing it would
        // register it once more on each bind.
        if (add instanceof TextWatcher) {
            countEdit.removeTextChangedListener((TextWatcher) add);
        }
        countEdit.setText(String.valueOf(cartProductEntity.editingCount));
        // Puts the cursor at the end; for example, editingCount 12 gives selection 2.
        countEdit.setSelection(String.valueOf(cartProductEntity.editingCount).length());
        countEdit.addTextChangedListener(countWatcher);
        countEdit.setTag(countWatcher);

        // Ebook quantities cannot be typed; the plus and minus handlers also ignore ebooks.
        if (cartProductEntity.isEbook) {
            countEdit.setEnabled(false);
        } else {
            countEdit.setEnabled(true);
        }

        // 处理一个或两个商品属性
        final ArrayList<CartAttribute> attributes = cartProductEntity.attribute;

        if (attributes != null && !attributes.isEmpty()) {
            // With one attribute, the colour view shows "name：value" and the size view is hidden.
            // With two, each goes to its own view, and colorSizeView2 gets both values separated
            // by two spaces. Lists longer than two update none of these views.
            if (attributes.size() == 1) {
                CartAttribute attrib0 = attributes.get(0);
                String text0 = attrib0.attributeName + "：" + attrib0.attributeValue;
                editColorView.setText(text0);
                colorSizeView2.setText(attrib0.attributeValue);
                editSizeView.setVisibility(GONE);
            } else if (attributes.size() == 2) {
                CartAttribute attrib0 = attributes.get(0);
                CartAttribute attrib1 = attributes.get(1);
                String text0 = attrib0.attributeName + "：" + attrib0.attributeValue;
                String text1 = attrib1.attributeName + "：" + attrib1.attributeValue;
                editColorView.setText(text0);
                editSizeView.setText(text1);
                colorSizeView2.setText(attrib0.attributeValue + "  " + attrib1.attributeValue);
                editSizeView.setVisibility(VISIBLE);
            }
        } else {
            // Hidden here when there are no attributes. applyEditState sets this layout's
            // visibility again whenever it shows the edit layout for an item being edited.
            colorSizeLayout.setVisibility(GONE);
        }

        if (editMode) {// 如果切换到了编辑模式，停止编辑状态。
            cartProductEntity.isEditing = false;
        }

        if (cartProductEntity.isEditing) {
            applyEditState(true, true);
        } else {
            applyEditState(editMode, false);// 当切换编辑模式时，其中一些商品可能处于编辑状态，按照编辑模式还原。
        }

    }

    /**
     * Goes between attribute values in the normal-layout summary; its length is used to trim the
     * trailing copy.
     */
    private static final String ATTRIV_SEPARATOR = " / ";

    /**
     * Joins the non-null attribute values with ATTRIV_SEPARATOR. For example, "红色" and "XL" build
     * "红色 / XL / ", and cutting the last three characters gives "红色 / XL". If every entry is null,
     * the text becomes empty but the view stays visible.
     */
    private void updateAttributeText() {
        final ArrayList<CartAttribute> attributes = cartProductEntity.attribute;
        if (attributes != null && !attributes.isEmpty()) {
            final StringBuilder textBuffer = new StringBuilder();
            for (CartAttribute att : attributes) {
                if (att == null) {
                    continue;
                }
                textBuffer.append(att.attributeValue);
                textBuffer.append(ATTRIV_SEPARATOR);
            }
            int len = textBuffer.length();
            if (len > 0) {
                textBuffer.delete(len - ATTRIV_SEPARATOR.length(), len);
            }
            colorSizeView.setText(textBuffer.toString());
            colorSizeView.setVisibility(VISIBLE);
        } else {
            colorSizeView.setVisibility(GONE);
        }
    }

    /**
     * Returns true only when collectPromotionType is "225" and collectPromotion has a maxLimitBuy
     * that is non-empty and not "0"; the parsed value is then stored in limitCount. If parsing
     * fails, it still returns true and limitCount keeps its current value: 10000, or whatever an
     * earlier click left there.
     */
    private boolean checkLimitBuy() {
        String promotionType = cartProductEntity.collectPromotionType;
        if (!CommonUtils.isEmpty(promotionType)) {
            // 限购
            if ("225".equals(promotionType)) {
                Promotion promotion = cartProductEntity.collectPromotion;
                if (promotion != null
                        && !TextUtils.isEmpty(promotion.maxLimitBuy) && !"0".equals(promotion.maxLimitBuy)) {
                    try {
                        limitCount = Integer.parseInt(promotion.maxLimitBuy);
                    } catch (Exception exception) {
                    }
                    return true;
                }
                return false;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Dispatches by comparing the clicked view with each stored child, and the tracing enter and
     * exit calls bracket every branch. Quantity and variant edits stay local until the Done view
     * is clicked.
     */
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Puts only this item into its own edit state, with Done, delete and the variant picker
        // shown.
        if (view == editButton) {
            AppLogger.trackEvent(getContext(), 1023, 6892, "", "", 0, "");
            applyEditState(true, true);

        } else if (view == itemLayout) {// 点击商品详情
            // Row clicks do nothing in edit mode or while this item is being edited. An offline
            // item shows its own message, or a default one, instead of opening the product page.
            if (!editMode && !cartProductEntity.isEditing) {
                if (cartProductEntity.isOffline) {
                    String tip = cartProductEntity.message;
                    if (CommonUtils.isEmpty(tip)) {
                        tip = getResources().getString(R.string.product_is_offline);
                    }
                    ToastManager.getInstance(getContext()).show(tip);
                } else {
                    String productUrl = CommonUtils.getProductUrl(cartProductEntity.productId);
                    UrlDispatcher.getInstance().route(getContext(), productUrl).setPageId(1023).start();
                }
            }

        } else if (view == editOkView) {
            // 完成当前编辑，并更新服务器数据
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard using the count field's window token before the text is read.
            if (null != imm) {
                imm.hideSoftInputFromWindow(countEdit.getWindowToken(), 0);
            }

            // For empty text, editingCount returns to productCount and nothing is sent. Text
            // containing any non-digit also sends nothing. In both cases the edit state is still
            // left below.
            String countTxt = countEdit.getText().toString();
            if (TextUtils.isEmpty(countTxt)) {
                // 输入为空时恢复原数量
                cartProductEntity.editingCount = cartProductEntity.productCount;
            } else if (TextUtils.isDigitsOnly(countTxt)) {
                final int count = Integer.parseInt(countTxt);
                final int originCount = cartProductEntity.productCount;

                final ArrayList<CartAttribute> attributes = cartProductEntity.attribute;
                if (attributes != null && !attributes.isEmpty()) { //有属性的时候判断属性或者数量
                    String editProductId = cartProductEntity.editProductId;
                    // An editProductId that differs from productId means another variant was
                    // chosen. The change request carries the new id and the typed count joined by
                    // a dot, so "456" and "2" give "456.2", and the old cartItemId goes to the
                    // callback. For the same variant, only a count different from productCount
                    // triggers updateCartCount.
                    if (!editProductId.equals(cartProductEntity.productId)) {
                        String cartItemId = cartProductEntity.cartProductItemId;// 购物车项的id
                        if (editProductId != null) {
                            editProductId = editProductId + "." + countTxt;
                            ChangeCartProductRequest request = new ChangeCartProductRequest(getContext(), editProductId);
                            request.setShowLoading(true);
                            request.setShowErrorToast(false);
                            request.execute(new ChangeProductCallback(this, request, cartItemId));
                        }

                    } else if (count != originCount) {
                        // 数量发生变更需要向服务器发更新请求
                        updateCartCount();
                    }
                } else {
                    // 数量发生变更需要向服务器发更新请求
                    if (count != originCount) {
                        updateCartCount();
                    }
                }

            }

            // Leaves the edit state right after sending, without waiting for any request's result.
            applyEditState(false, false);


        } else if (view == minusLayout) {// 减少
            if (!cartProductEntity.isEbook) {
                int count = 0;
                try {
                    count = Integer.valueOf(countEdit.getText().toString());
                } catch (Exception exception) {
                }

                // An unparsable field leaves count at 0 and lands here just like a count of 1. In
                // normal mode a dialog asks before deleting; in editMode the click does nothing.
                if (count <= 1) {
                    // 商品个数不大于1时，弹出删除确认
                    if (!editMode) {// 正常模式:  弹出二次确认对话框
                        final String cartProductItemId = cartProductEntity.cartProductItemId;

                        CommonDialog.CommonDialogBuilder alertDialog = new CommonDialog.CommonDialogBuilder(
                                getContext());
                        alertDialog.setMessage(R.string.cart_delete_notify_message).setPositiveButton("确定", new DeleteConfirmListener(this, cartProductItemId)).setNegativeButton("取消", new DeleteCancelListener(this)).show();

                    }

                } else {
                    // 商品数量减一，更新界面，事后交给点击完成时统一提交。
                    count = count - 1;
                    countEdit.setText(String.valueOf(count));
                    countEdit.setSelection(String.valueOf(count).length());
                    cartProductEntity.editingCount = count;
                }
            }

        } else if (view == addLayout) {// 增加
            if (!cartProductEntity.isEbook) {

                int count = 0;
                try {
                    count = Integer.valueOf(countEdit.getText().toString());
                } catch (Exception exception) {
                }

                // The cap comes from checkLimitBuy for type "225" (the toast counts in 套), or from
                // the entity's maxLimitBuy otherwise, where -1 means no cap. It applies only when
                // stock is at least the limit. For example, with limit 3, stock 10 and count 3, 4
                // exceeds 3, so the count stays 3 and a toast shows; with stock 2, the count
                // becomes 4.
                int stock = cartProductEntity.stock;
                String limitStr;
                if (checkLimitBuy()) {
                    if (stock >= limitCount && (count + 1) > limitCount) {
                        count = limitCount;
                        limitStr = "限购" + limitCount + "套";
                        ToastManager.getInstance(getContext()).show(limitStr);
                    } else {
                        count = count + 1;
                    }

                } else {
                    if (cartProductEntity.maxLimitBuy != -1) {
                        // Overwrites limitCount, and the new value stays in the field for later
                        // clicks and for checkLimitBuy.
                        limitCount = cartProductEntity.maxLimitBuy;
                        if (stock >= limitCount && (count + 1) > limitCount) {
                            count = limitCount;
                            limitStr = "限购" + limitCount + "件";
                            ToastManager.getInstance(getContext()).show(limitStr);
                        } else {
                            count = count + 1;
                        }
                    } else {
                        count = count + 1;
                    }
                }

                // 商品数量加一，更新界面，事后交给点击完成时统一提交。
                countEdit.setText(String.valueOf(count));
                countEdit.setSelection(String.valueOf(count).length());
                cartProductEntity.editingCount = count;
            }

        } else if (view == colorSizeLayout) {
            // The variant picker is offered only for valid items whose collectPromotionType is
            // neither "225" nor "226"; the listener receives the whole entity.
            boolean isNotValid = cartProductEntity.isInvalid;

            String promotionType = cartProductEntity.collectPromotionType;
            boolean isLocalPromotion = "225".equals(promotionType) || "226".equals(promotionType);

            if (!isNotValid && !isLocalPromotion) {
                if (colorSizeListener != null) {
                    colorSizeListener.onColorSizeClick(cartProductEntity);
                }
            }
        } else if (view == productCheckView) {
            // A larger tap area that toggles the checkbox only while it is visible. toggle fires
            // the checked-change listener attached in bindEntity.
            if (checkBox.getVisibility() == VISIBLE) {
                checkBox.toggle();
            }
        } else if (view == giftCartLayout) {
            if (cartProductEntity != null) {
                // 跳转到虚拟商品列表
                Intent cart_intent = new Intent(getContext(), VirtualProductActivity.class);
                // The cast requires virtualList's runtime class to implement Serializable.
                cart_intent.putExtra("product_list", (Serializable) cartProductEntity.virtualList);
                getContext().startActivity(cart_intent);
            }
        } else if (view == similarProductView) {
            if (cartProductEntity != null) {
                // Passes the name, id, low_price and image address (under the key "productUrl"),
                // plus the common extras, to the similar-products page.
                Intent intent = new Intent(getContext(), SimilarProductActivity.class);
                intent.putExtra("productName", cartProductEntity.productName);
                intent.putExtra("productId", cartProductEntity.productId);
                intent.putExtra("productPrice", cartProductEntity.low_price);
                intent.putExtra("productUrl", cartProductEntity.productImage);
                intent.putExtra("source", "cart");
                intent.putExtras(CommonUtils.getCommonExtras(getContext()));
                getContext().startActivity(intent);
            }
        } else if (view == deleteImageView) {
            if (cartProductEntity != null) {
                // Deletes without confirmation and shows the loading indicator.
                deleteCartItem(cartProductEntity.cartProductItemId, true);
            }
        }

        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 处理编辑状态下的界面变化(选择框，删除按钮, 商品图)
     */
    private void applyEditState(boolean editing, boolean processing) {
        // editing chooses the edit layout. processing marks this item as being edited, with Done,
        // delete and the variant picker shown, and is stored into isEditing. It is called with
        // (true, true) for an item's own edit, (editMode, false) after a plain bind, and (false,
        // false) after Done. Invalid items never show the edit layout; only their checkbox and
        // left margins change.
        cartProductEntity.isEditing = processing;
        int leftMargin = 0;

        boolean isInvalid = cartProductEntity.isInvalid;
        // For an invalid item, the checkbox appears only in edit state, and the larger margin
        // makes room for it. The same margin is applied to both the invalid label and the product
        // image.
        if (isInvalid) {// 商品无效：
            if (editing) {// 编辑状态
                checkBox.setVisibility(View.VISIBLE);
                leftMargin = this.getResources().getDimensionPixelOffset(R.dimen.dimen_cart_item_left_margin_normal);
            } else {// 非编辑状态
                checkBox.setVisibility(View.GONE);
                leftMargin = this.getResources().getDimensionPixelOffset(R.dimen.dimen_cart_item_left_margin_small);
            }

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) invalidLabelLayout.getLayoutParams();
            params.leftMargin = leftMargin;

            invalidLabelLayout.setLayoutParams(params);
        } else {// 商品有效时：
            checkBox.setVisibility(View.VISIBLE);
            if (processing) {// 处理中  编辑商品的选择框不该显示，这里调整商品图片的位置
                leftMargin = this.getResources().getDimensionPixelOffset(R.dimen.dimen_cart_item_left_margin_small);
            } else {
                leftMargin = this.getResources().getDimensionPixelOffset(R.dimen.dimen_cart_item_left_margin_normal);
            }
        }

        // The margin chosen above also moves the product image, for valid and invalid items alike.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) productImageView.getLayoutParams();
        params.leftMargin = leftMargin;
        productImageView.setLayoutParams(params);

        // Starts from the normal layout; only valid items in edit state switch to the edit layout
        // below.
        normalLayout.setVisibility(View.VISIBLE);
        editLayout.setVisibility(View.GONE);

        if (!isInvalid) {// 有效商品，才进行编辑状态的显示
            if (editing) {// 编辑状态
                normalLayout.setVisibility(View.GONE);
                editLayout.setVisibility(View.VISIBLE);

                final ArrayList<CartAttribute> attributes = cartProductEntity.attribute;
                if (attributes != null && !attributes.isEmpty()) {
                    colorSizeView2.setVisibility(VISIBLE);
                } else {
                    colorSizeView2.setVisibility(GONE);
                }

                if (processing) {  //判断是否显示颜色及完成
                    countEdit.setText(String.valueOf(cartProductEntity.editingCount));
                    countEdit.setSelection(String.valueOf(cartProductEntity.editingCount).length());
                    editOkView.setVisibility(VISIBLE);
                    deleteImageView.setVisibility(View.VISIBLE);
                    colorSizeView2.setVisibility(View.GONE);
                    if (attributes != null && !attributes.isEmpty()) {
                        colorSizeLayout.setVisibility(View.VISIBLE);
                    } else {
                        colorSizeLayout.setVisibility(View.GONE);
                    }
                    // While processing, the checkbox is hidden, overriding the VISIBLE set above;
                    // the smaller margin was already chosen for this case.
                    checkBox.setVisibility(View.GONE);
                    editProductNameView.setVisibility(GONE);
                } else {
                    editProductNameView.setVisibility(View.VISIBLE);//处于编辑模式但看不到完成的情况
                    editOkView.setVisibility(GONE);
                    deleteImageView.setVisibility(View.GONE);
                    colorSizeLayout.setVisibility(View.GONE);
                }
            } else {// 非编辑状态
                // Leaving edit state discards unsaved variant choices: values are copied from
                // attribute back into editingAttribute, and editingImgUrl is reset. This assumes
                // attribute has at least as many entries as editingAttribute.
                ArrayList<CartAttribute> editingAttributes = cartProductEntity.editingAttribute;
                ArrayList<CartAttribute> attributs = cartProductEntity.attribute;
                if (editingAttributes != null && !editingAttributes.isEmpty()) {
                    if (editingAttributes.size() == 1) {
                        editingAttributes.get(0).attributeValue = attributs.get(0).attributeValue;
                    } else if (editingAttributes.size() == 2) {
                        editingAttributes.get(0).attributeValue = attributs.get(0).attributeValue;
                        editingAttributes.get(1).attributeValue = attributs.get(1).attributeValue;
                    }
                }
                cartProductEntity.editingImgUrl = cartProductEntity.productImage;

                normalLayout.setVisibility(View.VISIBLE);
                editLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Takes effect at the next bindEntity; the current layout is not changed here.
     */
    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * One watcher per view. bindEntity keeps it in countEdit's tag so it can be removed before the
     * next bind.
     */
    private final TextWatcher countWatcher = new CountTextWatcher(this);

    /**
     * 提交新的购物车商品数量
     */
    private void updateCartCount() {
        // Sends the field's text, not editingCount. Normally attr is the item id plus "." plus the
        // count, so "88" and "3" give "88.3" with an empty price. For types "225" and "226", price
        // becomes batch_id plus "." plus the count, and attr is emptied. Empty text sends nothing,
        // and no loading indicator is shown.
        String editedCount = countEdit.getText().toString();
        if (!CommonUtils.isEmpty(editedCount)) {

            String attr = cartProductEntity.cartProductItemId + "." + editedCount;
            String price = "";

            String promotionType = cartProductEntity.collectPromotionType;
            if (!CommonUtils.isEmpty(promotionType)) {
                if ("225".equals(promotionType) || "226".equals(promotionType)) {
                    price = cartProductEntity.batch_id + "." + editedCount;
                    attr = "";
                }
            }

            UpdateCartCountRequest request = new UpdateCartCountRequest(getContext(), attr, price);
            request.setShowLoading(false);
            request.execute(new UpdateCountCallback(this, request));
        }
    }

    /**
     * 单个删除购物车项
     */
    private void deleteCartItem(String cartProductItemId, boolean showProgress) {
        // The third argument is always empty here; the callback receives this view.
        DeleteCartItemRequest delete = new DeleteCartItemRequest(getContext(), cartProductItemId, "");
        delete.setShowLoading(showProgress);
        delete.execute(new DeleteItemCallback(this));
    }

    public final void setCallback(CartCallback callback) {
        this.callback = callback;
    }

    public final void setColorSizeListener(OnColorSizeClickListener colorSizeListener) {
        this.colorSizeListener = colorSizeListener;
    }

    public final void setActionListener(com.dangdang.buy2.cart.listener.CartEditListener actionListener) {
        this.actionListener = actionListener;
    }
}
