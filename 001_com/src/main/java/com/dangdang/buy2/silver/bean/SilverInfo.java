/*
 * Plain data holder for one entry; type starts at 0 unless set.
 */
package com.dangdang.buy2.silver.bean;

public final class SilverInfo {
    public String code;
    public int type = 0;
    public String title;
    public String url;
}
