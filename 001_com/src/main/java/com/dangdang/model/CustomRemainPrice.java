/*
 * Entry holding a remaining price and a cost as strings, with validity and use flags that start
 * false.
 */
package com.dangdang.model;

public class CustomRemainPrice extends Entry {
    private static final long serialVersionUID = -8632679102067749756L;
    public boolean isValidate = false;
    public String remainPrice = "";
    public boolean isUse = false;
    public String coastPrice = "";

}
