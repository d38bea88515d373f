/*
 * Parses a reading plan's detail JSON into flat fields, then builds floorList, the ordered mixed
 * list of row models for the detail page. parse reads the scalar fields and the creator object,
 * turns bookList into ReadDetailProductModel items and customerDetailViewList into
 * ReadDetailLikeMemberModel items, and ends by calling crateFloorList. That method reads the
 * fields parse has just set, so it must run after them. The title and content floors copy values
 * at build time, while the product floor items and the like container reuse the same objects and
 * list held here.
 */
package com.dangdang.discovery.biz.readplan.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadDetailMainModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String readingPlanJumpUrl;
    public String identity;
    public int planAutoUsefulNum;
    public int planCollectNum;
    public boolean planCollectStatus;
    public String planContent;
    public String planCoverImg;
    public String planId;
    public String planName;
    public boolean planUsefulStatus;
    public String createHeadPic;
    public String createId;
    public String createName;
    /**
     * Stays null unless the payload has a non-empty customerDetailViewList; crateFloorList checks
     * for that before adding a like container.
     */
    public List likeUserList;
    /**
     * Raw list mixing ReadDetailTitleInfoModel, ReadDetailContentModel, ReadDetailProductModel,
     * ReadDetailLikeContainerModel and a String marker, in that order.
     */
    public List floorList;

    public List productList;

    /**
     * When PatchProxy reports the call as handled, the body is skipped. A null object leaves every
     * field unchanged and floorList is not rebuilt.
     */
    public void parse(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 27122, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (object != null) {
            // Missing keys give "" for strings, 0 for ints and false for booleans, so absent data
            // never leaves these fields null.
            identity = object.optString("identity");
            planAutoUsefulNum = object.optInt("planAutoUsefulNum");
            planCollectNum = object.optInt("planCollectNum");
            planCollectStatus = object.optBoolean("planCollectStatus");
            planContent = object.optString("planContent");
            planCoverImg = object.optString("planCoverImg");
            planId = object.optString("planId");
            readingPlanJumpUrl = object.optString("readingPlanJumpUrl");
            planName = object.optString("planName");
            planUsefulStatus = object.optBoolean("planUsefulStatus");

            JSONObject creatorObject = object.optJSONObject("creator");
            // Without a creator object the three creator fields keep their earlier values, which
            // are null on a fresh model.
            if (creatorObject != null) {
                createHeadPic = creatorObject.optString("custHeadPic");
                createId = creatorObject.optString("custId");
                createName = creatorObject.optString("custName");
            }

            JSONArray productJsons = object.optJSONArray("bookList");
            // A present but empty bookList still gives a non-null empty productList, unlike the
            // like list below.
            if (productJsons != null) {
                productList = new ArrayList();
                JSONObject productJson;
                for (int i = 0; i < productJsons.length(); i++) {
                    try {
                        // An element that get cannot return is logged and skipped, but later items
                        // keep their JSON position as index, so indexes can have gaps.
                        productJson = (JSONObject) productJsons.get(i);
                        ReadDetailProductModel bookModel = new ReadDetailProductModel();
                        bookModel.index = i;
                        // Only the item at the last JSON position is marked; for three books,
                        // index 2 gets isLast true and indexes 0 and 1 stay false.
                        if (i == productJsons.length() - 1) {
                            bookModel.isLast = true;
                        }
                        bookModel.parse(productJson);
                        productList.add(bookModel);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            JSONArray likeMemberJsons = object.optJSONArray("customerDetailViewList");
            // Requiring length above zero keeps likeUserList null for an empty array, so no empty
            // like container is built.
            if (likeMemberJsons != null && likeMemberJsons.length() > 0) {
                likeUserList = new ArrayList();
                JSONObject likeJson;
                for (int i = 0; i < likeMemberJsons.length(); i++) {
                    try {
                        likeJson = (JSONObject) likeMemberJsons.get(i);
                        ReadDetailLikeMemberModel likeModel = new ReadDetailLikeMemberModel();
                        likeModel.parseData(likeJson);
                        likeUserList.add(likeModel);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Runs last because the floor models read the product and like lists built above.
            crateFloorList();
        }
    }

    /**
     * Always replaces floorList with a new list. With two books and three likers it holds six
     * entries: title, content, book 0, book 1, like container, then "place_holder". With no likers
     * it holds five.
     */
    public void crateFloorList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27123, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        floorList = new ArrayList();

        ReadDetailTitleInfoModel titleInfoModel = new ReadDetailTitleInfoModel();
        titleInfoModel.setData(this);
        floorList.add(titleInfoModel);

        ReadDetailContentModel contentModel = new ReadDetailContentModel();
        contentModel.setData(this);
        floorList.add(contentModel);

        if (productList != null) {
            // The same product objects are added, so their index and isLast values carry over into
            // the floor list unchanged.
            floorList.addAll(productList);
        }

        if (likeUserList != null && likeUserList.size() > 0) {
            ReadDetailLikeContainerModel containerModel = new ReadDetailLikeContainerModel();
            containerModel.setData(this);
            floorList.add(containerModel);
        }

        // A plain String ends every floor list, so code reading floorList must expect a non-model
        // element there.
        floorList.add("place_holder");
    }
}
