/*
 * Reports which goods were viewed to a remote data platform. send checks connectivity, builds a
 * JSON payload from the goods ids and data tag, and signs it with an MD5 of a secret key followed
 * by the payload text. It then queues a ReportRequest whose listeners log or drop the reply.
 * getGatewayUrl and buildPayload both branch on the number of goods ids, so the endpoint and the
 * body shape stay consistent with each other.
 */
package com.dangdang.business.product.request;

import android.content.Context;
import android.content.pm.PackageManager;

import com.android.volley.toolbox.HeaderJsonRequest;
import com.android.volley.toolbox.RequestQueueHolder;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.Md5Utils;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 360浏览记录上传
 * 
 */
@NBSInstrumented
public final class ReportUploader
{
    private Context context;
    /**
     * Starts with the constructor's single id, and its size decides both the payload shape and the
     * endpoint.
     */
    private List<String> goodsIds = new ArrayList<String>();
    /**
     * Overwritten by the constructor, and returned as the Volley tag by ReportRequest.getTag.
     */
    String dataTag = "droid_ItemdetailPage";
    /**
     * Read once at construction; only its MD5 is sent, as the pid of each goods entry.
     */
    private final String deviceId = StringUtils.getDeviceId();
    public HeaderJsonRequest request = null;
    
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public ReportUploader(Context context, String dataTag, String goodsId)
    {
        this.context = context;
        this.dataTag = dataTag;
        goodsIds.add(goodsId);
    }
    
    public void send()
    {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 2152, new Class[] {}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // Without a network the record is dropped, with no retry.
        if (NetworkUtils.isNetworkUnavailable(context))
        {
            return;
        }
        
        if (goodsIds.size() == 0) return;
        
        // Fallback when the package lookup fails; otherwise it becomes packageName/versionCode,
        // e.g. com.example.app at version 120 gives com.example.app/120.
        String userAgent = "storeapp" + "/0";
        try
        {
            String name = context.getPackageName();
            userAgent = name + "/" + context.getPackageManager().getPackageInfo(name, 0).versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
        }
        
        // The payload is signed right after it is built, and it must not change between signing
        // and sending or the signature would no longer match.
        JSONObject body = buildPayload();
        
        StringBuilder builder = new StringBuilder();
        //用于计算签名的密钥
        builder.append("YOUR_DMP_SECRET_KEY").append((body instanceof JSONObject)?NBSJSONObjectInstrumentation.toString(body):body.toString());
        // The digest input is the secret followed directly by the payload text, with no separator.
        String sign = Md5Utils.digest(builder.toString());
        
        AppLogger.debug("sign==" + sign);

        request = new ReportRequest(this, getGatewayUrl(), body,new ReportResponseListener(this), new ReportErrorListener(this), sign);
        request.setDeviceInfo(userAgent);

        RequestQueueHolder.send(context, request);
    }
    
    /**
     * 构造负载 json数据
     * 
     */
    private JSONObject buildPayload()
    {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 2153, new Class[] {}, JSONObject.class);
        if (proxy.isSupported) {
            return (JSONObject) proxy.result;
        }

        // Each JSONException is caught and printed, so a failure still returns a payload, possibly
        // without its data section.
        JSONObject payload = new JSONObject();
        try
        {
            // ------------------header----------------------------//
            JSONObject header = new JSONObject();
            header.put("user_id", "YOUR_DMP_USER_ID");
            payload.put("header", header);
            // ---------------------end header------------------------//
            
            // ---------------------data------------------------------//
            JSONObject data = new JSONObject();
            try
            {
                data.put("data_tag", dataTag);
                data.put("pid_type", "imei");
                data.put("data_industry", "goods_behavior");
                int size = goodsIds.size();
                // One id puts a single object under data_detail, and more ids put an array, e.g.
                // three ids give an array of three goods objects.
                if (size == 1)
                {
                    String goodsId = goodsIds.get(0);
                    data.put("data_detail", buildGoodsInfo(goodsId));
                }
                else
                {
                    JSONArray jsonGoodsArray = new JSONArray();
                    for (int i = 0; i < size; i++)
                    {
                        jsonGoodsArray.put(buildGoodsInfo(goodsIds.get(i)));
                    }
                    data.put("data_detail", jsonGoodsArray);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            payload.put("data", data);
            // ---------------------end data------------------------------//
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        

        return payload;
    }
    
    /**
     * 每一个商品的信息
     * 
     */
    private JSONObject buildGoodsInfo(String goodsId)
    {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { goodsId }, this, changeQuickRedirect, false, 2155, new Class[] { String.class }, JSONObject.class);
        if (proxy.isSupported) {
            return (JSONObject) proxy.result;
        }

        JSONObject goodsInfo = new JSONObject();
        // One map is reused: it is cleared after goods_info is built from it, so goods_info holds
        // only goods_id and device_info only platform.
        Map<String, String> tmpMap = new HashMap<String, String>();
        try
        {
            tmpMap.put("goods_id", goodsId);
            goodsInfo.put("goods_info", new JSONObject(tmpMap));
            tmpMap.clear();
            tmpMap.put("platform", "android");
            goodsInfo.put("device_info", new JSONObject(tmpMap));
            // All entries in a batch get the same pid, because it comes from the one device id.
            goodsInfo.put("pid", Md5Utils.digest(deviceId));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        
        return goodsInfo;
    }
    
    private String getGatewayUrl()
    {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 2151, new Class[] {}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        // One id goes to the single-upload endpoint and two or more to the batch endpoint,
        // matching the payload shape from buildPayload.
        if (goodsIds.size() == 1) //单次上传数据
        {
            return "https://p.openapi.dmp.360.cn/upload";
        }
        else
        //批量上传数据
        {
            return "https://p.openapi.dmp.360.cn/uploadBatch";
        }
    }
}
