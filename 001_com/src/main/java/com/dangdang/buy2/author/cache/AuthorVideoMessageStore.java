/*
 * Persists a JSON string for the author video message and converts between such JSON and a
 * Map<String, Long> using Gson. saveMessage writes the string to the shared KvStore and, when it
 * is non-null, also to a private preferences file; clearMessages empties that whole file. toJson
 * and fromJson only convert and do not touch either store. All methods are static, and each first
 * calls PatchProxy.proxy and returns early when the result reports isSupported.
 */
package com.dangdang.buy2.author.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.dangdang.buy2.author.json.ObjectTreeDeserializer;
import com.dangdang.core.util.KvStore;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.Map;

@NBSInstrumented
public final class AuthorVideoMessageStore {
    public static ChangeQuickRedirect patchRedirect;

    public static void saveMessage(Context context, String json) {
        if (PatchProxy.proxy(new Object[]{context, json}, null, patchRedirect, true, 7961, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs before the null check, so a null json is still handed to KvStore under the same
        // key.
        KvStore.getInstance().putCommon("author_video_message", json);
        if (json == null) {
            return;
        }
        SharedPreferences PREFS = context.getSharedPreferences("author_video_preferences", android.content.Context.MODE_PRIVATE);
        // commit writes synchronously on the calling thread and returns only after the write,
        // unlike apply.
        PREFS.edit().putString("author_video_message", json).commit();
    }

    public static void clearMessages(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 7963, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences PREFS = context.getSharedPreferences("author_video_preferences", android.content.Context.MODE_PRIVATE);
        // clear removes every key in author_video_preferences, not only author_video_message; the
        // KvStore entry written by saveMessage is left as it is.
        PREFS.edit().clear().commit();
    }

    public static String toJson(Map<String, Long> feeds) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{feeds}, null, patchRedirect, true, 7964, new Class[]{Map.class}, String.class);
        // A new Gson is built on each call; for example, a map holding "a" to 3 serializes as
        // {"a":3}.
        return proxy.isSupported ? (String) proxy.result : NBSGsonInstrumentation.toJson(new Gson(), feeds);
    }

    public static Map<String, Long> fromJson(String json) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json}, null, patchRedirect, true, 7965, new Class[]{String.class}, Map.class);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Deserialization of Map<String, Long> is routed to ObjectTreeDeserializer rather than to
        // Gson's default map handling.
        gsonBuilder.registerTypeAdapter(new MapTypeAdapterToken().getType(), new ObjectTreeDeserializer());
        Gson gson = gsonBuilder.create();
        // This token describes the same Map<String, Long> type the adapter was registered for, so
        // the registered deserializer applies to this parse.
        Type type = new MapTypeToken().getType();
        return (Map) (!(gson instanceof Gson) ? gson.fromJson(json, type) : NBSGsonInstrumentation.fromJson(gson, json, type));
    }
}
