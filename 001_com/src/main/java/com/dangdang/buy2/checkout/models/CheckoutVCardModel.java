/*
 * Row model for a V-card list: viewType picks the kind of row, and the other fields hold the card
 * entity, a tip span, the checked and available flags, and a tip for cards that are not supported.
 * Fields change only through the plain setters.
 */
package com.dangdang.buy2.checkout.models;

import android.text.SpannableString;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftCardEntity;
import com.meituan.robust.ChangeQuickRedirect;

public class CheckoutVCardModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The row types are 1 for a card, 2 for an empty row and 3 for a rule row.
     */
    public static final int TYPE_V_CARD = 1;
    public static final int TYPE_EMPTY = 0x2;
    public static final int TYPE_RULE = 0x3;

    /**
     * 子项位置类型
     */
    private int viewType;
    private GiftCardEntity.SubPageEntity.CardListEntity vCardEntity;
    private SpannableString tipSpanString;
    private boolean isChecked = false; //是否选中
    /**
     * Defaults to false, so a card counts as unavailable until setAvailable(true) is called.
     */
    private boolean isAvailable; //当前是否可用
    private String unSupportTips; //不支持提示信息


    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public String getUnSupportTips() {
        return unSupportTips;
    }

    public void setUnSupportTips(String unSupportTips) {
        this.unSupportTips = unSupportTips;
    }

    public GiftCardEntity.SubPageEntity.CardListEntity getVCardEntity() {
        return vCardEntity;
    }

    public void setVCardEntity(GiftCardEntity.SubPageEntity.CardListEntity vCardEntity) {
        this.vCardEntity = vCardEntity;
    }

    public SpannableString getTipSpanString() {
        return tipSpanString;
    }

    /**
     * Holds a SpannableString, which keeps styling spans, unlike a plain String.
     */
    public void setTipSpanString(SpannableString tipSpanString) {
        this.tipSpanString = tipSpanString;
    }
}
