/*
 * Callbacks through which the read-plan detail screen receives its loaded model and the
 * like-button state, and exposes its Context.
 */
package com.dangdang.discovery.biz.readplan.manager;

import android.content.Context;

import com.dangdang.discovery.biz.readplan.model.ReadDetailMainModel;

/**
 * 通知读书单详情界面数据
 *
 */
public interface INoticeReadBookDetail {

    void showData(ReadDetailMainModel readDetailMainModel);

    void setLikeBt(boolean isLike);

    Context getContext();
}
