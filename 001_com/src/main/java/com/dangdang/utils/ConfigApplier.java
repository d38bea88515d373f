/*
 * Applies a server InitConfig to app state in one pass. It may start the video download service
 * for a cached video ad, switches and loads the red-envelope manager, and sends a silent logout
 * when the config carries a customer id but no local login exists. It also stores four settings in
 * the "global_config" preferences. Every boolean it derives is true only when the config string is
 * exactly "1", so null or any other value means false. Each method first lets PatchProxy take
 * over, and when the proxy reports the call as supported, the body is skipped.
 */
package com.dangdang.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dangdang.buy2.index.IndexCache;
import com.dangdang.buy2.index.VideoDownloadService;
import com.dangdang.buy2.redenvelope.RedEnvelopeManager;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.clean.CleanLauncher;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.helper.AppConfig;
import com.dangdang.helper.DDApplication;
import com.dangdang.request.InitConfig;
import com.dangdang.request.LogoutRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 根据init配置进行初始化
 */
public final class ConfigApplier {
    public static ChangeQuickRedirect patchRedirect;

    public static void applyConfig(Context context,
                                   InitConfig config) {
        if (PatchProxy.proxy(new Object[]{context, config}, null, patchRedirect, true, 33246, new Class[]{Context.class, InitConfig.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null context or config leaves every setting unchanged, including AppConfig.verbose.
        if (context == null || config == null) {
            return;
        }

        DebugLog.logEventDetailed(context, 1836, 6755, "", "", 0, "");

        // 启动视频广告文件下载服务
        if (IndexCache.getInstance().videoAd != null && !TextUtils.isEmpty(IndexCache.getInstance().videoAd.videoUrl)) {
            // Runs only when a cached ad with a non-empty URL exists and all storage permissions
            // are granted; otherwise no service is started.
            if (PermissionHelper.hasAllPermissions(PermissionHelper.getStoragePermissions())) {
                Intent intent = new Intent(context, VideoDownloadService.class);
                CleanLauncher.launchCleanup(context, intent);
            }
        }
        // The enabled state is set before initRedEnvelope, so init and load run with it already in
        // place.
        RedEnvelopeManager.getInstance().setEnabled("1".equals(config.hongbaoyuEnabled));
        initRedEnvelope(context);

        // A custId of 0 never triggers logout; a nonzero one does so only when AppPreferences
        // reports no logged-in user.
        if (config.custId != 0 && !AppPreferences.isUserLoggedIn(context)) {
            logout(context);
        }

        if (DDApplication.getInstance() != null) {
            DDApplication.getInstance().visible = "1".equals(config.getVoiceSearch());
        }
        // jump_link_url is stored exactly as the config gives it, while the three flags are stored
        // as booleans derived from "1".
        SharedPreferences.Editor editor = context.getSharedPreferences("global_config", Context.MODE_PRIVATE).edit();
        editor.putBoolean("voice_search", "1".equals(config.getVoiceSearch()));
        editor.putBoolean("umtrace", "1".equals(config.getUmtrace()));
        editor.putBoolean("login_status", "1".equals(config.getLoginStatus()));
        editor.putString("jump_link_url", config.getJumpLinkUrl());
        // AppConfig.verbose is cleared before apply(), which writes the preferences asynchronously.
        AppConfig.verbose = false;
        editor.apply();
    }

    /**
     * 初始化并加载红包配置
     */
    private static void initRedEnvelope(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 33247, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        RedEnvelopeManager.getInstance().init(context);
        RedEnvelopeManager.getInstance().load();
    }

    /**
     * 注销操作
     */
    private static void logout(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 33248, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        // Loading indicator, toast and callback are all off, so the logout runs silently and its
        // outcome is not reported back.
        LogoutRequest request = new LogoutRequest(context);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncRequest(null);
    }
}
