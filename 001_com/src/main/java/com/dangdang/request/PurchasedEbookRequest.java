/*
 * Fetches a page of e-books the token's owner has bought. request adds the record action, the
 * page, a fixed size of 10 and the platform tag after the parent has run. hanler turns each
 * element of the data array into a MyGoldBellModel and appends it to the public ebooks list.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.MyGoldBellModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PurchasedEbookRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    /**
     * Never cleared by this class, so handling a second reply on the same instance appends to the
     * first.
     */
    public List<MyGoldBellModel> ebooks = new ArrayList<>();
    private String page;
    private String tokenId;

    public PurchasedEbookRequest(Context context, String page, String tokenId) {
        super(context);
        this.page = page;
        this.tokenId = tokenId;
        this.context = context;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32659, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(params);
            params.put("a", "purchased-record");
            params.put("c", "e-book");
            params.put("page", this.page);
            params.put("pageSize", "10");
            // The key name fromPaltform is sent exactly as written.
            params.put("fromPaltform", "wx_android");
            params.put("tokenId", this.tokenId);
        }
    }

    @Override
    public final void hanler(JSONObject result) {
        if (!PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 32660, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(result);
            if (!JSONObject.NULL.equals(result)) {
                JSONArray array = result.optJSONArray("data");
                if (!isNullJSONArray(array)) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.optJSONObject(i);
                        // A model is created before the element is checked, so an element that is
                        // not an object still adds an empty model, keeping ebooks the same length
                        // as the array.
                        MyGoldBellModel model = new MyGoldBellModel();
                        if (!isNullJSONObject(jsonObject)) {
                            // Absent keys give empty strings.
                            model.ebookPrice = jsonObject.optString("ebook_price");
                            model.productDescribe = jsonObject.optString("ebook_name");
                            model.productIcon = jsonObject.optString("ebook_image_url");
                            model.ebookId = jsonObject.optString("ebook_id");
                        }
                        this.ebooks.add(model);
                    }
                }
            }
        }
    }
}
