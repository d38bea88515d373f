/*
 * Handles the push message settings response. When the response check passes and the list is not
 * empty, it posts a PushMsgAdapterFillRunnable to the activity's handler, which builds the adapter
 * and fills listView. A failed check or an empty list sets no adapter here, leaving the list view
 * as it was.
 */
package com.dangdang.buy2.activities;

import android.widget.ListView;

import com.dangdang.model.PushMsgSetting;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.request.MessageSettingsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class PushMsgSettingLoadCallback implements RequestCallback {


    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The request whose settings are read back once the callback fires.
     */
    final MessageSettingsRequest response;
    final ActivityPushMsgSetting activity;
    final ListView listView;

    /**
     * Instantiates a new push msg setting load callback.
     *
     * @param activity1 the activity
     * @param response1 the response
     * @param listView1 the list showing the settings
     */
    PushMsgSettingLoadCallback(ActivityPushMsgSetting activity1, MessageSettingsRequest response1,
                               ListView listView1) {
        activity = activity1;
        response = response1;
        listView = listView1;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3148,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (response.checkResponse()) {
            ArrayList<PushMsgSetting> list = response.getSettings();
            // Precondition: getSettings returns a list, since a null would throw on isEmpty.
            if (!list.isEmpty()) {
                // Posting moves adapter creation and list view changes onto the handler's thread.
                activity.handler.post(new PushMsgAdapterFillRunnable(this, list));
            }
        }
    }
}
