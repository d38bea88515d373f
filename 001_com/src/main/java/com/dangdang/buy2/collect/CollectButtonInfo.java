/*
 * Parses one bottom-row button from JSON: its text, type and link, plus an optional list of popup
 * entries. It then turns the numeric type code into an action string. parser delegates to
 * parseJson, which fills the public fields in place and ends with changeButtonType, so btnType is
 * already converted when parseJson returns. Each method first offers the call to PatchProxy and
 * returns that result instead when a patch handles it.
 */
package com.dangdang.buy2.collect;

import com.dangdang.buy2.magicproduct.model.IParser;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 行底部按钮
 *
 */

public class CollectButtonInfo implements IParser {
    public static ChangeQuickRedirect patchRedirect;
    /** 按钮文案 */
    public String btnText;
    /** 0 取消收藏 1自动删除 */
    public String btnType;
    /** 跳转链接 */
    public String btnLink;
    /** 弹出按钮 */
    public ArrayList<ButtonParam> btnParams;

    @Override
    public Object parser(JSONObject jsonObject) {
        return parseJson(jsonObject);
    }

    public final CollectButtonInfo parseJson(JSONObject jsonObject) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 10731, new Class[]{JSONObject.class}, CollectButtonInfo.class);
        if (result.isSupported) {
            return (CollectButtonInfo) result.result;
        }

        this.btnText = jsonObject.optString("btnText");
        this.btnType = jsonObject.optString("btnType");
        this.btnLink = jsonObject.optString("btnLink");

        // Missing keys give empty strings from optString. When btnParams is absent, the list keeps
        // its previous value, which is null on a new object.
        JSONArray jsonArray = jsonObject.optJSONArray("btnParams");
        if (!StringUtils.isEmpty(jsonArray)) {
            btnParams = new ArrayList<ButtonParam>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                // Null or empty entries are skipped and not added, so list positions can differ
                // from the positions in the JSON array.
                if (StringUtils.isEmpty(object)) {
                    continue;
                }
                ButtonParam param = new ButtonParam();
                param.tip = object.optString("tip");
                param.params = object.optString("params");

                btnParams.add(param);
            }
            // Only the final kept entry is flagged, e.g. three valid entries mark index 2. If
            // every entry was skipped, the list stays empty and nothing is flagged.
            if (btnParams.size() > 0){
                btnParams.get(btnParams.size() - 1).last = true;
            }
        }

        changeButtonType();
        return this;
    }

    private void changeButtonType() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10732, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The switch cannot throw on null here because optString returns an empty string for a
        // missing key. Codes other than 0 and 1, including 2 and that empty string, stay
        // unchanged.
        switch (btnType) {
            case "0":
                this.btnType = "cancelCollect://";
                break;
            case "1":
                this.btnType = "autoDelete://";
                break;
            case "2":
                break;
        }
    }
}
