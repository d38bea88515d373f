/*
 * Serializable suggestion entry holding a key string and an int type; the class defines constants
 * 0, 1 and 2 for it.
 */
package com.dangdang.buy2.model;

import java.io.Serializable;

public class BaseSuggestInfo implements Serializable {
    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_COUNT = 2;
    public static final int TYPE_WORD = 0;
    private static final long serialVersionUID = 1;
    public String mKey;
    public int type;
}
