/*
 * Shared base for the logistics model types, holding an integer status and a FloorItem address.
 * The status starts at 0 and the address at null, and the final accessors cannot be overridden by
 * subclasses.
 */
package com.dangdang.buy2.logistics.model;

import com.dangdang.business.vh.item.FloorItem;

public class ExpressBase {

    private int status;

    private FloorItem address;

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setAddress(FloorItem addr) {
        this.address = addr;
    }

    public final FloorItem getAddress() {
        return address;
    }

}
