/*
 * Fetches CMS promotion content and fills the one PocketInfoList held by this request. request
 * adds a fixed action and page id before handing the map to the base class. hanler then reads the
 * reply's ret array by position: entry 0 gives the promo word, entry 1 a list of self-shop items
 * and entry 2 a list of pocket items. A missing entry 0 is passed over, but a missing entry 1 or
 * 2, or a missing content or value inside any present entry, ends parsing there. Callers read the
 * result through getPocketInfoList once hanler has run.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.PocketInfoList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CmsPromoRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created with the object, so getPocketInfoList does not return null even when parsing stops
     * early; hanler only appends to its lists, so handling two replies on one instance accumulates
     * items from both.
     */
    private PocketInfoList pocketInfoList = new PocketInfoList();

    public CmsPromoRequest(Context context) {
        super(context);
    }

    public final PocketInfoList getPocketInfoList() {
        return pocketInfoList;
    }

    @Override
    public final void request(Map<String, String> param) {
        // Robust guard: when a patch supplies this method, isSupported is true and the patched
        // code has already run, so the body below is skipped.
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 32770, new Class[]{Map.class}, Void.TYPE).isSupported) return;
        // Both keys are put before super.request, so they are already in the map the base class
        // receives.
        param.put("action", "list_cms_info");
        param.put("pageid", "-1005");
        super.request(param);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32771, new Class[]{JSONObject.class}, Void.TYPE).isSupported) return;
        super.hanler(json);

        // JSONObject.NULL.equals is true for a plain null reference as well as for the NULL
        // sentinel, so each of these checks covers both.
        if (JSONObject.NULL.equals(json)) {
            return;
        }

        JSONArray ret = json.optJSONArray("ret");
        if (JSONObject.NULL.equals(ret)) {
            return;
        }

        JSONObject contentJson = null;
        // Entry 0 is optional: when it is absent, parsing moves on to entry 1, but when it is
        // present it must carry content.value as an object or the whole method returns.
        JSONObject contentjb = ret.optJSONObject(0);
        if (!JSONObject.NULL.equals(contentjb)) {
            JSONObject content = contentjb.optJSONObject("content");
            if (JSONObject.NULL.equals(content)) {
                return;
            }
            contentJson = content.optJSONObject("value");
            if (JSONObject.NULL.equals(contentJson)) {
                return;
            }
            // optString yields an empty string when promo_word is missing.
            pocketInfoList.promo_word = contentJson.optString("promo_word");
        }

        if (JSONObject.NULL.equals(ret)) {
            return;
        }
        if (ret.length() > 0) {
            // Entry 1 holds content.value as an array; each element goes to handlerSelfShop. For
            // ret = [a, b], this block fills the self-shop list and the entry 2 lookup below
            // returns null, ending the method.
            JSONObject content = ret.optJSONObject(1);
            if (JSONObject.NULL.equals(content)) {
                return;
            }

            JSONObject value = content.optJSONObject("content");
            if (JSONObject.NULL.equals(value)) {
                return;
            }
            JSONArray selfShopArray = value.optJSONArray("value");
            if (JSONObject.NULL.equals(selfShopArray)) {
                return;
            }

            if (!JSONObject.NULL.equals(selfShopArray)) {
                int length = selfShopArray.length();
                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = selfShopArray.optJSONObject(i);
                        handlerSelfShop(jsonObject);
                    }
                }

            }
        }

        if (JSONObject.NULL.equals(ret)) {
            return;
        }
        if (ret.length() > 0) {
            // Entry 2 holds content.value as an array; each element goes to handlerPocket, so the
            // pocket list is only filled when entries 1 and 2 are both present.
            JSONObject content = ret.optJSONObject(2);
            if (JSONObject.NULL.equals(content)) {
                return;
            }

            JSONObject value = content.optJSONObject("content");
            if (JSONObject.NULL.equals(value)) {
                return;
            }
            JSONArray array = value.optJSONArray("value");
            if (JSONObject.NULL.equals(array)) {
                return;
            }
            if (!JSONObject.NULL.equals(array)) {
                int length = array.length();
                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = array.optJSONObject(i);
                        handlerPocket(jsonObject);
                    }
                }

            }
        }

    }


    /**
     * Copies img_url, link_url and show_word into a new PocketInfo and appends it to
     * selfPocketInfoList; a null or non-object element is skipped, so the list can be shorter than
     * the array.
     */
    private void handlerSelfShop(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32773, new Class[]{JSONObject.class}, Void.TYPE).isSupported) return;
        PocketInfoList.PocketInfo pocketInfo = new PocketInfoList.PocketInfo();
        if (!JSONObject.NULL.equals(jsonObject)) {
            pocketInfo.img_url = jsonObject.optString("img_url");
            pocketInfo.link_url = jsonObject.optString("link_url");
            pocketInfo.show_word = jsonObject.optString("show_word");
            pocketInfoList.selfPocketInfoList.add(pocketInfo);
        }
    }

    /**
     * Same copy as handlerSelfShop, but the item is appended to pocketInfoList instead.
     */
    private void handlerPocket(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32772, new Class[]{JSONObject.class}, Void.TYPE).isSupported) return;
        PocketInfoList.PocketInfo pocketInfo = new PocketInfoList.PocketInfo();
        if (!JSONObject.NULL.equals(jsonObject)) {
            pocketInfo.img_url = jsonObject.optString("img_url");
            pocketInfo.link_url = jsonObject.optString("link_url");
            pocketInfo.show_word = jsonObject.optString("show_word");
            pocketInfoList.pocketInfoList.add(pocketInfo);
        }
    }

}
