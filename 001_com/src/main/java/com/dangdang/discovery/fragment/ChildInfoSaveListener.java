/*
 * Volley success callback for the child-info save. When the returned ApiResult has status code 0,
 * it posts a ChangeResult with whichFragment set to 1 on the default EventBus and re-enables the
 * fragment's submit button.
 */
package com.dangdang.discovery.fragment;

import com.android.volley.Response;
import com.dangdang.discovery.model.ApiResult;
import com.dangdang.discovery.model.ChangeResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * ChildInfoSaveListener
 * 数据保存后回调
 */
public final class ChildInfoSaveListener implements Response.Listener {

    public static ChangeQuickRedirect patchRedirect;
    final ChildInfoFragment fragment;

    ChildInfoSaveListener(ChildInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast comes first because the patch redirect receives the ApiResult.
        ApiResult result = (ApiResult) response;
        if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 33329, new Class[]{ApiResult.class}, void.class).isSupported) {
            return;
        }
        // Any other status code does nothing here, so the button is not re-enabled.
        if (result.statusCode == 0) {
            ChangeResult changeResult = new ChangeResult();
            changeResult.whichFragment = 1;
            EventBus.getDefault().post(changeResult);
            fragment.submitButton.setEnabled(true);
        }
    }
}
