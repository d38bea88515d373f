/*
 * Serializable holder of one sort option's fields, all public and set directly, with no checks.
 */
package com.dangdang.buy2.widget;

import java.io.Serializable;

public class SortItem2 implements Serializable {
    public boolean checked;
    public int index;
    public String label;
    public int position;
    public boolean selected;
    public String sortKey;
    public String sortValue;
    public String title;
    public String value;
}
