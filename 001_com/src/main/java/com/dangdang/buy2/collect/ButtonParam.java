/*
 * Serializable holder for a button's tip text and parameter string.
 */
package com.dangdang.buy2.collect;

import java.io.Serializable;

public class ButtonParam implements Serializable {
    public String tip;
    public String params;
    //是否是参数列表最后一个
    public boolean last;
}
