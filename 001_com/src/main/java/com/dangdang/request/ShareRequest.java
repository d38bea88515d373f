/*
 * Fetches share content and parses it into a PolymorphismShareModel. A caller must set a non-null
 * callback holder before request runs, since its value is sent as type; shareType and extraParams
 * are optional additions to the map. hanler converts the whole reply with Gson only when
 * checkResponse passes, and getShareIcon then picks an icon URL from that model according to
 * shareType.
 */
package com.dangdang.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dangdang.constants.ValueHolder;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.PolymorphismShareModel;
import com.dangdang.utils.StringUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public final class ShareRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder's value is read when request runs, not when the holder is set, so a value changed
     * in between is the one sent.
     */
    protected ValueHolder<String> callback;
    public PolymorphismShareModel shareModel = null;
    private String shareType;
    private Map<String, String> extraParams = new HashMap<>();

    public ShareRequest(Context context) {
        super(context);
    }

    /**
     * Rejects a null holder with NullPointerException, because request reads callback.getValue()
     * without a null check.
     */
    public final void setCallback(@NonNull ValueHolder<String> valueHolder) {
        if (PatchProxy.proxy(new Object[]{valueHolder}, this, changeQuickRedirect, false, 32774, new Class[]{ValueHolder.class}, Void.TYPE).isSupported)
            return;
        this.callback = valueHolder;
        if (this.callback == null) {
            throw new NullPointerException("type can not  null");
        }
    }

    public final void setShareType(String type) {
        shareType = type;
    }

    /**
     * Keeps the caller's map itself, so later edits to it show up in the next request; null is
     * allowed and just skips the extra keys.
     */
    public final void setExtraParams(HashMap<String, String> stringHashMap) {
        extraParams = stringHashMap;
    }


    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 32775, new Class[]{Map.class}, Void.TYPE).isSupported) return;
        param.put("c", "share");
        param.put("a", "common");
        if (!CommonUtils.isEmptyString(shareType)) {
            param.put("shareType", shareType);
        }
        // Extras are put after c, a and shareType, so an extra with the same key replaces them;
        // type is put last and cannot be replaced this way.
        if (extraParams != null && !extraParams.isEmpty()) {
            for (String key : extraParams.keySet()) {
                param.put(key, extraParams.get(key));

            }
        }
        param.put("type", StringUtils.nullToEmpty(callback.getValue()));
        super.request(param);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32776, new Class[]{JSONObject.class}, Void.TYPE).isSupported) return;
        super.hanler(json);
        // shareModel stays null when checkResponse fails, which makes getShareIcon return an empty
        // string.
        if (checkResponse()) {
            Gson gson = new Gson();
            shareModel = NBSGsonInstrumentation.fromJson(gson, (!(json instanceof JSONObject) ? json.toString() : NBSJSONObjectInstrumentation.toString(json)), PolymorphismShareModel.class);
        }
    }

    /**
     * 获得分享图标
     */
    public final String getShareIcon() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32777, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // For any shareType other than "2" the model's own icon is used; for "2" the first
        // share-data entry whose share type is 100 supplies the URL, e.g. entries of types 1 and
        // 100 return the second entry's url, while an empty or unmatched list gives "".
        if (shareModel != null) {
            if (!shareType.equals("2")) {
                return shareModel.getResult().getIcon();
            } else {
                List<PolymorphismShareModel.ResultEntity.ShareDataEntity> shareDataArrayList = shareModel.getResult().getShareData();
                if (ListUtils.isEmpty(shareDataArrayList)) {
                    return "";
                } else {
                    for (int i = 0; i < shareDataArrayList.size(); i++) {
                        if (shareDataArrayList.get(i).getShareType() == 100) {
                            return shareDataArrayList.get(i).getUrl();
                        }
                    }
                }
            }
        }
        return "";
    }

}
