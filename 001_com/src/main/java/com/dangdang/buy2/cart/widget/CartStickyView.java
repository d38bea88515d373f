/*
 * Renders one shop's header row in the cart. initViews inflates the layout and caches its child
 * views once, and bindItem fills them from a CartMerchant each time another shop is shown.
 * editMode is read only inside bindItem and openShop, so a setEditMode change appears after the
 * next bindItem. Checkbox changes flow out through CartStickyCheckListener to the CartPageView set
 * as selectionListener, and the other child views get click listeners tied to the shop bound last.
 */
package com.dangdang.buy2.cart.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.model.CartPromotion;
import com.dangdang.buy2.cart.model.CartMerchant;
import com.dangdang.buy2.cart.view.CartPageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.TagSpan;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.ui.dimen.SpannableBuilder;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 购物车悬浮头部
 */
@NBSInstrumented
public class CartStickyView extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    /**
     * Package-visible so CartStickyToggleClickListener can toggle it directly.
     */
    CheckBox checkBox;
    private EasyTextView shopIconView; // 店铺性质图标
    private TextView nameView; // 店铺名称
    private TextView couponView; // 店铺优惠
    private View hDividerView; // 水平分割线
    TextView promotionTipsView; // 店铺凑单提示
    /**
     * Switches the checkbox between the shop's editChecked and selected flags, and hides the name
     * arrow, the coupon view and the free-shipping view.
     */
    boolean editMode = false; // 是否是编辑模式
    private TextView freeShippingView; // 自营免运费标签
    private TextView freightView; // 运费提示
    private View freightMarkView; // 运费标记
    private View rightLayout;
    private View promotionView;
    private View checkView;
    EasyTextView giftEntranceView; // 赠品入口
    private TextView newCustDescView; // 新客描述
    /**
     * Receives showItemChecked calls from CartStickyCheckListener; while it is null, checkbox
     * changes are not reported.
     */
    CartPageView selectionListener;

    // 非编辑模式下打开店铺页
    static void openShop(CartStickyView stickyView, CartMerchant cartShop) {
        // Opens nothing in edit mode, or when merchantId is empty or "0".
        if (!PatchProxy.proxy(new Object[]{cartShop}, stickyView, redirect, false, 9211, new Class[]{CartMerchant.class}, Void.TYPE).isSupported
                && !stickyView.editMode && !TextUtils.isEmpty(cartShop.merchantId) && !"0".equals(cartShop.merchantId)) {
            String shopId = cartShop.merchantId;
            PatchProxyResult result = PatchProxy.proxy(new Object[]{shopId}, null, DeepLinkUrls.changeQuickRedirect, true, 33497,
                    new Class[]{String.class}, String.class);
            String url = result.isSupported ? (String) result.result : "shop://id=".concat(String.valueOf(shopId));
            UrlDispatcher.getInstance().resolveAction(stickyView.getContext(), url).start();
        }
    }

    public CartStickyView(Context context) {
        super(context);
        initViews();
    }

    public CartStickyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CartStickyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 9208, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflates with this view as parent, so the layout's children become children of this
        // LinearLayout and the findViewById calls below resolve inside it.
        inflate(getContext(), R.layout.cart_shop_title_item, this);
        checkBox = (CheckBox) findViewById(R.id.cart_shop_cb);
        nameView = (TextView) findViewById(R.id.cart_shop_name_tv);
        couponView = (TextView) findViewById(R.id.cart_shop_coupon_tv);
        freeShippingView = (TextView) findViewById(R.id.cart_shop_free_shipping_tv);
        freightView = (TextView) findViewById(R.id.cart_shop_shipping_freight_tv);
        checkView = findViewById(R.id.cart_shop_check_view);
        hDividerView = findViewById(R.id.cart_shop_h_divider_view);
        promotionTipsView = (TextView) findViewById(R.id.cart_shop_promotion_tips_tv);
        shopIconView = (EasyTextView) findViewById(R.id.shop_icon_tv);
        freightMarkView = findViewById(R.id.cart_shop_freight_mark_tv);
        rightLayout = findViewById(R.id.cart_shop_right_layout);
        promotionView = findViewById(R.id.cart_shop_promotion_view);
        giftEntranceView = (EasyTextView) findViewById(R.id.shop_gift_entrance_tv);
        newCustDescView = (TextView) findViewById(R.id.new_cust_desc_tv);
        // Setting a listener makes the content area clickable, so taps on it are taken by onClick
        // here.
        findViewById(R.id.cart_shop_content).setOnClickListener(this);
    }

    public final void setSelectionListener(CartPageView selectionListener) {
        this.selectionListener = selectionListener;
    }

    public final void bindItem(CartMerchant cartShop) {
        if (PatchProxy.proxy(new Object[]{cartShop}, this, redirect, false, 9209, new Class[]{CartMerchant.class}, Void.TYPE).isSupported) {
            return;
        }
        // The old listener is removed first, so the setChecked below, which only restores state,
        // does not report a selection change.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(editMode ? cartShop.editChecked : cartShop.selected);
        // A new listener carries the shop just bound, so later checkbox changes are reported for
        // that shop.
        checkBox.setOnCheckedChangeListener(new CartStickyCheckListener(this, cartShop));
        // Tapping the check area toggles the checkbox, which then fires the listener set just
        // above.
        checkView.setOnClickListener(new CartStickyToggleClickListener(this));
        nameView.setText(cartShop.logo);

        // The kind picks the icon glyph, its colour and whether the name shows an arrow. SELF,
        // SELF_MERCHANT_OR_EYES_ENO and EBOOK never show the arrow; OVERSEAS and any other kind
        // show it outside edit mode.
        String shopKind = cartShop.kind;
        if (TextUtils.equals(shopKind, "SELF")) {
            shopIconView.setText(R.string.icon_font_62f);
            shopIconView.setTextColor(Color.parseColor("#ff463c"));
            nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (TextUtils.equals(shopKind, "SELF_MERCHANT_OR_EYES_ENO")) {
            shopIconView.setText(R.string.icon_font_62d);
            shopIconView.setTextColor(Color.parseColor("#353535"));
            nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (TextUtils.equals(shopKind, "OVERSEAS")) {
            shopIconView.setText(R.string.icon_font_627);
            shopIconView.setTextColor(Color.parseColor("#353535"));
            Drawable arrow = editMode ? null : getContext().getResources().getDrawable(R.drawable.ic_cart_black_arrow);
            nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
        } else if (TextUtils.equals(shopKind, "EBOOK")) {
            // Same glyph as SELF, but in a different colour.
            shopIconView.setText(R.string.icon_font_62f);
            shopIconView.setTextColor(Color.parseColor("#00c199"));
            nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            shopIconView.setText(R.string.icon_font_63a);
            shopIconView.setTextColor(Color.parseColor("#353535"));
            Drawable arrow = editMode ? null : getContext().getResources().getDrawable(R.drawable.ic_cart_black_arrow);
            nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
        }

        // Only SELF shops fill the freight and free-shipping views and show rightLayout; other
        // kinds just hide rightLayout.
        if (TextUtils.equals(shopKind, "SELF")) {
            // A notice of "0" is treated like an empty one and hides both freight views.
            if (StringUtils.isEmpty(cartShop.notice) || "0".equals(cartShop.notice)) {
                freightView.setVisibility(GONE);
                freightMarkView.setVisibility(GONE);
            } else {
                freightView.setText(cartShop.notice);
                freightView.setVisibility(VISIBLE);
                freightMarkView.setVisibility(VISIBLE);
            }
            // Shown only for a checked shop outside edit mode; checked is a separate field from
            // selected and editChecked.
            if (cartShop.checked && !editMode) {
                freeShippingView.setVisibility(VISIBLE);
            } else {
                freeShippingView.setVisibility(GONE);
            }
            rightLayout.setVisibility(VISIBLE);
        } else {
            rightLayout.setVisibility(GONE);
        }

        // Coupons stay hidden in edit mode, even when the list is non-empty.
        if (!ListUtils.isEmpty(cartShop.coupons) && !editMode) {
            couponView.setVisibility(VISIBLE);
        } else {
            couponView.setVisibility(GONE);
        }
        // The divider needs the coupon view plus at least one freight view to be visible. For
        // example, coupon with free shipping shows it, while coupon alone hides it.
        if ((freightView.getVisibility() == VISIBLE || freeShippingView.getVisibility() == VISIBLE) &&
                couponView.getVisibility() == VISIBLE) {
            hDividerView.setVisibility(VISIBLE);
        } else {
            hDividerView.setVisibility(GONE);
        }
        // Without a promotion, the gift entrance is hidden here, because bindPromotion is not
        // called.
        if (cartShop.promotion != null) {
            promotionTipsView.setText(buildPromotionTips(getContext(), cartShop.promotion.title, cartShop.promotion.tips));
            bindPromotion(cartShop.promotion);
            promotionTipsView.setVisibility(VISIBLE);
        } else {
            promotionTipsView.setVisibility(GONE);
            giftEntranceView.setVisibility(GONE);
        }
        // 新客描述文案
        if (cartShop.isSelected && !com.dangdang.utils.StringUtils.isEmpty(cartShop.shopType)) {
            newCustDescView.setText(cartShop.shopType);
            ViewUtils.show(newCustDescView);
        } else {
            ViewUtils.hide(newCustDescView);
        }
        // These listeners are replaced on each bind; all take this view, and all but the
        // free-shipping one also take the shop just bound.
        freightMarkView.setOnClickListener(new CartItemClickListener(this, cartShop));
        freeShippingView.setOnClickListener(new CloseClickListener(this));
        couponView.setOnClickListener(new ItemActionClickListener(this, cartShop));
        nameView.setOnClickListener(new ItemDeleteClickListener(this, cartShop));
        promotionView.setOnClickListener(new ItemSelectClickListener(this, cartShop));
    }

    /**
     * 生成带标签背景的凑单提示文案
     */
    private CharSequence buildPromotionTips(Context context, String tagText, String descText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, tagText, descText}, this, redirect, false,
                9212, new Class[]{Context.class, String.class, String.class}, CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        // The tag text is sized at 10dp in pixels, and measuring tagText with a Paint at that same
        // size gives the tag width plus 4dp of padding. For example, if the text measures 40px and
        // 4dp is 12px, the tag is 52px wide.
        int textSizePx = StringUtils.dipToPx(context, 10);
        Paint paint = new Paint();
        float textSize = textSizePx;
        paint.setTextSize(textSize);
        int tagWidth = (int) paint.measureText(tagText) + StringUtils.dipToPx(context, 4);
        // The height is 13dp plus one pixel, whatever the text.
        int tagHeight = StringUtils.dipToPx(context, 13) + 1;
        TagSpan tag = new TagSpan(context, tagWidth, tagHeight)
                .setTagTextColor(Color.parseColor("#ff463c")).setTagTextSize(textSize).setTagBackground(R.drawable.shape_cart_pro_tips_bg);
        // Only tagText carries the span; a space then separates it from the plain descText.
        return new SpannableBuilder().setSpan(tag).append(tagText).applySpan().append(" ").append(descText).build();
    }

    /**
     * 设置赠品入口的可见性
     */
    private void bindPromotion(CartPromotion cartPromotionItem) {
        if (PatchProxy.proxy(new Object[]{cartPromotionItem}, this, redirect, false, 9210, new Class[]{CartPromotion.class}, Void.TYPE).isSupported) {
            return;
        }

        // The gift entrance shows only when the promotion has at least one gift.
        if (cartPromotionItem != null && !ListUtils.isEmpty(cartPromotionItem.gifts)) {
            giftEntranceView.setOnClickListener(new GiftsClickListener(this, cartPromotionItem));
            // Posted rather than run now, so ArrowHintUpdater runs only after this method,
            // including the show call below, has finished.
            giftEntranceView.post(new ArrowHintUpdater(this));
            ViewUtils.show(giftEntranceView);
        } else {
            ViewUtils.hide(giftEntranceView);
        }
    }

    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    // 消费内容区域的点击
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Records the click for tracking only; no other action is taken.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
