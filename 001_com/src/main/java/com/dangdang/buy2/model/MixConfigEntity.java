/*
 * Serializable config for a mixed-content block. title defaults to "", while total and is_display
 * are held as Strings.
 */
package com.dangdang.buy2.model;

import java.io.Serializable;

public class MixConfigEntity implements Serializable{
    private static final long serialVersionUID = 1L;
    public String title = "";//标题
    public String link_url;//跳转链接
    public String total;//商品总数
    public String is_display;//是否显示
}
