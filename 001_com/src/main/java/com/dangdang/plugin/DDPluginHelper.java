package com.dangdang.plugin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DDPluginHelper {

    public static final String PLUGIN_EXTRA_INTENT = "dangdang.plugin.extra.intent";
    private static final String EXCEPTIONINFO = "请先设置插件包名";

    /**
     * Always returns true and does nothing else.
     */
    public static boolean loadPluginSystem(){
        return true;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /*** 跳转后的页面参数名 action */
    public static final String HOSTKEY_ACTION = "action";
    /*** 跳转后的页面参数 pageId */
    public static final String HOSTKEY_PAGEID = "pageId";
    /*** 跳转后的页面参数 url */
    public static final String HOSTKEY_EXTRA = "extra";
    /*** 跳转后的页面参数 other */
    public static final String HOSTKEY_OTHER = "other";
    /*** 跳转后的页面参数 主题或其它id */
    public static final String HOSTKEY_SUBJECTID = "subjectId";

    /*** 书城插件包名 目前分为新书城和以前书城*/
    public static final String PACKAGE_READER = "com.dangdang.reader.plugin";

    /*** 猴评插件包名 */
    public static final String PACKAGE_MONKEY = "com.dd.monkey";

    public static class IntentBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        Intent mIntent = null;

        public IntentBuilder() {
            mIntent = new Intent();
        }

        public Intent getIntent() {
            return mIntent;
        }

        /**
         * Clears any package set earlier on the inner intent, so calling setPackage afterwards is
         * the only way to keep one; subjectId is stored as an int extra. Unlike the other setters,
         * it returns void and cannot be chained.
         */
        public void setHostAction(String action, String other, String pageId, String url, int subjectId) {
            if (PatchProxy.proxy(new Object[]{action, other, pageId, url, new Integer(subjectId)}, this, changeQuickRedirect, false, 33089, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            mIntent.setPackage(null);
            mIntent.putExtra(HOSTKEY_ACTION, action);
            mIntent.putExtra(HOSTKEY_OTHER, other);
            mIntent.putExtra(HOSTKEY_EXTRA, url);
            mIntent.putExtra(HOSTKEY_SUBJECTID, subjectId);
            mIntent.putExtra(HOSTKEY_PAGEID, pageId);
        }

        /**
         * Returns this so calls can be chained; a later setHostAction call clears the package
         * again.
         */
        public IntentBuilder setPackage(String strPackage) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{strPackage}, this, changeQuickRedirect, false, 33090, new Class[]{String.class}, IntentBuilder.class);
            if (proxyResult.isSupported) {
                return (IntentBuilder) proxyResult.result;
            }
            mIntent.setPackage(strPackage);
            return this;
        }

        public IntentBuilder putValue(String key, Object value) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 33091, new Class[]{String.class, Object.class}, IntentBuilder.class);
            if (proxyResult.isSupported) {
                return (IntentBuilder) proxyResult.result;
            }
            // Builds a new Bundle on each call and merges it into the intent, so a repeated key
            // overwrites the earlier value. Only String, Integer, Boolean, Long and Float are
            // stored: putValue("id", 5) adds an int 5, while a Double or a null value merges an
            // empty bundle and adds nothing.
            Bundle bundle = new Bundle();
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            }

            mIntent.putExtras(bundle);
            return this;
        }

        public IntentBuilder putExtras(Bundle bundle) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 33092, new Class[]{Bundle.class}, IntentBuilder.class);
            if (proxyResult.isSupported) {
                return (IntentBuilder) proxyResult.result;
            }
            // A null bundle is ignored and leaves the intent unchanged.
            if (bundle != null)
                mIntent.putExtras(bundle);
            return this;
        }
    }

    public static void transferHostOrPlugin(Context context, IntentBuilder builder) {
        if (PatchProxy.proxy(new Object[]{context, builder}, null, changeQuickRedirect, true, 33088, new Class[]{Context.class, IntentBuilder.class}, Void.TYPE).isSupported) {
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK is set because Android requires it when startActivity is called
        // from a context that is not an Activity.
        Intent intent = new Intent("android.intent.action.PLUGIN_DD_VIEW");
        Uri uri = Uri.parse("ddplugin://plugintransfer");
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With a null builder, the outer intent is still started, but without the inner intent
        // extra.
        if (builder != null)
            intent.putExtra(PLUGIN_EXTRA_INTENT, builder.getIntent());
        context.startActivity(intent);
    }

}
