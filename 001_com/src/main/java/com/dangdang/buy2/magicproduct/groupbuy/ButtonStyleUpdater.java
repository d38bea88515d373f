/*
 * Rewrites the group-buy bottom button's pressed-state text, link, colours and badge value from
 * the display mode and the product's sale status. applyMode first defers to the superclass and
 * calls reset. It then fills either one of several fixed presets or values taken from the
 * tracker's second tab. Last, it clears the header status text except in mode 4.
 */
package com.dangdang.buy2.magicproduct.groupbuy;

import com.dangdang.buy2.magicproduct.helper.MagicStatusColor;
import com.dangdang.buy2.magicproduct.helper.Releasable;
import com.dangdang.buy2.magicproduct.main.MagicProductView;
import com.dangdang.buy2.magicproduct.model.BottomBarConfig;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.model.StateController;
import com.dangdang.buy2.magicproduct.model.TabGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * <p/>
 * 拼团商详的底部按钮状态更新器
 */
public final class ButtonStyleUpdater extends StateController implements Releasable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private MagicProductView presenter;

    public ButtonStyleUpdater(MagicProductView magicProductView) {
        this.presenter = magicProductView;
    }

    @Override
    public final void applyMode(int mode, MagicProduct product, BottomBarConfig bottomBarConfig) {
        // When a redirect is installed and PatchProxy reports this call as supported, the whole
        // body below is skipped.
        if (PatchProxy.proxy(new Object[]{mode, product, bottomBarConfig}, this, changeQuickRedirect, false, 15630, new Class[]{Integer.TYPE, MagicProduct.class, BottomBarConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        super.applyMode(mode, product, bottomBarConfig);
        // Every field below is written after super.applyMode and reset, so these values replace
        // anything those calls left in the same fields.
        reset();
        // Mode 1 takes its pressed-state values from the tracker's second tab. With no tracker, or
        // with no second tab while the activity still runs, the config keeps what the earlier
        // calls left.
        if (mode == 1) {
            if (product.tracker != null) {
                TabGroup.TabItem secondTab = product.tracker.getSecondTab();
                if (secondTab != null) {
                    bottomBarConfig.description = secondTab.getTitle();
                    bottomBarConfig.label = secondTab.getUrl();
                    bottomBarConfig.pressedStartColor = MagicStatusColor.getTagColor(secondTab.getText());
                    bottomBarConfig.pressedEndColor = MagicStatusColor.getPriceColor(secondTab.getText());
                    bottomBarConfig.badgeCount = MagicStatusColor.getIconCode(secondTab.getType());
                }
                // Checked after the tab copy so an ended activity wins: with a second tab and
                // inProgress false, description first gets the tab title and is then replaced by
                // the "activity ended, buy separately" text. A null headerInfo counts as running.
                if (!(product.headerInfo == null || product.headerInfo.inProgress)) {
                    bottomBarConfig.description = "活动已结束，去单独购买";
                    bottomBarConfig.label = "";
                    bottomBarConfig.pressedStartColor = "#EA0E0E";
                    bottomBarConfig.pressedEndColor = "#F84C24";
                    bottomBarConfig.badgeCount = 76;
                }
            }
        } else if (product.isNone) {
            bottomBarConfig.description = "不再销售";
            bottomBarConfig.label = "";
            bottomBarConfig.pressedStartColor = "#908F94";
            bottomBarConfig.pressedEndColor = "#908F94";
            bottomBarConfig.badgeCount = 9;
        } else if (product.headerInfo == null || product.headerInfo.inProgress) {
            bottomBarConfig.pressedStartColor = "#EA0E0E";
            bottomBarConfig.pressedEndColor = "#F84C24";
            bottomBarConfig.label = "";
            bottomBarConfig.description = "确定";
            bottomBarConfig.badgeCount = 79;
        } else {
            bottomBarConfig.description = "活动已结束，去单独购买";
            bottomBarConfig.label = "";
            bottomBarConfig.pressedStartColor = "#EA0E0E";
            bottomBarConfig.pressedEndColor = "#F84C24";
            bottomBarConfig.badgeCount = 76;
        }
        // A null headerInfo is left untouched.
        if (mode != 4 && product.headerInfo != null) {
            product.headerInfo.statusText = "";
        }
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void release() {
        this.presenter = null;
    }
}
