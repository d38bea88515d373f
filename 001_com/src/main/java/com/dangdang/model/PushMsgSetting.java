/*
 * One push message type's name, id and switch text, each empty until filled.
 */
package com.dangdang.model;

public class PushMsgSetting extends Entry {

    private static final long serialVersionUID = 8917565481592973804L;
    public String typeName = "";
    public String typeId = "";
    /**
     * open 表示开启(默认)， close表示关闭
     */
    public String typeSwitch = "";
}
