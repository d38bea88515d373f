/*
 * Records which entry point opened the color and size choice as a tag, and derives single-button
 * and direct-buy state from it. Calling setTag keeps isSingleBtn and isDirectBuy in step;
 * setSingleBtn alone changes only the first.
 */
package com.dangdang.buy2.magicproduct.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ColorSizeModel {
    public static final int BUY = 2;
    public static final int CAR = 3;
    public static final int DIALOG_FLOOR = 1;
    public static final int GROUP = 4;
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean isDirectBuy;
    public int tag;

    public int getTag() {
        return this.tag;
    }

    public void setSingleBtn(boolean z) {
        this.isDirectBuy = z;
    }

    /**
     * Tag 1 (DIALOG_FLOOR) turns the single button off and leaves the status untouched, so a null
     * status is allowed only there. Any other tag turns it on and sets the dialog event: 52 for
     * BUY (2) and 50 for the rest, such as CAR (3) or GROUP (4).
     */
    public void setTag(int i, MagicProduct magicProduct, MagicProductBtnStatus magicProductBtnStatus) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), magicProduct, magicProductBtnStatus}, this, changeQuickRedirect, false, 19057, new Class[]{Integer.TYPE, MagicProduct.class, MagicProductBtnStatus.class}, Void.TYPE).isSupported) {
            if (i == 1) {
                setSingleBtn(false);
            } else {
                setSingleBtn(true);
                if (i == 2) {
                    magicProductBtnStatus.setDialogSingleEvent(52);
                } else {
                    magicProductBtnStatus.setDialogSingleEvent(50);
                }
            }
            this.tag = i;
        }
    }

    public boolean isDirectBuy() {
        return this.tag != 1;
    }

    /**
     * Returns true for every tag.
     */
    public boolean isShowOutOfStock() {
        return true;
    }

    public boolean isSingleBtn() {
        return this.isDirectBuy;
    }
}
