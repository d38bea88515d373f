/*
 * Gateway request for a marketing activity at /jmapi/mkg/actContent. request sends the page number
 * and, when set, the source and the product id, and hanler turns the response's data object into a
 * CMSCouponBean. The common activity fields always go into the bean, and activityType then picks
 * what is read from bizData. Type 1 adds an image, link and title, while types 2 and 3 add button
 * texts, coupon-level fields and a coupon list deserialized with Gson. activityType and
 * activityModality are also kept in the public fields of this request.
 */
package com.dangdang.business.praise;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.business.model.CMSCouponBean;
import com.dangdang.request.ApiRequest2;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public final class CouponActivityRequest extends ApiRequest2
{
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stays null until a successful response with a data object is handled.
     */
    public CMSCouponBean couponBean;
    public int activityModality;
    public int activityType;
    private String productId;
    private final int typeFirst;
    private final int typeSecond;
    public final int typeNone;
    private Gson gson;
    /**
     * The page number is always sent as pg, and source is sent as at only when it is non-empty.
     */
    private int page;
    private String source;

    public CouponActivityRequest(Context context, int page, String source)
    {
        super(context);
        typeFirst = 1;
        typeSecond = 2;
        typeNone = 0;
        gson = new Gson();
        this.page = page;
        this.source = source;
    }

    @Override
    public final void hanler(JSONObject json)
    {
        if (PatchProxy.proxy(new Object[] {
json
        }, this, patchRedirect, false, 1869, new Class[] {
JSONObject.class
        }, Void.TYPE).isSupported)
        {
            return;
        }
        super.hanler(json);
        // A non-zero error code from the base parsing stops here and leaves couponBean as it was.
        int code = getErrorCode();
        getErrorMsg();
        if (code != 0)
        {
            return;
        }
        JSONObject data = json.optJSONObject("data");
        // Without a data object nothing is built, and the earlier couponBean is kept.
        if (data == null)
        {
            return;
        }
        // A fresh bean replaces any earlier one before the fields are copied into it.
        couponBean = new CMSCouponBean();
        String activityId = data.optString("activityId");
        int modality = activityModality = data.optInt("activityModality");
        String modalityStr = data.optString("activityModalityStr");
        int launchPage = data.optInt("launchPage");
        data.optInt("weight");
        String configId = data.optString("configId");
        int type = data.optInt("activityType");
        activityType = type;
        String typeStr = data.optString("activityTypeStr");
        String scId = data.optString("scId");
        String scContent = data.optString("scContent");
        String crowdId = data.optString("crowdId");
        String startDate = data.optString("startDate");
        String endDate = data.optString("endDate");
        JSONObject bizData = data.optJSONObject("bizData");
        couponBean.activityType = type;
        couponBean.activityModality = modality;
        couponBean.crowdId = crowdId;
        couponBean.activityId = activityId;
        couponBean.activityModalityStr = modalityStr;
        couponBean.activityTypeStr = typeStr;
        couponBean.scId = scId;
        couponBean.configId = configId;
        couponBean.startDate = startDate;
        couponBean.endDate = endDate;
        couponBean.scContent = scContent;
        couponBean.launchPage = launchPage;
        // pushShowTime is set only when the key exists; otherwise the bean keeps whatever
        // CMSCouponBean starts it with.
        if (data.has("pushShowTime"))
        {
            couponBean.pushShowTime = data.optString("pushShowTime");
        }
        // Type 1 fills the image, link, title and icon from bizData and returns. Types other than
        // 1, 2 and 3 get only the common fields set above.
        if (type == 1)
        {
            String title = bizData.optString("title");
            String imgUrl = bizData.optString("imgUrl");
            String linkUrl = bizData.optString("linkUrl");
            String titleIcon = bizData.optString("titleIcon");
            couponBean.imgUrl = imgUrl;
            couponBean.linkUrl = linkUrl;
            couponBean.title = title;
            couponBean.titleIcon = titleIcon;
            return;
        }
        // Types 2 and 3 share one layout: title, icon, image and the two button texts from
        // bizData, plus actNum and actIsNewCust from bizData.coupon.
        if (type == 2 || type == 3)
        {
            String title = bizData.optString("title");
            String imgUrl = bizData.optString("imgUrl");
            String titleIcon = bizData.optString("titleIcon");
            couponBean.imgUrl = imgUrl;
            String beforeBtnTxt = bizData.optString("beforeBtnTxt");
            String afterBtnTxt = bizData.optString("afterBtnTxt");
            JSONObject coupon = bizData.optJSONObject("coupon");
            String couponProductAppUrl = bizData.optString("couponProductAppUrl");
            String actNum = coupon.optString("actNum");
            coupon.optString("actDesc");
            coupon.optString("actStartDate");
            coupon.optString("actEndDate");
            int actIsNewCust = coupon.optInt("actIsNewCust");
            JSONArray coupons = coupon.optJSONArray("coupons");
            couponBean.title = title;
            couponBean.titleIcon = titleIcon;
            couponBean.beforeBtnTxt = beforeBtnTxt;
            couponBean.afterBtnTxt = afterBtnTxt;
            couponBean.actIsNewCust = actIsNewCust;
            couponBean.actNum = actNum;
            couponBean.couponProductAppUrl = couponProductAppUrl;
            // The coupon list is created only when the coupons array exists; otherwise
            // couponBean.coupons is not assigned here.
            if (coupons != null)
            {
                couponBean.coupons = new ArrayList<>();
                for (int i = 0; i < coupons.length(); i++)
                {
                    // Each element is turned into text and deserialized into CouponBean through
                    // the NBS wrappers. An element that getJSONObject cannot read is logged and
                    // skipped, so three entries with one non-object yield two beans.
                    try
                    {
                        Gson gsonInstance = gson;
                        JSONObject couponJson = coupons.getJSONObject(i);
                        String couponText;
                        if (!(couponJson instanceof JSONObject))
                        {
                            couponText = couponJson.toString();
                        } else
                        {
                            couponText = NBSJSONObjectInstrumentation.toString(couponJson);
                        }
                        CMSCouponBean.CouponBean bean;
                        if (!(gsonInstance instanceof Gson))
                        {
                            bean = gsonInstance.fromJson(couponText, CMSCouponBean.CouponBean.class);
                        } else
                        {
                            bean = NBSGsonInstrumentation.fromJson(gsonInstance, couponText, CMSCouponBean.CouponBean.class);
                        }
                        couponBean.coupons.add(bean);
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    @Override
    public final void request(Map<String, String> map)
    {
        if (PatchProxy.proxy(new Object[] {
map
        }, this, patchRedirect, false, 1868, new Class[] {
            Map.class
        }, Void.TYPE).isSupported)
        {
            return;
        }
        super.request(map);
        // at and productId are left out when null or empty, since TextUtils.isEmpty covers both
        // cases.
        map.put("pg", String.valueOf(page));
        if (!TextUtils.isEmpty(source))
        {
            map.put("at", source);
        }
        if (!TextUtils.isEmpty(productId))
        {
            map.put("productId", productId);
        }
    }

    /**
     * Must be set before request builds the map in order to be sent.
     */
    public final void setProductId(String productId)
    {
        this.productId = productId;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map)
    {
        // The gateway path is fixed, and the map is not consulted.
        return "/jmapi/mkg/actContent?";
    }
}
