/*
 * A plain holder for invoice data: saved history entries, a list of InvoiceInfo entries, and
 * shared notice, tip, title and taxpayer fields. Only the nested InvoiceInfo implements
 * Serializable, so only it can go through Java serialization.
 */
package com.dangdang.buy2.checkout.models;

import java.io.Serializable;
import java.util.List;

public class CheckoutInvoiceModel {
    public List<InvoiceHistory> historyList;
    public List<InvoiceInfo> invoiceInfoList;
    public String notice;
    public String taxpayerId;
    public String tips;
    public boolean tipsCanClose;
    /**
     * This stays false until a caller or the parser sets it.
     */
    public boolean isCompanyTitle = false;
    public String invoiceTitle;

    public static class InvoiceHistory {
        public String id;
        public String invoiceTitle;
        public String taxpayerId;
        /**
         * A new history entry starts deletable and not affirmed.
         */
        public boolean canDelete = true;
        public boolean isAffirm = false;
    }

    /**
     * Its categoryList elements are Serializable too, which serializing this type needs.
     */
    public static class InvoiceInfo implements Serializable {
        public List<CheckoutInvoiceCategory> categoryList;
        public String content;
        public boolean isChecked = false;
        public boolean isSupportPaperTaxpayerId;
        public List<CheckoutReceiptType> receiptTypeList;
        public String shopName;
        public String tel;
        public String title;
        public String orderSequenceId;
        /**
         * This starts at 0, and isChecked starts at false, before anything sets them.
         */
        public int category = 0;
        public String restrictTips;
    }
}
