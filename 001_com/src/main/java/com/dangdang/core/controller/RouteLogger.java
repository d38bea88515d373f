package com.dangdang.core.controller;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.SelectionListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public final class RouteLogger {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared mutable list read by isInWhiteList; nothing in this class adds entries.
     */
    public static ArrayList<String> whiteList = new ArrayList<>();

    /**
     * Exact string match by ArrayList.contains, a linear scan of the list.
     */
    public static boolean isInWhiteList(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 23965, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return whiteList.contains(str);
    }

    public static void openTab(Context context, int i) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(i)}, null, changeQuickRedirect, true, 23966, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A context that is itself a listener switches directly. An Activity with a parent defers
        // to it and does nothing when that parent is not a listener.
        if (context instanceof SelectionListener) {
            ((SelectionListener) context).onTabSelected(i);
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Activity parent = activity.getParent();
            if (parent != null) {
                if (parent instanceof SelectionListener) {
                    ((SelectionListener) parent).onTabSelected(i);
                }
            } else {
                // Top-level activities and non-Activity contexts fall back to launching the index
                // screen, with the tab number passed as the fromopen extra.
                openHome(context, i);
            }
        } else {
            openHome(context, i);
        }
    }

    private static void openHome(Context context, int i) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(i)}, null, changeQuickRedirect, true, 23967, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // NEW_TASK is set unconditionally, so the start also works from non-Activity contexts.
        Intent intent = new Intent("android.intent.action.DD_VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("dangdang://index"));
        intent.putExtra("fromopen", i);
        if (context instanceof NormalActivity) {
            NormalActivity normalActivity = (NormalActivity) context;
            int pageID = normalActivity.getPageID();
            // Page id -1 means no page, so sourcepageid is left out, as is sourceid when the id is
            // null or empty.
            if (pageID != -1) {
                intent.putExtra("sourcepageid", pageID);
            }
            String currentId = normalActivity.getCurrentId();
            if (currentId != null && !"".equals(currentId)) {
                intent.putExtra("sourceid", currentId);
            }
        }
        context.startActivity(intent);
    }

    /**
     * Selects by label with tab index 0. ActivityGroup contexts are checked first and return even
     * when their parent is not a listener, and the launch fallback sends fromopen 0 and the label
     * as the index extra.
     */
    public static void openTabByName(Context context, String str) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(0), str}, null, changeQuickRedirect, true, 23968, new Class[]{Context.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (context instanceof ActivityGroup) {
            ActivityGroup activityGroup = (ActivityGroup) context;
            if (activityGroup.getParent() instanceof SelectionListener) {
                ((SelectionListener) activityGroup.getParent()).onTabSelectedWithLabel(0, str);
            }
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Activity parent = activity.getParent();
            if (parent != null) {
                if (parent instanceof SelectionListener) {
                    ((SelectionListener) parent).onTabSelectedWithLabel(0, str);
                    return;
                }
                return;
            }
        }
        openIndexWithPath(context, 0, str);
    }

    /**
     * In place, tabIndex is the tab index given with the label; on the launch path tabIndex is dropped and fromOpen
     * becomes the "fromopen" extra.
     */
    public static void openTabWithPage(Context context, int fromOpen, int tabIndex, String tabLabel) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(fromOpen), new Integer(tabIndex), tabLabel}, null, changeQuickRedirect, true, 23969, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // ActivityGroup is tested before Activity, so a group context never falls through to the
        // launch path.
        if (context instanceof ActivityGroup) {
            ActivityGroup activityGroup = (ActivityGroup) context;
            if (activityGroup.getParent() instanceof SelectionListener) {
                ((SelectionListener) activityGroup.getParent()).onTabSelectedWithLabel(tabIndex, tabLabel);
            }
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Activity parent = activity.getParent();
            if (parent != null) {
                if (parent instanceof SelectionListener) {
                    ((SelectionListener) parent).onTabSelectedWithLabel(tabIndex, tabLabel);
                    return;
                }
                return;
            }
        }
        openIndexWithPath(context, fromOpen, tabLabel);
    }

    /**
     * Builds the same index intent as openHome, adding the label under the index extra.
     */
    private static void openIndexWithPath(Context context, int i, String str) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(i), str}, null, changeQuickRedirect, true, 23970, new Class[]{Context.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent("android.intent.action.DD_VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("dangdang://index"));
        intent.putExtra("fromopen", i);
        intent.putExtra("index", str);
        if (context instanceof NormalActivity) {
            NormalActivity normalActivity = (NormalActivity) context;
            int pageID = normalActivity.getPageID();
            if (pageID != -1) {
                intent.putExtra("sourcepageid", pageID);
            }
            String currentId = normalActivity.getCurrentId();
            if (currentId != null && !"".equals(currentId)) {
                intent.putExtra("sourceid", currentId);
            }
        }
        context.startActivity(intent);
    }

    public static void openEbookReader(Context context, int pageId, String productId, int ebookType) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(pageId), productId, new Integer(ebookType)}, null, changeQuickRedirect, true, 23971, new Class[]{Context.class, Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!CommonUtils.isAppInstalled(context, "com.dangdang.reader")) {
            CommonUtils.openDownloadPage(context);
            DebugLog.logEventDetailed(context, pageId, 6201, "ddreader://", productId, 0, "");
        } else if (CommonUtils.isActivityActionExist(context, "com.dangdang.reader.action.ebook.JUMP")) {
            Intent intent = new Intent("com.dangdang.reader.action.ebook.JUMP");
            intent.putExtra("INTENT_KEY_NOTIFY_TYPE", "com.dangdang.reader.intent.type.shopping.jump");
            intent.putExtra("ProductId", productId);
            intent.putExtra("EBookType", ebookType);
            context.startActivity(intent);
            DebugLog.logEventDetailed(context, pageId, 6200, "ddreader://", productId, 0, "");
        } else {
            CommonUtils.openDownloadPage(context);
            DebugLog.logEventDetailed(context, pageId, 6201, "ddreader://", productId, 0, "");
        }
    }

    public static void openDeepLink(Context context, String str) {
        if (PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 23972, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (str.equals("dangdang://")) {
            UrlDispatcher.getInstance().route(context, "index://").start();
        } else if (str.contains("dangdang://")) {
            UrlDispatcher.getInstance().route(context, str.split("dangdang://", -1)[1].replaceAll("//", "://")).start();
        }
    }

    /** Same as openTab. */
    public static void switchTab(Context context, int tab) {
        openTab(context, tab);
    }
}
