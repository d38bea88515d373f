/*
 * Configures the product page's bottom buy bar. bindProduct takes the product from the shared
 * MagicProduct and stores the given BottomBarConfig in buyState, then picks a state routine by
 * presale flag, product type, overseas flag and whether the MagicProduct is active. The routines
 * applyNormalState, applySkuState, applyPresaleState and applyPresaleRank write button text,
 * colours, sizes and flags directly into that config. applyNormalState ends with
 * updateRegionMessage, which reads buyState, so bindProduct must set buyState first.
 * updateStockStatus turns stock and sold-out flags into the state and view mode of the inherited
 * productModel, which later steps read back.
 */
package com.dangdang.buy2.magicproduct.detail;

import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.main.MagicColors;
import com.dangdang.buy2.magicproduct.main.MagicProductView;
import com.dangdang.buy2.magicproduct.model.BottomBarConfig;
import com.dangdang.buy2.magicproduct.model.IconTextModel;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.model.StateController;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BuyButtonPresenter extends BasePresenter {
    /**
     * Redirect that PatchProxy checks on entry to every method; when it supports a call, the
     * method returns at once (buildIconModel returns the proxied result instead).
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Taken from the shared MagicProduct in bindProduct; most methods here read it, so they depend
     * on bindProduct having run first.
     */
    protected Product product;
    /**
     * Config last passed to bindProduct; updateRegionMessage writes its region message, visibility
     * and badge flag.
     */
    protected BottomBarConfig buyState;

    public BuyButtonPresenter(MagicProductView magicProductView) {
        super(magicProductView);
    }

    /**
     * Decision order: is_presale 1, then is_presale 2 or 4, then product_type "51", then "52",
     * then is_overseas, then isBabyInBook, then the unsellable types, then the default. The first
     * match wins. Example: is_presale 0 with product_type "51" on an inactive product ends in
     * applyPresaleState mode 5.
     */
    public void bindProduct(BottomBarConfig bottomBarConfig) {
        if (PatchProxy.proxy(new Object[]{bottomBarConfig}, this, changeQuickRedirect, false, 15680, new Class[]{BottomBarConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        this.product = CommentListPresenter.getMagicProduct().product;
        this.buyState = bottomBarConfig;
        // Shop entry, favourite icon and stock state are written before the branches, so the state
        // that updateStockStatus sets is already in productModel when applyNormalState and
        // updateRegionMessage read it. The result of buildIconModel is discarded because it
        // restyles the favourite button in place.
        applyShopFlag(bottomBarConfig);
        buildIconModel(this.product.in_wishlist);
        updateStockStatus();
        MagicProduct magicProduct = CommentListPresenter.getMagicProduct();
        StateController stateController = magicProduct.stateController;
        // Reapplies the controller's current mode to the new config before the branch-specific
        // writes, so those writes take precedence.
        stateController.applyMode(stateController.mode, magicProduct, bottomBarConfig);
        if (this.product.is_presale == 1) {
            // A shop_id of "0", or shop types "5", "6" and "8", use presale mode 1 while inactive.
            // Any other shop uses mode 2, but only when presale_activity_status is nonzero.
            if (this.product.shop_id.equals("0") || (!this.product.shop_id.equals("0") && (this.product.shop_type.equals("5") || this.product.shop_type.equals("6") || this.product.shop_type.equals("8")))) {
                if (magicProduct.isActive()) {
                    applyNormalState(bottomBarConfig);
                } else {
                    applyPresaleState(bottomBarConfig, 1);
                }
            } else if (!this.product.shop_id.equals("0")) {
                if (this.product.presale_activity_status != 0) {
                    if (magicProduct.isActive()) {
                        applyNormalState(bottomBarConfig);
                    } else {
                        applyPresaleState(bottomBarConfig, 2);
                    }
                } else {
                    // Activity status 0 leaves a disabled button. The early return also skips the
                    // mirrored swap at the end.
                    bottomBarConfig.setAction("", false).setGradientColor("");
                    return;
                }
            }
        } else if (this.product.is_presale == 2 || this.product.is_presale == 4) {
            if (this.product.presale_activity_status == 2) {
                if (magicProduct.isActive()) {
                    applyNormalState(bottomBarConfig);
                } else {
                    applyPresaleState(bottomBarConfig, 3);
                }
            } else {
                // Reset happens before the rank logic, so the MagicProduct is no longer active for
                // this non-started activity.
                magicProduct.reset();
                if (this.product.presale_activity_status != 0) {
                    applyPresaleRank(bottomBarConfig);
                } else {
                    bottomBarConfig.setAction("", false).setGradientColor("");
                    return;
                }
            }
        } else if (this.product.product_type.equals("51")) {
            if (magicProduct.isActive()) {
                applyNormalState(bottomBarConfig);
            } else {
                applyPresaleState(bottomBarConfig, 5);
            }
        } else if (this.product.product_type.equals("52")) {
            if (magicProduct.isActive()) {
                applyNormalState(bottomBarConfig);
            } else {
                applyPresaleState(bottomBarConfig, 7);
            }
        } else if (this.product.is_overseas) {
            if (magicProduct.isActive()) {
                applyNormalState(bottomBarConfig);
            } else {
                applyPresaleState(bottomBarConfig, 6);
            }
        } else if (this.product.isBabyInBook) {
            // Unlike the other branches, this one ignores isActive: it always resets and uses mode
            // 4.
            magicProduct.reset();
            applyPresaleState(bottomBarConfig, 4);
        } else if (this.product.product_type.equals("1") || this.product.product_type.equals("2") || this.product.product_type.equals("99") || this.product.is_ebook) {
            // Product types "1", "2", "99" and e-books get this fixed not-for-sale text on a
            // disabled button. The mirrored swap still runs afterwards.
            bottomBarConfig.setAction("此商品暂不销售", false).setGradientColor("");
        } else if (magicProduct.isActive()) {
            applyNormalState(bottomBarConfig);
        } else {
            applyPresaleState(bottomBarConfig, 0);
        }
        // Swap the primary and secondary button texts and sizes in mirrored layout
        if (bottomBarConfig.mirrored && bottomBarConfig.visibility == 1) {
            String str = bottomBarConfig.actionText;
            bottomBarConfig.actionText = bottomBarConfig.hintText;
            bottomBarConfig.hintText = str;
            int i = bottomBarConfig.itemWidth;
            bottomBarConfig.itemWidth = bottomBarConfig.itemHeight;
            bottomBarConfig.itemHeight = i;
        }
    }

    /**
     * The entry is shown when shop_id and shop_name are both non-empty and shop_id is not "0". For
     * shop_id "0" it is shown only when dd_shop_id is non-empty. Example: shop_id "0", shop_name
     * set and dd_shop_id empty gives a hidden entry.
     */
    public void applyShopFlag(BottomBarConfig bottomBarConfig) {
        if (PatchProxy.proxy(new Object[]{bottomBarConfig}, this, changeQuickRedirect, false, 15681, new Class[]{BottomBarConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        String str = this.product.shop_id;
        if (CommonUtils.isEmptyString(str) || CommonUtils.isEmptyString(this.product.shop_name)) {
            bottomBarConfig.setShopEntryVisible(false);
        } else if (!str.equals("0")) {
            bottomBarConfig.setShopEntryVisible(true);
        } else if (!str.equals("0") || CommonUtils.isEmptyString(this.product.dd_shop_id)) {
            bottomBarConfig.setShopEntryVisible(false);
        } else {
            bottomBarConfig.setShopEntryVisible(true);
        }
    }

    /**
     * A ready productModel goes to applySkuState. Otherwise a fallback button is written here. In
     * both cases the region message is refreshed last.
     */
    private void applyNormalState(BottomBarConfig bottomBarConfig) {
        if (PatchProxy.proxy(new Object[]{bottomBarConfig}, this, changeQuickRedirect, false, 15682, new Class[]{BottomBarConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.productModel.isReady()) {
            applySkuState(bottomBarConfig);
        } else {
            // The button is disabled when pod_type is set or pod_product_id is empty. Otherwise it
            // is enabled with item width 16.
            if (this.product.pod_type || TextUtils.isEmpty(this.product.pod_product_id)) {
                bottomBarConfig.setAction("", false).setGradientColor("");
            } else {
                BottomBarConfig action = bottomBarConfig.setAction("", true);
                action.normalStartColor = "";
                action.normalEndColor = "";
                action.itemWidth = 16;
            }
            bottomBarConfig.pressedStartColor = "";
            bottomBarConfig.pressedEndColor = "";
            bottomBarConfig.description = "";
            bottomBarConfig.badgeCount = 9;
        }
        updateRegionMessage();
    }

    /**
     * When a colour/size item is selected, its own arrival-notice flag decides the style and the
     * method returns before the secondary-button logic. Otherwise the product-level flag decides,
     * and the pod fields then choose between hiding the secondary element and filling it.
     */
    private void applySkuState(BottomBarConfig bottomBarConfig) {
        if (PatchProxy.proxy(new Object[]{bottomBarConfig}, this, changeQuickRedirect, false, 15683, new Class[]{BottomBarConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.product.colorSizeItem != null) {
            bottomBarConfig.setHidden(true);
            // An arrival notice that is already set shows the fixed notice text, turns autoFocus
            // off and uses badge count 9. The other path uses item width 17 and badge count 17.
            if (this.product.colorSizeItem.set_arrival_notice) {
                bottomBarConfig.actionText = "已设置到货通知";
                bottomBarConfig.normalStartColor = "";
                bottomBarConfig.normalEndColor = "";
                bottomBarConfig.autoFocus = false;
                bottomBarConfig.pressedStartColor = "";
                bottomBarConfig.pressedEndColor = "";
                bottomBarConfig.description = "";
                bottomBarConfig.badgeCount = 9;
                return;
            }
            bottomBarConfig.actionText = "";
            bottomBarConfig.normalStartColor = "";
            bottomBarConfig.normalEndColor = "";
            bottomBarConfig.itemWidth = 17;
            bottomBarConfig.pressedStartColor = "";
            bottomBarConfig.pressedEndColor = "";
            bottomBarConfig.description = "";
            bottomBarConfig.badgeCount = 17;
            return;
        }
        if (this.product.set_arrival_notice) {
            bottomBarConfig.actionText = "已设置到货通知";
            bottomBarConfig.autoFocus = false;
            bottomBarConfig.normalStartColor = "";
            bottomBarConfig.normalEndColor = "";
            bottomBarConfig.pressedStartColor = "";
            bottomBarConfig.pressedEndColor = "";
            bottomBarConfig.description = "";
            bottomBarConfig.badgeCount = 9;
        } else {
            bottomBarConfig.actionText = "";
            bottomBarConfig.itemWidth = 17;
            bottomBarConfig.normalStartColor = "";
            bottomBarConfig.normalEndColor = "";
            bottomBarConfig.pressedStartColor = "";
            bottomBarConfig.pressedEndColor = "";
            bottomBarConfig.description = "";
            bottomBarConfig.badgeCount = 17;
        }
        // Same pod rule as applyNormalState. Without a pod product the secondary element is
        // hidden. Otherwise its hint and alert fields are filled and itemHeight becomes 16.
        if (this.product.pod_type || TextUtils.isEmpty(this.product.pod_product_id)) {
            bottomBarConfig.setHidden(true);
            return;
        }
        bottomBarConfig.hintText = "";
        bottomBarConfig.alertColor = "";
        bottomBarConfig.alertEndColor = "";
        bottomBarConfig.itemHeight = 16;
    }

    /**
     * Mode i comes from bindProduct: 0 for the default, 1 and 2 for is_presale 1, 3 for ranked
     * presale, 4 for baby-in-book, 5 and 7 for product types "51" and "52", and 6 for overseas.
     * Every mode, and any other value, falls through to the shared pressed-colour and description
     * writes at the end.
     */
    private void applyPresaleState(BottomBarConfig bottomBarConfig, int i) {
        if (PatchProxy.proxy(new Object[]{bottomBarConfig, new Integer(i)}, this, changeQuickRedirect, false, 15684, new Class[]{BottomBarConfig.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        switch (i) {
            case 0:
                // Product type "94" only sets the action with size 33. Other types fill both the
                // action (width 34) and the alert/hint part (height 33).
                if ("94".equals(this.product.product_type)) {
                    BottomBarConfig actionWithSize = bottomBarConfig.setActionWithSize("", 33);
                    actionWithSize.normalStartColor = "";
                    actionWithSize.normalEndColor = "";
                    break;
                } else {
                    bottomBarConfig.normalStartColor = "";
                    bottomBarConfig.normalEndColor = "";
                    bottomBarConfig.actionText = "";
                    bottomBarConfig.itemWidth = 34;
                    bottomBarConfig.alertColor = "";
                    bottomBarConfig.alertEndColor = "";
                    bottomBarConfig.hintText = "";
                    bottomBarConfig.itemHeight = 33;
                    break;
                }
            case 1:
                // A presaleMode other than 1 or 2 changes nothing here, leaving only the shared
                // tail writes.
                if (this.productModel.presaleMode == 2) {
                    bottomBarConfig.normalStartColor = "";
                    bottomBarConfig.normalEndColor = "";
                    bottomBarConfig.actionText = "";
                    bottomBarConfig.itemWidth = 34;
                    bottomBarConfig.alertColor = "";
                    bottomBarConfig.alertEndColor = "";
                    bottomBarConfig.hintText = "";
                    bottomBarConfig.itemHeight = 33;
                    break;
                } else if (this.productModel.presaleMode == 1) {
                    bottomBarConfig.normalStartColor = "";
                    bottomBarConfig.normalEndColor = "";
                    bottomBarConfig.actionText = "";
                    bottomBarConfig.itemWidth = 34;
                    bottomBarConfig.alertColor = "";
                    bottomBarConfig.alertEndColor = "";
                    bottomBarConfig.hintText = "";
                    bottomBarConfig.itemHeight = 33;
                    break;
                } else {
                    break;
                }
            case 2:
                bottomBarConfig.normalStartColor = "";
                bottomBarConfig.normalEndColor = "";
                bottomBarConfig.actionText = "";
                bottomBarConfig.itemWidth = 34;
                bottomBarConfig.alertColor = "";
                bottomBarConfig.alertEndColor = "";
                bottomBarConfig.hintText = "";
                bottomBarConfig.itemHeight = 33;
                // After the common layout, an activity status of 1 replaces the action with a
                // disabled one carrying its own text colour.
                if (this.product.presale_activity_status == 1) {
                    BottomBarConfig action = bottomBarConfig.setAction("", false);
                    action.normalStartColor = "";
                    action.normalEndColor = "";
                    action.normalTextColor = "";
                    break;
                }
                break;
            case 3:
                applyPresaleRank(bottomBarConfig);
                break;
            case 4:
                BottomBarConfig actionWithSize2 = bottomBarConfig.setActionWithSize("", 15);
                actionWithSize2.normalStartColor = "";
                actionWithSize2.normalEndColor = "";
                break;
            case 5:
                bottomBarConfig.setAction("", true).itemWidth = 34;
                break;
            case 6:
                bottomBarConfig.normalStartColor = "";
                bottomBarConfig.normalEndColor = "";
                bottomBarConfig.actionText = "";
                bottomBarConfig.itemWidth = 34;
                bottomBarConfig.alertColor = "";
                bottomBarConfig.alertEndColor = "";
                bottomBarConfig.hintText = "";
                bottomBarConfig.itemHeight = 33;
                break;
            case 7:
                // The hint text comes from hintProvider when both the provider and its hint exist,
                // and the item height is 72. Without them, this mode behaves like mode 5.
                if (this.productModel.hintProvider != null && this.productModel.hintProvider.getHint() != null) {
                    bottomBarConfig.normalStartColor = "";
                    bottomBarConfig.normalEndColor = "";
                    bottomBarConfig.actionText = "";
                    bottomBarConfig.itemWidth = 34;
                    bottomBarConfig.alertColor = "";
                    bottomBarConfig.alertEndColor = "";
                    bottomBarConfig.hintText = this.productModel.hintProvider.getHint().getText();
                    bottomBarConfig.itemHeight = 72;
                    break;
                } else {
                    bottomBarConfig.setAction("", true).itemWidth = 34;
                    break;
                }
        }
        bottomBarConfig.pressedStartColor = "";
        bottomBarConfig.pressedEndColor = "";
        bottomBarConfig.description = "";
    }

    /**
     * is_presale 2, and is_presale 4 with rank 1, share one rule: status 1 gives a disabled
     * action, any other status an enabled action of width 34. is_presale 4 with any other rank
     * fills action and hint (width 13). Status 1 also sets enabled to false and returns; otherwise
     * itemHeight is 34.
     */
    private void applyPresaleRank(BottomBarConfig bottomBarConfig) {
        if (PatchProxy.proxy(new Object[]{bottomBarConfig}, this, changeQuickRedirect, false, 15685, new Class[]{BottomBarConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.product.presale_activity_status == 0) {
            bottomBarConfig.setAction("", false).setGradientColor("");
            return;
        }
        if (this.product.is_presale == 2) {
            if (this.product.presale_activity_status == 1) {
                BottomBarConfig action = bottomBarConfig.setAction("", false);
                action.normalStartColor = "";
                action.normalEndColor = "";
                action.normalTextColor = "";
            } else {
                BottomBarConfig action2 = bottomBarConfig.setAction("", true);
                action2.normalStartColor = "";
                action2.normalEndColor = "";
                action2.itemWidth = 34;
            }
        }
        if (this.product.is_presale == 4 && this.product.presale_rank_num == 1) {
            if (this.product.presale_activity_status == 1) {
                BottomBarConfig action3 = bottomBarConfig.setAction("", false);
                action3.normalStartColor = "";
                action3.normalEndColor = "";
                action3.normalTextColor = "";
            } else {
                BottomBarConfig action4 = bottomBarConfig.setAction("", true);
                action4.normalStartColor = "";
                action4.normalEndColor = "";
                action4.itemWidth = 34;
            }
        }
        if (this.product.is_presale == 4 && this.product.presale_rank_num != 1) {
            bottomBarConfig.actionText = "";
            bottomBarConfig.normalStartColor = "";
            bottomBarConfig.normalEndColor = "";
            bottomBarConfig.itemWidth = 13;
            if (this.product.presale_activity_status == 1) {
                bottomBarConfig.hintText = "";
                bottomBarConfig.alertColor = "";
                bottomBarConfig.alertEndColor = "";
                bottomBarConfig.enabled = false;
                bottomBarConfig.alertTextColor = "";
                return;
            }
            bottomBarConfig.hintText = "";
            bottomBarConfig.alertColor = "";
            bottomBarConfig.alertEndColor = "";
            bottomBarConfig.itemHeight = 34;
        }
    }

    /**
     * The stock value comes from colorSizeItem when the model has colour/size, otherwise from the
     * product. Presale modes 1 and 2 always give state 0. Otherwise nonzero stock gives state 2,
     * and zero stock gives state 3 with colour/size or 1 without. Example: stock 1, presaleMode 0,
     * no colorSizeItem and not sold out gives state 2 and view mode 1.
     */
    public void updateStockStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15686, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if ((this.productModel.hasColorSize() ? this.product.colorSizeItem.stock_status : this.product.stock_status) != 0) {
            if (this.productModel.presaleMode == 2 || this.productModel.presaleMode == 1) {
                this.productModel.setState(0);
                return;
            }
            this.productModel.setState(2);
            // View mode is 0 when sold out and 1 otherwise. The selected item's flag wins over the
            // product's whenever an item is set.
            if (this.product.colorSizeItem != null) {
                if (this.product.colorSizeItem.is_sold_out) {
                    this.productModel.setViewMode(0);
                    return;
                } else {
                    this.productModel.setViewMode(1);
                    return;
                }
            } else if (this.product.is_sold_out) {
                this.productModel.setViewMode(0);
                return;
            } else {
                this.productModel.setViewMode(1);
                return;
            }
        }
        if (this.productModel.presaleMode == 2 || this.productModel.presaleMode == 1) {
            this.productModel.setState(0);
            return;
        }
        if (this.productModel.hasColorSize()) {
            this.productModel.setState(3);
        } else {
            this.productModel.setState(1);
        }
        if (this.product.colorSizeItem != null) {
            if (this.product.colorSizeItem.is_sold_out) {
                this.productModel.setViewMode(0);
            } else {
                this.productModel.setViewMode(1);
            }
        } else if (this.product.is_sold_out) {
            this.productModel.setViewMode(0);
        } else {
            this.productModel.setViewMode(1);
        }
    }

    /**
     * Non-empty recommendedProducts make the message visible with the recommend-similar text.
     * Otherwise it is hidden with the apology text. For shop_id "0" on a model that is not ready,
     * each text becomes the no-longer-sold variant instead of temporarily out of stock.
     */
    public final void updateRegionMessage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15687, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.productModel.recommendedProducts != null && this.productModel.recommendedProducts.size() > 0) {
            this.buyState.isVisible = true;
            this.buyState.buttonText = "所选地区暂时无货，为你推荐相似商品";
            if ("0".equals(this.product.shop_id) && !this.productModel.isReady()) {
                this.buyState.buttonText = "所选地区不再销售，为你推荐相似商品";
            }
        } else {
            this.buyState.isVisible = false;
            this.buyState.buttonText = "所选地区暂时无货，非常抱歉！";
            if ("0".equals(this.product.shop_id) && !this.productModel.isReady()) {
                this.buyState.buttonText = "所选地区不再销售，非常抱歉！";
            }
        }
        this.productModel.subtitle = "";
        if ("0".equals(this.product.shop_id) && !this.productModel.isReady()) {
            this.productModel.subtitle = "";
        }
        // The badge is enabled only in state 2, which updateStockStatus sets for nonzero stock
        // outside presale modes 1 and 2.
        if (this.productModel.getState() == 2) {
            this.buyState.isBadgeEnabled = true;
        } else {
            this.buyState.isBadgeEnabled = false;
        }
    }

    /**
     * Restyles the existing favourite button in place rather than creating one, and returns null
     * when the bottom bar has none. true gives the filled icon in solid red; false gives the
     * outline icon with a dark-to-grey gradient.
     */
    public IconTextModel buildIconModel(boolean z) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{z ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 15688, new Class[]{Boolean.TYPE}, IconTextModel.class);
        if (result.isSupported) {
            return (IconTextModel) result.result;
        }
        IconTextModel iconTextModel = this.productModel.bottomBar.favButton;
        if (iconTextModel == null) {
            return null;
        }
        if (z) {
            iconTextModel.iconText = getContext().getString(R.string.icon_font_602);
            iconTextModel.startColor = MagicColors.colorRed;
            iconTextModel.endColor = MagicColors.colorRed;
            iconTextModel.label = "";
        } else {
            iconTextModel.iconText = getContext().getString(R.string.icon_font_601);
            iconTextModel.startColor = MagicColors.colorTextDark;
            iconTextModel.endColor = MagicColors.colorGrayMid;
            iconTextModel.label = "";
        }
        return iconTextModel;
    }

    public void pushIconModel(boolean z) {
        if (PatchProxy.proxy(new Object[]{z ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 15689, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // buildIconModel may return null, and that null is passed on unchanged as the icon for
        // index 2.
        CommentListPresenter.getBottomBarPresenter().updateIcon(2, buildIconModel(z));
    }
}
