/*
 * Queries a rank list for one id and turns each object in data.userList into a RankUser holding
 * avatar, name, withdraw date and amount, appended to rankUsers in response order. When rankUsers
 * holds at least six entries after that, a trailing RankUser of type 1 is added. Nothing is parsed
 * unless checkResponse accepts the response.
 */
package com.dangdang.buy2.redorder.fission;

import android.content.Context;

import com.dangdang.buy2.redorder.model.RedOrderRankItem;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 排行榜
 */
public final class RankListRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts empty and is only ever appended to. An accepted response without data leaves it
     * unchanged.
     */
    public List<RedOrderRankItem.RankUser> rankUsers;

    private String applyId ;

    public RankListRequest(Context context, String applyId ) {
        super(context);
        this.applyId = applyId;
        rankUsers = new ArrayList<RedOrderRankItem.RankUser>();
    }

    @Override
    public void request(Map<String, String> requestMap) {
        if (PatchProxy.proxy(new Object[]{requestMap}, this, changeQuickRedirect, false, 22249, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(requestMap);
        // The id given to the constructor is sent under the activityId key.
        requestMap.put("activityId", applyId);
    }




    @Override
    public void hanler(JSONObject obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 22250, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(obj);

        if (checkResponse()) {

            JSONObject data = obj.optJSONObject("data");
            if (data != null) {
                JSONArray array = data.optJSONArray("userList");
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        if (item != null) {
                            RedOrderRankItem.RankUser rankUser = new RedOrderRankItem.RankUser();
                            rankUser.avatarUrl = item.optString("photoUrl");
                            rankUser.name = item.optString("userName");
                            rankUser.time = item.optString("withdrawDate");
                            rankUser.amount = item.optString("withdrawAmount");
                            rankUsers.add(rankUser);
                        }
                    }
                }

                /***
                 * 六个item多余显示查看更多
                 */
                if (rankUsers.size() >= 6) {
                    RedOrderRankItem.RankUser rankUser = new RedOrderRankItem.RankUser();
                    rankUser.type = 1;
                    rankUsers.add(rankUser);
                }
            }
        }
    }

    @Override
    public String getGatewayUrl(Map<String, String> requestMap) {
        return "/fission-freeorder/rankList/query?";
    }
}
