/*
 * Serializable share payload: an image URL, a jump link value and text.
 */
package com.dangdang.buy2.model;

import java.io.Serializable;

public class MixShareEntity implements Serializable{
    public String link_img;//图片链接
    public String link_value;//跳转链接
    public String text;//文字内容
}
