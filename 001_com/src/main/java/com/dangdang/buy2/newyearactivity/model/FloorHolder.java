/*
 * Pairs a floor's identity with its loaded content of any type. The constructor starts with an
 * empty Floor, so getFloor returns non-null until setFloor is given null.
 */
package com.dangdang.buy2.newyearactivity.model;

public class FloorHolder {

    private ActivityPage.Floor floor;
    private Object             data;

    public FloorHolder() {
        floor = new ActivityPage.Floor();
    }

    public final ActivityPage.Floor getFloor() {
        return floor;
    }

    public final void setFloor(ActivityPage.Floor floor) {
        this.floor = floor;
    }

    public final Object getData() {
        return data;
    }

    public final void setData(Object data) {
        this.data = data;
    }
}
