/*
 * Serializable invoice-type description with hint text and an optional hint button; Java
 * serialization works only if the nested HintButton and every CheckoutInvoiceContent element are
 * serializable too.
 */
package com.dangdang.buy2.checkout.models;

import java.io.Serializable;
import java.util.List;

public class CheckoutReceiptType implements Serializable {

    public static class HintButton implements Serializable {
        public String text;

        public int styleType;
        public int actionType;

    }

    public String name;
    public int category;
    public String content;
    public List<CheckoutInvoiceContent> contents;
    public String hintTitle;
    public String hintMessage;
    public HintButton hintButton;
    public boolean isShowHintButton;
}
