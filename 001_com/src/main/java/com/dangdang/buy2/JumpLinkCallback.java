/*
 * Stores the jump link URL from a CMS page reply into the "global_config" preferences. It writes
 * only when the request succeeded and the URL is non-empty, so a failed or empty reply keeps the
 * previously stored link.
 */
package com.dangdang.buy2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.CmsPageRequest;

final class JumpLinkCallback implements ApiRequest.Callback {
    final EnchancedActivitySlpash activity;
    final CmsPageRequest dataSource;
    final Context context;

    JumpLinkCallback(EnchancedActivitySlpash activity,
                     CmsPageRequest dataSource, Context context) {
        this.activity = activity;
        this.dataSource = dataSource;
        this.context = context;
    }

    @Override
    public final void onFinished() {
        if (dataSource.getErrorCode() == 0 && !TextUtils.isEmpty(dataSource.getJumpLinkUrl())) {
            // The preferences come from the supplied context rather than the activity field.
            SharedPreferences preferences = context.getSharedPreferences(
                    "global_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("jump_link_url", dataSource.getJumpLinkUrl());
            editor.commit();
        }
    }
}
