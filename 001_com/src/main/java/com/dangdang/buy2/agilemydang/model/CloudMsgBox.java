package com.dangdang.buy2.agilemydang.model;

/**
 * The message box of the e-book floor's response: its title, text, validity scope, button and
 * tail link.
 */
public class CloudMsgBox {
    public int enabled;
    public String title;
    public String msg;
    public String scope;
    public String btnTxt;
    public String btnLink;
    public String tail;
    public String tailLink;
}
