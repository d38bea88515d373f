/*
 * Wraps one suggested product as a data entry; the constructor sets type code 9.
 */
package com.dangdang.model;

/**
 * @ClassName: MyDDRecommendObject
 * @Description: (右滑推荐)
 */
public class MyDDRecommendObject extends MyDDDataObject {
    // 右滑推荐
    public BaseProductInfo.IndexSuggestProduct mRightCpcObj;

    public MyDDRecommendObject(){
        mType = 9;
    }
}
