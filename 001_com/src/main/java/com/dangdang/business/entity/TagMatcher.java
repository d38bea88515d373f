package com.dangdang.business.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * TagMatcher
 * <p>
 * 简单Tag匹配者
 */
public class TagMatcher {

    /**
     * Robust hook consulted by both matcher methods.
     */
    public static ChangeQuickRedirect quickRedirect;

    private String tag;


    public TagMatcher(String tag) {
        this.tag = tag;
    }

    /**
     * Both checks compare the stored tag exactly and case-sensitively against a fixed literal,
     * after first giving Robust a chance to supply the answer.
     */
    public final boolean isTagIndex() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1304, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Calling equals on the literal makes a null tag return false instead of throwing.
        return "tag_index".equals(this.tag);
    }

    public final boolean isTagFind() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1306, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return "tag_find".equals(this.tag);
    }
}
