package com.dangdang.buy2.cart.model;

/**
 * One navigation tag of an empty cart.
 */
public class CartNavTagInfo {
}
