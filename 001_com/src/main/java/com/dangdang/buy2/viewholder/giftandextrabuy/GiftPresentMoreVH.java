/*
 * Binds one gift row of a gift floor that has no select control of its own. bindData copies the
 * promotion, both current selections and the row's own gift from GiftFloorModleInfo into fields.
 * initProductStatus then styles the color/size tag by selection state and toggles the e-book
 * label, and its last step, initGiftUI, fills the image, name and attributes and applies
 * out-of-stock dimming. initEvent finally wires the image, name and color/size tag to the
 * inherited clickListener. The order matters because each later step reads fields that an earlier
 * step set.
 */
package com.dangdang.buy2.viewholder.giftandextrabuy;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GiftFloorModleInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.GiftEntity;
import com.dangdang.model.Promotion;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * GiftPresentMoreVH
 * <p/>
 * 更多赠品的列表项
 * <p/>
 */
public class GiftPresentMoreVH extends GiftComponentVH {
    public static ChangeQuickRedirect patchRedirect;

    private Context context;
    private Promotion promotion;
    private GiftFloorModleInfo floorInfo;
    private ImageView productImage;
    private View outOfStockView;
    private TextView nameView;
    private EasyTextView colorSizeView;
    private View rightLayout;
    //赠送EBook标签
    private ImageView eBookLabel;
    //请求中需要用到的
    private GiftEntity selectedEBookGift;
    private GiftEntity selectedGift;
    private GiftEntity giftEntity;

    public GiftPresentMoreVH(Context context, View itemView) {
        super(itemView);
        this.context = context;
        productImage = (ImageView) itemView.findViewById(R.id.iv_product_image);
        outOfStockView = itemView.findViewById(R.id.iv_out_of_stock);
        nameView = (TextView) itemView.findViewById(R.id.tv_product_name);
        colorSizeView = (EasyTextView) itemView.findViewById(R.id.etv_color_size);
        eBookLabel = (ImageView) itemView.findViewById(R.id.e_book_label);
        rightLayout = itemView.findViewById(R.id.right_layout);
    }

    @Override
    public final void bindData(int position, Object model) {
        GiftFloorModleInfo modelInfo = (GiftFloorModleInfo) model;
        // The cast runs before the proxy check, so a model of another type throws
        // ClassCastException. When PatchProxy reports isSupported, nothing below runs.
        if (PatchProxy.proxy(new Object[]{position, modelInfo}, this, patchRedirect, false, 24422, new Class[]{int.class, GiftFloorModleInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        //保证数据的完整性
        if (modelInfo == null || modelInfo.getPromotion() == null || modelInfo.getGiftEntity() == null) {
            // Any missing piece skips the whole binding, so both the views and the cached fields
            // keep the values from the previous binding.
            return;
        }
        this.floorInfo = modelInfo;
        // Must come first, because initProductStatus, initGiftUI and initEvent read the fields it
        // fills rather than floorInfo.
        initRequestPrepareData();//初始化请求需要用到的信息

        initProductStatus();//初始化赠品状态

        initEvent();
    }


    /**
     * 初始化请求需要用到的信息
     */
    private void initRequestPrepareData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24423, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All four fields are refreshed on every complete binding. The two selections may be null,
        // and the null checks in initProductStatus treat null as no match.
        promotion = floorInfo.getPromotion();
        selectedEBookGift = floorInfo.getSelectedEBookGift();
        selectedGift = floorInfo.getSelectedGift();
        giftEntity = floorInfo.getGiftEntity();
    }

    private void initProductStatus() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24424, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //设置赠品具体状态
        if ((selectedGift != null && selectedGift.equals(giftEntity))
                || (selectedEBookGift != null && selectedEBookGift.equals(giftEntity))) {
            // A row counts as chosen when giftEntity matches either selection by
            // GiftEntity.equals. Alpha is 1.0 in both branches here; only the out-of-stock check
            // in initGiftUI lowers it.
            setContentAlpha(1.0f);
            if (giftEntity.product != null) {
                colorSizeView.setBackgroundResource(R.drawable.gift_extra_color_size_bg);
                colorSizeView.setTextColor(Color.parseColor("#A8AAA9"));
            } else {
                // A chosen gift with no picked product is highlighted (selected background, red
                // text). Once a product is set, it falls back to the grey style used for unchosen
                // rows.
                colorSizeView.setBackgroundResource(R.drawable.gift_extra_color_size_selected_bg);
                colorSizeView.setTextColor(Color.parseColor("#FF463C"));
            }
        } else {
            colorSizeView.setBackgroundResource(R.drawable.gift_extra_color_size_bg);
            colorSizeView.setTextColor(Color.parseColor("#A8AAA9"));
            setContentAlpha(1.0f);
        }

        //e书标签
        if (giftEntity.isEBook) {
            ViewUtils.show(eBookLabel);
        } else {
            ViewUtils.hide(eBookLabel);
        }

        // Runs after the styling above, so its out-of-stock check decides the final alpha.
        initGiftUI();
    }

    /**
     * 赠品数据、赠品id
     */
    private void initGiftUI() {

        ImageLoader.getInstance().load(context, giftEntity.giftImage, productImage);

        //名字
        nameView.setText(giftEntity.giftName);

        //赠品颜色、尺寸规格
        if (giftEntity.product != null) {
            // The separator after color is always added, while size brings its own trailing space.
            // Color "Red" with size "M" gives "已选 Red M " plus the icon string; with both null the
            // text is "已选" and two spaces plus the icon.
            colorSizeView.setText("已选 " + (giftEntity.product.color == null ? "" : giftEntity.product.color) + " "
                    + (giftEntity.product.size == null ? "" : (giftEntity.product.size + " "))
                    + context.getResources().getString(R.string.icon_font_666));
        } else {
            colorSizeView.setText("选择商品属性 " + context.getResources().getString(R.string.icon_font_666));
        }

        //赠品颜色、尺寸规格的显示状态
        if (giftEntity.isSpu) {
            // Shown only for SPU gifts, and hidden again when the promotion type is "30", so a
            // type "30" row never shows it.
            ViewUtils.show(colorSizeView);
            if (promotion != null && "30".equals(promotion.promotionType)) {
                ViewUtils.hide(colorSizeView);
            }
        } else {
            ViewUtils.hide(colorSizeView);
        }

        //已抢光
        if (giftEntity != null) {
            // Out of stock dims the row to 0.4 and shows the marker. In stock resets both to full,
            // undoing any dimming left by an earlier binding.
            if (giftEntity.isOutStock) {
                setContentAlpha(0.4f);
                ViewUtils.show(outOfStockView);
            } else {
                setContentAlpha(1.0f);
                ViewUtils.hide(outOfStockView);
            }
        } else {
            setContentAlpha(1.0f);
            ViewUtils.hide(outOfStockView);
        }
    }

    private void initEvent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24425, new Class[0], Void.TYPE).isSupported) {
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
        colorSizeView.setTag(4);
        colorSizeView.setTag(Integer.MIN_VALUE, floorInfo);
        colorSizeView.setOnClickListener(clickListener);
    }

    /**
     * Dims the image and the right-hand layout together. Each binding calls it twice, and the call
     * from initGiftUI comes last and wins.
     */
    private void setContentAlpha(float alpha) {
        if (PatchProxy.proxy(new Object[]{alpha}, this, patchRedirect, false, 24426, new Class[]{float.class}, Void.TYPE).isSupported) {
            return;
        }
        productImage.setAlpha(alpha);
        rightLayout.setAlpha(alpha);
    }
}
