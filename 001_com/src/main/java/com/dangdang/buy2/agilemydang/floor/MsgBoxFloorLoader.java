/*
 * Loads the detail of one floor named by enName, sending device identifiers gathered at
 * construction with the request, and parses the answer into a header, a footer, a more link, a
 * list of EbookItem entries and an optional cloud message box. The identifiers are captured once
 * in the constructor, and request adds only the non-empty ones. hanler fills the fields in the
 * order header, footer, body, message box, then calls the parent, after which the getters and
 * hasMsgBox report what arrived.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.AgileEbookModel.EbookItem;
import com.dangdang.buy2.agilemydang.model.CloudMsgBox;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.ModuleInfo;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 楼层数据，含云端消息框信息
 */
public final class MsgBoxFloorLoader extends ApiRequest {

    public static ChangeQuickRedirect patchRedirect;

    public MsgBoxFloorLoader(Context context, String enName) {
        super(context);
        this.enName = enName;
        // The four identifiers are read once here and reused for every request made through this
        // loader.
        mac = CommonUtils.getUniqueId();
        imei = CommonUtils.getDeviceId();
        imsi = CommonUtils.getSubscriberId();
        oaid = CommonUtils.getOaid(context);

    }

    private FloorHeader header;
    private ModuleInfo footer;
    private EbookItem item;
    private List<EbookItem> items;
    /**
     * Tracks whether the latest handled response carried cloudMsgBoxInfo; msgBox is not cleared
     * when the key is missing, so it may still hold an earlier object while this flag is false.
     */
    private boolean hasMsgBox;
    private CloudMsgBox msgBox;
    private String moreLink;
    private String enName;
    private String mac;
    private String imei;
    private String imsi;
    private String oaid;

    public final CloudMsgBox getMsgBox() {
        return msgBox;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 6497, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "floor-detail");
        params.put("c", "my-dang-dang");
        params.put("result_format", "1");
        params.put("enName", enName);
        // Identifiers that CommonUtils.isEmptyString rejects are left out of the map instead of
        // being sent as blank values.
        if (!CommonUtils.isEmptyString(mac)) {
            params.put("mac", mac);
        }
        if (!CommonUtils.isEmptyString(imei)) {
            params.put("imei", imei);
        }
        if (!CommonUtils.isEmptyString(imsi)) {
            params.put("imsi", imsi);
        }
        if (!CommonUtils.isEmptyString(oaid)) {
            params.put("oaid", oaid);
        }
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 6498, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject data = jsonObject.optJSONObject("data");
        // Missing or non-object data returns here, so neither hasMsgBox nor any other field is
        // updated for that response.
        if (JSONObject.NULL.equals(data))
            return;
        JSONObject info = data.optJSONObject("header");
        if (info != null) {
            header = new FloorHeader();
            header.title = info.optString("main_title", "");
            header.titleLink = info.optString("main_title_link", "");
            header.titlePic = info.optString("main_title_pic", "");
            header.subtitle = info.optString("subtitle", "");
            header.subtitleLink = info.optString("subtitle_link", "");
            header.backgroundColor = info.optString("background_color", "");
        }
        info = data.optJSONObject("footer");
        if (info != null) {
            footer = new ModuleInfo();
            footer.bottomTitle = info.optString("bottom_title", "");
            footer.bottomLink = info.optString("bottom_link", "");
            // Besides the main bottom title and link, this footer also reads the secondary title
            // and link.
            footer.bottomSubTitle = info.optString("bottom_sub_title", "");
            footer.bottomSubLink = info.optString("bottom_sub_link", "");
        }
        info = data.optJSONObject("body");
        if (info != null) {
            // moreLink is set whenever body exists, as an empty string if more_link is missing.
            moreLink = info.optString("more_link", "");
            JSONArray items = info.optJSONArray("items");
            // An absent or empty items array leaves this.items unchanged, so it can be null or
            // hold the list from an earlier response.
            if (items != null && items.length() > 0) {
                int nums = items.length();
                this.items = new ArrayList<EbookItem>();

                for (int i = 0; i < nums; i++) {
                    item = new EbookItem();

                    JSONObject product = items.optJSONObject(i);
                    // Keys are copied into the fields exactly as paired here. The optInt reads
                    // yield 0 when a key is missing or not numeric, so an entry without progress
                    // gets sortOrder 0, and the single-argument optString reads yield an empty
                    // string when the key is missing.
                    item.title = product.optString("mediaId", "");
                    item.link = product.optString("name", "");
                    item.sortOrder = product.optInt("progress");
                    item.rank = product.optInt("type");
                    item.name = product.optString("img");
                    item.picture = product.optString("toRead");
                    item.desc = product.optString("typeTxt");
                    item.status = product.optInt("progressEnabled");
                    this.items.add(item);
                }
            }
        }
        // 云端消息框数据
        info = data.optJSONObject("cloudMsgBoxInfo");

        // Any cloudMsgBoxInfo object, even an empty one, sets hasMsgBox to true; enabled then
        // defaults to 0 if missing.
        if (null != info) {
            hasMsgBox = true;
            msgBox = new CloudMsgBox();
            msgBox.enabled = info.optInt("enabled");
            msgBox.title = info.optString("title", "");
            msgBox.msg = info.optString("msg", "");
            msgBox.scope = info.optString("scope", "");
            msgBox.btnTxt = info.optString("btnTxt", "");
            msgBox.btnLink = info.optString("btnLink", "");
            msgBox.tail = info.optString("tail", "");
            msgBox.tailLink = info.optString("tailLink", "");
        } else {
            hasMsgBox = false;
        }
        super.hanler(jsonObject);
    }

    /**
     * @return the header
     */
    public final FloorHeader getHeader() {
        return header;
    }

    /**
     * @return the footer
     */
    public final ModuleInfo getFooter() {
        return footer;
    }

    /**
     * @return the items
     */
    public final List<EbookItem> getItems() {
        return items;
    }

    /**
     * @return the moreLink
     */
    public final String getMoreLink() {
        return moreLink;
    }

    public final boolean hasMsgBox() {
        // Reflects only the last response that got past the data check.
        return hasMsgBox;
    }

}
