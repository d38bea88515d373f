/*
 * Row object holding a left and a right suggested product; the constructor sets the inherited
 * mType to 7.
 */
package com.dangdang.model;

/**
 * 《cpc原生推 猜你喜欢》为两列  展示为“左-左-右” 的布局
 */
public class MyDDCpcObject extends MyDDDataObject {
	private static final long serialVersionUID = 1L;
	public MyDDCpcObject() {
		this.mType = 7;
	}

	/* 左右两个广告 */
	public BaseProductInfo.IndexSuggestProduct mLeftCpcObj;
	public BaseProductInfo.IndexSuggestProduct mRightCpcObj;

}
