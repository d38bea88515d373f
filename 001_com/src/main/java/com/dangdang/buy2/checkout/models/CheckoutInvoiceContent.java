/*
 * A serializable invoice content entry holding a name and styled text positions. isCanShowDetail
 * stays false unless a caller sets it.
 */
package com.dangdang.buy2.checkout.models;

import com.dangdang.model.ColorFontPosition;

import java.io.Serializable;

public class CheckoutInvoiceContent implements Serializable {
    public ColorFontPosition colorFontPosition;
    public boolean isCanShowDetail = false;
    public String name;
}
