/*
 * Result of a page load: code, payload, message, success, cached and new flags, and a tag.
 */
package com.dangdang.buy2.magicproduct.model;

public class PageState {

    public int code;
    public Object data;
    public String message;
    public boolean success;
    public boolean cached;
    public String tag;
    public boolean isNew;

}
