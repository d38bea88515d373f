/*
 * Fills a book topic from one JSON object in a single parse call. Scalar fields are read from keys
 * such as combineTitle and combineId. The tabList and activityInfo arrays are turned into item
 * objects by each item's own parse. The optional shareInfo object then becomes a
 * BookTopicShareModel. Both lists and the share model stay null when their JSON is missing, so
 * readers must null-check them.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookTopicModel  {

    public String topicTitle;
    public String topicNum;
    public String topicId;
    public String topicDes;
    public String topicPageImg;

    public List<BookTopicIndicatorItem> tabList;

    public ArrayList<CombineActivityInfoItem> activityInfo;

    public String topicImageUrl;
    public String activityName;
    public int focusStatus;

    public String rankStatus;
    public String rankLinkUrl;
    public String floatIconImageUrl;
    public String floatIconLinkUrl;
    public BookTopicShareModel shareModel;


    public static ChangeQuickRedirect changeQuickRedirect  ;

    public void parse(org.json.JSONObject json) {
        // If the Robust PatchProxy reports that a patch handles this call, the body below is
        // skipped and no field changes.
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32575, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if(json != null) {
                topicTitle = json.optString("combineTitle");
                topicNum = json.optString("combineNum");
                topicId = json.optString("combineId");
                topicDes = json.optString("combineDes");
                topicPageImg = json.optString("combinePageImg");
                topicImageUrl = json.optString("combineFeedImg");
                activityName = json.optString("activityName");
                // optInt gives 0 when focusStatus is missing or not numeric.
                focusStatus = json.optInt("focusStatus");
                rankStatus = json.optString("rankStatus");
                rankLinkUrl = json.optString("rankLinkUrl");
                floatIconImageUrl = json.optString("floatIconImageUrl");
                floatIconLinkUrl = json.optString("floatIconLinkUrl");

                JSONArray tabListJsonArr = json.optJSONArray("tabList");
                // A missing or empty array leaves tabList untouched rather than setting an empty
                // list.
                if (tabListJsonArr != null && tabListJsonArr.length() > 0) {
                    tabList = new ArrayList<BookTopicIndicatorItem>();
                    for (int i = 0; i < tabListJsonArr.length(); i++) {
                        // Each element is cast to JSONObject and filled by
                        // BookTopicIndicatorItem.parse, keeping the array order.
                        JSONObject itemJson = (JSONObject) tabListJsonArr.get(i);
                        BookTopicIndicatorItem model = new BookTopicIndicatorItem();
                        model.parse(itemJson);
                        tabList.add(model);
                    }
                }

                JSONArray activityInfoArr = json.optJSONArray("activityInfo");
                if (activityInfoArr != null && activityInfoArr.length() > 0) {
                    activityInfo = new ArrayList<CombineActivityInfoItem>();
                    for (int i = 0; i < activityInfoArr.length(); i++) {
                        JSONObject itemJson = (JSONObject) activityInfoArr.get(i);
                        CombineActivityInfoItem model = new CombineActivityInfoItem();
                        model.parse(itemJson);
                        activityInfo.add(model);
                    }
                }

                // shareModel is built only when shareInfo exists and is an object. Each share
                // field is set only if its key is present, so a missing key leaves that field null
                // instead of the empty string optString would give.
                if (json.has("shareInfo")) {
                    JSONObject shareJson = json.optJSONObject("shareInfo");
                    // Returning here is harmless because the share block is the last step of
                    // parse.
                    if (shareJson == null) return;
                    shareModel = new BookTopicShareModel();
                    if (shareJson.has("minaShareUrl")) {
                        shareModel.setMinaShareUrl(shareJson.optString("minaShareUrl"));
                    }
                    if (shareJson.has("shareDialoguePic")) {
                        shareModel.setShareDialoguePic(shareJson.optString("shareDialoguePic"));
                    }
                    if (shareJson.has("shareTitle")) {
                        shareModel.setShareTitle(shareJson.optString("shareTitle"));
                    }
                    if (shareJson.has("minaAppId")) {
                        shareModel.setMinaAppId(shareJson.optString("minaAppId"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * As a non-static inner class, each instance is tied to the BookTopicModel whose parse created
     * it.
     */
    public class BookTopicShareModel {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String minaShareUrl;
        private String shareDialoguePic;
        private String shareTitle;
        private String minaAppId;

        public String getMinaShareUrl() {
            return minaShareUrl;
        }

        public void setMinaShareUrl(String minaShareUrl) {
            this.minaShareUrl = minaShareUrl;
        }

        public String getShareDialoguePic() {
            return shareDialoguePic;
        }

        public void setShareDialoguePic(String shareDialoguePic) {
            this.shareDialoguePic = shareDialoguePic;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getMinaAppId() {
            return minaAppId;
        }

        public void setMinaAppId(String minaAppId) {
            this.minaAppId = minaAppId;
        }

    }

}
