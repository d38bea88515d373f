/*
 * Models the call floor. Base parsing sets the floor kind (5 for author_call_floor), then callNum,
 * visitNum, floorTitle and the list of call types are read from JSON. selectedCallType and later
 * changes to callNum come only through the setters, so the object also carries state changed after
 * parsing.
 */
package com.dangdang.buy2.author.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuthorCallInfo extends FloorInfo {
    /**
     * Hot-patch hook for parseJson.
     */
    public static ChangeQuickRedirect patchRedirect29;
    private String callNum;
    private List<String> callTypeList;
    private String floorTitle;
    private String selectedCallType;
    private String visitNum;

    public AuthorCallInfo() {
    }

    @Override // com.dangdang.buy2.author.model.FloorInfo, com.dangdang.utils.ResultParser
    public void parser(Object jsonObj) {
        parseJson((JSONObject) jsonObj);
    }

    @Override // com.dangdang.buy2.author.model.FloorInfo
    public final void parseJson(JSONObject jsonObj) {
        if (!PatchProxy.proxy(new Object[]{jsonObj}, this, patchRedirect29, false, 6781, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.parseJson(jsonObj);
            this.callNum = jsonObj.optString("callNum");
            this.visitNum = jsonObj.optString("visitNum");
            this.floorTitle = jsonObj.optString("floorTitle");
            JSONArray jsonArray = jsonObj.optJSONArray("callTypeList");
            // A missing or empty callTypeList array leaves callTypeList null, so readers of
            // getCallTypeList must handle null, not only an empty list.
            if (jsonArray != null && jsonArray.length() > 0) {
                this.callTypeList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Entries are taken as strings in array order; optString converts any
                    // non-string entry to text.
                    this.callTypeList.add(jsonArray.optString(i));
                }
            }
        }
    }

    public final String getFloorTitle() {
        return this.floorTitle;
    }

    public final String getCallNum() {
        return this.callNum;
    }

    public final String getVisitNum() {
        return this.visitNum;
    }

    public final List<String> getCallTypeList() {
        return this.callTypeList;
    }

    public final void setSelectedCallType(String str) {
        // Not read from JSON; it stays null until set.
        this.selectedCallType = str;
    }

    public final String getSelectedCallType() {
        return this.selectedCallType;
    }

    public final void setCallNum(String str) {
        // Overwrites the parsed callNum; a later parseJson replaces it again.
        this.callNum = str;
    }
}
