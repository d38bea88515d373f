/*
 * Handles a finished voice search request for SearchVoiceResultActivity. View work is posted to
 * the activity's handler: the recognized query goes to the title, and a valid response's products
 * go to the list. Paging state in the activity is changed directly. A refresh load sets pageCount
 * from the response, and a failed response lowers pageCount by one.
 */
package com.dangdang.buy2.search.voice;

import android.text.TextUtils;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.VoiceSearchRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 语音搜索请求的回调
 */
public final class SearchVoiceResultRequestCallback
  implements ApiRequest2.RequestCallback
{
  public static ChangeQuickRedirect patchRedirect;
  final SearchVoiceResultActivity activity;
  final VoiceSearchRequest response;
  /**
   * When true, the activity's page count is replaced with the one in the response.
   */
  final boolean isRefresh;

  SearchVoiceResultRequestCallback(SearchVoiceResultActivity paramSearchVoiceResultActivity, VoiceSearchRequest paramVoiceSearchRequest, boolean paramBoolean)
  {
    this.activity = paramSearchVoiceResultActivity;
    this.response = paramVoiceSearchRequest;
    this.isRefresh = paramBoolean;
  }

  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22352, new Class[0], Void.TYPE).isSupported)
      return;

    // 如果能分析出说了什么
    if (!TextUtils.isEmpty(this.response.getVoiceQuery()))
    {
      // 设置 UI
      this.activity.handler.post(new SearchVoiceResultTitleRunnable(this));
    }

    // 正常返回
    if (this.response.checkResponse()) {

      // 设置总页数
      if (this.isRefresh) {
        // Only refresh loads replace the page count; other loads keep the count already stored.
        this.activity.pageCount = this.response.getPageCount();
      }

      // 填充结果
      this.activity.handler.post(new SearchVoiceResultAddItemsRunnable(this));

    } else {
      // 请求出错
      this.activity.pageCount -= 1;
    }
  }
}
