/*
 * Holds the data of an action-button floor and turns its type string into a view type.
 * updateViewType maps an empty type to -1, "0" to 40, "1" to 41 and "3" to 43. Type "2" gives 60
 * only when the inherited magicProduct is loaded and shopId is set, and 42 otherwise. Any other
 * type returns without calling setViewType, so the earlier view type stays.
 */
package com.dangdang.buy2.magicproduct.model;

import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ActionButtonModel extends BaseFloorModel
    implements SimpleCallback
{
    public static final class ActionItem
    {

        public String actionUrl;
        public String name;
        public String value;

        public ActionItem()
        {
        }
    }


    public static ChangeQuickRedirect changeQuickRedirect;
    public String buttonText;
    public String desc;
    public String icon;
    public List<ActionItem> moreActions;
    public String shopId;
    public String subtitle;
    public String title;
    public String type;
    public String url;

    public ActionButtonModel()
    {
    }

    @Override
    public final void updateViewType()
    {
        // A patch held in changeQuickRedirect can take over this method; when the result reports
        // isSupported, the body below is skipped.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16196, new Class[0], Void.TYPE).isSupported)
        {
            if (TextUtils.isEmpty(type))
            {
                setViewType(-1);
                return;
            }
            switch (type)
            {
            case "0":
                setViewType(40);
                return;

            case "1":
                setViewType(41);
                return;

            case "2":
                // This reads the inherited magicProduct, so it must be non-null here. For example,
                // type "2" with an empty shopId gives 42 even when the product is loaded.
                if (magicProduct.isLoaded() && !CommonUtils.isEmptyString(shopId))
                {
                    setViewType(60);
                } else
                {
                    setViewType(42);
                }
                return;

            case "3":
                setViewType(43);
                break;

            default:
                break;
            }
        }
    }
}
