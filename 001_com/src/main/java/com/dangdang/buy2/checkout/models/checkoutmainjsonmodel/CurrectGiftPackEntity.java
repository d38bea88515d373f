/*
 * Holds one checkout order's gift-package and greeting-card choice: names, prices, image links,
 * selection flags and the card's receiver, sender and message. It does no checks or logic, and
 * each getter returns what was last stored. Most setters return this so calls can be chained,
 * while the tips, edited-flag, green-package and orderSeqId setters return void. The package type
 * id and the three card text fields start as empty strings; the other strings start null and the
 * flags start false.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.meituan.robust.ChangeQuickRedirect;

public class CurrectGiftPackEntity {

	public static ChangeQuickRedirect changeQuickRedirect;
    private String packageName;
	/**
	 * Prices are kept as text and are never parsed here, so any format the caller stores comes
	 * back unchanged.
	 */
	private String packagePrice;
	private String bigImageUrl;
	private String littleImageUrl;
	
	private String cardBigImageUrl;		//当前例贺卡的大图片
	private String cardLittleImageUrl;	//选中当前礼包的贺卡的小图片
	private String greetingCardPrice;	//贺卡的价格
	/**
	 * This flag uses getIsSelectGiftPackage and setIsSelectGiftPackage, unlike the isX and setX
	 * pairs used for isGreenPackage and isAleradyEdited.
	 */
	private boolean isSelectGiftPackage;
	/**
	 * Starts as an empty string rather than null, so a caller that never sets it gets "" back;
	 * passing null to the setter still replaces it with null.
	 */
	private String packageTypeId = "";
	
	
	private boolean isSelectGreetingCard;
	
	/**
	 * These three card texts start empty, so a card that was never filled in reads as "" instead
	 * of null.
	 */
	private String greetingCardReceiver = "";
	private String greetingCardSender = "";
	private String greetingCardMessage = "";
	private String packageTips;
	private boolean isAleradyEdited;
	private String greenPackageUrl;
	
	private boolean isGreenPackage;

	public String getPackageTips() {
		return packageTips;
	}
	
	public boolean isAleradyEdited() {
		return isAleradyEdited;
	}
	
	public void setAleradyEdited(boolean isAleradyEdited) {
		this.isAleradyEdited = isAleradyEdited;
	}
	
	public void setPackageTips(String packageTips) {
		this.packageTips = packageTips;
	}
	
	public String getGreenPackageUrl() {
		return greenPackageUrl;
	}
	
	public void setGreenPackageUrl(String greenPackageUrl) {
		this.greenPackageUrl = greenPackageUrl;
	}
	
	public boolean isGreenPackage() {
		return isGreenPackage;
	}
	
	public void setGreenPackage(boolean isGreenPackage) {
		this.isGreenPackage = isGreenPackage;
	}
	
	/**
	 * Returns the same instance, so calls can be chained, for example new
	 * CurrectGiftPackEntity().setPackageName(n).setPackagePrice(p) sets both fields on one object.
	 */
	public CurrectGiftPackEntity setIsSelectGiftPackage(boolean isSelectGiftPackage) {
		this.isSelectGiftPackage = isSelectGiftPackage;
		return this;
	}
	
	public CurrectGiftPackEntity setPackageTypeId(String packageTypeId) {
		this.packageTypeId = packageTypeId;
		return this;
	}
	
	public CurrectGiftPackEntity setIsSelectGreetingCard(boolean isSelectGreetingCard) {
		this.isSelectGreetingCard = isSelectGreetingCard;
		return this;
	}
	
	public CurrectGiftPackEntity setGreetingCardReceiver(String greetingCardReceiver) {
		this.greetingCardReceiver = greetingCardReceiver;
		return this;
	}
	
	public CurrectGiftPackEntity setGreetingCardSender(String greetingCardSender) {
		this.greetingCardSender = greetingCardSender;
		return this;
	}
	
	public CurrectGiftPackEntity setGreetingCardMessage(String greetingCardMessage) {
		this.greetingCardMessage = greetingCardMessage;
		return this;
	}
	
	public CurrectGiftPackEntity setPackageName(String packageName) {
		this.packageName = packageName;
		return this;
	}

	public CurrectGiftPackEntity setPackagePrice(String packagePrice) {
		this.packagePrice = packagePrice;
		return this;
	}
	
	public CurrectGiftPackEntity setBigImageUrl(String bigImageUrl) {
		this.bigImageUrl = bigImageUrl;
		return this;
	}
	
	public CurrectGiftPackEntity setLittleImageUrl(String littleImageUrl) {
		this.littleImageUrl = littleImageUrl;
		return this;
	}
	
	public CurrectGiftPackEntity setGreetingCardPrice(String greetingCardPrice) {
		this.greetingCardPrice = greetingCardPrice;
		return this;
	}
	
	public CurrectGiftPackEntity setCardLittleImageUrl(String cardLittleImageUrl) {
		this.cardLittleImageUrl = cardLittleImageUrl;
		return this;
	}
	
	public String getPackageName() {
		return packageName;
	}

	public String getPackagePrice() {
		return packagePrice;
	}
	
	public String getBigImageUrl() {
		return bigImageUrl;
	}
	
	public String getLittleImageUrl() {
		return littleImageUrl;
	}
	
	public String getGreetingCardPrice() {
		return greetingCardPrice;
	}
	
	public String getCardLittleImageUrl() {
		return cardLittleImageUrl;
	}
	
	public boolean getIsSelectGiftPackage() {
		return isSelectGiftPackage;
	}
	
	public String getPackageTypeId() {
		return packageTypeId;
	}
	
	public boolean getIsSelectGreetingCard() {
		return isSelectGreetingCard;
	}
	
	public String getGreetingCardReceiver() {
		return greetingCardReceiver;
	}
	
	public String getGreetingCardSender() {
		return greetingCardSender;
	}
	
	public String getGreetingCardMessage() {
		return greetingCardMessage;
	}
	
	public String getOrderSeqId() {
		return orderSeqId;
	}

	/**
	 * Unlike the chained setters, this returns void, so it cannot sit inside a setter chain.
	 */
	public void setOrderSeqId(String orderSeqId) {
		this.orderSeqId = orderSeqId;
	}

	/**
	 * Declared after its accessors; Java allows this, and the field stays null until setOrderSeqId
	 * is called.
	 */
	private String orderSeqId;

	/**
	 * Returns this like the other image setters, so it can end a chain that builds the card's
	 * images.
	 */
	public CurrectGiftPackEntity setCardBigImageUrl(String cardBigImageUrl) {
		this.cardBigImageUrl = cardBigImageUrl;
		return this;
	}
	
	public String getCardBigImageUrl() {
		return cardBigImageUrl;
	}
}
