package com.dangdang.buy2.shop.core.callback2;

/**
 * 店铺状态回调接口
 */
public interface ShopStatusCallback {

    /**
     * 是否还有更多数据
     */
    boolean hasMore();

    /**
     * 页面标题回调方法
     * @param title 页面标题
     */
    void onPageTitle(String title);


    /**
     * 是否可以编辑页面
     * @param editable 是否可编辑
     */
    void onEditableChanged(boolean editable);
}
