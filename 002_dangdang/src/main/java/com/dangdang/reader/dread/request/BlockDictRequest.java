/*
 * Fetches the "readerdict" block from the mobile API and turns each productList entry's dicturl
 * into a DictInfo. That result is posted to the caller's Handler. BlockDictCommandListener parses
 * the reply, sets expCode, and then calls the hooks below, so they depend on that order.
 */
package com.dangdang.reader.dread.request;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dangdang.reader.common.ApiUrls;
import com.dangdang.reader.common.request.BaseJsonRequest;
import com.dangdang.reader.dread.data.DictInfo;
import com.dangdang.zframework.network.command.OnCommandListener;

public final class BlockDictRequest extends BaseJsonRequest{

    /**
     * Created during field initialisation with this, then registered in the constructor, so each
     * request has its own listener bound to itself.
     */
    private OnCommandListener<String> commandListener = new BlockDictCommandListener(this);
    /**
     * May be null; the URLs are then still parsed but nothing is delivered.
     */
    private Handler handler;

    public BlockDictRequest(Handler handler) {
        this.handler = handler;

        setOnCommandListener(commandListener);
    }

    @Override
    public final String getAction() { return "block"; }

    public static String getDictBlockCode(){
        return "readerdict";
    }


    @Override
    public final String getUrl() {
        // For example, this yields mobileApiUrl + "action=block&returnType=json&code=readerdict".
        StringBuilder url = new StringBuilder(ApiUrls.mobileApiUrl);
        url.append("action=").append(getAction());
        appendParams(url);
        // Also stores the built URL on the base request, so later reads of the stored URL match
        // what is returned.
        setUrl(url.toString());
        return url.toString();
    }

    @Override
    public final void appendParams(StringBuilder url) {
        url.append("&returnType=json");
        url.append("&code=").append(getDictBlockCode());
    }

    @Override
    protected final void onRequestSuccess(OnCommandListener.NetResult netResult, JSONObject result) {
        if(expCode.getResultStatus()){
            JSONArray productList = result.getJSONArray("productList");
            DictInfo dictInfo = new DictInfo();
            // The array has one slot per product in the same order, and a product without dicturl
            // leaves null in its slot.
            String[] urls = new String[productList.size()];
            for(int i = 0; i < productList.size(); i++){
                JSONObject jsonObject = productList.getJSONObject(i);
                String dicturl = jsonObject.getString("dicturl");
                urls[i] = dicturl;
            }
            dictInfo.setUrlArrs(urls);

            if(handler != null){
                // The message uses what code 101 and carries the shared requestResult, which now
                // holds dictInfo, as obj.
                Message msg = handler.obtainMessage(101);
                requestResult.setResult(dictInfo);
                msg.obj = requestResult;
                handler.sendMessage(msg);
            }

        }

    }

    @Override
    protected final void onRequestFailed(OnCommandListener.NetResult netResult, JSONObject result) {

    }

}
