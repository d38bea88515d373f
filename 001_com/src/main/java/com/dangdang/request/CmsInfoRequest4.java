/*
 * Requests the list_cms_info action for one page id and turns each item of the response's ret
 * array into a GiftCardGuanEntity, chosen by its component_id, and appends it to entities in
 * response order. The menu, tab, electronic-card and physical-card components are read by Gson
 * into typed arrays, and banners are read field by field. The 496 recommendation component also
 * gets a PromotionRule built from the first item of its value. The 394 share component fills the
 * single shareEntity instead of being added to the list. Callers run request first and read
 * getEntities and getShareEntity after hanler has processed the response; entities is never
 * cleared, so a second response appends to it.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.dangdang.model.CardFloorEntity;
import com.dangdang.model.CardPromEntity;
import com.dangdang.model.CardTabEntity;
import com.dangdang.model.ECardEntity;
import com.dangdang.model.ECardNavigation;
import com.dangdang.model.ECardShare;
import com.dangdang.model.GiftCardGuanEntity;
import com.dangdang.model.PromotionRule;
import com.dangdang.model.PromotionRuleStepInfo;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public final class CmsInfoRequest4 extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String pageId; // 页ID
    /**
     * Only entries that have a content object and a known component_id other than 394 are added
     * here, and nothing in this class removes them.
     */
    private List<GiftCardGuanEntity> entities;
    /**
     * Created empty in the constructor, so getShareEntity never returns null before a patched body
     * runs; a later 394 entry overwrites the share info of an earlier one.
     */
    private GiftCardGuanEntity shareEntity;

    /**
     * Each parsePromotionRule call starts a new PromotionRule, so every 496 entry gets its own
     * step_info list.
     */
    private PromotionRule promotionRule = new PromotionRule();
    /**
     * Set from value[0].promotion_type by parsePromotionRule, where optInt gives 0 for a missing
     * key; if value is missing or empty it keeps the number from an earlier entry. It decides
     * which step fields are read.
     */
    private int promotionType;

    /**
     * Step objects are kept by their step_info key and cleared at the start of each
     * parsePromotionRule call.
     */
    public HashMap<String, JSONObject> stepInfos = new HashMap<String, JSONObject>();
    /**
     * One Gson instance is reused for every component parsed in hanler.
     */
    private Gson gson = new Gson();

    public CmsInfoRequest4(Context mContext, String pageId) {
        super(mContext);
        this.pageId = pageId;
        entities = new ArrayList<GiftCardGuanEntity>();
        shareEntity = new GiftCardGuanEntity();
    }

    @Override
    public void request(Map<String, String> parameter) {
        // When PatchProxy reports the call as supported, its replacement handles the call and this
        // body returns at once; the same check opens the other methods.
        if (PatchProxy.proxy(new Object[]{parameter}, this, changeQuickRedirect, false, 32324, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both keys are put before the map is handed to the base request.
        parameter.put("action", "list_cms_info");
        parameter.put("pageid", pageId);
        super.request(parameter);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32325, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base handler runs even for a null json; this method then returns on a null json or a
        // missing or empty ret without touching entities.
        super.hanler(json);
        if (json == null) {
            return;
        }
        JSONArray rets = json.optJSONArray("ret");
        if (rets == null || rets.length() == 0) {
            return;
        }
        for (int i = 0, size = rets.length(); i < size; i++) {
            JSONObject cmsEntry = rets.optJSONObject(i);
            // Items that are not JSON objects are skipped.
            if (cmsEntry == null || JSONObject.NULL.equals(cmsEntry)) {
                continue;
            }
            String component_id = cmsEntry.optString("component_id");
            String page_name = cmsEntry.optString("page_name");
            JSONObject content = cmsEntry.optJSONObject("content");
            // model_name and floor_identification stay empty strings when content has no conf
            // object.
            String model_name = "";
            String floor_identification = "";
            // Entries without a content object are dropped, whatever their component_id.
            if (content != null && !JSONObject.NULL.equals(content)) {
                JSONObject conf = content.optJSONObject("conf");
                if (conf != null && !JSONObject.NULL.equals(conf)) {
                    model_name = conf.optString("model_name");
                    floor_identification = conf.optString("floor_identification");
                }
                // content.get throws JSONException when value is absent; the catch logs it and the
                // loop moves on, so one bad component does not stop the others.
                try {
                    if (component_id.equals("332")) {// 礼品卡首页顶部菜单
                        GiftCardGuanEntity<ECardNavigation> entity = new GiftCardGuanEntity<ECardNavigation>();
                        // Arrays.asList wraps the Gson array in a fixed-size list, so adding to
                        // entity.value later fails.
                        entity.value = Arrays.asList(NBSGsonInstrumentation.fromJson(gson, content.get("value").toString(),
                                ECardNavigation[].class));
                        fillEntity(component_id, page_name, model_name, floor_identification, entity);
                        entities.add(entity);
                    } else if (component_id.equals("495")) {// tab
                        GiftCardGuanEntity<CardTabEntity> entity = new GiftCardGuanEntity<CardTabEntity>();
                        entity.value = Arrays.asList(NBSGsonInstrumentation.fromJson(gson, content.get("value").toString(),
                                CardTabEntity[].class));
                        fillEntity(component_id, page_name, model_name, floor_identification, entity);
                        entities.add(entity);
                    } else if (component_id.equals("496")) {// 推荐
                        GiftCardGuanEntity<CardPromEntity> entity = new GiftCardGuanEntity<CardPromEntity>();
                        CardPromEntity[] cardPromEntitys = NBSGsonInstrumentation.fromJson(gson, content.get("value").toString(),
                                CardPromEntity[].class);
                        // A null or empty array is skipped. The promotion type and rule are
                        // attached only to the first card, because parsePromotionRule reads only
                        // value[0].
                        if (cardPromEntitys == null || cardPromEntitys.length == 0) {
                            continue;
                        }
                        // parsePromotionRule replaces promotionRule with a new object, so the
                        // reference stored on cardPromEntitys[0] below belongs to this entry
                        // alone.
                        parsePromotionRule(content);
                        cardPromEntitys[0].mPromotionType = promotionType;
                        cardPromEntitys[0].mPromotionRule = promotionRule;
                        entity.value = Arrays.asList(cardPromEntitys);
                        fillEntity(component_id, page_name, model_name, floor_identification, entity);
                        entities.add(entity);
                    } else if (component_id.equals("497")) {// 电子卡列表
                        GiftCardGuanEntity<ECardEntity> entity = new GiftCardGuanEntity<ECardEntity>();
                        entity.value = Arrays.asList(NBSGsonInstrumentation.fromJson(gson, content.get("value").toString(),
                                ECardEntity[].class));
                        fillEntity(component_id, page_name, model_name, floor_identification, entity);
                        entities.add(entity);
                    } else if (component_id.equals("498")) {// 实体卡列表
                        GiftCardGuanEntity<CardFloorEntity> entity = new GiftCardGuanEntity<CardFloorEntity>();
                        entity.value = Arrays.asList(NBSGsonInstrumentation.fromJson(gson, content.get("value").toString(),
                                CardFloorEntity[].class));
                        fillEntity(component_id, page_name, model_name, floor_identification, entity);
                        entities.add(entity);
                    } else if (component_id.equals("440")) {// 滚动广告
                        GiftCardGuanEntity<BannerPagerAdapter.BannerItem> entity = new GiftCardGuanEntity<BannerPagerAdapter.BannerItem>();
                        // Banners map img_url and link_url by hand instead of going through Gson.
                        entity.value = parseBannerList(content.get("value").toString());
                        fillEntity(component_id, page_name, model_name, floor_identification, entity);
                        entities.add(entity);
                    } else if (component_id.equals("394")) {// 分享
                        ECardShare[] share = NBSGsonInstrumentation.fromJson(gson, content.get("value").toString(),
                                ECardShare[].class);
                        // Only the first share item is kept; an empty array leaves shareEntity as
                        // it was.
                        if (share.length > 0) {
                            shareEntity.shareInfo = share[0];
                            // shareEntity is not added to entities; callers reach it through
                            // getShareEntity.
                            fillEntity(component_id, page_name, model_name, floor_identification, shareEntity);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Builds one BannerItem per array item, with empty strings for missing URLs; if the string is
     * not a JSON array the exception is logged and an empty list is returned.
     */
    private List<BannerPagerAdapter.BannerItem> parseBannerList(String json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32326, new Class[]{String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<BannerPagerAdapter.BannerItem> bannerList = new ArrayList<BannerPagerAdapter.BannerItem>();
        try {
            JSONArray jsonArray = NBSJSONArrayInstrumentation.init(json);
            int size = jsonArray.length();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                BannerPagerAdapter.BannerItem bannerItem = new BannerPagerAdapter.BannerItem();
                bannerItem.bannerImageUrl = jsonObject.optString("img_url");
                bannerItem.bannerLinkUrl = jsonObject.optString("link_url");
                bannerList.add(bannerItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bannerList;
    }

    /**
     * 封装实体
     */
    private static void fillEntity(String component_id, String page_name, String model_name,
                                   String floor_identification, GiftCardGuanEntity entity) {
        // Copies the four shared header fields onto any entity type; the caller sets value or
        // shareInfo itself.
        entity.component_id = component_id;
        entity.page_name = page_name;
        entity.model_name = model_name;
        entity.floor_identification = floor_identification;
    }

    /**
     * Reads promotion_type and promotion_rule from the first item of content.value. Every early
     * return still leaves a fresh, empty PromotionRule, so a 496 card never carries steps left
     * over from an earlier entry.
     */
    private void parsePromotionRule(JSONObject contentJson) {
        if (PatchProxy.proxy(new Object[]{contentJson}, this, changeQuickRedirect, false, 32327, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        promotionRule = new PromotionRule();
        stepInfos.clear();
        JSONArray valueArray = contentJson.optJSONArray("value");
        if (valueArray == null || valueArray.length() <= 0) {
            return;
        }
        JSONObject jsonObject = valueArray.optJSONObject(0);
        JSONObject promotion_rule = jsonObject.optJSONObject("promotion_rule");
        // promotion_type is read before the null check on promotion_rule, so it is set even when
        // no rule is present.
        promotionType = jsonObject.optInt("promotion_type");
        if (promotion_rule == null) {
            return;
        }
        // optBoolean and optInt give false and 0 when the keys are missing.
        promotionRule.auto_roll = promotion_rule.optBoolean("auto_roll");
        promotionRule.max_roll_times = promotion_rule.optInt("max_roll_times");
        JSONObject stepInfoObject = promotion_rule.optJSONObject("step_info");
        if (stepInfoObject == null) {
            return;
        }
        for (Iterator iterator = stepInfoObject.keys(); iterator.hasNext(); ) {
            // Keys are kept as strings so that they match String.valueOf(m) in the lookup loop
            // below.
            String key = iterator.next() + "";
            stepInfos.put(key, stepInfoObject.optJSONObject(key));
        }
        // Steps are looked up by keys 1 to num, where num is the total key count, so gaps drop
        // steps. For example, with keys 1, 2 and 4, num is 3: key 3 is missing and key 4 is never
        // read.
        int num = stepInfos.size();
        JSONObject jsonObject2 = null;
        // 步骤按 "1".."num" 的键顺序读取
        for (int m = 1; m < num + 1; m++) {
            jsonObject2 = stepInfos.get(String.valueOf(m));
            if (jsonObject2 != null) {
                PromotionRuleStepInfo promotionRuleStepInfo = new PromotionRuleStepInfo();
                promotionRuleStepInfo.step = jsonObject2.optInt("step");
                // Type 20 steps read money and reduce_price, and type 23 steps read money and
                // discount; other types keep only the step number. For example,
                // {"step":1,"money":100,"reduce_price":20} under type 20 gives step 1, money 100.0
                // and reduce_price 20.0, and a missing number becomes NaN through optDouble.
                if (promotionType == 20) {
                    promotionRuleStepInfo.money = jsonObject2.optDouble("money");
                    promotionRuleStepInfo.reduce_price = jsonObject2.optDouble("reduce_price");
                }
                if (promotionType == 23) {
                    promotionRuleStepInfo.money = jsonObject2.optDouble("money");
                    promotionRuleStepInfo.discount = jsonObject2.optDouble("discount");
                }
                // Steps are appended in key order 1, 2, 3 and so on, whatever order the keys have
                // in the JSON object.
                promotionRule.step_info.add(promotionRuleStepInfo);
            }
        }
    }

    /**
     * Returns the live list, not a copy; it stays empty until hanler has processed a response with
     * known components.
     */
    public List<GiftCardGuanEntity> getEntities() {
        return entities;
    }

    public GiftCardGuanEntity getShareEntity() {
        return shareEntity;
    }
}
