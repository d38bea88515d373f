package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import java.io.Serializable;

/**
 * One entry of the checkout answer's "noSevenDaysSupportProducts": a product bought in this order that
 * has no seven-day no-reason return. The checkout counts the entries to decide whether to show the notice.
 */
public class SavenDaysUnsupportRefund implements Serializable {
}
