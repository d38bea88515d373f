/*
 * Holds one invoice title entry: id, displayed title, content, a flag defaulting to 1, and a list
 * of supported contents that the constructor creates empty.
 */
package com.dangdang.model;

import java.util.ArrayList;

/**
 * 发票抬头
 */
public class Invoice extends Entry {
   
    /**发票ID */
    public String id = "";

    /** 显示内容 */
    public String invoice_title = "";

    public String invoice_content = "";

    public int flag = 1;

    /** 支持的发票内容 */
    public ArrayList<String> supportContent;

    public static final String GEREN = "个人";

    public Invoice() {
        supportContent = new ArrayList<String>();
    }
}
