package com.dangdang.buy2.magicproduct.detail;

import android.content.Intent;

/**
 * 页面返回回调接口
 */
public interface ActivityResultListener {

    /**
     * 页面返回数据回调
     *
     * @param requestCode 请求
     * @param resultCode  结果
     * @param data        返回
     */
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
