/*
 * Serializable set of search filter choices kept in two maps under the same keys: filter maps a
 * key to an id, and filter_text maps it to display text. The teach-area helpers read and write the
 * "elocation_id" entry in both maps together, so the id and its text stay paired.
 */
package com.dangdang.model;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SelectFilter implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final long serialVersionUID = 1L;

    private Map<String, String> filter = new HashMap<String, String>();
    private Map<String, String> filter_text = new HashMap<String, String>();

    private boolean attrSelected;

    /**
     * Returns the live map, not a copy, so changes made through it alter this filter.
     */
    public Map<String, String> getFilter() {
        return filter;
    }

    public void setFilter(Map<String, String> filter) {
        this.filter = filter;
    }

    public Map<String, String> getFilter_text() {
        return filter_text;
    }

    public void setFilter_text(Map<String, String> filter_text) {
        this.filter_text = filter_text;
    }

    public boolean isAttrSelected() {
        return attrSelected;
    }

    public void setAttrSelected(boolean attrSelected) {
        this.attrSelected = attrSelected;
    }

    public String getTeachAreaId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this,
                changeQuickRedirect, false, 36717, new Class[]{},
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Reads the id side of the pair, passing the stored value through StringUtils.nonNull
        // before returning it.
        return StringUtils.nonNull(filter.get("elocation_id"));
    }

    public String getTeachArea() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this,
                changeQuickRedirect, false, 36718, new Class[]{},
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return StringUtils.nonNull(filter_text.get("elocation_id"));
    }

    public void putTeachArea(String id, String text) {
        if (PatchProxy.proxy(new Object[]{id, text}, this, changeQuickRedirect, false, 36719, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An id judged empty removes the entry from both maps instead of storing it, so
        // putTeachArea("", "All") leaves neither key present. Otherwise both maps get the id and
        // the text, replacing any earlier pair.
        if (StringUtils.isEmptyText(id)) {
            filter.remove("elocation_id");
            filter_text.remove("elocation_id");
        } else {
            filter.put("elocation_id", id);
            filter_text.put("elocation_id", text);
        }
    }

    public void clearTeachArea() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 36720, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Removes the key from both maps so that no text is left without its id.
        filter.remove("elocation_id");
        filter_text.remove("elocation_id");
    }


}
