/*
 * Turns the raw response text of a BlockDictRequest into a call on its success or failure hook. It
 * creates a fresh ResultExpCode on the owner before either hook runs, so the owner can read that
 * state inside the hook.
 */
package com.dangdang.reader.dread.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.dangdang.reader.common.request.ResultExpCode;
import com.dangdang.zframework.network.command.OnCommandListener;

final class BlockDictCommandListener implements OnCommandListener<String> {

    /**
     * The request whose expCode, requestResult and hooks this listener writes to and calls.
     */
    final BlockDictRequest owner;

    BlockDictCommandListener(BlockDictRequest blockDictRequest) {
        owner = blockDictRequest;
    }

    @Override
    public final void onSuccess(String s, NetResult netResult) {
        owner.expCode = new ResultExpCode();
        try {
            JSONObject result = JSON.parseObject(s);
            // getIntValue reads a missing statusCode as 0, so a reply without that key also takes
            // the success path.
            if (result.getIntValue("statusCode") == 0){
                // onRequestSuccess only builds a result when expCode.getResultStatus() is true, so
                // the status must be recorded before that call.
                owner.expCode.setStatusCode("0");
                owner.onRequestSuccess(netResult, result);
            }else{
                owner.onRequestFailed(netResult, result);
            }
        }catch (JSONException e) {
            e.printStackTrace();
            owner.onRequestFailed(netResult, null);
        }
    }

    @Override
    public final void onFailed(NetResult netResult) {
        owner.expCode = new ResultExpCode();
        // A transport failure gets a fixed error code and an empty message, and the same expCode
        // is copied onto requestResult.
        owner.expCode.errorCode = "9998";
        owner.expCode.errorMessage = "";
        owner.requestResult.setExpCode(owner.expCode);
        owner.onRequestFailed(netResult, null);
    }
}
