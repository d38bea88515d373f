/*
 * Callbacks for a guide float when it is clicked, shown or hidden, when a guide event is sent, and
 * when a guide list finishes loading; each callback gets the GuanInfo or event involved.
 */
package com.dangdang.buy2.guan.callback;

import android.content.Context;

import com.dangdang.buy2.model.GuanEvent;
import com.dangdang.buy2.model.GuanInfo;

import java.util.List;

/**
 * 导购位行为监听器
 */
public interface GuanActionListener {

    /**
     * 点击导购浮标
     */
    void onGuanInfoClick(Context context, GuanInfo guan);

    /**
     * 显示导购浮标
     */
    void onGuanShow(Context context, GuanInfo guan);

    /**
     * 隐藏导购浮标
     */
    void onGuanHide(Context context, GuanInfo guan);

    /**
     * 发送导购事件
     */
    void onGuanEvent(Context context, GuanEvent guanEvent);

    void onGuanListLoaded(List<GuanInfo> oldList);
}
