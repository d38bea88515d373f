/*
 * Parses the home pit payload into buttons, a config header, and either image or text content,
 * then answers whether anything displayable was found. "message" and "promotion" go through
 * PitButton.handleJson with its snake_case keys, while pitMsg and the "pitBtns" entries go through
 * parseButton, which reads only the camelCase keys linkUrl and imgUrl. message, promotion, config
 * and the content fields are assigned only when their source is present, so a second parse keeps
 * their earlier values. pitMsg, by contrast, is reassigned on every parse. isEmptyPit ignores
 * message, promotion and pitMsg.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.home.display.HomeDataCallback;
import com.dangdang.buy2.home.floor.TitleLink;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PitHomeModel implements HomeDataCallback {
    public static ChangeQuickRedirect patchRedirect;
    public FloorHeader config;
    public PitButton message;
    public PitButton promotion;
    public PitButton imageContent;
    public PitButton firstButton;
    public PitButton secondButton;
    public PitButton pitMsg;
    public List<TitleLink> textItems;
    public String textColor;
    public String bgImgUrl;

    @Override
    public final void handleJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14262, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject optJSONObject = json.optJSONObject("message");
        // optJSONObject already returns null for a missing or non-object value, and the NULL check
        // repeats that guard.
        if (optJSONObject != null && !JSONObject.NULL.equals(optJSONObject)) {
            this.message = new PitButton();
            this.message.handleJson(optJSONObject);
        }
        JSONObject optJSONObject2 = json.optJSONObject("promotion");
        if (optJSONObject2 != null && !JSONObject.NULL.equals(optJSONObject2)) {
            this.promotion = new PitButton();
            this.promotion.handleJson(optJSONObject2);
        }
        // A second hook covers everything from "conf" onward; if it is patched, message and
        // promotion above are still parsed.
        if (!PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14264, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            JSONObject optJSONObject3 = json.optJSONObject("conf");
            // config is typed as FloorHeader but built as a PitConfig so that PitConfig's key
            // mapping is used. A missing "conf" leaves config unchanged because NULL.equals(null)
            // is true.
            if (!PatchProxy.proxy(new Object[]{optJSONObject3}, this, patchRedirect, false, 14269, new Class[]{JSONObject.class}, Void.TYPE).isSupported && !JSONObject.NULL.equals(optJSONObject3)) {
                this.config = new PitConfig();
                this.config.handleJson(optJSONObject3);
            }
            JSONArray optJSONArray = json.optJSONArray("pitContent");
            if (!PatchProxy.proxy(new Object[]{optJSONArray}, this, patchRedirect, false, 14265, new Class[]{JSONArray.class}, Void.TYPE).isSupported && optJSONArray != null && optJSONArray.length() != 0) {
                // Only the first pitContent entry is read. Its "type" string selects image content
                // ("2") or text content ("1"), and any other type fills neither.
                JSONObject optJSONObject4 = optJSONArray.optJSONObject(0);
                if (!JSONObject.NULL.equals(optJSONObject4)) {
                    String optString = optJSONObject4.optString("type");
                    if ("2".equals(optString)) {
                        JSONObject optJSONObject5 = optJSONObject4.optJSONObject("imageContent");
                        if (!PatchProxy.proxy(new Object[]{optJSONObject5}, this, patchRedirect, false, 14266, new Class[]{JSONObject.class}, Void.TYPE).isSupported && !JSONObject.NULL.equals(optJSONObject5)) {
                            this.imageContent = new PitButton();
                            // Only the image and link are set; the title and color fields of this
                            // button stay null.
                            this.imageContent.imgUrl = optJSONObject5.optString("imgUrl");
                            this.imageContent.linkUrl = optJSONObject5.optString("linkUrl");
                        }
                    } else if ("1".equals(optString)) {
                        JSONObject optJSONObject6 = optJSONObject4.optJSONObject("textContent");
                        if (!PatchProxy.proxy(new Object[]{optJSONObject6}, this, patchRedirect, false, 14267, new Class[]{JSONObject.class}, Void.TYPE).isSupported && !JSONObject.NULL.equals(optJSONObject6)) {
                            this.textColor = optJSONObject6.optString("textColor");
                            this.bgImgUrl = optJSONObject6.optString("bgImgUrl");
                            JSONArray optJSONArray2 = optJSONObject6.optJSONArray("data");
                            if (optJSONArray2 != null && optJSONArray2.length() > 0) {
                                // A new list is created only when "data" has entries, so an empty
                                // array leaves textItems as it was, which is null on a fresh
                                // model.
                                this.textItems = new ArrayList();
                                int length = optJSONArray2.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject optJSONObject7 = optJSONArray2.optJSONObject(i);
                                    if (!JSONObject.NULL.equals(optJSONObject7)) {
                                        TitleLink titleLink = new TitleLink();
                                        // Position uses the raw index, so if the entry at index 1
                                        // is not an object, the items get positions 1 and 3.
                                        titleLink.setPosition(i + 1);
                                        titleLink.linkUrl = optJSONObject7.optString("linkUrl");
                                        titleLink.title = optJSONObject7.optString("text");
                                        this.textItems.add(titleLink);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // parseButton returns null when "pitMsg" is absent, so an earlier pitMsg is cleared
            // rather than kept.
            this.pitMsg = parseButton(json.optJSONObject("pitMsg"));
            JSONArray optJSONArray3 = json.optJSONArray("pitBtns");
            if (optJSONArray3 != null) {
                int length2 = optJSONArray3.length();
                // Only the first two entries are used: a third or later entry is ignored, and a
                // one-entry array leaves secondButton as it was.
                for (int j = 0; j < length2; j++) {
                    switch (j) {
                        case 0:
                            this.firstButton = parseButton(optJSONArray3.optJSONObject(j));
                            break;
                        case 1:
                            this.secondButton = parseButton(optJSONArray3.optJSONObject(j));
                            break;
                    }
                }
            }
        }
    }

    /**
     * Returns null for a missing or non-object input. Otherwise it builds a button whose title and
     * color fields stay null and whose promoted flag stays false.
     */
    private PitButton parseButton(JSONObject obj) {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 14268, new Class[]{JSONObject.class}, PitButton.class);
        if (proxy2.isSupported) {
            return (PitButton) proxy2.result;
        }
        if (JSONObject.NULL.equals(obj)) {
            return null;
        }
        PitButton pitButton = new PitButton();
        pitButton.linkUrl = obj.optString("linkUrl");
        pitButton.imgUrl = obj.optString("imgUrl");
        return pitButton;
    }

    public final boolean isEmptyPit() {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14270, new Class[0], Boolean.TYPE);
        // True only when there is no image content, neither pit button is set, and
        // ListUtils.isEmpty reports the text list as empty.
        return proxy2.isSupported ? ((Boolean) proxy2.result).booleanValue() : this.imageContent == null && this.firstButton == null && this.secondButton == null && ListUtils.isEmpty(this.textItems);
    }
}
