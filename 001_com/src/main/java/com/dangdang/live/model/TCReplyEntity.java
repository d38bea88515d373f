/*
 * Pairs a reply text with the message it answers and turns the pair into JSON.
 * TCIMMsgEntity.creatReplyTextMsgEntity reads that JSON back using the same five key names.
 */
package com.dangdang.live.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天回复Entity.
 */

public class TCReplyEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TCReplyEntity(String replyMsg, TCIMMsgEntity entity) {
        replyMessage = replyMsg;
        replyEntity = entity;
    }

    public String replyMessage;
    public TCIMMsgEntity replyEntity;

    /**
     * Builds a new JSONObject on each call. replyEntity must be non-null. If a put throws, the
     * object keeps only the keys added before it.
     */
    public JSONObject creatReplyJson(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30689, new Class[0], JSONObject.class);
        if (proxyResult.isSupported) {
            return (JSONObject) proxyResult.result;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("replyMsg",replyMessage);
            jsonObject.put("userMsg",replyEntity.getContent());
            jsonObject.put("receiveTime",replyEntity.getChatTime());
            jsonObject.put("userName",replyEntity.getSenderName());
            jsonObject.put("userId",replyEntity.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
