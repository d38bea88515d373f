/*
 * Base of the author-page floors. parseJson reads floorType and maps five known values to
 * floorKind 1 to 5, which AuthorAdapter uses as the row type. Subclasses call it first and then
 * read their own fields from the same object.
 */
package com.dangdang.buy2.author.model;

import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class FloorInfo implements ResultParser {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 0 until parsed. An unknown floorType leaves it at its previous value, which for a new object
     * is 0 and makes the adapter show an empty row.
     */
    private int floorKind;
    private String floorType;

    public FloorInfo() {
    }

    @Override // com.dangdang.utils.ResultParser
    public void parser(Object jsonObj) {
        // The argument must be a JSONObject; the cast throws otherwise.
        parseJson((JSONObject) jsonObj);
    }

    public void parseJson(JSONObject jsonObj) {
        if (!PatchProxy.proxy(new Object[]{jsonObj}, this, patchRedirect, false, 6786, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            this.floorType = jsonObj.optString("floorType");
            // optString never returns null, so this switch does not throw for a missing key; that
            // case takes default.
            switch (this.floorType) {
                case "author_base_floor":
                    this.floorKind = 1;
                    return;
                case "author_detail_floor":
                    this.floorKind = 2;
                    return;
                case "author_live_floor":
                    this.floorKind = 3;
                    return;
                case "author_production_floor":
                    this.floorKind = 4;
                    return;
                case "author_call_floor":
                    this.floorKind = 5;
                    break;
                default:
                    break;
            }
        }
    }

    public final int getFloorKind() {
        return this.floorKind;
    }

    public final void setFloorKind(int i) {
        // The only way to set kinds outside 1 to 5, such as the adapter's 6 and 7.
        this.floorKind = i;
    }
}
