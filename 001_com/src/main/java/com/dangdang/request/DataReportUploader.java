/*
 * Builds and sends a goods-behaviour report for one or more goods ids to an external upload
 * endpoint over Volley. A constructor fixes the tag, the goods ids and the device id. upload then
 * builds the JSON body with buildUploadBody and buildGoodsInfo, signs it, and wraps it in a
 * ReportRequest together with UploadSuccessListener and UploadErrorListener before queueing it.
 * The number of ids decides both the body shape and the URL from getRequestUrl, so the two always
 * agree. The request field holds the most recently sent request and stays null until upload gets
 * past its early returns.
 */
package com.dangdang.request;

import android.content.Context;
import android.content.pm.PackageManager;

import com.android.volley.toolbox.HeaderJsonRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.Md5Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据上报封装类
 */
@NBSInstrumented
public final class DataReportUploader {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String deviceId;
    private Context context;
    /**
     * Filled only by the constructors. Its size picks single or batch mode, and an empty list
     * makes upload do nothing.
     */
    private List<String> goodsIds = new ArrayList<String>();
    public HeaderJsonRequest request = null;
    /**
     * Read by ReportRequest.getTag, so every request from this uploader is tagged with this value.
     */
    String dataTag = "droid_ItemdetailPage";

    public DataReportUploader(Context mContext, String mDataTag, String mGoodsId) {
        context = mContext;
        dataTag = mDataTag;
        goodsIds.add(mGoodsId);
        deviceId = CommonUtils.getDeviceId();
    }

    public DataReportUploader(Context mContext, String mDataTag, List<String> mGoodsIds) {
        context = mContext;
        dataTag = mDataTag;
        goodsIds.addAll(mGoodsIds);
        deviceId = CommonUtils.getDeviceId();
    }

    public void upload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33027, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reports are never sent from debug builds.
        if (AppConfig.isDebug(context)) {
            return;
        }
        if (goodsIds.size() == 0) {
            return;
        }
        String pkName = "dangdang/0";
        try {
            String packageName = context.getPackageName();
            // Joins the package name and version code with a slash; for example, package
            // com.example with versionCode 812 gives com.example/812. If the package lookup fails,
            // the fallback string set above is kept.
            pkName = packageName + "/" + context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 取不到版本号时使用默认值
        }
        JSONObject body = buildUploadBody();
        String secretKey = "YOUR_APP_SECRET";
        // The signature is the MD5 of the secret key followed by the exact body text.
        // ReportRequest sends it as a header next to this same body, so the two must match.
        String sign = Md5Utils.md5String(secretKey + body.toString());
        DebugLog.debug("sign==" + sign);
        request = new ReportRequest(this, getRequestUrl(), body, new UploadSuccessListener(this), new UploadErrorListener(this), sign);
        request.setDeviceInfo(pkName);
        com.android.volley.toolbox.RequestQueueHolder.send(context, request);
    }

    private JSONObject buildUploadBody() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33028, new Class[0], JSONObject.class);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        JSONObject body = new JSONObject();
        try {
            JSONObject header = new JSONObject();
            header.put("user_id", "YOUR_USER_ID");
            body.put("header", header);
            JSONObject data = new JSONObject();
            try {
                data.put("data_tag", dataTag);
                data.put("pid_type", "imei");
                data.put("data_industry", "goods_behavior");

                int size = goodsIds.size();
                // One id gives data_detail as a single object. Two or more ids give an array of
                // the same objects in list order.
                if (size == 1) {
                    data.put("data_detail", buildGoodsInfo(goodsIds.get(0)));
                } else {
                    JSONArray dataDetail = new JSONArray();
                    for (int i = 0; i < size; i++) {
                        dataDetail.put(buildGoodsInfo(goodsIds.get(i)));
                    }
                    data.put("data_detail", dataDetail);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // data is added to the body even when filling it failed part way, so the body can
            // carry a partly filled data object.
            body.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    private JSONObject buildGoodsInfo(String goodsId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{goodsId}, this, changeQuickRedirect, false, 33030, new Class[]{String.class}, JSONObject.class);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        JSONObject goodsInfo = new JSONObject();
        Map<String, String> goodsMap = new HashMap<String, String>();
        try {
            goodsMap.put("goods_id", goodsId);
            goodsInfo.put("goods_info", new JSONObject(goodsMap));
            goodsMap.clear();
            goodsMap.put("platform", "android");
            goodsInfo.put("device_info", new JSONObject(goodsMap));
            // pid is the MD5 of the device id, so the raw device id does not appear in the goods
            // entries.
            goodsInfo.put("pid", Md5Utils.md5String(deviceId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return goodsInfo;
    }


    private String getRequestUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33026, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String url = "";
        if (goodsIds.size() == 1) {
            url = "http://p.openapi.dmp.360.cn/upload";
        } else {
            url = "http://p.openapi.dmp.360.cn/uploadBatch";
        }
        return url;
    }
}
