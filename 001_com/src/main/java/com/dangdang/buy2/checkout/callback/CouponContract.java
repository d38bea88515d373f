/*
 * Lets a popup show a title, content and a list of buttons. It reports back through
 * ResultCallback2 with an optional result and a statement code.
 */
package com.dangdang.buy2.checkout.callback;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dangdang.buy2.checkout.models.CheckoutBaseModel;

import java.util.List;

/**
 * 抽取弹出层接口
 */
public interface CouponContract {

    //展示附加信息
    interface CouponView {
        void setCallback(ResultCallback2<String> callback2);

        void show(String title, String content);

        void setButtons(List<CheckoutBaseModel.PopupEntity.ButtonsEntity> buttons);

        /**
         * 绑定上下文
         */
        void setContext(Context context);
    }

    //对话框回调的接口
    interface ResultCallback2<T> {
        /**
         * t may be null, so implementations must check it before use.
         */
        void onResult(@Nullable T t, int statement);
    }

}
