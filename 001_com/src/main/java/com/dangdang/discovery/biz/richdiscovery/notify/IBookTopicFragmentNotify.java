/*
 * View contract for a book-topic fragment: it supplies a Context, clears its cover page, shows
 * empty, error or main floor data with two flags, and records point info.
 */
package com.dangdang.discovery.biz.richdiscovery.notify;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;

import java.util.List;

public interface IBookTopicFragmentNotify {
    Context getContext();

    void clearCoverPage();

    void showEmptyPage();

    void showErrorPage();

    void showMainData(List<RichBaseFloorModel> uiModels,boolean hasMes,boolean isLessOne);

    void onLog(String pointInfo);
}
