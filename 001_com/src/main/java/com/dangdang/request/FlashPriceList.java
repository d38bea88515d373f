/*
 * An ArrayList of SplashProduct that keeps a reference to the DailyFlashPriceRequest owning it.
 */
package com.dangdang.request;

import com.dangdang.buy2.model.SplashProduct;

import java.util.ArrayList;

public final class FlashPriceList extends ArrayList<SplashProduct> {
    final DailyFlashPriceRequest owner;

    FlashPriceList(DailyFlashPriceRequest request) {
        super();
        owner = request;
    }
}
