/*
 * Drives the group-buy detail bottom bar on top of BuyButtonPresenter. bindProduct takes the
 * product from the host's price model and sets the shop flag, favourite icon and stock state. It
 * then fills button text and colours from the tracker tabs or a default preset, and last hands the
 * config to the product's state controller. The favourite icon model is the bottom bar's cart
 * button model, which buildIconModel rewrites in place. Stock status feeds productModel's state,
 * and the view mode is set to 1.
 */
package com.dangdang.buy2.magicproduct.groupbuy;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.detail.BuyButtonPresenter;
import com.dangdang.buy2.magicproduct.helper.MagicStatusColor;
import com.dangdang.buy2.magicproduct.main.MagicColors;
import com.dangdang.buy2.magicproduct.main.MagicProductView;
import com.dangdang.buy2.magicproduct.model.BottomBarConfig;
import com.dangdang.buy2.magicproduct.model.IconTextModel;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.model.TabGroup;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 拼团商详的底部按钮状态更新器
 */
public final class WishlistPresenter extends BuyButtonPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public WishlistPresenter(MagicProductView magicProductView) {
        super(magicProductView);
    }

    @Override
    public final IconTextModel buildIconModel(boolean z) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{z ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 15612, new Class[]{Boolean.TYPE}, IconTextModel.class);
        if (proxyResult.isSupported) {
            return (IconTextModel) proxyResult.result;
        }
        // The shared cart button model is changed in place and returned; when it is missing the
        // method returns null and changes nothing.
        IconTextModel iconTextModel = this.productModel.bottomBar.cartButton;
        if (iconTextModel == null) {
            return null;
        }
        // true gives the red favourited icon and text; false gives dark text, a mid-grey icon and
        // the plain favourite label.
        if (z) {
            iconTextModel.iconText = getContext().getString(R.string.icon_font_602);
            iconTextModel.textColor = MagicColors.colorRed;
            iconTextModel.iconColor = MagicColors.colorRed;
            iconTextModel.text = "已收藏";
        } else {
            iconTextModel.iconText = getContext().getString(R.string.icon_font_601);
            iconTextModel.textColor = MagicColors.colorTextDark;
            iconTextModel.iconColor = MagicColors.colorGrayMid;
            iconTextModel.text = "收藏";
        }
        return iconTextModel;
    }

    @Override
    public final void pushIconModel(boolean z) {
        if (PatchProxy.proxy(new Object[]{z ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 15613, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Rebuilds the model before handing it to panel slot 3, so the slot gets null when the
        // bottom bar has no cart button model.
        this.host.getPageView().setSkuPanel(3, buildIconModel(z));
    }

    @Override
    public final void bindProduct(BottomBarConfig bottomBarConfig) {
        if (PatchProxy.proxy(new Object[]{bottomBarConfig}, this, changeQuickRedirect, false, 15614, new Class[]{BottomBarConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        // product must be set first, because applyShopFlag and updateStockStatus below read it.
        this.product = this.host.getPriceModel().product;
        this.buyState = bottomBarConfig;
        applyShopFlag(bottomBarConfig);
        // The return value is unused; the call matters because it rewrites the shared cart button
        // model for the in_wishlist flag.
        buildIconModel(this.product.in_wishlist);
        updateStockStatus();
        // With no tracker a fixed preset is written; buyState is the same object as
        // bottomBarConfig here.
        if (this.productModel.tracker == null) {
            // 没有按钮配置时使用默认配色
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15616, new Class[0], Void.TYPE).isSupported) {
                BottomBarConfig config = this.buyState;
                config.normalStartColor = "#FFDE3A";
                config.normalEndColor = "#FFBA1B";
                config.actionText = "";
                config.itemWidth = 9;
                config.alertColor = "#EA0E0E";
                config.alertEndColor = "#F84C24";
                config.hintText = "";
                config.itemHeight = 9;
            }
        } else {
            TabGroup tabGroup = this.productModel.tracker;
            // The tab copying below runs under MagicStatusColor's redirect guard, not this
            // class's.
            if (!PatchProxy.proxy(new Object[]{bottomBarConfig, tabGroup}, null, MagicStatusColor.changeQuickRedirect, true, 15661, new Class[]{BottomBarConfig.class, TabGroup.class}, Void.TYPE).isSupported) {
                if (!(tabGroup == null || bottomBarConfig == null)) {
                    TabGroup.TabItem firstTab = tabGroup.getFirstTab();
                    TabGroup.TabItem secondTab = tabGroup.getSecondTab();
                    // With one tab, hidden is set to true and only the normal-state fields come
                    // from the first tab. With two tabs, hint, tip, alert colours and itemHeight
                    // are also filled from the second tab.
                    if (secondTab == null) {
                        bottomBarConfig.setHidden(true);
                        bottomBarConfig.actionText = firstTab.getTitle();
                        bottomBarConfig.actionUrl = firstTab.getUrl();
                        bottomBarConfig.normalStartColor = MagicStatusColor.getTagColor(firstTab.getText());
                        bottomBarConfig.normalEndColor = MagicStatusColor.getPriceColor(firstTab.getText());
                        bottomBarConfig.itemWidth = MagicStatusColor.getIconCode(firstTab.getType());
                    } else {
                        bottomBarConfig.setHidden(false);
                        bottomBarConfig.actionText = firstTab.getTitle();
                        bottomBarConfig.actionUrl = firstTab.getUrl();
                        bottomBarConfig.normalStartColor = MagicStatusColor.getTagColor(firstTab.getText());
                        bottomBarConfig.normalEndColor = MagicStatusColor.getPriceColor(firstTab.getText());
                        bottomBarConfig.itemWidth = MagicStatusColor.getIconCode(firstTab.getType());
                        bottomBarConfig.hintText = secondTab.getTitle();
                        bottomBarConfig.tipText = secondTab.getUrl();
                        bottomBarConfig.alertColor = MagicStatusColor.getTagColor(secondTab.getText());
                        bottomBarConfig.alertEndColor = MagicStatusColor.getPriceColor(secondTab.getText());
                        bottomBarConfig.itemHeight = MagicStatusColor.getIconCode(secondTab.getType());
                    }
                }
            }
        }
        // Runs last, so whatever the state controller writes for its current mode replaces the
        // values set above.
        MagicProduct magicProduct = this.host.getPriceModel();
        magicProduct.stateController.applyMode(magicProduct.stateController.mode, magicProduct, bottomBarConfig);
    }

    @Override
    public final void applyShopFlag(BottomBarConfig bottomBarConfig) {
        if (PatchProxy.proxy(new Object[]{bottomBarConfig}, this, changeQuickRedirect, false, 15615, new Class[]{BottomBarConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        // Favourite is enabled when shop_id and shop_name are both non-empty and shop_id is not
        // "0", or when shop_id is "0" and dd_shop_id is non-empty; other cases disable it.
        // Example: shop_id "0", a shop name and an empty dd_shop_id give false.
        String str = this.product.shop_id;
        if (CommonUtils.isEmptyString(str) || CommonUtils.isEmptyString(this.product.shop_name)) {
            bottomBarConfig.setFavEnabled(false);
        } else if (!str.equals("0")) {
            bottomBarConfig.setFavEnabled(true);
        } else if (str.equals("0") && !CommonUtils.isEmptyString(this.product.dd_shop_id)) {
            bottomBarConfig.setFavEnabled(true);
        } else {
            bottomBarConfig.setFavEnabled(false);
        }
    }

    @Override
    public final void updateStockStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15617, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With colour/size options, the selected colorSizeItem's stock status is used instead of
        // the product's.
        int i = this.productModel.hasColorSize() ? this.product.colorSizeItem.stock_status : this.product.stock_status;
        // Any non-zero status gives state 0; zero gives state 3 with colour/size options and 1
        // without. Example: stock_status 0 on a product without options sets state 1.
        if (i != 0) {
            this.productModel.setState(0);
        } else if (this.productModel.hasColorSize()) {
            this.productModel.setState(3);
        } else {
            this.productModel.setState(1);
        }
        // Set to 1 whatever the stock status.
        this.productModel.setViewMode(1);
    }
}
