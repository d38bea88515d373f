/*
 * Holds one row of a hot-discussion list: a topic's image, name, description, id and jump URL,
 * which parse reads from JSON. The row also carries display flags that parse never sets. Callers
 * choose floorType from the three TYPE constants and mark the first and last rows of a block with
 * isModelFirst and isModelLast.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class DetailHotDiscussItemModel {
    public static final int TYPE_NORMAl = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_NO_MORE = 2;

    public String combineImageUrl;
    public String combineName;
    public String combineDes;
    public String combineId;
    public String combineJumpUrl;
    public boolean isModelFirst;
    public boolean isModelLast;
    public int floorType;//0 正常 1 标题 2 查看更多
    public boolean isAttention;

    public static ChangeQuickRedirect changeQuickRedirect  ;

    public void parse(org.json.JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32577, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if(json != null) {
            combineImageUrl = json.optString("combineImageUrl");
            combineName = json.optString("combineName");
            combineDes = json.optString("combineDes");
            combineId = json.optString("combineId");
            combineJumpUrl = json.optString("combineJumpUrl");
        }
    }
}
