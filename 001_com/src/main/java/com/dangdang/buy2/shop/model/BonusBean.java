/*
 * Serializable result of binding coupons. It has a summary with success, failure and total counts,
 * error fields, and a list of per-activity detail entries. All are plain public fields with no
 * logic, so anything left unset keeps its default of null or zero.
 */
package com.dangdang.buy2.shop.model;

import java.io.Serializable;
import java.util.List;

public class BonusBean implements Serializable {
    public CouponsBindResultBean coupons_bind_result;

    public static class CouponsBindResultBean implements Serializable {
        public int busy;
        public Object data;
        public List<DetailBean> detail;
        public int errorCode;
        public Object errorMessage;
        public String errorMsg;
        public int failNum;
        public Object status;
        public int succNum;
        public int totalNum;

        public static class DetailBean implements Serializable {
            public String activitySerialNumber;
            public int busy;
            public int errorCode;
            public String errorMessage;
            public String status;
        }
    }
}
