package com.dangdang.business.share;

import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.constants.ValueHolder;
import com.dangdang.utils.ResultCallback2;

/**
 * Contract for a share screen typed by its ShareInfo. getPopupWindow and getFragment must never
 * return null, while both callbacks may be cleared by passing null.
 */
public interface ShareView<T extends ShareInfo> {

    /**
     * 展现分享信息
     *
     * @param shareInfo 分享的主题信息
     */
    void showShareInfo(@NonNull T shareInfo);

    /**
     * 设置分享结果的回调
     *
     * @param callback 结果回调
     */
    void setResultCallback(@Nullable ResultCallback2<ValueHolder<String>> callback);

    /**
     * 展现loading
     */
    void showLoading();

    /**
     * 设置分享前的检查回调
     *
     * @param callback 检查回调
     */
    void setCheckCallback(@Nullable ResultCallback2<Boolean> callback);

    /**
     * 隐藏loading
     */
    void hideLoading();

    /**
     * 获取PopupWindow Instance
     *
     * @return PopupWindow
     */
    @NonNull
    PopupWindow getPopupWindow();

    /**
     * 获取ShareView所使用的Fragment
     *
     * @return Fragment
     */
    @NonNull
    MobaShareFragment getFragment();
}
