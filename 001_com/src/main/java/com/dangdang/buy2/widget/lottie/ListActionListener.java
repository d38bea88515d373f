package com.dangdang.buy2.widget.lottie;

/**
 * LoadingErrorView 的操作回调
 */
public interface ListActionListener {
    /**
     * 按鈕动作
     */
    public void onAction();

    /**
     * 错误页面点击刷新
     */
    public void onRefresh();
}
