/*
 * Adjusts the sku selection dialog for group buys so it always shows one button. The button's
 * text, sub text, gradient colors and event come from the product's state. setTag lets the base
 * class fill the button status first, then overwrites the single-button fields. Out-of-stock is
 * shown only through that button, because isShowOutOfStock is always false.
 */
package com.dangdang.buy2.magicproduct.groupbuy;

import com.dangdang.buy2.magicproduct.helper.AnimationReleasable;
import com.dangdang.buy2.magicproduct.helper.MagicStatusColors;
import com.dangdang.buy2.magicproduct.model.ColorSizeModel;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.model.MagicProductBtnStatus;
import com.dangdang.buy2.magicproduct.model.ProductBottomModel;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 拼团sku选择弹窗定制
 */
public final class GroupBuyColorSizeModel extends ColorSizeModel implements AnimationReleasable {
	public static ChangeQuickRedirect changeQuickRedirect;
	private MagicPageView host;

	public GroupBuyColorSizeModel(MagicPageView host) {
		this.host = host;
	}

	@Override
	public final void setTag(int type, MagicProduct product, MagicProductBtnStatus btnStatus) {
		if (PatchProxy.proxy(new Object[]{Integer.valueOf(type), product, btnStatus}, this, changeQuickRedirect, false, 18629, new Class[]{Integer.TYPE, MagicProduct.class, MagicProductBtnStatus.class}, Void.TYPE).isSupported) {
			return;
		}
		// The base fills btnStatus first, and each branch below then overwrites the single-button
		// fields.
		super.setTag(type, product, btnStatus);
		setSingleBtn(true);
		// Type 1 copies the right button of the bottom bar, then replaces it with the 'activity
		// ended, buy alone' button (event 76) when the group is no longer live. Without a bottom
		// model the base values stay. Type 1 never reaches the stock check below.
		if (type == 1) {
			if (product.productBottomModel != null) {
				ProductBottomModel.ButtonInfo info = product.productBottomModel.getRightBtnInfo();
				if (info != null) {
					btnStatus.setDialogSingleText(info.getMainTitle()).setDialogSingleSubText(info.getSubTitle()).setDialogSingleStartColor(MagicStatusColors.getStatusColor(info.getBtnId()))
							.setDialogSingleEndColor(MagicStatusColors.getBadgeColor(info.getBtnId())).setDialogSingleEvent(MagicStatusColors.getStatusCode(info.getActionType()));
				}
				if (product.groupInfo != null && !product.groupInfo.isLive) {
					btnStatus.setDialogSingleText("活动已结束，去单独购买").setDialogSingleSubText("").setDialogSingleStartColor("#EA0E0E")
							.setDialogSingleEndColor("#F84C24").setDialogSingleEvent(76);
				}
			}
		} else if (product.isOutOfStock()) {
			btnStatus.setDialogSingleText("不再销售").setDialogSingleSubText("").setDialogSingleStartColor("#908F94").setDialogSingleEndColor("#908F94")
					.setDialogSingleEvent(9);
		} else if (product.groupInfo != null && !product.groupInfo.isLive) {
			btnStatus.setDialogSingleText("活动已结束，去单独购买").setDialogSingleSubText("").setDialogSingleStartColor("#EA0E0E")
					.setDialogSingleEndColor("#F84C24").setDialogSingleEvent(76);
		} else {
			btnStatus.setDialogSingleStartColor("#EA0E0E").setDialogSingleEndColor("#F84C24").setDialogSingleSubText("")
					.setDialogSingleText("确定").setDialogSingleEvent(79);
		}
		// Every type except 4 clears the product's group id, so type 1 and type 2 both leave
		// groupId empty.
		if (type != 4 && product.groupInfo != null) {
			product.groupInfo.groupId = "";
		}
	}

	@Override
	public final boolean isShowOutOfStock() {
		return false;
	}

	@Override
	public final void release() {
		// Drops the page reference, so the model holds nothing of the page after release.
		host = null;
	}
}
