/*
 * Request callback that shows the order verification hint only when the request's response passes
 * its check and verifyFlag is non-zero. A failed check or a zero flag hides the hint with GONE, so
 * it takes no layout space either.
 */
package com.dangdang.verify.view;

import android.view.View;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.VerifyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 订单验证请求回调，根据结果控制提示文本的显示
 */
public final class OrderVerifyCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;   //patch热修复
    /** 验证提示文本 **/
    final OrderVerifyTextView textView;
    /** 验证请求 **/
    final VerifyRequest checker;

    /**
     * 构造函数
     * @param textView 验证提示文本
     * @param verifyRequest 验证请求
     */
    OrderVerifyCallback(OrderVerifyTextView textView, VerifyRequest verifyRequest) {
        this.textView = textView;
        this.checker = verifyRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39436, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: a passing response with verifyFlag 1 makes the text VISIBLE, while the same
        // response with verifyFlag 0, or any failing response, leaves it GONE.
        if (checker.checkResponse()) {
            if (checker.verifyFlag == 0) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

}
