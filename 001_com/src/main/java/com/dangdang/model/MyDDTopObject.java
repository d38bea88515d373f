/*
 * Holds account info and a has-new flag; unlike its siblings, its constructor assigns no type
 * code.
 */
package com.dangdang.model;

@SuppressWarnings("UnusedDeclaration")
@Deprecated
public class MyDDTopObject extends MyDDDataObject {
    private static final long serialVersionUID = 1L;
    // 当当账户
    public DangInfo mDangUserInfo;
    // 当当账户是否有信息变变动，如当当币变动，当当金变动等
    public boolean isHasNew;

    public MyDDTopObject() {
    }
}
