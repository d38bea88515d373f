/*
 * Loads plugin descriptions from the asset pluginInfo.json into the apkList field inherited from
 * AbApks. read() runs during construction: it reads the whole asset, parses it as a JSON array,
 * and turns each element into an ApkInfo with Gson. Any exception, such as a missing asset or
 * malformed JSON, is printed and swallowed, so apkList keeps whatever was built before the
 * failure, or stays null. JSON parsing and serialization go through the NBS instrumentation
 * wrappers rather than the direct org.json calls.
 */
package com.dangdang.plugin;

import android.content.Context;
import android.content.res.AssetManager;

import com.dangdang.model.ApkInfo;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class AssetsApks extends AbApks {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AssetsApks(Context context) {
        super(context);
    }

    @Override
    public void read() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33087, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // mContext is assigned in the AbApks constructor before read() runs, so it is null
            // here only when the caller passed a null context.
            if (mContext == null)
                return;
            AssetManager am = mContext.getAssets();
            // open throws IOException when the asset is absent; the catch below turns that into an
            // empty result.
            InputStream in = am.open("pluginInfo.json");
            StringBuffer sb = new StringBuffer();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] bytes = new byte[1024 * 4];
            int readNumber = 0;
            // The asset is read in 4 KB chunks, collected, and then decoded as UTF-8 in one pass.
            while ((readNumber = in.read(bytes)) != -1) {
                bos.write(bytes, 0, readNumber);
            }
            // Decoding the full buffer at once, rather than chunk by chunk, keeps a multi-byte
            // UTF-8 character split across two 4 KB reads from being corrupted.
            sb.append(new String(bos.toByteArray(), "utf-8"));
            String content = sb.toString();
            in.close();

            // 读取成功，开始解析
            JSONArray jsonApks = NBSJSONArrayInstrumentation.init(content);
            if (jsonApks != null) {
                int apkSize = jsonApks.length();
                // The list is created only for a non-empty array, so an empty array leaves apkList
                // null; the null check makes a repeat call append to the existing list instead of
                // replacing it.
                if (apkSize > 0 && apkList == null) {
                    apkList = new ArrayList<ApkInfo>();
                }
                for (int i = 0; i < apkSize; i++) {
                    JSONObject obj = jsonApks.getJSONObject(i);
                    if (obj != null) {

                        Gson gson = new Gson();
                        String json;
                        if (!(obj instanceof JSONObject)) {
                            json = obj.toString();
                        } else {
                            json = NBSJSONObjectInstrumentation.toString(obj);
                        }
                        // Each element is turned back into a JSON string and then mapped by Gson
                        // onto ApkInfo, matching JSON keys to field names by Gson's default rules.
                        ApkInfo apkInfo = NBSGsonInstrumentation.fromJson(gson, json, ApkInfo.class);
                        apkList.add(apkInfo);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
