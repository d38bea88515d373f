/*
 * Declares two callback contracts for shop popups: PopupEventListener receives confirm, dismiss,
 * close and click events for a PopupBean, and PopupLauncher shows plain, confirm and coded confirm
 * messages given a Context.
 */
package com.dangdang.buy2.shop.popup;

import android.content.Context;

import com.dangdang.buy2.shop.model.PopupBean;

/**
 * 弹窗回调接口类
 */
public interface PopupCallbacks {

    /**
     * 弹窗事件回调
     */
    interface PopupEventListener {
        void onConfirm();
        void onDismiss();
        void onClose();
        void onPopupClick(PopupBean beanX) ;
    }

    /**
     * 弹窗显示接口
     */
    interface PopupLauncher {
        void showMessage(Context context,String message);
        void showConfirm(Context context,String hint, String message);
        void showConfirmWithCode(Context context,String hint, String message, int code);
    }
}
