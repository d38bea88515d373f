/*
 * Model for the author header: parseJson reads the name, avatar, identity, id, introduction,
 * attention state and count, and the rank title and link, and builds a nested DetailFloor from the
 * same JSON object when a detailList array is present. Display colors and drawable ids live in
 * public fields whose constructor defaults applyTheme replaces for themes 2 and 3.
 * attentionSwitched, and any later change to attentionCount, come only from setters, so they hold
 * in-memory edits rather than parsed data.
 */
package com.dangdang.buy2.author.floor;

import androidx.annotation.DrawableRes;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class AuthorInfo extends BaseFloor {
    public static ChangeQuickRedirect patchRedirect;
    @DrawableRes
    public int arrowDownRes;
    @DrawableRes
    public int arrowUpRes;
    private String attentionCount;
    public String attentionTextColor;
    /**
     * Never set by parseJson; only setAttentionSwitched changes it.
     */
    private boolean attentionSwitched = false;
    /**
     * optBoolean gives false for a missing key and also accepts the strings "true" and "false" in
     * any letter case.
     */
    private boolean attention;
    @DrawableRes
    public int attBgRes;
    private String authorHead;
    private String authorId;
    private String authorIdentity;
    private String authorIntroduce;
    private String authorName;
    @DrawableRes
    public int baseBgRes;
    public String countColor;
    /**
     * Null unless a parsed object carried a detailList array.
     */
    private DetailFloor detailList;
    @DrawableRes
    public int hasAttBgRes;
    public String introColor;
    public String nameColor;
    @DrawableRes
    public int rankBgRes;
    public String rankColor;
    private String rankJumpUrl;
    public String rankJumpColor;
    public String rankTextColor;
    private String rankTitle;
    public String rankTitleColor;
    public String titleColor;

    /**
     * Every one of the fifteen styling fields gets a value here, so none is 0 or null before
     * applyTheme runs.
     */
    public AuthorInfo() {
        this.nameColor = "#141414";
        this.titleColor = "#141414";
        this.introColor = "#828282";
        this.countColor = "#A0A0A0";
        this.rankTextColor = "#141414";
        this.attentionTextColor = "#FFFFFF";
        this.rankColor = "#C68D5F";
        this.rankTitleColor = "#D09E76";
        this.rankJumpColor = "#D09E76";
        this.attBgRes = R.drawable.author_att_bg;
        this.hasAttBgRes = R.drawable.author_hasatt_bg;
        this.rankBgRes = R.drawable.author_bang_rank_normal_bg;
        this.baseBgRes = R.drawable.author_base_bg;
        this.arrowDownRes = R.drawable.author_down;
        this.arrowUpRes = R.drawable.author_up;
    }

    @Override
    public void parser(Object object) {
        parseJson((JSONObject) object);
    }

    @Override
    public final void parseJson(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, patchRedirect, false, 7970, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.parseJson(jSONObject);
        this.authorName = jSONObject.optString("authorName");
        this.authorHead = jSONObject.optString("authorHead");
        this.authorIdentity = jSONObject.optString("authorIdentity");
        this.authorId = jSONObject.optString("authorId");
        this.authorIntroduce = jSONObject.optString("authorIntroduce");
        this.attention = jSONObject.optBoolean("attention");
        this.attentionCount = jSONObject.optString("attentionCount");
        this.rankTitle = jSONObject.optString("rankTitle");
        this.rankJumpUrl = jSONObject.optString("rankJumpUrl");
        // optJSONArray is null when the key is missing or not an array, and detailList then keeps
        // its previous value; the whole object is passed on, not the array, so DetailFloor reads
        // detailList itself.
        if (jSONObject.optJSONArray("detailList") != null) {
            this.detailList = new DetailFloor();
            this.detailList.parseJson(jSONObject);
        }
    }

    public final String getAuthorName() {
        return this.authorName;
    }

    public final String getAuthorHead() {
        return this.authorHead;
    }

    public final String getAuthorIdentity() {
        return this.authorIdentity;
    }

    public final String getAuthorId() {
        return this.authorId;
    }

    public final String getAuthorIntroduce() {
        return this.authorIntroduce;
    }

    public final boolean isAttention() {
        return this.attention;
    }

    public final DetailFloor getDetailList() {
        return this.detailList;
    }

    public final String getAttentionCount() {
        return this.attentionCount;
    }

    /**
     * Replaces the parsed count; a later parseJson overwrites it with the JSON value.
     */
    public final void setAttentionCount(String attentionCount) {
        this.attentionCount = attentionCount;
    }

    public final boolean isAttentionSwitched() {
        return this.attentionSwitched;
    }

    public final void setAttentionSwitched(boolean attentionSwitched) {
        this.attentionSwitched = attentionSwitched;
    }

    public final String getRankTitle() {
        return this.rankTitle;
    }

    public final String getRankJumpUrl() {
        return this.rankJumpUrl;
    }

    @Override
    public final void applyTheme(int i) {
        // Themes 2 and 3 each set all fifteen styling fields. Theme 3 reuses the default attBgRes
        // together with theme 2's hasAttBgRes and arrow drawables; any other code leaves the
        // current values in place.
        if (i == 2) {
            this.nameColor = "#FFFFFF";
            this.titleColor = "#FFFFFF";
            this.introColor = "#99FFFFFF";
            this.countColor = "#FFFFFF";
            this.rankTextColor = "#FFFFFF";
            this.attentionTextColor = "#FFFFFF";
            this.rankColor = "#FFE392";
            this.rankTitleColor = "#FFFFFF";
            this.rankJumpColor = "#FFE392";
            this.attBgRes = R.drawable.author_att_celebrate_bg;
            this.hasAttBgRes = R.drawable.author_hasatt_celebrate_bg;
            this.rankBgRes = R.drawable.author_bang_rank_celebrate_bg;
            this.baseBgRes = R.drawable.author_base_celebrate_bg;
            this.arrowDownRes = R.drawable.authro_bang_arrow_open;
            this.arrowUpRes = R.drawable.author_bang_arrow_close;
        } else if (i == 3) {
            this.nameColor = "#FFFFFF";
            this.titleColor = "#FFFFFF";
            this.introColor = "#99FFFFFF";
            this.countColor = "#FFFFFF";
            this.rankTextColor = "#FFFFFF";
            this.attentionTextColor = "#FFFFFF";
            this.rankColor = "#D09E76";
            this.rankTitleColor = "#D09E76";
            this.rankJumpColor = "#D09E76";
            this.attBgRes = R.drawable.author_att_bg;
            this.hasAttBgRes = R.drawable.author_hasatt_celebrate_bg;
            this.rankBgRes = R.drawable.author_bang_rank_condole_bg;
            this.baseBgRes = R.drawable.author_base_condole_bg;
            this.arrowDownRes = R.drawable.authro_bang_arrow_open;
            this.arrowUpRes = R.drawable.author_bang_arrow_close;
        }
    }
}
