/*
 * Sends a change to the user's interests: the edit type and the interest string go out as
 * parameters of the attention-edit-interests action, and no reply parsing is added.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class EditInterestsRequest extends ApiRequest {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String editInterests;
    private String editType;

    public EditInterestsRequest(Context mContext, String interests, String type) {
        super(mContext);
        editInterests = interests;
        editType = type;
    }

    @Override
    public void request(Map<String, String> headers) {
        if (PatchProxy.proxy(new Object[]{headers}, this, changeQuickRedirect, false, 28127, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // All keys are put before the base call, so anything the base writes under the same keys
        // is what goes out.
        headers.put("a", "attention-edit-interests");
        headers.put("c", "faxian");
        headers.put("editType", editType);
        headers.put("editInterests", editInterests);
        super.request(headers);
    }
}
