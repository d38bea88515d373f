/*
 * Holds the invoice section of the checkout response: a hint text, an invoice name and a flag for
 * whether the hint shows. Gson fills the fields from keys of the same names; a missing
 * invoiceHintShow reads as false, and missing strings stay null.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class InvoiceEntity {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("invoiceHint")
    private String invoiceHint;
    @SerializedName("invoiceName")
    private String invoiceName;
    @SerializedName("invoiceHintShow")
    private boolean invoiceHintShow;

    public String getInvoiceHint() {
        return invoiceHint;
    }

    public void setInvoiceHint(String invoiceHint) {
        this.invoiceHint = invoiceHint;
    }

    public boolean isInvoiceHintShow() {
        return invoiceHintShow;
    }

    public void setInvoiceHintShow(boolean invoiceHintShow) {
        this.invoiceHintShow = invoiceHintShow;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public String getInvoiceName() {
        return invoiceName;
    }
}
