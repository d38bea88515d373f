/*
 * Serializable holder for a dialog's status, type, tips, jump link and optional coupon.
 */
package com.dangdang.discovery.biz.readplan.model;

import java.io.Serializable;

public class ReadDetailDialogModel implements Serializable{
    public int status;
    public ReadDetailCouponModel coupon;
    public String type;
    public String tips;
    public String mixJumpUrl;
}
