/*
 * Holds one home-page image component: the image URL, link URL and component type come from JSON,
 * and three view-state flags start false. Callers set the flags; parsing never touches them. Once
 * expand is called, no method here turns expanded back off.
 */
package com.dangdang.buy2.home.component2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 首页模块级图片item
 */
public class ComponentItem extends HomeComponent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String imageUrl;
    public String linkUrl;
    public String componentType;
    private boolean selected = false;
    private boolean visible  = false;
    private boolean expanded = false;

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final boolean isExpanded() {
        return expanded;
    }

    public final void expand() {
        expanded = true;
    }

    @Override
    public final void parseJson(JSONObject json) {
        // When a Robust patch is installed for this method, PatchProxy reports isSupported and the
        // patch runs in place of the body, so parsing stops here.
        if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 11881, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }
        super.parseJson(json);
        // optString returns an empty string for a missing key.
        this.imageUrl = json.optString("img_url");
        this.linkUrl = json.optString("link_url");
        this.componentType = json.optString("component_type");
    }
}
