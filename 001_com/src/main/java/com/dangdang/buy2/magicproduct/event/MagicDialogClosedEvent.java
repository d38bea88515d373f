package com.dangdang.buy2.magicproduct.event;

/**
 * Posted when a product-page sheet closes after it changed something (a coupon claimed in the
 * voucher sheets); MagicProductFragment receives it and, for a close while buying, scrolls back
 * to the price floor.
 */
public class MagicDialogClosedEvent {

    /** Whether the sheet was closed during a purchase; false unless the poster sets it. */
    public boolean isBuying;
}
