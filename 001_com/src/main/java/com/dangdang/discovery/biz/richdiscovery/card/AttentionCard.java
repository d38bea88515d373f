/*
 * Card listing followed users. fromJson maps each object in attentionList to an AttentionUser with
 * an avatar url, a name, a jump url and a recommended flag, keeping array order. attentionUsers
 * stays null when the array is missing or empty.
 */
package com.dangdang.discovery.biz.richdiscovery.card;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttentionCard extends BaseCard implements ResultParser {
    public List<AttentionUser> attentionUsers;

    @Override
    public void parser(Object object) {
        JSONObject jsonObject = (JSONObject) object;
        fromJson(jsonObject);
    }

    public final void fromJson(JSONObject jsonObject) {
        // A supported patch returns before the array is read.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 27986, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // jsonObject is read here without a null check, so callers must pass a non-null object.
        JSONArray attentionsJsonArray = jsonObject.optJSONArray("attentionList");
        if (CommonUtils.isEmptyJsonArray(attentionsJsonArray)) {
            return;
        }
        int attentionNum = attentionsJsonArray.length() ;
        // The resulting list has one user per array entry, so its size equals attentionNum.
        attentionUsers = new ArrayList<AttentionUser>();
        for (int i = 0; i < attentionNum; i++) {
            AttentionUser attentionUser = new AttentionUser();
            // Every entry must be a JSON object, since the lines below read from it directly.
            JSONObject attentionJsonObject = attentionsJsonArray.optJSONObject(i);
            attentionUser.avatarUrl = attentionJsonObject.optString("attentionAvatar", "");
            attentionUser.name = attentionJsonObject.optString("attentionName", "");
            attentionUser.jumpUrl = attentionJsonObject.optString("attentionJumpUrl", "");
            // The recommended flag comes from the recommendUserId key. A missing key, or a value
            // that is neither a boolean nor the text true or false, gives false.
            attentionUser.recommended = attentionJsonObject.optBoolean("recommendUserId", false);
            attentionUsers.add(attentionUser);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
