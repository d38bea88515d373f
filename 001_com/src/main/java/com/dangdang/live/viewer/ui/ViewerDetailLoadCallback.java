/*
 * Applies the viewer room's detail reply to the activity and does nothing once the activity is
 * finishing. When checkoutResponseNoNull is false or the error code is nonzero, the reply is only
 * logged as Play_Err_InitDataError. A null data object additionally shows the error layout. With
 * data present, it checks the push and pull stream addresses and logs each problem without
 * stopping. It then hides the error, loading and cover layouts, copies the detail into the
 * activity, fills the title bar and praise counts, and calls initRoomViews and then initPlayer.
 */
package com.dangdang.live.viewer.ui;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.live.R;
import com.dangdang.live.model.ViewerDetailEntity;
import com.dangdang.live.request.ViewerDetailRequest;
import com.dangdang.live.util.PanelHelper;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class ViewerDetailLoadCallback implements BasicOperate.Callback2 {

    public static ChangeQuickRedirect patchRedirect;
    final ViewerDetailsActivity activity;
    /**
     * Request whose error code and message are read here; the reply data arrives separately as the
     * onSuccess argument.
     */
    final ViewerDetailRequest response;
    /**
     * Start of the load in System.currentTimeMillis units, used for the logged load time; a reply
     * 1200 ms later logs loadttime 1200.
     */
    final long startTime;

    ViewerDetailLoadCallback(ViewerDetailsActivity activity, ViewerDetailRequest response, long startTime) {
        this.activity = activity;
        this.response = response;
        this.startTime = startTime;
    }

    @Override
    public final void onSuccess(Object datal) {
        ViewerDetailEntity data = (ViewerDetailEntity) datal;
        if(PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 35828, new Class[]{ViewerDetailEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if(activity.isFinishing()) {
            return;
        }
        if(response.checkoutResponseNoNull()) {
            if(response.getErrorCode() == 0) {
                if(data == null) {
                    AppLogger.logError(activity.mContext, "Play_Err_InitDataError",
                            String.format("直播观众端加载失败errcode%s,errorMsg%s,loadttime%s", "", "Data数据为空", (System.currentTimeMillis() - startTime) + ""));
                    // Returning here leaves the loading and cover layouts as they were; only the
                    // error layout is shown.
                    activity.errorLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // The address checks run only when a push address exists, and none of them stops
                // the setup below.
                if(!TextUtils.isEmpty(data.push_stream_address)) {
                    Map<String, String> pushMap = PanelHelper.parseUrlParams(data.push_stream_address);
                    Map<String, String> pullMap = PanelHelper.parseUrlParams(data.pull_stream_address);
                    // The push URL's txtime value goes to PanelHelper.isNotExpired; a false result
                    // is logged with that value, but the room still loads.
                    if(pushMap.containsKey("txtime")) {
                        String txTime = pushMap.get("txtime");
                        if(!PanelHelper.isNotExpired(txTime)) {
                            AppLogger.logError(activity.mContext, "Play_Err_InitDataError",
                                    String.format("直播观众端加载失败errcode%s,errorMsg%s,loadttime%s", "", "房间有效期失效，房间已经过期，过期时间为" + txTime, ""));
                        }
                    }
                    // A push URL with parsed parameters must contain channel_id; an address with
                    // no parameters skips this check.
                    if(pushMap.size() > 0 && !data.push_stream_address.contains(data.channel_id)) {
                        AppLogger.logError(activity.mContext, "Play_Err_InitDataError",
                                String.format("直播观众端加载失败errcode%s,errorMsg%s,loadttime%s", "", "推流地址房间号错误,房间号为:" + data.channel_id + "推流地址为:" + data.push_stream_address, ""));
                    }
                    // An empty pull address is reported only here, that is, only when a push
                    // address exists.
                    if(!TextUtils.isEmpty(data.pull_stream_address)) {
                        if(pullMap.size() > 0 && !data.pull_stream_address.contains(data.channel_id)) {
                            AppLogger.logError(activity.mContext, "Play_Err_InitDataError",
                                    String.format("直播观众端加载失败errcode%s,errorMsg%s,loadttime%s", "", "拉流地址房间号错误,房间号为:" + data.channel_id + "拉流地址:" + data.pull_stream_address, ""));
                        }
                    } else {
                        AppLogger.logError(activity.mContext, "Play_Err_InitDataError",
                                String.format("直播观众端加载失败errcode%s,errorMsg%s,loadttime%s", "", "拉流地址为空", ""));
                    }
                }
                activity.errorLayout.setVisibility(View.GONE);
                activity.loadingLayout.setVisibility(View.GONE);
                activity.coverLayout.setVisibility(View.GONE);
                // initRoomViews and initPlayer run last, after the detail, title and praise values
                // are in place.
                activity.detailEntity = data;
                activity.naviIconAdapter.replaceAll(activity.detailEntity.navi_icon);
                activity.roomName = activity.detailEntity.name;
                activity.titleBar.setTitle(ViewerDetailsActivity.formatTitle(activity.roomName));
                // The share icon is shown only when shareHidden is false; otherwise its visibility
                // is left unchanged.
                if(!activity.shareHidden) {
                    activity.titleBar.findViewById(R.id.iv_title_share).setVisibility(View.VISIBLE);
                }
                activity.praiseText.setText(activity.detailEntity.getPraise());
                activity.bottomPraiseText.setText(activity.detailEntity.getPraise());
                activity.initRoomViews();
                activity.initPlayer();
            } else {
                AppLogger.logError(activity.mContext, "Play_Err_InitDataError",
                        String.format("直播观众端加载失败errcode%s,errorMsg%s,loadttime%s", response.getErrorCode() + "", response.getErrorMsg(), (System.currentTimeMillis() - startTime) + ""));
            }
        } else {
            AppLogger.logError(activity.mContext, "Play_Err_InitDataError",
                    String.format("直播观众端加载失败,response没有返回errcode%s,errorMsg%s,loadttime%s", "未知", "失败", (System.currentTimeMillis() - startTime) + ""));
        }
    }

    @Override
    public final void onFailure() {

    }
}
