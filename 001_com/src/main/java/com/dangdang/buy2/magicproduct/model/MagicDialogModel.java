/*
 * Carries the data for one row of a bottom selection dialog. An int type, taken from the constants
 * below, tells which of the optional payloads applies: color, size, author, product item, service,
 * presell, VIP price, coupon or base product info. Every setter returns this, so a row is built in
 * one chained expression. The class itself does not tie the type to any payload.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.MyCoupon;
import com.dangdang.model.ProductItem;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 组合选择，传递的model
 *
 */
public class MagicDialogModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 底部弹窗类型
     */
    public static final int AUTHOR_ITEM = 1;
    /**
     * The type codes are plain ints from 1 to 12; setType stores any int without checking it
     * against them.
     */
    public static final int TITLE = 2;
    public static final int COLOR_ITEM = 3;
    public static final int SIZE_ITEM = 4;
    public static final int SIZE_COLOR_NUM = 5;
    /**
     * 服务保障
     */
    public static final int SERIVCE_ITEM = 6;
    /**
     * ProductVipPriceModel
     */
    public static final int VIP_PRICE_ITEM = 7;
    public static final int PRESELL = 8;
    //是否免费送礼券
    public static final int NOVOUCHER = 9;
    //商显有礼券,已经领过了
    public static final int VOUCHERDRAWED = 10;
    //商显有礼券没领
    public static final int VOUCHERDRAW = 11;
    public static final int RELEVANCE = 12;

    /**
     * 传递的类型
     */
    private int type;
    /**
     * 最后一个
     */
    private boolean isLast;
    /**
     * 弹窗的标题
     */
    private String dialogTitle;
    /**
     * colorType is stored as given; nothing in this class reads meaning into it.
     */
    private int colorType;
    private String color;
    private String size;
    private String authorName;
    /**
     * Each payload field starts null and stays null until its setter runs, and each getter returns
     * whatever was last set.
     */
    private ProductItem productItem;
    private ProductServiceModel productServiceModel;
    private ProductPresellModel productPresellModel;
    private ProductVipPriceModel productVipPriceModel;
    private MyCoupon myCoupon;
    private BaseProductInfo baseProductInfo;

    /**
     * Defaults to false until setLast is called.
     */
    public boolean isLast() {
        return isLast;
    }

    /**
     * Setters return this, for example new
     * MagicDialogModel().setType(COLOR_ITEM).setColor(c).setLast(true).
     */
    public MagicDialogModel setLast(boolean last) {
        isLast = last;
        return this;
    }

    public int getType() {
        return type;
    }

    public MagicDialogModel setType(int type) {
        this.type = type;
        return this;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public MagicDialogModel setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
        return this;
    }

    public int getColorType() {
        return colorType;
    }

    public MagicDialogModel setColorType(int colorType) {
        this.colorType = colorType;
        return this;
    }

    public MagicDialogModel setProductItem(ProductItem productItem) {
        this.productItem = productItem;
        return this;
    }

    public ProductItem getProductItem() {
        return productItem;
    }

    public String getColor() {
        return color;
    }

    public String getSize() {
        return size;
    }

    public MagicDialogModel setColor(String color) {
        this.color = color;
        return this;
    }

    public MagicDialogModel setSize(String size) {
        this.size = size;
        return this;
    }

    public ProductServiceModel getProductServiceModel() {
        return productServiceModel;
    }

    public ProductPresellModel getProductPresellModel() {
        return productPresellModel;
    }

    public ProductVipPriceModel getProductVipPriceModel() {
        return productVipPriceModel;
    }


    public MagicDialogModel setProductServiceModel(ProductServiceModel productServiceModel) {
        this.productServiceModel = productServiceModel;
        return this;
    }


    public MagicDialogModel setProductPresellModel(ProductPresellModel productPresellModel) {
        this.productPresellModel = productPresellModel;
        return this;
    }


    public MagicDialogModel setProductVipPriceModel(ProductVipPriceModel productVipPriceModel) {
        this.productVipPriceModel = productVipPriceModel;
        return this;
    }

    public String getAuthorName() {
        return authorName;
    }


    public MagicDialogModel setAuthorName(String authorName) {
        this.authorName = authorName;
        return this;
    }


    /**
     * Stores the coupon reference as given; getMyCoupon returns that same reference.
     */
    public MagicDialogModel setMyCoupon(MyCoupon myCoupon) {
        this.myCoupon = myCoupon;
        return this;
    }

    public MyCoupon getMyCoupon() {
        return myCoupon;
    }

    public BaseProductInfo getBaseProductInfo() {
        return baseProductInfo;
    }

    public MagicDialogModel setBaseProductInfo(BaseProductInfo baseProductInfo) {
        this.baseProductInfo = baseProductInfo;
        return this;
    }
}
