/*
 * Base of the home-page items: it carries a view type, a position and a name set by its owner, and
 * the source tag read from "dd_src". Most subclass overrides of handleJson call this version first
 * and then read their own keys. getKey joins name, position and source into the tracking key that
 * getTrackInfo returns, and ProductItem2 and PitModule extend that key.
 */
package com.dangdang.buy2.home.floor;

import com.dangdang.buy2.home.display.HomeDataCallback;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import org.json.JSONObject;

public class BaseHomeItem implements HomeDataCallback, ViewTypeItem, Serializable {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Starts at 0 and changes only through resetKind.
     */
    private int kind;
    private int position;
    private String name;
    private String src;

    public final void setPosition(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return position;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public final String getSrc() {
        return this.src;
    }

    @Override
    public final int getViewType() {
        return kind;
    }

    public final void resetKind() {
        kind = 22;
    }

    @Override
    public void handleJson(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 14277, new Class[]{JSONObject.class},
                             Void.TYPE).isSupported) {
            return;
        }
        // JSONObject.NULL.equals is also true for a Java null, so both a null argument and the
        // JSON null sentinel return here with src unchanged.
        if (jsonObject == null || JSONObject.NULL.equals(jsonObject)) {
            return;
        }
        src = jsonObject.optString("dd_src");
    }

    public String getKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14278, new Class[0],
                                                   String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: name "floor", position 3 and an empty src give "floor-3"; src "abc" gives
        // "floor-3#src=abc". An unset name prints as "null" and an unset position as 0.
        return StringUtils.isEmpty(this.src) ? this.name + '-' + this.position : this.name + '-' + this.position + "#src=" +
                this.src;
    }

    /** The tracking text of this item: its key. */
    public final String getTrackInfo() {
        // getKey can be overridden, so subclass keys such as ProductItem2's trace suffix come out
        // here.
        return getKey();
    }
}
