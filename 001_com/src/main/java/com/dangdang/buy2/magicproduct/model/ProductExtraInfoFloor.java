/*
 * Builds the extra info lines for a product and tracks two readiness flags. handler rebuilds
 * arrInfo from serviceTip, saleCount and sendPriceTip in that order, skipping blank values.
 * callBack(1) and callBack(2) set the flags, and canRefresh is true only once both have been set.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 衣装商城信息，发货时间，月销售量，运费。或者无运费
 */

public class ProductExtraInfoFloor extends MagicModel implements IMagicHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<String> arrInfo;

    public boolean sendTimeFinish;
    public boolean productInfoFinish;

    @Override
    public void handler(MagicProduct product) {
        if (PatchProxy.proxy(new Object[]{product}, this, changeQuickRedirect, false, 19099,
                new Class[]{MagicProduct.class}, void.class).isSupported) {
            return;
        }
        // The list is reused and cleared, so repeated handler calls do not duplicate lines; for
        // example, if only saleCount is non-blank the list has one entry.
        if (arrInfo == null) {
            arrInfo = new ArrayList<>();
        } else {
            arrInfo.clear();
        }
        if (!StringUtils.isBlank(product.serviceTip))
            arrInfo.add(product.serviceTip);

        if (!StringUtils.isBlank(product.saleCount))
            arrInfo.add(product.saleCount);

        if (!StringUtils.isBlank(product.sendPriceTip))
            arrInfo.add(product.sendPriceTip);
    }

    public boolean canRefresh() {
        return sendTimeFinish && productInfoFinish;
    }

    /**
     * Other ids are ignored, and nothing here resets the flags, so canRefresh stays true after
     * both calls.
     */
    public void callBack(int callId) {
        switch (callId) {
            case 1:
                sendTimeFinish = true;
                break;
            case 2:
                productInfoFinish = true;
                break;
        }
    }
}
