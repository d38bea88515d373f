/*
 * Wraps account wallet info as a data entry; the constructor sets type code 4.
 */
package com.dangdang.model;

/**
 * @ClassName: MyDDWalletObject
 * @Description: (当当钱包)
 */
public class MyDDWalletObject extends MyDDDataObject {
    private static final long serialVersionUID = 1L;
    //当当钱包数据
    public DangInfo mDangInfo;

    public MyDDWalletObject(){
        mType=4;
    }
}
