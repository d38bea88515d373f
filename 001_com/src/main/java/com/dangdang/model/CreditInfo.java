/*
 * Serializable credit record: current_credit and account_balance start empty, and jfPay, a static
 * nested holder of one key and value, starts null.
 */
package com.dangdang.model;

import java.io.Serializable;

public class CreditInfo implements Serializable {
    private static final long serialVersionUID = 4167507821893444231L;
    public String current_credit = "";
    public String account_balance = "";// 账户余额
    public String lottery_url;
    public String img_url;
    public JfPay jfPay;

    public static class JfPay {
        public String key;
        public String value;
    }
}
