package com.dangdang.model;

/**
 * @ClassName: MyDDCoinObject
 * @Description: (当当币)
 */
public class MyDDCoinObject extends MyDDDataObject {

    // 当当币
    public DDCoinCountInfo mDDCoinCountInfo;
    
    public MyDDCoinObject(){
        // Type code 3 marks coin entries. mDDCoinCountInfo stays null until assigned.
        mType = 3;
    }
}
