/*
 * An image link whose display depends on results that arrive later: handleJson reads the image,
 * link and component type, and the LoadableItem callbacks set three flags. setPrimaryResult writes
 * visible, setSecondaryResult writes selected, and finishLoading sets expanded, which this class
 * can never set back to false.
 */
package com.dangdang.buy2.home.floor;

import com.dangdang.buy2.home.pit.floor.LoadableItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ImageLinkItem extends BaseHomeItem implements LoadableItem {
    public static ChangeQuickRedirect patchRedirect18;
    public String componentType;
    public String linkUrl;
    public String imgUrl;

    /**
     * All three flags start false, so a new instance is neither expanded, visible nor selected
     * until the callbacks run.
     */
    private boolean visible = false;
    private boolean selected = false;
    private boolean expanded = false;

    public final boolean isVisible() {
        return this.visible;
    }

    public final void setVisible(boolean z) {
        this.visible = z;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final void expand() {
        this.expanded = true;
    }

    // The home presenter's answers for a first-order (type 4) or new-customer (type 5) floor: the floor's
    // bind shows it only once expanded, then while selected (4) or visible (5).
    @Override
    public final void finishLoading() {
        expand();
    }

    @Override
    public final void setPrimaryResult(boolean success) {
        setVisible(success);
    }

    @Override
    public final void setSecondaryResult(boolean success) {
        setSelected(success);
    }

    @Override // com.dangdang.buy2.home.floor.BaseHomeItem
    public void handleJson(JSONObject jsonObject) {
        if (PatchProxy
                    .proxy(new Object[]{jsonObject}, this, patchRedirect18, false, 14330, new Class[]{JSONObject.class},
                           Void.TYPE)
                    .isSupported) {
            return;
        }
        // The base call stores "dd_src" first, so getKey includes it; missing keys here read as
        // "".
        super.handleJson(jsonObject);
        this.imgUrl = jsonObject.optString("img_url");
        this.linkUrl = jsonObject.optString("link_url");
        this.componentType = jsonObject.optString("component_type");
    }
}
