/*
 * Adds a tracking number and a carrier name, both plain strings that stay null until set, to the
 * status and address held by ExpressBase.
 */
package com.dangdang.buy2.logistics.model;

public class ExpressInfo extends ExpressBase {

    public final String getExpressNo() {
        return expressNo;
    }

    public final String getExpressCompany() {
        return expressCompany;
    }

    public final void setExpressNo(String no) {
        this.expressNo = no;
    }

    public final void setExpressCompany(String company) {
        this.expressCompany = company;
    }

    private String expressNo;
    private String expressCompany;

}
