/*
 * Parses a vote floor: after the base fields, it reads a background and a ticket count from a
 * nested "voteInfo" object. The vote note is not parsed; callers supply it afterwards through
 * setVoteNote.
 */
package com.dangdang.buy2.author.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * ======================================================
 *
 * @Description : 投票
 * ======================================================
 */
public class VoteFloor extends BaseFloor {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String voteBg;
    private String ticketsNum;
    private String voteNote;

    @Override
    public void parser(Object object) {
        parseJson((JSONObject) object);
    }

    @Override
    public final void parseJson(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 7987, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.parseJson(jsonObject);
        // Without a "voteInfo" object, voteBg and ticketsNum keep their previous values, null on a
        // new object.
        if (jsonObject != null && jsonObject.has("voteInfo")) {
            JSONObject voteliJsonObject = jsonObject.optJSONObject("voteInfo");
            if (voteliJsonObject != null) {
                // Each key is read only when present, so a "voteInfo" lacking "bg" leaves voteBg
                // null instead of an empty string.
                if (voteliJsonObject.has("bg")) {
                    voteBg = voteliJsonObject.optString("bg");
                }
                if (voteliJsonObject.has("ticketsNum")) {
                    // Kept as the string given in the JSON, not converted to a number.
                    ticketsNum = voteliJsonObject.optString("ticketsNum");
                }
            }
        }

    }

    public final String getVoteNote() {
        return voteNote;
    }

    /**
     * The only way voteNote gets a value; parseJson never touches it.
     */
    public final void setVoteNote(String voteNote) {
        this.voteNote = voteNote;
    }

    public final String getVoteBg() {
        return voteBg;
    }

    public final String getTicketsNum() {
        return ticketsNum;
    }
}
