/*
 * Keeps two static lookup tables for request routing: a fixed array of route names, copied into a
 * mutable list, and a map of action names that the static block fills once when the class loads.
 * Callers test membership through these public fields.
 */
package com.dangdang.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class ActionRegistry {
    public static ChangeQuickRedirect patchRedirect;
    public static final String[] routeNames = {"comment", "faxian", "live-answer", "write-book", "writeBook", "task", "topic", "question", "feedlist", "evaluate-center", "social", "certification"};
    public static final List<String> routeNameList = new ArrayList(Arrays.asList(routeNames));
    /**
     * Each registered action maps to true. A name that was never registered is absent, so get
     * returns null rather than false.
     */
    public static HashMap<String, Boolean> registeredActions = new HashMap<>();

    static {
        registerAction("get_product_comment_list");
        registerAction("get_comment_quick_label");
        registerAction("get-score-and-comment-info");
        registerAction("get-comment-info");
        registerAction("write_comment");
        registerAction("get-long-comment-info");
        registerAction("to-be-evaluated");
        registerAction("order_center_sum");
        registerAction("get_order_info");
        registerAction("add_continue_image");
        registerAction("add_product_writing_comment");
        registerAction("get_order_success_page");
    }

    private static void registerAction(String actionStr) {
        // The name is stored only when no patch hook takes over the call. If a hook handles it,
        // isSupported is true and the map is left alone.
        if (!PatchProxy.proxy(new Object[]{actionStr}, null, patchRedirect, true, 32161, new Class[]{String.class}, Void.TYPE).isSupported && registeredActions != null) {
            registeredActions.put(actionStr, true);
        }
    }
}
