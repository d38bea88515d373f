package com.dangdang.buy2.legend.address;

/**
 * Address levels, used as keys of the picked addresses: a province is level 0, a city level 1.
 */
public final class AddressKeys {
    public static final int KEY_PROVINCE = 0;
    public static final int KEY_CITY = 1;

    private AddressKeys() {
    }
}
