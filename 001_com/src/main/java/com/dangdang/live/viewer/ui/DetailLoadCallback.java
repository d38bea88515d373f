/*
 * Consumes the viewer detail request result and either reports a load failure or fills the
 * ViewerDetailsActivity with the returned detail. The captured request is checked first for a
 * response and an error code, then the entity itself. Each failure goes to DebugLog.reportError
 * under Play_Err_InitDataError, most of them with the milliseconds elapsed since startTime. When
 * the entity is present, stream address problems are reported but never stop loading, and the
 * activity's detail, header views, praise counts and tabs are then updated in place.
 */
package com.dangdang.live.viewer.ui;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.live.R;
import com.dangdang.live.model.ViewerDetailEntity;
import com.dangdang.live.request.ViewerDetailRequest;
import com.dangdang.live.url.LiveViewUtils;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class DetailLoadCallback implements BasicOperate.Callback2 {
    public static ChangeQuickRedirect redirectTarget;
    final ViewerDetailsActivity activity;
    /**
     * Holds the request itself; onSuccess reads its response presence, error code and message.
     */
    final ViewerDetailRequest response;
    /**
     * Wall-clock time in milliseconds when loading began; failure reports subtract it from the
     * current time to give the load duration.
     */
    final long startTime;

    DetailLoadCallback(ViewerDetailsActivity viewerDetailsActivity, ViewerDetailRequest viewerDetailRequest, long j) {
        this.activity = viewerDetailsActivity;
        this.response = viewerDetailRequest;
        this.startTime = j;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(Object data) {
        ViewerDetailEntity entity = (ViewerDetailEntity) data;
        if (!PatchProxy.proxy(new Object[]{entity}, this, redirectTarget, false, 31013, new Class[]{ViewerDetailEntity.class}, Void.TYPE).isSupported) {
            // A finishing activity gets neither an update nor a report.
            if (!this.activity.isFinishing()) {
                if (this.response.checkoutResponseNoNull()) {
                    // Any nonzero error code, for example 5, yields one report with errcode 5 and
                    // the elapsed time, and the activity's views are left unchanged.
                    if (this.response.getErrorCode() != 0) {
                        DebugLog.reportError(this.activity.mContext, "Play_Err_InitDataError", String.format("直播观众端加载失败errcode%s,errorMsg%s,loadttime%s", new Object[]{this.response.getErrorCode() + "", this.response.getErrorMsg(), (System.currentTimeMillis() - this.startTime) + ""}));
                        return;
                    } else if (entity == null) {
                        DebugLog.reportError(this.activity.mContext, "Play_Err_InitDataError", String.format("直播观众端加载失败errcode%s,errorMsg%s,loadttime%s", new Object[]{"", "Data数据为空", (System.currentTimeMillis() - this.startTime) + ""}));
                        // With no data the chat entry view is shown, whereas a loaded detail hides
                        // it below.
                        this.activity.chatEntryView.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        // Report stream addresses that have expired or do not belong to this channel
                        if (!TextUtils.isEmpty(entity.push_stream_address)) {
                            Map<String, String> pushParams = LiveViewUtils.parseQueryParams(entity.push_stream_address);
                            Map<String, String> pullParams = LiveViewUtils.parseQueryParams(entity.pull_stream_address);
                            if (pushParams.containsKey("txtime") && !LiveViewUtils.isNotExpired(pushParams.get("txtime"))) {
                                DebugLog.reportError(this.activity.mContext, "Play_Err_InitDataError", String.format("直播观众端加载失败errcode%s,errorMsg%s,loadttime%s", new Object[]{"", "房间有效期失效，房间已经过期，过期时间为" + pushParams.get("txtime"), ""}));
                            }
                            // The channel check is a plain substring test: an address containing
                            // channel_id anywhere passes, and it runs only when the address has
                            // query parameters.
                            if (pushParams.size() > 0 && !entity.push_stream_address.contains(entity.channel_id)) {
                                DebugLog.reportError(this.activity.mContext, "Play_Err_InitDataError", String.format("直播观众端加载失败errcode%s,errorMsg%s,loadttime%s", new Object[]{"", "推流地址房间号错误,房间号为:" + entity.channel_id + "推流地址为:" + entity.push_stream_address, ""}));
                            }
                            // Pull address checks run only inside the push branch, so an empty
                            // push address skips every stream check.
                            if (!TextUtils.isEmpty(entity.pull_stream_address)) {
                                if (pullParams.size() > 0 && !entity.pull_stream_address.contains(entity.channel_id)) {
                                    DebugLog.reportError(this.activity.mContext, "Play_Err_InitDataError", String.format("直播观众端加载失败errcode%s,errorMsg%s,loadttime%s", new Object[]{"", "拉流地址房间号错误,房间号为:" + entity.channel_id + "拉流地址:" + entity.pull_stream_address, ""}));
                                }
                            } else {
                                DebugLog.reportError(this.activity.mContext, "Play_Err_InitDataError", String.format("直播观众端加载失败errcode%s,errorMsg%s,loadttime%s", new Object[]{"", "拉流地址为空", ""}));
                            }
                        }
                        this.activity.chatEntryView.setVisibility(View.GONE);
                        this.activity.coverView.setVisibility(View.GONE);
                        this.activity.countdownView.setVisibility(View.GONE);
                        // detail must be assigned before the next lines, which read navi_icon and
                        // name from it.
                        this.activity.detail = entity;
                        this.activity.adListAdapter.replaceAll(this.activity.detail.navi_icon);
                        this.activity.extraText = this.activity.detail.name;
                        this.activity.titleBar.setTitle(ViewerDetailsActivity.ellipsize(this.activity.extraText));
                        // The share button is shown only outside full-screen mode.
                        if (!this.activity.isFullScreen) {
                            this.activity.titleBar.findViewById(R.id.tb_iv_share).setVisibility(View.VISIBLE);
                        }
                        this.activity.praiseText.setText(this.activity.detail.getPraise());
                        this.activity.praiseCountLandscape.setText(this.activity.detail.getPraise());
                        // showDetail and initTabs run last, after detail and the header views are
                        // set.
                        this.activity.showDetail();
                        this.activity.initTabs();
                        return;
                    }
                } else {
                    DebugLog.reportError(this.activity.mContext, "Play_Err_InitDataError", String.format("直播观众端加载失败,response没有返回errcode%s,errorMsg%s,loadttime%s", new Object[]{"未知", "失败", (System.currentTimeMillis() - this.startTime) + ""}));
                }
            }
        }
    }
}
