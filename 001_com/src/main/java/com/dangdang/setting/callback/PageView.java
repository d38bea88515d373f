/*
 * Page contract that supplies a Context and hooks for view setup, showing and hiding a loading
 * state, and closing the page.
 */
package com.dangdang.setting.callback;

import android.content.Context;

/**
 * 页面
 */
public interface PageView {
    public Context getContext();

    public void initView();

    public void showLoading();

    public void hideLoading();

    public void finishPage();
}
