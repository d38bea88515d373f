/*
 * Model for a call floor: parses call and visit counts, a title and a list of call types from
 * JSON, and carries display colors and drawable ids that renderers read from public fields. The
 * constructor sets default colors and backgrounds, and applyTheme overwrites them for themes 2 and
 * 3; parseJson never touches the styling fields. tipText, and callNum after parsing, can also be
 * set directly by callers.
 */
package com.dangdang.buy2.author.floor;

import androidx.annotation.DrawableRes;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuthorCall extends BaseFloor {
    public static ChangeQuickRedirect patchRedirect;
    @DrawableRes
    public int callBgRes;
    private String callNum;
    private List<String> callTypes;
    @DrawableRes
    public int contentBgRes;
    public String countColor;
    private String floorTitle;
    /**
     * No JSON key fills this field; only setTipText does.
     */
    private String tipText;
    /**
     * Not set by the constructor, so it stays 0 unless applyTheme selects theme 2 or 3.
     */
    @DrawableRes
    public int titleBgRes;
    public String titleColor;
    public String visitColor;
    private String visitNum;

    public AuthorCall() {
        this.titleColor = "#141414";
        this.countColor = "#141414";
        this.visitColor = "#FF7F7F";
        this.callBgRes = R.drawable.author_call_new_bg;
        this.contentBgRes = R.drawable.author_book_bg;
    }

    @Override
    public void parser(Object object) {
        parseJson((JSONObject) object);
    }

    @Override
    public final void parseJson(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, patchRedirect, false, 7971, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.parseJson(jSONObject);
        // Missing keys become empty strings through optString, never null.
        this.callNum = jSONObject.optString("callNum");
        this.visitNum = jSONObject.optString("visitNum");
        this.floorTitle = jSONObject.optString("floorTitle");
        JSONArray optJSONArray = jSONObject.optJSONArray("callTypeList");
        // An absent or empty callTypeList leaves callTypes as it was, which is null on a new
        // instance; a non-empty one replaces the list instead of appending to it.
        if (optJSONArray != null && optJSONArray.length() > 0) {
            this.callTypes = new ArrayList();
            for (int i = 0; i < optJSONArray.length(); i++) {
                // optString turns non-string elements into text; for example, a numeric element 5
                // is stored as "5".
                this.callTypes.add(optJSONArray.optString(i));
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

    public final List<String> getCallTypes() {
        return this.callTypes;
    }

    public final void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public final String getTipText() {
        return this.tipText;
    }

    /**
     * Overwrites the value read from callNum; a later parseJson replaces it again with the JSON
     * value.
     */
    public final void setCallNum(String callNum) {
        this.callNum = callNum;
    }

    @Override
    public final void applyTheme(int i) {
        // Themes 2 and 3 each replace all six styling fields; any other code returns at once and
        // leaves the constructor defaults, or an earlier theme's values, in place.
        switch (i) {
            case 2:
                this.titleColor = "#FFFFFF";
                this.titleBgRes = R.drawable.author_title_celebrate_bg;
                this.countColor = "#FA3535";
                this.visitColor = "#FA3535";
                this.callBgRes = R.drawable.author_call_celebrate_bg;
                this.contentBgRes = R.drawable.author_call_content_celbrate_bg;
                return;
            case 3:
                this.titleColor = "#FFFFFF";
                this.titleBgRes = R.drawable.author_title_condole_bg;
                this.countColor = "#FFFFFF";
                this.visitColor = "#F8C9A3";
                this.callBgRes = R.drawable.author_call_condole_bg;
                this.contentBgRes = R.drawable.author_call_content_condole_bg;
                return;
            default:
                return;
        }
    }
}
