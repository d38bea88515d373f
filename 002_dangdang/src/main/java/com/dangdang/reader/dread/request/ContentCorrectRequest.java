/*
 * Submits a reader's correction of a passage as a POST form. The form carries book and chapter
 * ids, the chapter name, the original and corrected text, and the start and end indices. Success
 * passes the raw JSON reply to the listener. Failure passes a ServerStatus parsed from "status",
 * or null. The listener is held weakly, so callbacks are skipped once it is collected.
 */
package com.dangdang.reader.dread.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dangdang.reader.common.request.BaseJsonRequest;
import com.dangdang.zframework.network.RequestConstant;
import com.dangdang.zframework.network.command.OnCommandListener;

import java.lang.ref.WeakReference;

/**
 * 电子书内容纠错
 */
public final class ContentCorrectRequest extends BaseJsonRequest {

    /**
     * Raw listener type, so success hands over the JSONObject reply itself.
     */
    private WeakReference<IRequestListener> listenerRef;
    private String mediaId;            // 图书编号
    private String chapterId;          // 章节编号
    private String chapterName;        // 章节名称
    private String content;            // 原文
    private String correctContent;     // 修改后内容
    /**
     * Indices are kept as strings and sent exactly as given.
     */
    private String startIndex;         // 开始索引
    private String endIndex;           // 结束索引

    public ContentCorrectRequest(String mediaId, String chapterId, String chapterName, String content, String correctContent, String startIndex, String endIndex, IRequestListener listener) {
        super();
        this.mediaId = mediaId;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.content = content;
        this.correctContent = correctContent;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.listenerRef = new WeakReference<>(listener);
        setToMainThread(true);
    }

    @Override
    public final String getAction() {
        return "correct";
    }

    @Override
    public final RequestConstant.HttpMode getHttpMode() {
        return RequestConstant.HttpMode.POST;
    }

    @Override
    public final String getPost() {
        // Only the three free-text fields go through the base class's encode; ids and indices are
        // appended unchanged, and the body starts with "&".
        StringBuilder sb = new StringBuilder();
        sb.append("&mediaId=").append(mediaId);
        sb.append("&chapterId=").append(chapterId);
        sb.append("&chapterName=").append(encode(chapterName));
        sb.append("&content=").append(encode(content));
        sb.append("&correctContent=").append(encode(correctContent));
        sb.append("&startIndex=").append(startIndex);
        sb.append("&endIndex=").append(endIndex);
        return sb.toString();
    }

    /**
     * Left empty because every parameter travels in the POST body.
     */
    @Override
    public final void appendParams(StringBuilder params) {

    }

    @Override
    protected final void onRequestSuccess(OnCommandListener.NetResult netResult, JSONObject result) {
        IRequestListener l = listenerRef.get();
        if (l != null) {
            l.onRequestSuccess(netResult, result);
        }
    }

    @Override
    protected final void onRequestFailed(OnCommandListener.NetResult netResult, JSONObject result) {
        IRequestListener l = listenerRef.get();
        if (l != null) {
            // Null when the reply is missing or its "status" field cannot be parsed into
            // ServerStatus.
            IRequestListener.ServerStatus serverStatus = null;
            if (result != null) {
                try {
                    serverStatus = JSON.parseObject(result.getString("status"), IRequestListener.ServerStatus.class);
                } catch (Exception e) {
                }
            }
            l.onRequestFailed(netResult, serverStatus);
        }
    }
}
