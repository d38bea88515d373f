/*
 * Collects a product and its color and size selection options and packs them into a Bundle. A
 * caller gets an instance from create, lets a ColorSizeFiller copy a source model's fields in
 * through apply, may chain further with* or flag calls, and then calls toBundle. Product values go
 * into the csProduct object, while counts, defaults, the extra price and the flags are kept as
 * builder fields. Every setter returns the builder so the calls chain.
 */
package com.dangdang.buy2.colorsize;

import android.os.Bundle;

import com.dangdang.model.ColorSizeEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class ColorSizeBuilder {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Created in the constructor and never reassigned in this class, so the null checks in the
	 * product setters always pass.
	 */
	private ColorSizeEntity.CSProduct csProduct;
	private ColorSizeEntity colorSizeEntity;
	/**
	 * Written as PRODUCT_COUNT; it stays 1 unless withProductCount sets another value.
	 */
	private int productCount = 1;
	/**
	 * Written as DEFAULT_COUNT; it stays -1 unless withDefaultCount is called.
	 */
	private int defaultCount = -1;
	private String defaultColor;
	private String defaultSize;
	private String exPrice;
	private int csFlag;
	private Serializable serializableData;
	private String defaultImageUrl;
	private boolean invisibleCount;
	private boolean selectItem;
	/** 是否从退换货返回选择颜色尺码 */
	private boolean fromReturn;

	/**
	 * Private, so instances come only from create.
	 */
	private ColorSizeBuilder(ColorSizeEntity entity) {
		this.colorSizeEntity = entity;
		csProduct = new ColorSizeEntity.CSProduct();
	}

	public static ColorSizeBuilder create(ColorSizeEntity entity) {
		// Because create is static, the proxy gets a null target and true for the static flag, and
		// a supported patch supplies the builder that is returned.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 9423,
				new Class[]{ColorSizeEntity.class}, ColorSizeBuilder.class);
		if (result.isSupported) {
			return (ColorSizeBuilder) result.result;
		}
		return new ColorSizeBuilder(entity);
	}

	public final ColorSizeBuilder withProductId(String prdid) {
		if (null != csProduct) csProduct.prdid = prdid;
		return this;
	}

	public final ColorSizeBuilder withCsFlag(int csFlag) {
		this.csFlag = csFlag;
		return this;
	}

	public final ColorSizeBuilder withProductName(String productName) {
		if (null != csProduct) csProduct.productName = productName;
		return this;
	}

	public final ColorSizeBuilder withPrice(String price) {
		if (null != csProduct) csProduct.price = price;
		return this;
	}

	public final ColorSizeBuilder withPromoPrice(String promoPrice) {
		if (null != csProduct) csProduct.promoPrice = promoPrice;
		return this;
	}

	public final ColorSizeBuilder withProductCount(int productCount) {
		this.productCount = productCount;
		return this;
	}

	public final ColorSizeBuilder withImage(String image) {
		if (null != csProduct) csProduct.image = image;
		return this;
	}

	public final ColorSizeBuilder withVipPrice(String vipPrice) {
		if (null != csProduct) csProduct.vipPrice = vipPrice;
		return this;
	}

	public final ColorSizeBuilder withSalePrice(String salePrice) {
		if (null != csProduct) csProduct.salePrice = salePrice;
		return this;
	}

	public final ColorSizeBuilder withOriginalPrice(String s) {
		if (null != csProduct) csProduct.OriginalPrice = s;
		return this;
	}

	public final ColorSizeBuilder withExclusivePrice(String exclusive_price) {
		if (null != csProduct) csProduct.exclusive_price = exclusive_price;
		return this;
	}

	public final ColorSizeBuilder withExPrice(String exPrice) {
		this.exPrice = exPrice;
		return this;
	}

	public final ColorSizeBuilder withDefaultCount(int defaultCount) {
		this.defaultCount = defaultCount;
		return this;
	}

	public final ColorSizeBuilder withDefaultColor(String defaultColor) {
		this.defaultColor = defaultColor;
		return this;
	}

	public final ColorSizeBuilder withDefaultSize(String defaultSize) {
		this.defaultSize = defaultSize;
		return this;
	}

	/**
	 * The three flag methods only set their flag to true, so a flag cannot be cleared once it is
	 * set on a builder.
	 */
	public final ColorSizeBuilder invisibleCount() {
		invisibleCount = true;
		return this;
	}

	public final ColorSizeBuilder selectItem() {
		selectItem = true;
		return this;
	}

	public final ColorSizeBuilder fromReturn() {
		fromReturn = true;
		return this;
	}

	public final ColorSizeBuilder withSerializable(Serializable serializable) {
		this.serializableData = serializable;
		return this;
	}

	/**
	 * Runs the filler against this builder and returns the builder, so calls such as
	 * create(entity).apply(new CartProductBinder(p)).toBundle() chain. A null filler throws
	 * NullPointerException at fill.
	 */
	public final ColorSizeBuilder apply(ColorSizeFiller filler) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{filler}, this, changeQuickRedirect, false, 9424,
				new Class[]{ColorSizeFiller.class}, ColorSizeBuilder.class);
		if (result.isSupported) {
			return (ColorSizeBuilder) result.result;
		}
		filler.fill(this);
		return this;
	}

	public final ColorSizeEntity getColorSizeEntity() {
		return colorSizeEntity;
	}

	public final int getCsFlag() {
		return csFlag;
	}

	public final Bundle toBundle() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9425, new Class[0], Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		// Builds a new Bundle on each call.
		Bundle bundle = new Bundle();
		// The entity and csProduct are added only when they are non-null. Every other key is
		// always written, and unset strings are stored as null values.
		if (null != colorSizeEntity) {
			bundle.putSerializable("COLOR_SIZE_ENTITY", colorSizeEntity);
		}
		if (null != csProduct) {
			bundle.putSerializable("CS_PRODUCT", csProduct);
		}
		bundle.putInt("PRODUCT_COUNT", productCount);
		bundle.putInt("DEFAULT_COUNT", defaultCount);
		bundle.putString("DEFAULT_COLOR", defaultColor);
		bundle.putString("DEFAULT_SIZE", defaultSize);
		bundle.putString("EX_PRICE", exPrice);
		bundle.putInt("CS_FLAG", csFlag);
		bundle.putBoolean("INVISIBLE_COUNT", invisibleCount);
		bundle.putBoolean("SELECT_ITEM", selectItem);
		bundle.putBoolean("FROM_RETURN", fromReturn);
		bundle.putSerializable("CS_SERIALIZABLE", serializableData);
		bundle.putString("DEFAULT_IMG_URL", defaultImageUrl);
		return bundle;
	}
}
