/*
 * Fills a MagicProductBtnStatus with the bottom-bar button texts, gradient colors, click event
 * codes and dialog settings for the presenter's product. applyStatus is the entry point. It copies
 * product.mProduct into product2, sets the shop and wishlist icons and recomputes stock and
 * purchase status. It then picks one branch from the presale flag, product type, overseas, custom
 * and type fields. Each branch calls applyButtonType with a type code or, when out of stock,
 * applyPurchaseState, which leads to arrival-notice or not-for-sale buttons and the out-of-stock
 * texts. The helpers read the shared fields product2 and btnStatus, which only applyStatus sets.
 */
package com.dangdang.buy2.magicproduct.button;

import android.text.TextUtils;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.MagicBottomIcon;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.model.MagicProductBtnStatus;
import com.dangdang.buy2.magicproduct.model.ProductPriceFloor;
import com.dangdang.buy2.magicproduct.player.MagicColors;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Every method first calls PatchProxy with redirectTarget and, when the result reports the call as
 * supported, returns at once (or returns the proxied result) without running its own body.
 */
public class MagicProductBtnUpdater extends BaseMagicPresenter {
	public static ChangeQuickRedirect redirectTarget;

	/**
	 * Reassigned from product.mProduct on each applyStatus call, and the other methods read the
	 * raw product fields through it.
	 */
	protected Product product2; // 在applyStatus下方已置为MagicProduct的mProduct
	/**
	 * Kept so that updateOutOfStockRec, which takes no parameter, can write the out-of-stock
	 * fields of the status last passed to applyStatus.
	 */
	protected MagicProductBtnStatus btnStatus;

	public MagicProductBtnUpdater(MagicPageView magicPageView) {
		super(magicPageView);
	}

	public void applyStatus(MagicProductBtnStatus btnStatus) {
		if (PatchProxy.proxy(new Object[]{btnStatus}, this, redirectTarget, false, 18679,
				new Class[]{MagicProductBtnStatus.class}, Void.TYPE).isSupported) {
			return;
		}
		// Order matters here: product2 and btnStatus are set before the helpers that read them.
		// refreshStockStatus also runs before the branches below, so the stock and purchase status
		// it sets are in place before isOutOfStock and isPurchase are queried.
		product2 = product.mProduct;
		this.btnStatus = btnStatus;
		updateShopIcon(btnStatus);
		// The returned icon is discarded; the call is made for its in-place change to
		// product.addCartStatus.icon2.
		buildWishlistIcon(product2.in_wishlist);
		refreshStockStatus();
		MagicProduct magicProduct = product;
		// Re-tags the color/size model with its existing tag plus the current product and status
		// objects.
		magicProduct.colorSizeModel.setTag(magicProduct.colorSizeModel.getTag(), magicProduct, btnStatus);

		// Branches are tried in order and only the first match applies, so a non-presale product
		// with product_type "51" gets type 5 even if it is also overseas.
		if (product2.is_presale == 1) {
			// Taken for shop_id "0" or for shop_type "5", "6" or "8"; presale items of any other
			// shop fall to the next branch.
			if (product2.shop_id.equals("0") || (!product2.shop_id.equals("0") && (product2.shop_type
					.equals("5") || product2.shop_type.equals("6") || product2.shop_type.equals("8")))) {
				// Items that allow early add-to-cart get type 8 and return before
				// changeLeftAndRight. When they are also out of stock, the out-of-stock texts are
				// filled as well.
				if (magicProduct.isPreSaleAddCart()) {
					applyButtonType(btnStatus, 8);
					if (magicProduct.isOutOfStock()) {
						updateOutOfStockRec();
					}
					return;
				} else if (!magicProduct.isOutOfStock()) {
					applyButtonType(btnStatus, 1);
				} else {
					applyPurchaseState(btnStatus);
				}
			} else if (!product2.shop_id.equals("0")) {
				if (product2.presale_activity_status == 0) {
					// Activity status 0 gives a single disabled grey button and returns, skipping
					// changeLeftAndRight.
					btnStatus.setSingleBtn("结束了", false).setSingleColor("#908F94");
					return;
				} else if (!magicProduct.isOutOfStock()) {
					applyButtonType(btnStatus, 2);
				} else {
					applyPurchaseState(btnStatus);
				}
			}
		} else if (product2.is_presale == 2 || product2.is_presale == 4) {
			// Only activity status 2 checks stock; otherwise the stock state is reset and
			// applyPresaleButton chooses the buttons without an out-of-stock branch.
			if (product2.presale_activity_status == 2) {
				if (!magicProduct.isOutOfStock()) {
					applyButtonType(btnStatus, 3);
				} else {
					applyPurchaseState(btnStatus);
				}
			} else {
				magicProduct.resetStockStatus();
				if (product2.presale_activity_status == 0) {
					btnStatus.setSingleBtn("结束了", false).setSingleColor("#908F94");
					return;
				} else {
					applyPresaleButton(btnStatus);
				}
			}
		} else if (product2.product_type.equals("51")) {
			if (!magicProduct.isOutOfStock()) {
				applyButtonType(btnStatus, 5);
			} else {
				applyPurchaseState(btnStatus);
			}
		} else if (product2.product_type.equals("52")) {
			if (!magicProduct.isOutOfStock()) {
				applyButtonType(btnStatus, 7);
			} else {
				applyPurchaseState(btnStatus);
			}
		} else if (product2.is_overseas) { // 海外
			if (!magicProduct.isOutOfStock()) {
				applyButtonType(btnStatus, 6);
			} else {
				applyPurchaseState(btnStatus);
			}
		} else if (product2.isBabyInBook) {
			// Custom items always get type 4, whatever their stock, after the stock state is
			// reset.
			magicProduct.resetStockStatus();
			applyButtonType(btnStatus, 4);
		} else if (product2.product_type.equals("1") || product2.product_type.equals("2")
				|| product2.product_type.equals("99") || product2.is_ebook) {
			// product_type "1", "2", "99" and ebooks get one disabled grey button with no event
			// set.
			btnStatus.setSingleBtn("此商品暂不销售", false).setSingleColor("#908F94");
		} else if (product2 != null && "7".equals(product2.type)) {
			if (!magicProduct.isOutOfStock()) {
				applyButtonType(btnStatus, 9);
			} else {
				applyPurchaseState(btnStatus);
			}
		} else { // 普通
			if (!magicProduct.isOutOfStock()) {
				applyButtonType(btnStatus, 0);
			} else {
				applyPurchaseState(btnStatus);
			}
		}
		// Reached by every branch that does not return early, which excludes only the type 8
		// branch and the ended-activity branches above.
		btnStatus.changeLeftAndRight();
	}

	/**
	 * icon1 is shown only when shop_id and shop_name are both non-empty and either the shop is not
	 * "0" or dd_shop_id is non-empty. For example, shop_id "0" with shop_name "x" and an empty
	 * dd_shop_id gives false.
	 */
	public void updateShopIcon(MagicProductBtnStatus btnStatus) {
		if (PatchProxy.proxy(new Object[]{btnStatus}, this, redirectTarget, false, 18680,
				new Class[]{MagicProductBtnStatus.class}, Void.TYPE).isSupported) {
			return;
		}
		String shopId = product2.shop_id;
		if (StringUtils.isEmpty(shopId) || StringUtils.isEmpty(product2.shop_name)) {
			btnStatus.setHasIcon1(false);
		} else {
			if (!shopId.equals("0")) {
				btnStatus.setHasIcon1(true);
			} else if (shopId.equals("0") && !StringUtils.isEmpty(product2.dd_shop_id)) {
				btnStatus.setHasIcon1(true);
			} else {
				btnStatus.setHasIcon1(false);
			}
		}
	}

	// 不可购买状态，已售完或到货通知
	private void applyPurchaseState(MagicProductBtnStatus btnStatus) {
		// Called when the product is out of stock. If isPurchase is true, the arrival-notice
		// buttons are built. Otherwise a single disabled grey button is shown, or a clickable 单印一本
		// button with event 16 when pod_type is false and pod_product_id is non-empty.
		if (PatchProxy.proxy(new Object[]{btnStatus}, this, redirectTarget, false, 18681,
				new Class[]{MagicProductBtnStatus.class}, Void.TYPE).isSupported) {
			return;
		}
		if (product.isPurchase()) {
			applyArrivalNotice(btnStatus);
		} else {
			if (product2.pod_type || TextUtils.isEmpty(product2.pod_product_id)) {
				// Products of type "7" show 卖光了 and all others show 不再销售; the dialog text below
				// follows the same rule.
				btnStatus.setSingleBtn(product2 != null && "7".equals(product2.type) ? "卖光了" : "不再销售", false)
						.setSingleColor("#908F94");
			} else {
				btnStatus.setSingleBtn("单印一本", true).setLeftStartColor("#EA0E0E")
						.setLeftEndColor("#F84C24").setLeftEvent(16);
			}
			// The dialog is always disabled-grey with event 9 in this path, even when the 单印一本
			// button is offered.
			btnStatus.setDialogSingleStartColor("#908F94")
					.setDialogSingleEndColor("#908F94")
					.setDialogSingleText(product2 != null && "7".equals(product2.type) ? "卖光了" : "不再销售")
					.setDialogSingleEvent(9);
		}
		// Runs on both paths, so every unavailable state also refreshes the out-of-stock texts and
		// canReSelect.
		updateOutOfStockRec();
	}

	// 到货通知，包括颜色尺码和普通
	private void applyArrivalNotice(MagicProductBtnStatus btnStatus) {
		// Products without a colorSizeItem take the notice flag from product2 and may add a right
		// 单印一本 button. Color-size products always get a single button and read the flag from the
		// selected colorSizeItem. Once a notice is set, the left button becomes unclickable and
		// the dialog event is 9 instead of 17.
		if (PatchProxy.proxy(new Object[]{btnStatus}, this, redirectTarget, false, 18682,
				new Class[]{MagicProductBtnStatus.class}, Void.TYPE).isSupported) {
			return;
		}
		if (product2.colorSizeItem == null) { // 到货通知
			if (product2.set_arrival_notice) {
				btnStatus.btnLeft = "已设置到货通知";
				btnStatus.setLeftBtnClickAble(false);
				btnStatus.setLeftStartColor("#FFDE3A").setLeftEndColor("#FFBA1B");
				btnStatus.setDialogSingleStartColor("#FFDE3A").setDialogSingleEndColor("#FFBA1B")
						.setDialogSingleText("已设置到货通知").setDialogSingleEvent(9);
			} else {
				btnStatus.btnLeft = "到货通知";
				btnStatus.setLeftEvent(17);
				btnStatus.setLeftStartColor("#FFDE3A").setLeftEndColor("#FFBA1B");
				btnStatus.setDialogSingleStartColor("#FFDE3A").setDialogSingleEndColor("#FFBA1B")
						.setDialogSingleText("到货通知").setDialogSingleEvent(17);
			}
			if (product2.pod_type || TextUtils.isEmpty(product2.pod_product_id)) {
				btnStatus.setSingleBtn(true);
			} else {
				btnStatus.setBtnRight("单印一本").setRightStartColor("#EA0E0E").setRightEndColor("#F84C24")
						.setRightEvent(16);
			}
		} else { // 颜色尺码
			// Color-size items never get the second 单印一本 button.
			btnStatus.setSingleBtn(true);

			if (product2.colorSizeItem.set_arrival_notice) {
				btnStatus.btnLeft = "已设置到货通知";
				btnStatus.setLeftStartColor("#FFDE3A").setLeftEndColor("#FFBA1B");
				btnStatus.setLeftBtnClickAble(false);
				btnStatus.setDialogSingleStartColor("#FFDE3A").setDialogSingleEndColor("#FFBA1B")
						.setDialogSingleText("已设置到货通知").setDialogSingleEvent(9);
			} else {
				btnStatus.btnLeft = "到货通知";
				btnStatus.setLeftStartColor("#FFDE3A").setLeftEndColor("#FFBA1B");
				btnStatus.setLeftEvent(17);
				btnStatus.setDialogSingleStartColor("#FFDE3A").setDialogSingleEndColor("#FFBA1B")
						.setDialogSingleText("到货通知").setDialogSingleEvent(17);
			}
		}
	}

	/**
	 * Maps a type code from applyStatus to texts, colors and events. After the switch, every code
	 * gets the same red dialog gradient, with the dialog text 领券购买 when a coupon discount price
	 * exists and 确定 otherwise. A code outside 0 to 9 changes only these dialog settings.
	 */
	private void applyButtonType(MagicProductBtnStatus btnStatus, int type) {
		if (PatchProxy.proxy(new Object[]{btnStatus, Integer.valueOf(type)}, this, redirectTarget, false,
				18683, new Class[]{MagicProductBtnStatus.class, Integer.TYPE}, Void.TYPE)
				.isSupported) {
			return;
		}
		switch (type) {
			case 0: // 普通
				// product_type "94" gets a single add-to-cart button with event 33 and no buy-now
				// button.
				if ("94".equals(product2.product_type)) {
					btnStatus.setSingleBtn("加入购物车", true, 33).setLeftStartColor("#EA0E0E")
							.setLeftEndColor("#F84C24");
				} else {
					btnStatus.setLeftStartColor("#FFDE3A").setLeftEndColor("#FFBA1B")
							.setBtnLeft("立即购买").setLeftEvent(34)
							.setRightStartColor("#EA0E0E").setRightEndColor("#F84C24")
							.setBtnRight("加入购物车").setRightEvent(33);
					// The 券后 line appears only when couponApplyId and couponDiscountPrice are both
					// non-blank; an id with a blank price shows nothing.
					ProductPriceFloor priceFloor = product.priceFloor;
					if (!StringUtils.isBlank(priceFloor.couponApplyId)
							&& !StringUtils.isBlank(priceFloor.couponDiscountPrice)) {
						btnStatus.setBtnLastLeft("券后" + getContext().getResources().getString(R.string.limit_market_price,
								priceFloor.couponDiscountPrice));
					}
				}
				break;
			case 1:
				// Only stockInfo 2 and 1 set buttons here; any other value leaves the buttons as
				// they were and only the dialog settings change.
				if (product.stockInfo == 2) {
					// 在售
					btnStatus.setLeftStartColor("#FFDE3A").setLeftEndColor("#FFBA1B")
							.setBtnLeft("立即购买").setLeftEvent(34)
							.setRightStartColor("#EA0E0E").setRightEndColor("#F84C24")
							.setBtnRight("加入购物车").setRightEvent(33);
					ProductPriceFloor priceFloor = product.priceFloor;
					if (!StringUtils.isBlank(priceFloor.couponApplyId)
							&& !StringUtils.isBlank(priceFloor.couponDiscountPrice)) {
						btnStatus.setBtnLastLeft("券后" + getContext().getResources().getString(R.string.limit_market_price,
								priceFloor.couponDiscountPrice));
					}
				} else if (product.stockInfo == 1) {
					// 预售
					btnStatus.setLeftStartColor("#FFDE3A").setLeftEndColor("#FFBA1B")
							.setBtnLeft("立即预订").setLeftEvent(34)
							.setRightStartColor("#EA0E0E").setRightEndColor("#F84C24")
							.setBtnRight("预订").setRightEvent(33);
					ProductPriceFloor priceFloor = product.priceFloor;
					if (!StringUtils.isBlank(priceFloor.couponApplyId)
							&& !StringUtils.isBlank(priceFloor.couponDiscountPrice)) {
						btnStatus.setBtnLastLeft("券后" + getContext().getResources().getString(R.string.limit_market_price,
								priceFloor.couponDiscountPrice));
					}
				}
				break;
			case 2: // 预售
				btnStatus.setLeftStartColor("#FFDE3A").setLeftEndColor("#FFBA1B")
						.setBtnLeft("立即预订").setLeftEvent(34)
						.setRightStartColor("#EA0E0E").setRightEndColor("#F84C24")
						.setBtnRight("预订").setRightEvent(33);
				ProductPriceFloor priceFloor = product.priceFloor;
				if (!StringUtils.isBlank(priceFloor.couponApplyId)
						&& !StringUtils.isBlank(priceFloor.couponDiscountPrice)) {
					btnStatus.setBtnLastLeft("券后" + getContext().getResources().getString(R.string.limit_market_price,
							priceFloor.couponDiscountPrice));
				}
				// Activity status 1 then overrides the two buttons with a disabled single button
				// and faded text, after the coupon line was already set.
				if (product2.presale_activity_status == 1) {
					btnStatus.setSingleBtn("即将开始", false).setLeftStartColor("#EA0E0E")
							.setLeftEndColor("#F84C24")
							.setLeftTextColor("#80ffffff");
				}
				break;
			case 3: // 付款预售
				applyPresaleButton(btnStatus);
				break;
			case 4: // 定制
				btnStatus.setSingleBtn("定制", true, 15).setLeftStartColor("#EA0E0E")
						.setLeftEndColor("#F84C24");
				break;
			case 5:
				btnStatus.setSingleBtn("立即购买", true).setLeftEvent(34);
				break;
			case 6: // 海外
				btnStatus.setLeftStartColor("#A053FF").setLeftEndColor("#6A33D8")
						.setBtnLeft("立即购买").setLeftEvent(34)
						.setRightStartColor("#9D0EEA").setRightEndColor("#D224F8")
						.setBtnRight("加入购物车").setRightEvent(33);
				break;
			case 7:
				// Without right-button info from productBottomModel, a single buy button is used;
				// otherwise its main title becomes the right label with event 72.
				if (product.productBottomModel == null || product.productBottomModel.getRightBtnInfo() == null) {
					// 没有右按钮信息时走单按钮
					btnStatus.setSingleBtn("立即购买", true).setLeftEvent(34);
				} else {
					btnStatus.setLeftStartColor("#FFDE3A").setLeftEndColor("#FFBA1B")
							.setBtnLeft("立即购买").setLeftEvent(34)
							.setRightStartColor("#EA0E0E").setRightEndColor("#F84C24")
							.setBtnRight(product.productBottomModel.getRightBtnInfo().getMainTitle()).setRightEvent(72);
				}
				break;
			case 8: // 预售商品加入购物车
				// presale_start_date is only tested for emptiness; the text shown under the button
				// is presale_start_time.
				if (product2 != null && !TextUtils.isEmpty(product2.presale_start_date)) {
					btnStatus.setSingleBtn("提前加入购物车", true, 33)
							.setLeftStartColor("#EA0E0E").setLeftEndColor("#F84C24")
							.setBtnLastLeft(product2.presale_start_time);
				} else {
					btnStatus.setSingleBtn("提前加入购物车", true, 33).setLeftStartColor("#EA0E0E")
							.setLeftEndColor("#F84C24");
				}
				break;
			case 9:
				// A log event is sent each time type 9 is applied, not on click.
				AppLogger.logEvent(getContext(), 1010, 6403, "", "", 0, "floor=支付定金按钮");
				btnStatus.setSingleBtn("支付定金", true, 34).setLeftStartColor("#EA0E0E").setLeftEndColor("#F84C24");
				break;
		}
		btnStatus.setDialogSingleStartColor("#EA0E0E").setDialogSingleEndColor("#F84C24");
		if (!StringUtils.isBlank(product.priceFloor.couponDiscountPrice)) {
			btnStatus.setDialogSingleText("领券购买");
		} else {
			btnStatus.setDialogSingleText("确定");
		}
	}

	// 付款预售
	private void applyPresaleButton(MagicProductBtnStatus btnStatus) {
		// Activity status 0 ends with a disabled grey button. is_presale 2, and is_presale 4 with
		// presale_rank_num 1, get one single button that is disabled with faded text while the
		// status is 1. Other rank numbers of is_presale 4 get a left event-13 button plus a right
		// button that is disabled while the status is 1. Other is_presale values leave btnStatus
		// unchanged.
		if (PatchProxy.proxy(new Object[]{btnStatus}, this, redirectTarget, false, 18684,
				new Class[]{MagicProductBtnStatus.class}, Void.TYPE).isSupported) {
			return;
		}
		if (product2.presale_activity_status == 0) {
			btnStatus.setSingleBtn("结束了", false).setSingleColor("#908F94");
			return;
		}

		if (product2.is_presale == 2) { // 全款预售2；定金预售4
			if (product2.presale_activity_status == 1) {
				btnStatus.setSingleBtn("即将开始", false).setLeftStartColor("#EA0E0E")
						.setLeftEndColor("#F84C24")
						.setLeftTextColor("#80ffffff");
			} else {
				btnStatus.setSingleBtn("支付全款", true).setLeftStartColor("#EA0E0E")
						.setLeftEndColor("#F84C24")
						.setLeftEvent(34);
			}
		}
		if (product2.is_presale == 4 && product2.presale_rank_num == 1) {
			if (product2.presale_activity_status == 1) {
				btnStatus.setSingleBtn("即将开始", false).setLeftStartColor("#EA0E0E")
						.setLeftEndColor("#F84C24")
						.setLeftTextColor("#80ffffff");
			} else {
				btnStatus.setSingleBtn("支付定金", true).setLeftStartColor("#EA0E0E")
						.setLeftEndColor("#F84C24")
						.setLeftEvent(34);
			}
		}
		if (product2.is_presale == 4 && product2.presale_rank_num != 1) {
			btnStatus.setBtnLeft("邀请好友").setLeftStartColor("#FFDE3A").setLeftEndColor("#FFBA1B")
					.setLeftEvent(13);
			if (product2.presale_activity_status == 1) {
				btnStatus.setBtnRight("即将开始").setRightStartColor("#EA0E0E").setRightEndColor("#F84C24")
						.setRightBtnClickAble(false)
						.setRightTextColor("#80ffffff");
			} else {
				btnStatus.setBtnRight("支付定金").setRightStartColor("#EA0E0E").setRightEndColor("#F84C24")
						.setRightEvent(34);
			}
		}
	}

	/**
	 * stockInfo 1 or 2 always gives stock status 0 and leaves purchase status alone. Otherwise a
	 * raw stock_status of 0 gives 3 for color-size products and 1 for others, any other raw value
	 * gives 2, and purchase status is 0 when is_sold_out is set, else 1. Example: stockInfo 0,
	 * color-size, raw 0, not sold out gives stock 3 and purchase 1.
	 */
	public void refreshStockStatus() {
		if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 18685, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		int status = product.isColorSize() ? product2.colorSizeItem.stock_status :
				product2.stock_status;
		if (status == 0) {
			if (product.stockInfo == 2 || product.stockInfo == 1) {
				product.setStockStatus(0);
			} else {
				if (product.isColorSize()) {
					product.setStockStatus(3);
				} else {
					product.setStockStatus(1);
				}
				// is_sold_out comes from colorSizeItem whenever that item is non-null, independent
				// of the isColorSize test used above.
				if (product2.colorSizeItem != null) {
					if (product2.colorSizeItem.is_sold_out) {
						product.setPurchaseStatus(0);
					} else {
						product.setPurchaseStatus(1);
					}
				} else {
					if (product2.is_sold_out) {
						product.setPurchaseStatus(0);
					} else {
						product.setPurchaseStatus(1);
					}
				}
			}
		} else {
			if (product.stockInfo == 2 || product.stockInfo == 1) {
				product.setStockStatus(0);
			} else {
				product.setStockStatus(2);
				if (product2.colorSizeItem != null) {
					if (product2.colorSizeItem.is_sold_out) {
						product.setPurchaseStatus(0);
					} else {
						product.setPurchaseStatus(1);
					}
				} else {
					if (product2.is_sold_out) {
						product.setPurchaseStatus(0);
					} else {
						product.setPurchaseStatus(1);
					}
				}
			}
		}
	}

	/**
	 * hasOutRec is true only for a non-empty mOutOfStockList. Both wordings switch from 暂时无货 to
	 * 不再销售 when shop_id is "0" and isPurchase is false. canReSelect is true only for stock status
	 * 2, which refreshStockStatus sets for a non-zero raw stock_status.
	 */
	public final void updateOutOfStockRec() {
		if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 18686, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (product.mOutOfStockList != null && product.mOutOfStockList.size() > 0) {
			btnStatus.hasOutRec = true;
			btnStatus.outOfStockRecStr = "所选地区暂时无货，为你推荐相似商品";
			if ("0".equals(product2.shop_id) && !product.isPurchase()) {
				btnStatus.outOfStockRecStr = "所选地区不再销售，为你推荐相似商品";
			}
		} else {
			btnStatus.hasOutRec = false;
			btnStatus.outOfStockRecStr = "所选地区暂时无货，非常抱歉！";
			if ("0".equals(product2.shop_id) && !product.isPurchase()) {
				btnStatus.outOfStockRecStr = "所选地区不再销售，非常抱歉！";
			}
		}
		// product.outOfStockStr follows the same shop rule but never uses the recommendation
		// wording.
		product.outOfStockStr = "所选地区暂时无货，非常抱歉！";
		if ("0".equals(product2.shop_id) && !product.isPurchase()) {
			product.outOfStockStr = "所选地区不再销售，非常抱歉！";
		}
		if (product.getStockStatus() == 2) {
			btnStatus.canReSelect = true;
		} else {
			btnStatus.canReSelect = false;
		}
	}

	/**
	 * Changes product.addCartStatus.icon2 in place and returns that same object, or returns null
	 * when no such icon exists. The boolean reaches PatchProxy as byte 1 or 0.
	 */
	public MagicBottomIcon buildWishlistIcon(boolean inWishlist) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{Byte.valueOf(inWishlist ? (byte) 1 : (byte) 0)},
				this, redirectTarget, false, 18687, new Class[]{Boolean.TYPE},
				MagicBottomIcon.class);
		if (result.isSupported) {
			return (MagicBottomIcon) result.result;
		}

		MagicBottomIcon wishlistIcon = product.addCartStatus.icon2;
		if (wishlistIcon == null) {
			return null;
		}

		if (inWishlist) {
			wishlistIcon.icon = getContext().getString(R.string.icon_font_602);
			wishlistIcon.iconColor = MagicColors.colorRedOrange;
			wishlistIcon.strColor = MagicColors.colorRedOrange;
			wishlistIcon.iconStr = "已收藏";
		} else {
			wishlistIcon.icon = getContext().getString(R.string.icon_font_601);
			wishlistIcon.iconColor = MagicColors.colorGray50;
			wishlistIcon.strColor = MagicColors.colorGray87;
			wishlistIcon.iconStr = "收藏";
		}

		return wishlistIcon;
	}

	public void updateWishlistIcon(boolean inWishlist) {
		if (PatchProxy.proxy(new Object[]{Byte.valueOf(inWishlist ? (byte) 1 : (byte) 0)}, this,
				redirectTarget, false, 18688, new Class[]{Boolean.TYPE},
				Void.TYPE).isSupported) {
			return;
		}
		// The icon goes to bottom slot 2; a null from buildWishlistIcon is passed on unchanged.
		presenter.getDetailView().setBottomIcon(2, buildWishlistIcon(inWishlist));
	}
}
