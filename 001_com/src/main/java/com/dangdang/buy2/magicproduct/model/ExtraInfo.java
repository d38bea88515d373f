/*
 * Serializable purchase option holder; status starts as "1", message as empty and selected as
 * false until assigned.
 */
package com.dangdang.buy2.magicproduct.model;

import java.io.Serializable;

/**
 * 购买选项
 */
public class ExtraInfo implements Serializable {
    public String type;
    public String status = "1";
    public String title;
    public String subtitle;
    public String hint;
    public String content;
    public String url;
    public String message = "";
    public boolean selected = false;
}
