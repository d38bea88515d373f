/*
 * Holds a mobile number and name pair with no logic.
 */
package com.dangdang.model;

public class AddressTipModel {
    public String mobile;
    public String name;
}
