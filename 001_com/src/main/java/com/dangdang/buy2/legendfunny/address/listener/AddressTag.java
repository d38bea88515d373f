/*
 * Empty marker interface with no members; declares nothing to implement.
 */
package com.dangdang.buy2.legendfunny.address.listener;

public interface AddressTag {}
