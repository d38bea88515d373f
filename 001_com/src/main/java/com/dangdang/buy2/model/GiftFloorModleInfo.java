/*
 * Row model for a gift floor in the checkout list, tagged by viewType as a product, gift or title
 * row. Most setters return this, so a row can be built in one chain, for example new
 * GiftFloorModleInfo().setViewType(GIFT_INFO).setGiftEntity(g). setPosition and setFromCart return
 * void and must be separate statements. Each field is stored independently, and setting one never
 * clears another.
 */
package com.dangdang.buy2.model;

import com.dangdang.model.GiftEntity;
import com.dangdang.model.Product;
import com.dangdang.model.Promotion;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 结算页赠品楼层数据bean
 */
public class GiftFloorModleInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * giftEntity is separate from mGiftEntity. Each has its own getter and setter, so reading one
     * never sees a value set on the other.
     */
    private GiftEntity giftEntity;
    /**
     * Holds PRODUCT_INFO, GIFT_INFO or TITLE_INFO when set through those constants. The setter
     * does not validate, and the default 0 matches none of them.
     */
    private int viewType;//1->product_info,2->gift_info,3->title_info
    private Promotion promotion;//满减楼层
    private Product product;//单品楼层
    /**
     * The cart-submission fields come in offered/selected pairs: mEBookEntity with
     * selectedEBookGift, and mGiftEntity with selectedGift. This class stores each one separately,
     * with no link between the two fields of a pair.
     */
    private GiftEntity mEBookEntity;//购物车提交订单，电子书附赠
    private GiftEntity selectedEBookGift;//购物车提交订单，选择电子书
    private GiftEntity mGiftEntity;//购物车提交订单，赠品附赠
    private GiftEntity selectedGift;//购物车提交订单，选择赠品
    private boolean isComplimentary;//是否是赠品
    private String title;
    private int position;
    /**
     * Defaults to false until setFromCart(true) is called.
     */
    private boolean isFromCart = false;//购物车提交订单

    public static final int PRODUCT_INFO = 1;
    public static final int GIFT_INFO = 2;
    public static final int TITLE_INFO = 3;


    public int getViewType(){
        return viewType;
    }
    public GiftEntity getGiftEntity() {
        return giftEntity;
    }
    public GiftFloorModleInfo setViewType(int viewType){
        this.viewType = viewType;
        return this;
    }
    public GiftFloorModleInfo setGiftEntity(GiftEntity giftEntity) {
        this.giftEntity = giftEntity;
        return this;
    }
    public Promotion getPromotion() {
        return promotion;
    }
    public GiftFloorModleInfo setPromotion(Promotion promotion) {
        this.promotion = promotion;
        return this;
    }
    public Product getProduct() {
        return product;
    }
    public GiftFloorModleInfo setProduct(Product product) {
        this.product = product;
        return this;
    }
    public GiftFloorModleInfo setSelectedEBookGift(GiftEntity selectedEBookGift) {
        this.selectedEBookGift = selectedEBookGift;
        return this;
    }
    public GiftFloorModleInfo setmEBookEntity(GiftEntity mEBookEntity) {
        this.mEBookEntity = mEBookEntity;
        return this;
    }
    public GiftFloorModleInfo setmGiftEntity(GiftEntity mGiftEntity) {
        this.mGiftEntity = mGiftEntity;
        return this;
    }
    public GiftFloorModleInfo setSelectedGift(GiftEntity selectedGift) {
        this.selectedGift = selectedGift;
        return this;
    }
    public GiftEntity getSelectedEBookGift() {
        return selectedEBookGift;
    }
    public GiftEntity getmEBookEntity() {
        return mEBookEntity;
    }
    public GiftEntity getmGiftEntity() {
        return mGiftEntity;
    }
    public GiftEntity getSelectedGift() {
        return selectedGift;
    }
    public GiftFloorModleInfo setComplimentary(boolean isComplimentary) {
        this.isComplimentary = isComplimentary;
        return this;
    }
    public boolean isComplimentary() {
        return isComplimentary;
    }
    public GiftFloorModleInfo setTitle(String title) {
        this.title = title;
        return this;
    }
    public String getTitle() {
        return title;
    }
    public int getPosition() {
        return position;
    }
    public void setPosition(int position) {
        this.position = position;
    }
    public boolean isFromCart() {
        return isFromCart;
    }
    public void setFromCart(boolean fromCart) {
        isFromCart = fromCart;
    }
}
