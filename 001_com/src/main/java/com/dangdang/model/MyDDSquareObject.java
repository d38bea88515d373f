/*
 * Carries no fields of its own; only its type code, 11, sets it apart.
 */
package com.dangdang.model;

/**
 * @ClassName: MyDDSquareObject
 * @Description: (当当广场)
 */
public class MyDDSquareObject extends MyDDDataObject{
    private static final long serialVersionUID = 1L;

    public MyDDSquareObject() {
        mType = 11;
    }
}
