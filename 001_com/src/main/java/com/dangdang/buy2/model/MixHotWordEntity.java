/*
 * Serializable hot keyword paired with the link to open when it is chosen.
 */
package com.dangdang.buy2.model;

import java.io.Serializable;

public class MixHotWordEntity implements Serializable{
    private static final long serialVersionUID = 1L;
    public String keyword;//关键字
    public String link_url;//跳转链接
}
