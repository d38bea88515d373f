/*
 * Builds the get_patch_list query for one apk hash and turns the answer's data array into Patch
 * objects, each pointed at a .jar file under the app's files/robust directory. request adds action
 * and apk_hash after the base parameters, and hanler rebuilds the patch list from each answer.
 * asyncJsonRequest wraps the caller's callback so the finished flag is set after that callback
 * returns or throws. A caller can poll isFinished and then read getPatches.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.Patch;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Asks the server for the hot-fix patches published for this build (its robust apk hash).
 * isFinished() turns true once the callback has run, whether the request succeeded or not.
 */
public final class PatchListRequest extends ApiRequest {
    private final String apkHash;
    private final List<Patch> patches = new ArrayList<>();
    /**
     * Volatile, so a thread polling isFinished sees the write made on the callback's thread.
     */
    private volatile boolean finished;

    public PatchListRequest(Context context, String apkHash) {
        super(context);
        this.apkHash = apkHash;
    }

    @Override
    public void request(Map<String, String> params) {
        super.request(params);
        params.put("action", "get_patch_list");
        // A null hash is sent as an empty string rather than left out.
        params.put("apk_hash", apkHash == null ? "" : apkHash);
    }

    @Override
    public void hanler(JSONObject response) {
        super.hanler(response);
        // The list is cleared before the null checks, so an answer that is null or has no data
        // leaves an empty list rather than the previous answer's patches.
        patches.clear();
        if (response == null) {
            return;
        }
        JSONArray list = response.optJSONArray("data");
        if (list == null) {
            return;
        }
        File dir = new File(mContext.getFilesDir(), "robust");
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            if (item == null) {
                continue;
            }
            Patch patch = new Patch();
            patch.setName(item.optString("name"));
            patch.setUrl(item.optString("url"));
            patch.setMd5(item.optString("md5"));
            // Falls back to this request's own hash when the item has no apk_hash.
            patch.setAppHash(item.optString("apk_hash", apkHash));
            // For example, a patch named "fix" maps to files/robust/fix.jar.
            patch.setLocalPath(new File(dir, patch.getName() + ".jar").getPath());
            patches.add(patch);
        }
    }

    @Override
    public void asyncJsonRequest(final RequestCallback2 callBack) {
        super.asyncJsonRequest(new RequestCallback2() {
            @Override
            public void callBack() {
                try {
                    if (callBack != null) {
                        callBack.callBack();
                    }
                } finally {
                    // This runs in finally, so the flag is set even when callBack is null or
                    // throws.
                    finished = true;
                }
            }
        });
    }

    public boolean isFinished() {
        return finished;
    }

    public List<Patch> getPatches() {
        // Returns the live list, which the next hanler call clears and refills.
        return patches;
    }
}
