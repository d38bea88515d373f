package com.dangdang.buy2.share;

import androidx.annotation.NonNull;

import com.dangdang.constants.ValueHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the title, description, URL and image path of one share, plus the share targets and the
 * per-tag listeners. Targets are kept unique by key.
 */
public class ShareInfo<T extends ShareContent> {

    public static ChangeQuickRedirect patchRedirect;
    private String title;
    private String description;
    private String url;
    private String imagePath;
    private Map<ValueHolder<String>, T> listeners = null;
    private List<ShareTarget> targets = new ArrayList<ShareTarget>();

    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final String getUrl() {
        return url;
    }

    public final String getImagePath() {
        return imagePath;
    }

    /**
     * A target whose key matches one already in the list is dropped, so the first target added for
     * a key wins. The empty-list branch adds without comparing keys.
     */
    public final void addTarget(ShareTarget target) {
        if (PatchProxy.proxy(new Object[]{target}, this, patchRedirect, false, 19155, new Class[]{ShareTarget.class}, Void.TYPE).isSupported) {
            return;
        }
        if (targets.size() != 0) {
            boolean flag = true;
            for (int i = 0; i < targets.size(); i++) {
                if (targets.get(i).key.equals(target.key)) {
                    flag = false;
                    break;
                }
            }
            if (flag) targets.add(target);
        } else {
            targets.add(target);
        }
    }

    /**
     * Returns the live list. Adding to it directly skips the key check in addTarget.
     */
    public final List<ShareTarget> getTargets() {
        return targets;
    }

    public final void setContent(String title, String description, String url, String imagePath) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.imagePath = imagePath;
    }

    /**
     * Null until putListener has been called at least once.
     */
    public final Map<ValueHolder<String>, T> getListeners() {
        return listeners;
    }

    public final void putListener(@NonNull ValueHolder<String> tag, @NonNull T listener) {
        if (PatchProxy.proxy(new Object[]{tag, listener}, this, patchRedirect, false, 19157, new Class[]{ValueHolder.class, ShareContent.class}, Void.TYPE).isSupported) {
            return;
        }
        // The map is created lazily on the first put.
        if (listeners == null) listeners = new HashMap<ValueHolder<String>, T>();
        listeners.put(tag, listener);
    }

    /**
     * Matches by the tag's getValue(), not by map key. If several tags share a value, whichever
     * comes first in HashMap order is returned. Returns null when nothing matches. Needs
     * putListener to have run first, since listeners starts out null.
     */
    public final T getListener(@NonNull ValueHolder<String> tag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag}, this, patchRedirect, false, 19158, new Class[]{ValueHolder.class}, ShareContent.class);
        if (proxyResult.isSupported) {
            return (T) proxyResult.result;
        }
        for (Map.Entry<ValueHolder<String>, T> entry : listeners.entrySet()) {
            if (entry.getKey().getValue().equals(tag.getValue())) {
                return entry.getValue();
            }
        }
        return null;
    }

    public static class ShareTarget {
        public String key;
        public boolean selected = false;

    }
}
