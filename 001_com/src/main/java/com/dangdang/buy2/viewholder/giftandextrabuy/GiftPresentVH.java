/*
 * Binds one selectable gift row of a gift floor. bindData copies the promotion, both selections,
 * the row's gift and the fromCart flag from GiftFloorModleInfo into fields. initProductStatus sets
 * the select button's background, enabled state and dimming from the selection and, for type "12"
 * gifts, from allowSelect and isSelected. Its last step, initGiftUI, fills the texts and price and
 * sets the visibility of the saved-amount, original-price, select and color/size views. Out of
 * stock then overrides the enabled state and dimming. initEvent attaches the inherited
 * clickListener with tags to the image, name, select button and color/size tag.
 */
package com.dangdang.buy2.viewholder.giftandextrabuy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GiftFloorModleInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.PromotionTypeUtil;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.GiftEntity;
import com.dangdang.model.Promotion;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * GiftPresentVH
 * <p/>
 * 赠品下面具体的赠品列表
 * <p/>
 */
public class GiftPresentVH extends GiftComponentVH {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Reset from floorInfo on every complete binding. Only when it is true does initGiftUI show an
     * original price and hide the saved-amount view.
     */
    private boolean fromCart = false;//数据模块是否来自购物车页面

    private Context context;
    private EasyTextView selectButton;
    private ImageView productImage;
    private TextView nameView;
    private TextView priceView;
    private EasyTextView provinceMoneyView;
    private EasyTextView colorSizeView;
    private View outOfStockView;
    private TextView originalPriceView;
    private ImageView eBookLabel;
    private TextView giftDescView;
    private View imageLayout;
    private View rightLayout;
    private Promotion promotion;
    private GiftFloorModleInfo floorInfo;
    private GiftEntity selectedGift;
    private GiftEntity giftEntity;
    private GiftEntity eBookEntity;
    private GiftEntity selectedEBookGift;
    private GiftEntity eBookGiftEntity;

    public GiftPresentVH(Context context, View itemView) {
        super(itemView);
        this.context = context;
        selectButton = (EasyTextView) itemView.findViewById(R.id.etv_select_product);
        productImage = (ImageView) itemView.findViewById(R.id.iv_product_image);
        nameView = (TextView) itemView.findViewById(R.id.tv_product_name);
        outOfStockView = itemView.findViewById(R.id.iv_out_of_stock);
        priceView = (TextView) itemView.findViewById(R.id.tv_product_price);
        provinceMoneyView = (EasyTextView) itemView.findViewById(R.id.etv_province_money);
        colorSizeView = (EasyTextView) itemView.findViewById(R.id.etv_color_size);
        eBookLabel = (ImageView) itemView.findViewById(R.id.e_book_label);
        originalPriceView = (TextView) itemView.findViewById(R.id.etv_orig_price);
        giftDescView = (TextView) itemView.findViewById(R.id.tv_gift_desc);
        imageLayout = itemView.findViewById(R.id.img_layout);
        rightLayout = itemView.findViewById(R.id.right_layout);
    }

    @Override
    public final void bindData(int position, Object model) {
        GiftFloorModleInfo modelInfo = (GiftFloorModleInfo) model;
        // The cast precedes the proxy check, so a model of another type throws ClassCastException.
        // When PatchProxy reports isSupported, no binding happens.
        if (PatchProxy.proxy(new Object[]{position, modelInfo}, this, patchRedirect, false, 24427, new Class[]{int.class, GiftFloorModleInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        //保证数据的完整性
        if (modelInfo == null || modelInfo.getPromotion() == null || modelInfo.getGiftEntity() == null) {
            // An incomplete model skips everything, so the row keeps the views and cached fields
            // from its previous binding.
            return;
        }

        this.floorInfo = modelInfo;
        // Must run first, because every later step reads the fields it fills.
        initRequestPrepareData();//初始化请求需要用到的信息

        initProductStatus();//初始化赠品状态

        initEvent();
    }


    /**
     * 初始化请求需要用到的信息
     */
    private void initRequestPrepareData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24428, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        promotion = floorInfo.getPromotion();

        selectedEBookGift = floorInfo.getSelectedEBookGift();
        eBookEntity = floorInfo.getmEBookEntity();

        eBookGiftEntity = floorInfo.getmGiftEntity();
        selectedGift = floorInfo.getSelectedGift();
        giftEntity = floorInfo.getGiftEntity();
        fromCart = floorInfo.isFromCart();

    }

    private void initProductStatus() {
        //初始化按钮状态
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24429, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Chosen row: the button is enabled with the selected background and full alpha,
        // regardless of allowSelect. The color/size tag turns red only while no product has been
        // picked for the gift.
        if ((selectedGift != null && selectedGift.equals(giftEntity))
                || (selectedEBookGift != null && selectedEBookGift.equals(giftEntity))) {
            selectButton.setBackgroundResource(R.drawable.gift_select_bg);
            selectButton.setEnabled(true);
            setContentAlpha(1.0f);

            if (giftEntity.product != null) {
                colorSizeView.setBackgroundResource(R.drawable.gift_extra_color_size_bg);
                colorSizeView.setTextColor(Color.parseColor("#A8AAA9"));
            } else {
                colorSizeView.setBackgroundResource(R.drawable.gift_extra_color_size_selected_bg);
                colorSizeView.setTextColor(Color.parseColor("#FF463C"));
            }
        } else {

            // Every path through this method sets the button's enabled state, so initGiftUI's
            // later isEnabled() read reflects this binding and not a recycled one.
            selectButton.setBackgroundResource(R.drawable.gift_unselect_bg);
            colorSizeView.setBackgroundResource(R.drawable.gift_extra_color_size_bg);
            colorSizeView.setTextColor(Color.parseColor("#A8AAA9"));

            // Only type "12" consults the flags. For example, allowSelect=false and
            // isSelected=false gives a disabled button at alpha 0.4, while either flag being true
            // gives an enabled button at 1.0.
            if ("12".equals(giftEntity.promotion_type)) {
                //根据后台返回的allowSelect判断按钮状态
                selectButton.setEnabled(giftEntity.allowSelect || giftEntity.isSelected);
                //置灰按钮和商品信息
                setContentAlpha((!giftEntity.allowSelect && !giftEntity.isSelected) ? 0.4f : 1.0f);
            } else {
                selectButton.setEnabled(true);
                setContentAlpha(1.0f);
            }
        }

        //e书标签
        if (giftEntity.isEBook) {
            ViewUtils.show(eBookLabel);
        } else {
            ViewUtils.hide(eBookLabel);
        }

        // Runs after the selection styling, so its out-of-stock block has the final say on alpha
        // and enabled state.
        initGiftUI();
    }

    /**
     * 赠品数据、赠品id
     */
    private void initGiftUI() {
        //获取图片
        ImageLoader.getInstance().load(context, giftEntity.giftImage, productImage);

        //赠品描述
        if ("12".equals(giftEntity.promotion_type) && !StringUtils.isEmpty(giftEntity.giftDesc)) {
            // The description appears only for type "12" gifts with non-empty text; every other
            // row hides it with GONE.
            giftDescView.setText(giftEntity.giftDesc);
            giftDescView.setVisibility(View.VISIBLE);
        } else {
            giftDescView.setVisibility(View.GONE);
        }

        //名字
        nameView.setText(giftEntity.giftName);

        //赠品颜色、尺寸规格
        if (giftEntity.product != null) {
            colorSizeView.setText("已选 " + (giftEntity.product.color == null ? "" : giftEntity.product.color) + " "
                    + (giftEntity.product.size == null ? "" : (giftEntity.product.size + " "))
                    + context.getResources().getString(R.string.icon_font_666));
        } else {
            colorSizeView.setText("选择商品属性 " + context.getResources().getString(R.string.icon_font_666));
        }

        //已省金额
        if (!TextUtils.isEmpty(giftEntity.exchangeText)) {
            // Only the label and value text set here always survive. The price block below resets
            // this view's visibility on every path, and the cart flow hides it again.
            ViewUtils.show(provinceMoneyView);
            provinceMoneyView.setLabelText("已省");
            provinceMoneyView.setValueText(" ¥ " + giftEntity.exchangeText);
        } else {
            ViewUtils.hide(provinceMoneyView);
        }

        //礼品具体金额
        if (promotion != null && PromotionTypeUtil.promotionTypeOf(promotion.promotionType) == 1) {
            // Only when promotionTypeOf returns 1 does the row show "¥" plus dangdangPrice in red
            // and reveal the saved-amount view. Every other type shows a grey "¥0.00" and makes
            // the view INVISIBLE, which keeps its space in the layout.
            priceView.setText("¥" + giftEntity.dangdangPrice);
            priceView.setTextColor(Color.parseColor("#FF463C"));
            ViewUtils.show(provinceMoneyView);
        } else {
            priceView.setText("¥0.00");
            priceView.setTextColor(Color.parseColor("#444444"));
            ViewUtils.setVisibility(provinceMoneyView, View.INVISIBLE);
        }

        //选择按钮的显示状态
        if (promotion != null && "30".equals(promotion.promotionType)) {
            // Type "30" hides the select button here and the color/size tag below, so such rows
            // offer neither control, although the image and name stay clickable.
            ViewUtils.hide(selectButton);
        } else {
            ViewUtils.show(selectButton);
        }

        //赠品颜色、尺寸规格的显示状态
        if (giftEntity.isSpu) {
            // Shown only for SPU gifts, and never for promotion type "30".
            ViewUtils.show(colorSizeView);
            if (promotion != null && "30".equals(promotion.promotionType)) {
                ViewUtils.hide(colorSizeView);
            }
        } else {
            ViewUtils.hide(colorSizeView);
        }

        //原价
        if (fromCart) {//赠品入口来自购物车页面
            // NumberParser falls back to -1.0 on unparseable text. So "abc" hides the view, while
            // "12.50" shows a struck-through "¥12.50". Zero is still shown.
            if (!StringUtils.isEmpty(giftEntity.originalPrice) && NumberParser.parseDouble(giftEntity.originalPrice, -1.0) >= 0.0) {
                originalPriceView.setText("¥" + giftEntity.originalPrice);
                originalPriceView.getPaint().setFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                originalPriceView.setVisibility(View.VISIBLE);
            } else {
                originalPriceView.setVisibility(View.GONE);
            }
            // In the cart flow the saved-amount view always ends GONE, whatever exchangeText or
            // the promotion type decided above.
            provinceMoneyView.setVisibility(View.GONE);
        } else {
            originalPriceView.setVisibility(View.GONE);
        }

        //已抢光
        if (giftEntity != null) {
            // This runs last. Out of stock replaces the alpha and enabled values from
            // initProductStatus; in stock keeps them, including the type "12" dimming.
            if (giftEntity.isOutStock) {
                setContentAlpha(0.4f);
                ViewUtils.show(outOfStockView);
                selectButton.setEnabled(false);
            } else {
                // Reuses the dimming initProductStatus chose. For example, an unchosen type "12"
                // gift with both flags false stays at 0.4, while a chosen gift returns to 1.0.
                setContentAlpha(selectButton.isEnabled() ? 1.0f : 0.4f);
                ViewUtils.hide(outOfStockView);
            }
        } else {
            setContentAlpha(1.0f);
            ViewUtils.hide(outOfStockView);
            selectButton.setEnabled(true);
        }
    }

    private void initEvent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24430, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        productImage.setTag(R.id.tag_magic_img_carry, 2);
        productImage.setTag(Integer.MAX_VALUE, floorInfo);
        productImage.setTag(Integer.MIN_VALUE, "product://pid=" + giftEntity.giftId);
        productImage.setOnClickListener(clickListener);
        nameView.setTag(2);
        nameView.setTag(Integer.MAX_VALUE, floorInfo);
        nameView.setTag(Integer.MIN_VALUE, "product://pid=" + giftEntity.giftId);
        nameView.setOnClickListener(clickListener);
        selectButton.setTag(3);
        selectButton.setTag(Integer.MIN_VALUE, floorInfo);
        selectButton.setOnClickListener(clickListener);
        colorSizeView.setTag(4);
        colorSizeView.setTag(Integer.MIN_VALUE, floorInfo);
        colorSizeView.setOnClickListener(clickListener);
    }

    /**
     * 置灰赠品
     */
    private void setContentAlpha(float alpha) {
        if (PatchProxy.proxy(new Object[]{alpha}, this, patchRedirect, false, 24431, new Class[]{float.class}, Void.TYPE).isSupported) {
            return;
        }
        // Dims the button, image and right-hand layout together. Each binding calls it twice, and
        // the out-of-stock call in initGiftUI comes last and wins.
        selectButton.setAlpha(alpha);
        productImage.setAlpha(alpha);
        rightLayout.setAlpha(alpha);


    }

}
