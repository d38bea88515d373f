/*
 * Builds the title block of a product page from a MagicProduct. handler runs a fixed chain of
 * steps that copy or derive the price type, down-notify flag, display name, badge, subtitle,
 * pre-sale floor, author, publisher and ranking data into public fields, then raises event 87.
 * Most steps read the inherited magicProduct field rather than the handler argument, so that field
 * must be set before handler runs. setBookScore is not reached from handler and must be called on
 * its own.
 */
package com.dangdang.buy2.magicproduct.model;

import android.text.TextUtils;

import com.dangdang.utils.StringUtils;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Title: 商品名称、副标题
 */
public class MixProductInfoFloor extends MagicModel implements IMagicHandler, IModelBindType {
	/**
	 * Redirect passed to each PatchProxy.proxy call in this class; when the returned result
	 * reports isSupported, the method returns at once and skips its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * 当当自营
	 */
	public static final int DD_SELF = 1;

	/**
	 * 海外标
	 */
	public static final int OVERSEA = 2;
	/**
	 * 小当优客标
	 */
	public static final int DD_YOUKE = 3;
	public String type, productName, publisher, bookAuthor, productDesc;
	/**
	 * Badge picked in handlerProductName; it stays 0 when none of the three marks applies and no
	 * earlier call set one.
	 */
	public int logType = 0;

	/*** 是否有商品作者的信息 */
	public boolean hasAuthor, hasBang, hasScore, isExpend, hasPublic, hasDownNotify;

	public BookBangInfo bangInfo;// 榜单
	public MagicScore bookScore;// 评分
	public ProductExtraInfoFloor extraInfoFloor;// 衣服类非标商品
	public ProductPreSaleInfoFloor preSaleInfoFloor;// 预售

	public MixProductInfoFloor() {
	}

	@Override
	public void handler(MagicProduct magicProduct) {
		if (PatchProxy.proxy(new Object[]{magicProduct}, this, changeQuickRedirect, false, 19076, new Class[]{MagicProduct.class}, Void.TYPE).isSupported) {
			return;
		}
		// No step reads another step's output; only handlerClothExtraInfo receives the argument,
		// and the rest use the inherited field.
		handlerType();
		handlerDownNotify();
		handlerProductName();
		handlerProductPreSaleInfo();
		handlerAuthor();
		handlerPublishInfo();
		handlerBookBang();
		handlerClothExtraInfo(magicProduct);
		setEvent(87);
	}


	/**
	 * 优惠类型
	 */
	private void handlerType() {
		// This step guards against null, so type keeps its previous value when there is no product
		// or no price floor.
		if (magicProduct != null && magicProduct.priceFloor != null) {
			this.type = magicProduct.priceFloor.type;
		}
	}
	/**
	 * 预售标记
	 */
	private void handlerProductPreSaleInfo() {
		// The product's floor is assigned even when it is null, which clears any earlier pre-sale
		// floor.
		if (magicProduct != null) {
			this.preSaleInfoFloor = magicProduct.preSaleInfoFloor;
		}
	}
	
	private void handlerBookBang() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19077, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		// Non-book products return here, leaving bangInfo and hasBang as they were.
		if (!magicProduct.isBook) {
			return;
		}
		setBangInfo(magicProduct.bangInfo);
	}

	public void handlerDownNotify() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19078, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		// For clothing, hasDownNotify is not updated and keeps its prior value, which is false on
		// a fresh instance.
		if (magicProduct.isClothing()) {
			return;
		}
		hasDownNotify = magicProduct.hasDownNotify;
	}

	public void handlerClothExtraInfo(MagicProduct magicProduct) {
		if (PatchProxy.proxy(new Object[]{magicProduct}, this, changeQuickRedirect, false, 19079, new Class[]{MagicProduct.class}, Void.TYPE).isSupported) {
			return;
		}
		// Nothing in this class assigns extraInfoFloor, so this delegation runs only when a caller
		// has set it.
		if (extraInfoFloor != null) {
			extraInfoFloor.handler(magicProduct);
		}
	}

	private void handlerPublishInfo() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19080, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		Product product = magicProduct.mProduct;
		// trim() runs before the emptiness test, so a publisher made only of spaces counts as
		// empty.
		publisher = product.publisher.trim();
		if (StringUtils.isEmpty(publisher)) {
			// With an empty publisher, youke products show nothing and others show a "no publisher
			// info" placeholder; hasPublic is false in both cases.
			if (product.isDDYouke) {
				publisher = "";
			} else {
				publisher = "暂无出版社信息";
			}
			hasPublic = false;
		} else {
			hasPublic = true;
		}
	}

	/**
	 * 商品标题
	 */
	public void handlerProductName() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19081, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		Product product = magicProduct.mProduct;
		// Colour-size products take the name of the selected colour-size item instead of the base
		// product name.
		if (magicProduct.isColorSize()) {
			productName = product.colorSizeItem.product_name;
		} else {
			productName = product.name;
		}
		// The first match wins, so a product that is both overseas and youke gets OVERSEA (2); if
		// nothing matches, logType is left unchanged.
		if (product.showDangdangSale) {
			logType = DD_SELF;
		} else if (product.is_overseas) {
			logType = OVERSEA;
		} else if (product.isDDYouke) {
			logType = DD_YOUKE;
		}
		productDesc = product.subname;
	}

	private void handlerAuthor() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19082, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		// hasAuthor starts true and turns false only for book, e-book or youke products with an
		// empty author. Other products therefore report true while bookAuthor keeps its prior
		// value.
		hasAuthor = true;
		Product product = magicProduct.mProduct;
		if (magicProduct.isBook || magicProduct.isEBook || magicProduct.mProduct.isDDYouke) {
			bookAuthor = product.publicInfo.author_name;
			if (TextUtils.isEmpty(bookAuthor)) {
				if (product.isDDYouke) {
					bookAuthor = "";
				} else {
					bookAuthor = "暂无作者信息";
				}
				hasAuthor = false;
			}
		}
	}

	public void setBangInfo(BookBangInfo bangInfo) {
		if (PatchProxy.proxy(new Object[]{bangInfo}, this, changeQuickRedirect, false, 19083, new Class[]{BookBangInfo.class}, Void.TYPE).isSupported) {
			return;
		}
		this.bangInfo = bangInfo;
		// hasBang needs both a non-null bangInfo and a non-empty word; the object is stored even
		// when hasBang ends up false.
		if (bangInfo != null && !StringUtils.isEmpty(bangInfo.word)) {
			hasBang = true;
		} else {
			hasBang = false;
		}
	}

	@Override
	public void bindViewType() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19084, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		// isBook here is the inherited model field, not magicProduct.isBook.
		if (isBook) {
			setViewType(5);
		} else {
			setViewType(6);
		}

	}

	public void setBookScore(MagicScore bookScore) {
		if (PatchProxy.proxy(new Object[]{bookScore}, this, changeQuickRedirect, false, 19085, new Class[]{MagicScore.class}, Void.TYPE).isSupported) {
			return;
		}
		// Worked values: score "4.5" keeps hasScore true and sets zero to an empty string. "0" or
		// "0.0" set hasScore false and zero to a "no rating" label, while "0.00" counts as a real
		// score. A null score is replaced by a new MagicScore whose score holds that label.
		hasScore = true;
		this.bookScore = bookScore;
		if (this.bookScore != null) {
			if (TextUtils.equals(this.bookScore.score, "0.0") || TextUtils.equals(this.bookScore.score, "0")) {
				hasScore = false;
				this.bookScore.zero = "暂无评分";
			} else {
				this.bookScore.zero = "";
			}
		} else {
			this.bookScore = new MagicScore();
			this.bookScore.score = "暂无评分";
			hasScore = false;
		}
	}
}
