/*
 * Holds a fixed set of floor type names, filled once in a static initializer, and answers whether
 * a given type name is one of them.
 */
package com.dangdang.buy2.home.blocktypes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashSet;
import java.util.Set;

/**
 * 已知的自定义楼层类型
 */
public final class BlockTypeFilter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sixteen names, all added below; matching is exact and case-sensitive, so "apptab" is not a
     * known type.
     */
    public static final Set<String> blockTypeNames = new HashSet<>();

    static {
        blockTypeNames.add("AppCutline");
        blockTypeNames.add("AppBlankLine");
        blockTypeNames.add("AppTitle");
        blockTypeNames.add("AppTitleNosubtl");
        blockTypeNames.add("app_recicon_r5c4");
        blockTypeNames.add("app_squareicon_r5c4");
        blockTypeNames.add("AppTab");
        blockTypeNames.add("home-top-banner");
        blockTypeNames.add("home-blank-line");
        blockTypeNames.add("home-stealth-navigation");
        blockTypeNames.add("home-two-pits");
        blockTypeNames.add("home-video-image");
        blockTypeNames.add("home-title-line");
        blockTypeNames.add("home-big-column");
        blockTypeNames.add("home-small-column");
        blockTypeNames.add("home-gradient-line");
    }

    /**
     * 是否是已知楼层
     *
     * @param blockType 楼层类型
     */
    public static boolean isKnownBlockType(String blockType) {
        // Static method, so the proxy receives no instance; an installed hot patch can replace the
        // answer.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{blockType}, null, changeQuickRedirect, true, 13906, new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // HashSet lookup: null and unlisted names both give false.
        return blockTypeNames.contains(blockType);
    }
}
