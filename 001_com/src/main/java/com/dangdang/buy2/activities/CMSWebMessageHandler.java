/*
 * Handler that drives the CMS web page. Message 101 reads the theme from the activity's CMS info
 * request and, when it is present, loads the theme's HTML into the web view and sets the title.
 * Message 102 finishes the activity. A missing theme shows a network error and schedules message
 * 102 500 ms later, so the page closes itself after a failed load.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;

import com.dangdang.model.ThemeInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CMSWebMessageHandler extends Handler {
  public static ChangeQuickRedirect patchRedirect;
  final CMSWebActivity activity;

  CMSWebMessageHandler(CMSWebActivity paramCMSWebActivity) {
    this.activity = paramCMSWebActivity;
  }

  @Override
  public final void handleMessage(Message paramMessage) {
    if (PatchProxy.proxy(new Object[]{paramMessage}, this, patchRedirect, false, 2501, new Class[]{Message.class}, Void.TYPE).isSupported)
      return;
    switch (paramMessage.what) {
      case 101: {
        ThemeInfo localThemeInfo = this.activity.cmsInfoRequest.getTheme();
        if (localThemeInfo == null) {
          this.activity.showNetErrorToast();
          // close the page shortly after a failed load
          this.activity.handler.sendEmptyMessageDelayed(102, 500L);
          break;
        }
        this.activity.webInfo = localThemeInfo.webInfo;
        // A theme that has no web info only shows the error. Unlike a missing theme, no close is
        // scheduled here, so the page stays open.
        if (this.activity.webInfo == null) {
          this.activity.showNetErrorToast();
          break;
        }
        this.activity.urlPrefix = this.activity.webInfo.page_name;
        this.activity.urlSuffix = this.activity.webInfo.html;
        this.activity.webView.loadDataWithBaseURL("", this.activity.urlSuffix, "text/html", "utf-8", "");
        this.activity.titleView.setText(this.activity.urlPrefix);
        this.activity.setTitleInfo(this.activity.urlPrefix);
        break;
      }
      case 102:
        this.activity.finish();
        break;
      default:
        break;
    }
    super.handleMessage(paramMessage);
  }
}
