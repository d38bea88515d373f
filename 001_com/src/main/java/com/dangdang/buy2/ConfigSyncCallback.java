/*
 * Applies the server configuration once the config request finishes. Nothing is written unless the
 * request succeeded. On success it sets the application's analytics flag and preloads a refresh
 * image when a URL is given. It then writes the server's "1"/other switches as booleans into the
 * "global_config" preferences and records h5_login_status changes. AppConfig.verbose ends true
 * only when that status differs from the stored one.
 */
package com.dangdang.buy2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.dangdang.helper.DDApplication;
import com.dangdang.helper.AppConfig;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.ConfigOperate;

final class ConfigSyncCallback implements ApiRequest.Callback {
    final StartupActivity activity;
    final ConfigOperate dataSource;

    ConfigSyncCallback(StartupActivity activity, ConfigOperate dataSource) {
        this.activity = activity;
        this.dataSource = dataSource;
    }

    @Override
    public final void onFinished() {
        if (dataSource.isSuccess()) {
            DDApplication d = (DDApplication) activity
                    .getApplicationContext();
            // equals is called on each getter result, so every switch getter must return non-null
            // here and below.
            d.analyticsEnabled = dataSource.getVoiceSearch().equals("1");

            // The static emptyText is assigned first and then tested, so an empty URL still
            // overwrites the old value but skips the preload.
            if (!TextUtils.isEmpty(DDApplication.emptyText = dataSource.refreshImgUrl)) {
                activity.imageHelper = ImageLoader.getInstance();
                activity.imageHelper.preload(activity, DDApplication.emptyText);
            }

            // Store the server switches in the global config
            SharedPreferences preferences = activity.app
                    .getSharedPreferences("global_config",
                            Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("voice_search", dataSource.getVoiceSearch()
                    .equals("1"));
            editor.putBoolean("umtrace", dataSource.getUmtrace().equals("1"));
            editor.putBoolean("login_status", dataSource.getLoginStatus().equals("1"));
            editor.putBoolean("verify_by_paypassword", dataSource.getVerifyByPayPassword().equals("1"));
            editor.putBoolean("home_pop_div", dataSource.getHomePopDiv().equals("1"));
            editor.putString("jump_link_url", dataSource.getJumpLinkUrl());
            Log.d("info", "sp:" + preferences.getString("h5_login_status", "0"));
            Log.d("info", dataSource.getH5LoginStatus());
            Log.d("info", "" + AppConfig.verbose);
            // The flag is reset before the comparison, so a repeated sync with an unchanged status
            // leaves it false.
            AppConfig.verbose = false;
            if (!preferences.getString("h5_login_status", "0").equals(
                    dataSource.getH5LoginStatus())) {
                editor.putString("h5_login_status",
                        dataSource.getH5LoginStatus());
                String token = dataSource.getH5LoginStatus();
                // Only the exact string "1" persists true; any other value, including an empty
                // one, persists false.
                if ("1".equals(token)) {
                    activity.app.persistFlag(true);
                } else {
                    activity.app.persistFlag(false);
                }
                AppConfig.verbose = true;
            }
            // One commit writes all the switches together, plus the login status if it changed.
            editor.commit();

        }
    }
}
