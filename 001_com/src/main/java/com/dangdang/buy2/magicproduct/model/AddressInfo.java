/*
 * Pairs an Address, created empty by the constructor, with a free-text note.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.model.Address;

public final class AddressInfo {
    public Address address; // 地址
    public String note;

    public AddressInfo() {
        address = new Address();
    }
}
