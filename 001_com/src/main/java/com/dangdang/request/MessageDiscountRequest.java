/*
 * Fetches one page of discount messages and turns them into a PrivilegeInfo. setPage picks the
 * page before request sends it with a fixed size of 10, and hanler reads the page count and
 * appends one PrivilegeItemInfo per list entry. The Context is kept so the date pattern string can
 * be loaded while parsing. Items are appended to the same PrivilegeInfo held since construction,
 * so running hanler twice on one instance yields both pages in a single list.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.model.PrivilegeInfo;
import com.dangdang.model.PrivilegeInfo.PrivilegeItemInfo;
import com.dangdang.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MessageDiscountRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    /**
     * Sent as given; the empty default reaches the server unless setPage is called first.
     */
    private String page = "";
    private PrivilegeInfo privilegeInfo = new PrivilegeInfo();

    public MessageDiscountRequest(Context context) {
        super(context);
        this.context = context;
    }

    public final void setPage(String page) {
        this.page = page;
    }

    public final PrivilegeInfo getPrivilegeInfo() {
        return this.privilegeInfo;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32663, new Class[]{Map.class}, Void.TYPE).isSupported) {
            params.put("action", "get_message_discount");
            params.put("page", this.page);
            params.put("page_size", "10");
            super.request(params);
        }
    }

    @Override
    public final void hanler(JSONObject result) {
        if (!PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 32664, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(result);
            if (!JSONObject.NULL.equals(result)) {
                JSONObject pageData = result.optJSONObject("pagedata");
                if (!JSONObject.NULL.equals(pageData)) {
                    // page_count falls back to 0 when the key is missing.
                    this.privilegeInfo.page_count = pageData.optInt("page_count", 0);
                }
                JSONArray discountList = result.optJSONArray("discount_list");
                if (!JSONObject.NULL.equals(discountList)) {
                    int length = discountList.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject item = discountList.optJSONObject(i);
                        if (!JSONObject.NULL.equals(item)) {
                            PrivilegeItemInfo privilegeItemInfo = new PrivilegeItemInfo();
                            privilegeItemInfo.img_url = item.optString("img_url", "");
                            // An entry without is_read counts as read ("1"); other missing strings
                            // become empty.
                            privilegeItemInfo.is_read = item.optString("is_read", "1");
                            // The server's added_price and new_price feed collect_price and
                            // promote_price, and relation_id becomes product_id.
                            privilegeItemInfo.collect_price = item.optString("added_price", "");
                            privilegeItemInfo.product_name = item.optString("product_name", "");
                            privilegeItemInfo.message_id = item.optString("id", "");
                            privilegeItemInfo.message_type_id = item.optString("message_type_id", "");
                            privilegeItemInfo.product_id = item.optString("relation_id", "");
                            privilegeItemInfo.promote_price = item.optString("new_price", "");
                            // Entries without a valid date are added without validate_date being
                            // set here.
                            if (!TextUtils.isEmpty(item.optString("vaild_date", ""))) {
                                try {
                                    String format = this.context.getString(R.string.str_time_formate);
                                    // The input must match yyyy-MM-dd HH:mm:ss; on a
                                    // ParseException the stack trace is printed and validate_date
                                    // is left unset, but the item is still added.
                                    Date date = DateUtils.parseDate("yyyy-MM-dd HH:mm:ss", item.optString("vaild_date", ""));
                                    // date formatting, open to a hot patch of DateUtils
                                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{format, date}, null, DateUtils.changeQuickRedirect, true, 33405, new Class[]{String.class, Date.class}, String.class);
                                    // If the patch handles the call, its string is used; otherwise
                                    // a parsed date is reformatted with the resource pattern, and
                                    // a null date gives an empty string.
                                    privilegeItemInfo.validate_date = proxyResult.isSupported ? (String) proxyResult.result : date != null ? new SimpleDateFormat(format).format(date) : "";
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            this.privilegeInfo.privilegeItemInfoList.add(privilegeItemInfo);
                        }
                    }
                }
            }
        }
    }
}
