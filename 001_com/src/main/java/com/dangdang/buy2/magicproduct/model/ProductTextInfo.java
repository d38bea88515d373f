/*
 * One labelled text entry: code, name, value and an extra string.
 */
package com.dangdang.buy2.magicproduct.model;

public final class ProductTextInfo {
    public String code;
    public String name;
    public String value;
    public String extra;
}
