/*
 * Serializable spacer entry. Its height is a String and needs parsing before any numeric use.
 */
package com.dangdang.buy2.model;

import java.io.Serializable;

public class MixEmptyEntity implements Serializable{
    private static final long serialVersionUID = 1L;
    public String height;//尺寸
}
