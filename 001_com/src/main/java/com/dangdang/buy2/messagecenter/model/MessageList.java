package com.dangdang.buy2.messagecenter.model;

import com.dangdang.core.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageList {
    public boolean hasNewData;
    public boolean hasNew;
    public String unreadNumber;
    public List<MessageItem> messages;
    public Map<String, MessageItem> messagesByTemplate;
    private boolean hasSubItems = false;

    /**
     * Fills this object in place and returns it. Fields are replaced only when the matching JSON
     * part is present, so a response without a non-empty "list" keeps the earlier messages.
     */
    public final MessageList parseJson(JSONObject jsonObject) {
        if (!CommonUtils.isNullJson(jsonObject)) {
            JSONObject data = jsonObject.optJSONObject("data");
            if (!CommonUtils.isNullJson(data)) {
                JSONObject unreadCount = data.optJSONObject("unreadCount");
                if (!CommonUtils.isNullJson(unreadCount)) {
                    unreadNumber = unreadCount.optString("number");
                    hasNew = unreadCount.optBoolean("is_new");
                    hasNewData = unreadCount.optBoolean("new_data");
                }

                JSONArray list = data.optJSONArray("list");
                if (!CommonUtils.isEmptyJsonArray(list)) {
                    messages = new ArrayList<>();
                    messagesByTemplate = new HashMap<>();
                    // Null entries and unknown template IDs add no item, but they still count as
                    // neighbours that end a group.
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject object = list.optJSONObject(i);
                        if (!CommonUtils.isNullJson(object)) {
                            String templateID = object.optString("template_id");
                            // Consecutive template "1" entries form one group: the first is marked
                            // start and the last is marked end. For templates 1,1,3, index 0 is
                            // the start and index 1 is the end.
                            if (templateID.equals("1")) {
                                GoodsMessageItem goodsItem = new GoodsMessageItem();
                                //循环到了第一个
                                if (i == 0) {
                                    goodsItem.isGroupStart = true;
                                } else if (!templateID.equals(list.optJSONObject(i - 1).optString("template_id"))) {
                                    //上一个不是商品消息,则为分组开头
                                    goodsItem.isGroupStart = true;
                                }

                                if (i == list.length() - 1) {
                                    goodsItem.isGroupEnd = true;
                                } else if (!templateID.equals(list.optJSONObject(i + 1).optString("template_id"))) {
                                    //后一个不是商品消息,则为分组结尾
                                    goodsItem.isGroupEnd = true;
                                }
                                // parseFields leaves the group flags untouched, so the flags set
                                // above survive it.
                                goodsItem = goodsItem.parseFields(object);
                                messages.add(goodsItem);
                                // An item whose key matches an earlier one replaces it in the map
                                // but stays in the list.
                                messagesByTemplate.put(goodsItem.key, goodsItem);
                            } else if (templateID.equals("3")) {
                                PictureMessageItem item = new PictureMessageItem().parseFields(object);
                                messages.add(item);
                                messagesByTemplate.put(item.key, item);
                            } else if (templateID.equals("4") || templateID.equals("5")) {
                                // Templates "4" and "5" count as one group, so the run 4,5,4 is a
                                // single group.
                                hasSubItems = true;
                                SpecialMessageItem item2 = new SpecialMessageItem();
                                if (i == 0) {
                                    item2.isGroupStart = true;
                                } else if (!"4".equals(list.optJSONObject(i - 1).optString("template_id"))
                                        && !"5".equals(list.optJSONObject(i - 1).optString("template_id"))) {
                                    //上一个不是特殊消息,则为分组开头
                                    item2.isGroupStart = true;
                                }
                                if (i == list.length() - 1) {
                                    item2.isGroupEnd = true;
                                } else if (!"4".equals(list.optJSONObject(i + 1).optString("template_id"))
                                        && !"5".equals(list.optJSONObject(i + 1).optString("template_id"))) {
                                    //后一个不是特殊消息,则为分组结尾
                                    item2.isGroupEnd = true;
                                }
                                item2 = item2.parseFields(object);
                                // Special items go into the list only, never into
                                // messagesByTemplate.
                                messages.add(item2);
                            }

                        }

                    }

                    //没有特殊消息时追加一个无数据项
                    if (!hasSubItems) {
                        // The placeholder is added at the end whenever no "4" or "5" entry was
                        // seen, even if other messages exist.
                        MessageItem item = new MessageItem();
                        item.viewType = 4;
                        messages.add(item);
                    }
                    // Reset so the next parseJson call does not inherit this result.
                    hasSubItems = false;
                }
            }

        }

        return this;
    }
}
