/*
 * Asks the server which bulk chapter-purchase counts are available starting from a given chapter
 * and returns them as a list of integers. The caller's listener is held only weakly, so each
 * callback first checks that it still exists and drops the result if it has been collected. The
 * constructor asks the base request for main-thread delivery through setToMainThread(true). On
 * success the server's chapterCountList becomes RequestResult.mPurchaseOptions. On failure, a
 * ServerStatus is parsed from the reply's "status" field when possible and passed to the listener.
 */
package com.dangdang.reader.dread.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dangdang.reader.common.request.BaseJsonRequest;
import com.dangdang.zframework.log.LogM;
import com.dangdang.zframework.network.RequestConstant;
import com.dangdang.zframework.network.command.OnCommandListener;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取批量订购可用的选项
 */
public final class BulkPurchaseGetPurchaseOptionsRequest extends BaseJsonRequest {
    //----------------------------------------------------------------
    // I N N E R C L A S S
    //----------------------------------------------------------------

    public static class RequestResult implements Serializable {
        // 订购选项
        public List<Integer> mPurchaseOptions;
    }

    //----------------------------------------------------------------
    // M E M B E R S
    //----------------------------------------------------------------

    // 媒体id
    private long                            mediaChannelId;
    // 开始订购的章节id
    private long                            chapterId;
    // 监听器
    private WeakReference<IRequestListener<RequestResult>> listenerRef;

    //----------------------------------------------------------------
    // C O N S T R U C T O R S
    //----------------------------------------------------------------

    public BulkPurchaseGetPurchaseOptionsRequest(long chapterId, long mediaId, IRequestListener<RequestResult> listener) {
        // Runs the base request setup before the fields used by appendParams and the callbacks are
        // assigned.
        super();

        this.chapterId = chapterId;
        this.mediaChannelId = mediaId;
        // Holding the listener weakly means a pending request does not keep the caller alive, but
        // it also means callbacks stop once the caller is collected.
        listenerRef = new WeakReference<IRequestListener<RequestResult>>(listener);
        setToMainThread(true);
    }

    //----------------------------------------------------------------
    // P U B L I C  M E T H O D S
    //----------------------------------------------------------------

    @Override
    public final String getAction() { return "getNeedBuyChapterCount"; }

    @Override
    public final RequestConstant.HttpMode getHttpMode() { return RequestConstant.HttpMode.GET; }

    @Override
    public final void appendParams(StringBuilder params) {
        params.append("&chapterId=").append(chapterId);
        // The media channel is sent only when positive; for example, chapterId 12 with mediaId 0
        // appends just "&chapterId=12".
        if (mediaChannelId > 0) {
            params.append("&mediaChannelId=").append(this.mediaChannelId);
        }
    }

    @Override
    protected final void onRequestSuccess(OnCommandListener.NetResult netResult, JSONObject result) {
        IRequestListener<RequestResult> l = listenerRef.get();
        if (l != null) {
            RequestResult requestResult = new RequestResult();
            try {
            	// The field is read as a string and parsed again as a JSON array of Integer.
            	List<Integer> optionsFromJson = JSON.parseArray(result.getString("chapterCountList"), Integer.class);
            	requestResult.mPurchaseOptions = optionsFromJson;
            } catch (Exception e) {
            	LogM.e(e.toString());
            	// Any parse error becomes an empty option list, so the listener still receives
            	// success rather than failure.
            	requestResult.mPurchaseOptions = new ArrayList<Integer>();
            }
            l.onRequestSuccess(netResult, requestResult);
        }

    }

    @Override
    protected final void onRequestFailed(OnCommandListener.NetResult netResult, JSONObject result) {
        IRequestListener<RequestResult> l = listenerRef.get();
        if (l != null) {
            // Stays null when there is no response body or its "status" cannot be parsed;
            // listeners must accept a null status.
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
