/*
 * Holds the price floor of a product: several prices with their tags, product tags, countdown and
 * group texts, coupons and promotions. parseFields copies the fields from a JSON object.
 * onProductLoaded then adds stock state, coupons and promotions from the loaded product, and may
 * switch typeCode from "0" to "99". updateViewType maps typeCode to a view type. The "99" case
 * therefore appears only when parseFields has run before onProductLoaded, and both run before
 * updateViewType.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.buy2.magicproduct.helper.MagicTextUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.ProductTagParser;
import com.dangdang.model.MyCoupon;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.json.JSONObject;

public class ProductPriceModel extends BaseFloorModel
    implements ProductDataCallback, SimpleCallback
{

    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean allowDiscount;
    public String countDownName;
    public String countDownTime;
    public String countDownTitle;
    public List<MyCoupon> coupons;
    public String day;
    public String discount;
    public String ebookLink;
    public String ebookPrice;
    public String groupCountTitle;
    public String groupTypeTitle;
    public String hourAndMin;
    public int layoutA;
    public int layoutB;
    public int layoutC;
    public String minPrice;
    public String minPriceTag;
    public String originalPrice;
    public String originalTag;
    public String presalePrice;
    public String presaleTag;
    public String price;
    public String priceTag;
    public String proTimeTitle;
    public List<ProductTag> productTags;
    public String promoDateDesc;
    public List<PromoModel> promoList;
    public String promoStyleId;
    public String seckillPrice;
    public String seckillPriceTag;
    public String type;
    public String typeCode;
    public String vipPrice;
    public String vipTag;

    public ProductPriceModel()
    {
    }

    @Override
    public final void onProductLoaded(MagicProduct magicproduct)
    {
        if (PatchProxy.proxy(new Object[] {
    magicproduct
}, this, changeQuickRedirect, false, 16188, new Class[] {
    MagicProduct.class
}, Void.TYPE).isSupported)
        {
            return;
        }
        // These layout ids are fixed and set on every load; they do not depend on the product.
        layoutA = 29;
        layoutB = 61;
        layoutC = 67;
        // allowDiscount mirrors hasStock and feeds isPlainPrice.
        allowDiscount = magicproduct.hasStock;
        coupons = magicproduct.product.mCoupons;
        // promoList refers to the same list object as magicproduct.floorList, so the shown flag
        // set here is visible through both.
        if (magicproduct != null && magicproduct.floorList != null)
        {
            // the last promotion of the list is flagged as shown
            int size = magicproduct.floorList.size();
            if (size > 0)
            {
                magicproduct.floorList.get(size - 1).shown = true;
            }
            promoList = magicproduct.floorList;
        }
        // Only a loaded, in-stock product with type code "0" and no promotion switches to "99",
        // which updateViewType maps to 61. type keeps "0", so isPlainPrice is not affected by this
        // switch.
        if ("0".equals(typeCode) && !magicproduct.hasPromotion && magicproduct.isLoaded() && magicproduct.hasStock)
        {
            typeCode = "99";
        }
    }

    public final void parseFields(JSONObject jsonobject)
    {
        if (PatchProxy.proxy(new Object[] {
    jsonobject
}, this, changeQuickRedirect, false, 16189, new Class[] {
    JSONObject.class
}, Void.TYPE).isSupported)
        {
            return;
        }
        // optString returns an empty string for a missing key. Each non-empty check below
        // therefore keeps the old value when a key is absent or blank.
        String s = jsonobject.optString("type");
        if (!CommonUtils.isEmptyString(s))
        {
            // typeCode and type start out equal; only typeCode can later become "99" in
            // onProductLoaded.
            typeCode = s;
            type = s;
        }
        s = jsonobject.optString("priceTag");
        if (!CommonUtils.isEmptyString(s))
        {
            priceTag = s;
        }
        s = jsonobject.optString("price");
        if (!CommonUtils.isEmptyString(s))
        {
            price = s;
        }
        s = jsonobject.optString("ebookPrice");
        if (!CommonUtils.isEmptyString(s))
        {
            ebookPrice = s;
        }
        s = jsonobject.optString("ebookLink");
        if (!CommonUtils.isEmptyString(s))
        {
            ebookLink = s;
        }
        s = jsonobject.optString("originalTag");
        if (!CommonUtils.isEmptyString(s))
        {
            originalTag = s;
        }
        s = jsonobject.optString("originalPrice");
        if (!CommonUtils.isEmptyString(s))
        {
            // originalPrice is the only price passed through MagicTextUtils.formatPrice; the other
            // prices are kept as received.
            originalPrice = MagicTextUtils.formatPrice(s);
        }
        s = jsonobject.optString("discount");
        if (!CommonUtils.isEmptyString(s))
        {
            // A fixed suffix character is appended to the discount; for example, "8.5" becomes
            // "8.5" followed by that character.
            discount = (new StringBuilder()).append(s).append("\u6298").toString();
        }
        s = jsonobject.optString("vipTag");
        if (!CommonUtils.isEmptyString(s))
        {
            vipTag = s;
        }
        s = jsonobject.optString("vipPrice");
        if (!CommonUtils.isEmptyString(s))
        {
            vipPrice = s;
        }
        s = jsonobject.optString("presaleTag");
        if (!CommonUtils.isEmptyString(s))
        {
            presaleTag = s;
        }
        s = jsonobject.optString("presalePrice");
        if (!CommonUtils.isEmptyString(s))
        {
            presalePrice = s;
        }
        day = jsonobject.optString("day");
        List list;
        // A non-empty day makes tag parsing use the fixed colour pair #09AC7A and #ffffff.
        // Otherwise tags are parsed with no colours given.
        if (!CommonUtils.isEmptyString(day))
        {
            list = ProductTagParser.parseTagsWithColors(jsonobject, "productTags", "#09AC7A", "#ffffff");
        } else
        {
            list = ProductTagParser.parseTags(jsonobject, "productTags");
        }
        // A null or empty tag list leaves the earlier productTags in place.
        if (list != null && list.size() > 0)
        {
            productTags = list;
        }
        s = jsonobject.optString("countDownName");
        if (!CommonUtils.isEmptyString(s))
        {
            countDownName = s;
        }
        s = jsonobject.optString("countDownTime");
        if (!CommonUtils.isEmptyString(s))
        {
            countDownTime = s;
        }
        // proTimeTitle through groupTypeTitle, and later minPriceTag through seckillPriceTag, are
        // assigned without the empty check. A missing key therefore overwrites them with an empty
        // string.
        proTimeTitle = jsonobject.optString("proTimeTitle");
        hourAndMin = jsonobject.optString("hourAndMin");
        groupCountTitle = jsonobject.optString("groupCountTitle");
        groupTypeTitle = jsonobject.optString("groupTypeTitle");
        s = jsonobject.optString("seckillPrice");
        if (!CommonUtils.isEmptyString(s))
        {
            seckillPrice = s;
        }
        minPriceTag = jsonobject.optString("minPriceTag");
        minPrice = jsonobject.optString("minPrice");
        promoStyleId = jsonobject.optString("promoStyleId");
        promoDateDesc = jsonobject.optString("promoDateDesc");
        countDownTitle = jsonobject.optString("countDownTitle");
        seckillPriceTag = jsonobject.optString("seckillPriceTag");
    }

    public final boolean isPlainPrice()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16190, new Class[0], Boolean.TYPE);
        if (result.isSupported)
        {
            return (Boolean) result.result;
        }
        // This is true only for type "0" while the product is in stock. It reads type, not
        // typeCode, so the "99" switch does not change the result.
        return "0".equals(type) && allowDiscount;
    }

    @Override
    public final void updateViewType()
    {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16191, new Class[0], Void.TYPE).isSupported)
        {
            // A blank typeCode maps to view type 2, the same as "0" and "2".
            if (CommonUtils.isEmptyString(typeCode))
            {
                setViewType(2);
                return;
            }
            switch (typeCode)
            {
            // Unknown codes return without calling setViewType, which keeps the previous view
            // type.
            default:
                return;

            case "0":
            case "2":
                setViewType(2);
                return;

            case "1":
                setViewType(3);
                return;

            case "3":
                setViewType(51);
                return;

            case "4":
            case "5":
                setViewType(53);
                return;

            // "99" is also the value that onProductLoaded writes for an in-stock plain price
            // without promotion.
            case "99":
                setViewType(61);
                return;

            case "98":
                setViewType(63);
                break;
            }
        }
    }
}
