/*
 * Represents one promotion entry: tag, description, link, type, nested sub-promotions and coloured
 * text ranges. parseJson, also reached through parser, fills the entry from JSON. onProductLoaded
 * instead fills the tag and link from the product and sets eventType to 21. updateEvent derives
 * the event from whichever fields are present. ProductPriceModel sets shown on the last entry of
 * its promotion list.
 */
package com.dangdang.buy2.magicproduct.model;

import android.text.TextUtils;

import com.dangdang.helper.PromotionTypeHelper;
import com.dangdang.model.ColorRange;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PromoModel extends BaseFloorModel
    implements ProductDataCallback, ResultParser
{

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<ColorRange> colorRanges;
    public String line;
    public String promoDesc;
    public String promoLink;
    public String promoTag;
    public String promoType;
    public boolean shown;
    public List<PromoModel> subPromos;
    public List<String> texts;
    public String viewType;

    public PromoModel()
    {
        // colorRanges starts as an empty list, so parseJson can append without a null check. line
        // defaults to "1" until parseJson overwrites it.
        colorRanges = new ArrayList();
        line = "1";
    }

    public final void updateEvent()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16192, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // A second hook can supply the event number directly. Otherwise the number is chosen from
        // the fields below and also stored in eventType.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16193, new Class[0], Integer.TYPE);
        int j;
        if (result.isSupported)
        {
            j = (Integer) result.result;
        } else
        {
            // Sub-promotions give 88 first, then a link gives 21, then the promotion type decides;
            // with none of these the event is 9. For example, no sub-promotions, an empty link and
            // a type the helper maps to 2 give 37.
            if (subPromos != null && !subPromos.isEmpty())
            {
                eventType = 88;
            } else
            if (!TextUtils.isEmpty(promoLink))
            {
                eventType = 21;
            } else
            if (!TextUtils.isEmpty(promoType))
            {
                // Helper results 2 and 1 give 37 and 38; every other result falls back to 9.
                switch (PromotionTypeHelper.getPromotionType(promoType))
                {
                default:
                    eventType = 9;
                    break;

                case 2:
                    eventType = 37;
                    break;

                case 1:
                    eventType = 38;
                    break;
                }
            } else
            {
                eventType = 9;
            }
            j = eventType;
        }
        setEvent(j);
    }

    @Override
    public void parser(Object obj)
    {
        parseJson((JSONObject)obj);
    }

    @Override
    public final void onProductLoaded(MagicProduct magicproduct)
    {
        // This sets eventType directly without calling setEvent, unlike updateEvent.
        promoTag = magicproduct.product.app_word;
        promoLink = magicproduct.product.app_url;
        eventType = 21;
    }

    public final void parseJson(JSONObject jsonobject)
    {
        if (PatchProxy.proxy(new Object[] {
    jsonobject
}, this, changeQuickRedirect, false, 16194, new Class[] {
    JSONObject.class
}, Void.TYPE).isSupported)
        {
            return;
        }
        promoTag = jsonobject.optString("promoTag");
        promoDesc = jsonobject.optString("promoDesc");
        promoLink = jsonobject.optString("promoLink");
        promoType = jsonobject.optString("promoType");
        // Only promoViewType has an explicit default, "0". Other missing keys give empty strings,
        // so line loses its "1" default when the key is absent.
        viewType = jsonobject.optString("promoViewType", "0");
        line = jsonobject.optString("line");
        JSONArray jsonarray = jsonobject.optJSONArray("colorRange");
        // Ranges are appended to the existing list, so parsing the same entry twice doubles them.
        // Array items that are not objects are skipped, and missing numbers read as 0.
        if (jsonarray != null && jsonarray.length() > 0)
        {
            for (int k = 0; k < jsonarray.length(); k++)
            {
                JSONObject jsonobject1 = jsonarray.optJSONObject(k);
                if (jsonobject1 != null)
                {
                    ColorRange colorrange = new ColorRange();
                    colorrange.start = jsonobject1.optInt("start");
                    colorrange.length = jsonobject1.optInt("length");
                    colorrange.color = jsonobject1.optString("color");
                    colorrange.isBold = jsonobject1.optBoolean("is_bold");
                    colorRanges.add(colorrange);
                }
            }

        }
    }

}
