/*
 * Refund detail: payment entries and dated progress entries as nested types, plus overall status,
 * reason and date strings.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;

public class RXRefundModel {

    public List<RefundPay> payList = new ArrayList<RefundPay>();
    public static class RefundPay {
        public String refundPayType;
        public String refundDescribe;
    }
    /**
     * Starts empty, so callers can append progress entries without a null check.
     */
    public List<RefundSchedule> scheduleList = new ArrayList<RefundSchedule>();
    public static class RefundSchedule{
        public String scheduleDate;
        public String scheduleDesc;
    }
    public String refundStatus;
    public String refundReason;
    public String refundDate;

}
