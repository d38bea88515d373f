/*
 * Request that sends a tag id and a focus status to the book-comment focus gateway path; callers
 * set both before it runs, and the response goes to the base handler unchanged.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.request.ApiRequest2;

import java.util.Map;

import org.json.JSONObject;

public class AttentionTopicOperate extends ApiRequest2 {

    public AttentionTopicOperate(Context ctx) {
        super(ctx);
    }

    private String tagId;
    private int focusStatus;

    @Override
    public void request(Map<String, String> mapParams) {
        super.request(mapParams);
        mapParams.put("tagId",tagId);
        // The int is sent as its decimal string, so an unset status goes out as "0"; an unset tag
        // id is put as null.
        mapParams.put("focusStatus",""+focusStatus);

    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setFocusStatus(int focusStatus) {
        this.focusStatus = focusStatus;
    }

    @Override
    public void hanler(JSONObject jsonObject) {

        super.hanler(jsonObject);
    }

    @Override
    public String getGatewayUrl(Map<String, String> mapParams) {
        return "/jcomment/faxian/book-comment-focus?";
    }


}
