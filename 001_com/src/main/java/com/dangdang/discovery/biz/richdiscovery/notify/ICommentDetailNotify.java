/*
 * View contract for a comment detail screen: it clears and shows floor lists, an error page, the
 * like state and a bottom bar model, logs shown point info and supplies a Context.
 */
package com.dangdang.discovery.biz.richdiscovery.notify;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.DetailBottomInfoModel;

import java.util.List;

public interface ICommentDetailNotify {

    void clearFloors();

    void showMainFloor(List uiModels, boolean isLessOne);

    void showErrorPage();

    void setLikeView(String isZan, boolean isAdd);

    Context getContext();

    void setBottom(DetailBottomInfoModel model);

    void onLogShow(String pointInfo);
}
