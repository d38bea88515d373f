/*
 * Pairs an Address, created when the object is built so it starts non-null, with a lastId string.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.model.Address;

public class MagicAddress {
    public Address address = new Address();
    public String lastId;
}
