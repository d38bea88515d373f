/*
 * Parses the header floor of an article from JSON. It reads the author id, avatar, name, icon and
 * category, the release time and the author link as strings, and the isAttention and isJianShuGuan
 * flags. It also parses a CertifiedInfoModel from the same object.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangdudetail;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class HeadFloorModel extends RichBaseDangDuFloorModel implements ResponseParser<JSONObject> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String authorId;
    public String authorAvatar;
    public String authorName;
    public String authorAuthIcon;       //作者认证头像
    public String accountCategory;
    public String releaseTime;         //发表时间
    public boolean isAttention;         //是否已关注
    public boolean isJianShuGuan;       //操作Header中剑书馆是否为空显示
    public String authorJumpUrl;        //用户跳转链接
    public CertifiedInfoModel certifiedModel;

    @Override
    public void parser(JSONObject o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 32586, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!StringUtils.isEmpty(o)) {
            authorAvatar = o.optString("authorAvatar");
            authorId = o.optString("authorId");
            authorName = o.optString("authorName");
            authorAuthIcon = o.optString("authorAuthIcon");
            accountCategory = o.optString("accountCategory");
            releaseTime = o.optString("releaseTime");
            authorJumpUrl = o.optString("authorJumpUrl");
            // optBoolean yields false when isAttention is missing or not a boolean, so a missing
            // key reads as not followed.
            isAttention = o.optBoolean("isAttention");
            // The explicit false default is the same as optBoolean's own default, so both flags
            // behave alike on a missing key.
            isJianShuGuan = o.optBoolean("isJianShuGuan", false);
            // Each parse creates a new certification model that replaces the earlier one, so a
            // second parse never merges old and new values.
            certifiedModel = new CertifiedInfoModel();
            certifiedModel.parser(o);
        }
    }

}
