/*
 * Holds the checkout amounts as read-only models: one payable block and a list of bottom rows,
 * each with a title, a detail text and display hints. Every class here is Serializable, so the
 * whole amount tree can be written with Java serialization, such as into an Intent extra.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import java.io.Serializable;
import java.util.List;

/**
 * The "amount" object of the checkout answer: the payable total and the rows of the bottom amount list.
 */
public class AmountEntity implements Serializable {
    private PayableAmountEntity payableAmount;
    private List<BottomAmountEntity> bottomAmount;

    public PayableAmountEntity getPayableAmount() {
        return payableAmount;
    }

    public List<BottomAmountEntity> getBottomAmount() {
        return bottomAmount;
    }

    /**
     * The nested classes must be Serializable too, because serializing AmountEntity also writes
     * them, and a non-serializable member would throw NotSerializableException.
     */
    public static class PayableAmountEntity implements Serializable {
        private String title;
        private String detail;
        private String msg;

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class BottomAmountEntity implements Serializable {
        private String title;
        private String detail;
        /**
         * color is the string the answer gives, and this class does not turn it into a color
         * value.
         */
        private String color;
        private boolean showAmountTips;
        private String amountType;

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }

        public String getColor() {
            return color;
        }

        public boolean isShowAmountTips() {
            return showAmountTips;
        }

        public String getAmountType() {
            return amountType;
        }
    }
}
