package com.dangdang.buy2.paycenter.model;

import java.io.Serializable;

/**
 * What opens the pay center: the decoded paycenter:// url and where the payment comes from.
 */
public class PayCenterUrlParam implements Serializable {
    public boolean fromCoupon;
    public String source;
    public String url;

    public PayCenterUrlParam(String url) {
        this.url = url;
    }

    public PayCenterUrlParam(String url, String source) {
        this.url = url;
        this.source = source;
    }
}
