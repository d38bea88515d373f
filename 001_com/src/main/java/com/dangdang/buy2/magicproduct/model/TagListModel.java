/*
 * Collects up to three tag texts from a loaded product, in the order promotion text, size name,
 * colour name, and skips empty ones. It also tracks two independent flags set through setFlag;
 * isComplete reports true once both have been set.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TagListModel extends BaseFloorModel implements ProductDataCallback
{
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean flagOne;
    public boolean flagTwo;
    public List<String> tags;

    public final boolean isComplete()
    {
        return flagOne && flagTwo;
    }

    /**
     * Codes other than 1 and 2 are ignored. The flags are only ever set to true here, never
     * cleared.
     */
    public final void setFlag(int i)
    {
        switch (i)
        {
            default:
                return;

            case 1:
                flagOne = true;
                return;

            case 2:
                flagTwo = true;
                break;
        }
    }

    @Override
    public final void onProductLoaded(MagicProduct magicproduct)
    {
        if (PatchProxy.proxy(new Object[] {
    magicproduct
}, this, changeQuickRedirect, false, 16172, new Class[] {
    MagicProduct.class
}, Void.TYPE).isSupported)
        {
            return;
        }
        // The existing list is reused by clearing it, so anyone holding the list sees the new tags
        // and repeated loads do not pile up.
        if (tags == null)
        {
            tags = new ArrayList();
        } else
        {
            tags.clear();
        }
        if (!CommonUtils.isEmptyString(magicproduct.promotionText))
        {
            tags.add(magicproduct.promotionText);
        }
        if (!CommonUtils.isEmptyString(magicproduct.sizeName))
        {
            tags.add(magicproduct.sizeName);
        }
        if (!CommonUtils.isEmptyString(magicproduct.colorName))
        {
            tags.add(magicproduct.colorName);
        }
    }

}
