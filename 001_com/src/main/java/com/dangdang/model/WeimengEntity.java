/*
 * Holds the seller dashboard data parsed from three JSON payloads: a daily commission summary, a
 * weekly visitor summary and a hot-product list. Each transform method fills only its own group of
 * public fields from one JSONObject through opt getters, so an absent numeric key becomes -1 and
 * an absent string key becomes the empty string. The methods share no state beyond the fields they
 * write, so they can be called in any order. transformProducts groups the products two to a Pair.
 */
package com.dangdang.model;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeimengEntity {

    /**
     * Passed to every PatchProxy.proxy call below; when that call reports the invocation as
     * supported, the method body is skipped and the fields keep their previous values.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One product from the hot list, copied as raw strings, so price and commission percent are
     * not parsed into numbers.
     */
    public static class WMProduct {
        public String pName;
        public String pImage;
        public String pLinkUrl;
        public String commissionPercent;
        public String pId;
        public String pPrice;
    }

    //今日汇总
    public double yestodayCommission;
    //昨日预估
    public double waitCommission;
    //累计佣金
    public double allCommission;
    public String commissionDetailsLinkUrl;

    //PV 访客
    public int weekPersons;
    //浏览量
    public int weekNums;
    public int weekOrder;
    public String currentWeek;
    public String dataCenterLinkUrl;

    public int yestodayOrderNum;

    public String hotProductLinkUrl;

    /**
     * Stays null until transformProducts finds an array; each Pair holds two consecutive products,
     * and with an odd count the last Pair has null as its second element.
     */
    public List<Pair<WMProduct, WMProduct>> productList;

    public void transformTodayData(JSONObject content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 31909, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // -1 marks a key that is absent or cannot be read as a number, which lets callers tell it
        // apart from a real zero.
        yestodayOrderNum = content.optInt("orderNum", -1);
        yestodayCommission = content.optDouble("commission", -1D);
        waitCommission = content.optDouble("predictCommission", -1D);
        allCommission = content.optDouble("historyIncome", -1D);
        commissionDetailsLinkUrl = content.optString("linkUrl");
    }

    public void transformWeekData(JSONObject content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 31910, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        weekPersons = content.optInt("pageLookPerson", -1);
        weekNums = content.optInt("pageLookNum", -1);
        weekOrder = content.optInt("orderNum", -1);
        currentWeek = content.optString("time");
        dataCenterLinkUrl = content.optString("linkUrl");
    }

    public void transformProducts(JSONObject content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 31911, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        hotProductLinkUrl = content.optString("linkUrl");
        JSONArray array = content.optJSONArray("list");
        // On Android, JSONObject.NULL.equals(null) is true, so a missing or non-array "list" skips
        // the block and leaves any earlier productList untouched.
        if (!JSONObject.NULL.equals(array)) {
            // 10 is only the starting capacity; the list grows past it for longer arrays.
            productList = new ArrayList<>(10);
            int length = array.length();
            int status = 0;

            Pair<WMProduct, WMProduct> tempPair = null;
            WMProduct firstProduct = null;
            WMProduct tempProduct = null;
            for (int i = 0; i < length; i++) {
                JSONObject obj = array.optJSONObject(i);
                tempProduct = new WMProduct();
                tempProduct.pId = obj.optString("productId");
                tempProduct.pName = obj.optString("productName");
                if (!TextUtils.isEmpty(tempProduct.pName)) {
                    tempProduct.pName = tempProduct.pName.trim();
                }
                tempProduct.pImage = obj.optString("productImg");
                tempProduct.pLinkUrl = obj.optString("linkUrl");
                tempProduct.commissionPercent = obj.optString("returnCommission");
                tempProduct.pPrice = obj.optString("salePrice");


                // status alternates 0/1 to pair items. Example with A, B, C: at i=0 A is held and
                // nothing is added; at i=1 (A,B) is added; at i=2 C is the last item, so (C,null)
                // is added, giving [(A,B),(C,null)].
                if (status == 0) {
                    firstProduct = tempProduct;
                    if (i == length - 1) {
                        tempPair = Pair.create(firstProduct, null);
                    } else {
                        tempPair = null;
                    }
                    status = 1;
                } else if (status == 1) {
                    tempPair = Pair.create(firstProduct, tempProduct);
                    status = 0;
                }
                // tempPair is reset to null whenever a first item is held without a partner, so a
                // pair is added only once it is complete or at the end of the array.
                if (tempPair != null)
                    productList.add(tempPair);
            }
        }
    }
}
