/*
 * Pairs a component id with any object to display. The constructor does not set type, so it stays
 * 0 until assigned.
 */
package com.dangdang.buy2.model;

public class ECardInfoWrapper {
    public String componendId;
    public Object showObject;
    public int type = 0;

    public ECardInfoWrapper(String compnentId, Object object){
        this.componendId = compnentId;
        this.showObject = object;
    }
}
