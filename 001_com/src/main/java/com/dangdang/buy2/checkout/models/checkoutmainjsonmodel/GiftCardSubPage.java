/*
 * Holds the sub-page part of the gift-package section as a Gson model. It covers whether the
 * package option shows, is disabled or is selected, and the chosen package's id, name, price and
 * two image URLs. It also holds the greeting-card selection with its receiver, sender, message,
 * price and image, plus an order sequence id and a conflict message. Gson writes the private
 * fields directly by their SerializedName keys; the setters and getters only copy values and hold
 * no rules.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class GiftCardSubPage {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Every boolean here is a primitive, so a missing or null key reads as false; the getters use
	 * the getIs pattern rather than is, which does not affect Gson since it maps fields, not
	 * methods.
	 */
	@SerializedName("isShowGiftPackage")
	private boolean isShowGiftPackage;
	@SerializedName("isDisable")
	private boolean isDisable;
	@SerializedName("isSelectGiftPackage")
	private boolean isSelectGiftPackage;
	/**
	 * giftPackageTypeId is 0 when the key is missing, and this model can't tell that apart from a
	 * sent id of 0.
	 */
	@SerializedName("giftPackageTypeId")
	private int giftPackageTypeId;
	@SerializedName("giftPackageName")
	private String giftPackageName;
	/**
	 * Prices are kept as strings exactly as sent; no number parsing happens here, so any decimals
	 * or currency formatting come from the response.
	 */
	@SerializedName("giftPackagePrice")
	private String giftPackagePrice;
	@SerializedName("packageBigImageUrl")
	private String packageBigImageUrl;
	@SerializedName("packageLittleImageUrl")
	private String packageLittleImageUrl;
	@SerializedName("isSelectGreetingCard")
	private boolean isSelectGreetingCard;
	/**
	 * The greeting-card texts are plain strings with no length or content checks in this model;
	 * each is null if its key is absent.
	 */
	@SerializedName("greetingCardReceiver")
	private String greetingCardReceiver;
	@SerializedName("greetingCardSender")
	private String greetingCardSender;
	@SerializedName("greetingCardMessage")
	private String greetingCardMessage;
	@SerializedName("greetingCardPrice")
	private String greetingCardPrice;
	@SerializedName("cardLittleImageUrl")
	private String cardLittleImageUrl;
	/**
	 * orderSequenceId is stored as a string, so leading zeros or non-numeric characters survive
	 * unchanged.
	 */
	@SerializedName("orderSequenceId")
	private String orderSequenceId;
	@SerializedName("conflictMessage")
	private String conflictMessage;

	public void setIsShowGiftPackage(boolean isShowGiftPackage) {
		this.isShowGiftPackage = isShowGiftPackage;
	}

	public void setIsDisable(boolean isDisable) {
		this.isDisable = isDisable;
	}

	public void setIsSelectGiftPackage(boolean isSelectGiftPackage) {
		this.isSelectGiftPackage = isSelectGiftPackage;
	}

	public void setGiftPackageTypeId(int giftPackageTypeId) {
		this.giftPackageTypeId = giftPackageTypeId;
	}

	public void setGiftPackageName(String giftPackageName) {
		this.giftPackageName = giftPackageName;
	}

	public void setGiftPackagePrice(String giftPackagePrice) {
		this.giftPackagePrice = giftPackagePrice;
	}

	public void setPackageBigImageUrl(String packageBigImageUrl) {
		this.packageBigImageUrl = packageBigImageUrl;
	}

	public void setPackageLittleImageUrl(String packageLittleImageUrl) {
		this.packageLittleImageUrl = packageLittleImageUrl;
	}

	public void setIsSelectGreetingCard(boolean isSelectGreetingCard) {
		this.isSelectGreetingCard = isSelectGreetingCard;
	}

	public void setGreetingCardReceiver(String greetingCardReceiver) {
		this.greetingCardReceiver = greetingCardReceiver;
	}

	public void setGreetingCardSender(String greetingCardSender) {
		this.greetingCardSender = greetingCardSender;
	}

	public void setGreetingCardMessage(String greetingCardMessage) {
		this.greetingCardMessage = greetingCardMessage;
	}

	public void setGreetingCardPrice(String greetingCardPrice) {
		this.greetingCardPrice = greetingCardPrice;
	}

	public void setCardLittleImageUrl(String cardLittleImageUrl) {
		this.cardLittleImageUrl = cardLittleImageUrl;
	}

	public void setOrderSequenceId(String orderSequenceId) {
		this.orderSequenceId = orderSequenceId;
	}

	public void setConflictMessage(String conflictMessage) {
		this.conflictMessage = conflictMessage;
	}

	public boolean getIsShowGiftPackage() {
		return this.isShowGiftPackage;
	}

	public boolean getIsDisable() {
		return this.isDisable;
	}

	public boolean getIsSelectGiftPackage() {
		return this.isSelectGiftPackage;
	}

	public int getGiftPackageTypeId() {
		return this.giftPackageTypeId;
	}

	public String getGiftPackageName() {
		return this.giftPackageName;
	}

	public String getGiftPackagePrice() {
		return this.giftPackagePrice;
	}

	public String getPackageBigImageUrl() {
		return this.packageBigImageUrl;
	}

	public String getPackageLittleImageUrl() {
		return this.packageLittleImageUrl;
	}

	public boolean getIsSelectGreetingCard() {
		return this.isSelectGreetingCard;
	}

	public String getGreetingCardReceiver() {
		return this.greetingCardReceiver;
	}

	public String getGreetingCardSender() {
		return this.greetingCardSender;
	}

	public String getGreetingCardMessage() {
		return this.greetingCardMessage;
	}

	public String getGreetingCardPrice() {
		return this.greetingCardPrice;
	}

	public String getCardLittleImageUrl() {
		return this.cardLittleImageUrl;
	}

	public String getOrderSequenceId() {
		return this.orderSequenceId;
	}

	public String getConflictMessage() {
		return this.conflictMessage;
	}
}
