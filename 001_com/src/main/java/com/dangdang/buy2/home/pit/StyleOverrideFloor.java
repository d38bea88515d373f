/*
 * When the header's displayStyle is 2, marks the floor's first item, if it is an ImageItem2, with
 * componentType 5. BaseFloor.handleJson reads nothing, so header info and items must be set before
 * this runs; otherwise nothing changes.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.ImageItem2;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * <p>
 * Title: 样式覆盖楼层。
 */
public final class StyleOverrideFloor extends BaseFloor {

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void handleJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14197, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleJson(json);
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14198, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FloorHeader header = getHeaderInfo();
        // getItems is called here and again below; on a null or empty list it also raises the base
        // class's empty flag.
        if (header != null && "2".equals(header.displayStyle) && !ListUtils.isEmpty(getItems())) {
            BaseHomeItem item = getItems().get(0);
            if (item instanceof ImageItem2) {
                ImageItem2 item2 = (ImageItem2) item;
                item2.componentType = "5";
            }
        }
    }
}
