/*
 * Wraps an order count record as a data entry of type code 2.
 */
package com.dangdang.model;

/**
 * @ClassName: MyDDOrderObject
 * @Description: (当当订单)
 */
public class MyDDOrderObject extends MyDDDataObject {
    private static final long serialVersionUID = 1L;
    // 当当订单
    public DDOrderCountInfo mDDOrderCountInfo;

    public MyDDOrderObject(){
        mType = 2;
    }
   
    
}
