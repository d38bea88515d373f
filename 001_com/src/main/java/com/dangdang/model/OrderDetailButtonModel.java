/*
 * Describes one order-detail button: its label, target uri, and its style, status and type codes.
 */
package com.dangdang.model;

import java.io.Serializable;

public class OrderDetailButtonModel implements Serializable
{
    public String name;//文字
    public int status;//地址申请跳转为7
    public int style;//样式1：灰色2：白色3：红色
    public String uri;
    public int type;//1新版样式 0老版样式
}
