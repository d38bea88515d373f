/*
 * Serializable image entry: an image URL plus a jump link.
 */
package com.dangdang.buy2.model;

import java.io.Serializable;

public class MixImageEntity implements Serializable{
    public String link_url;//跳转链接
    public String link_img;//图片链接
}
