/*
 * Implements the sale-support activity's ActionCallback for product rows. A colour or size choice
 * is forwarded to showColorSizeFragment. An image tap records the slot and item, then either opens
 * ChooseImageDialog for an empty slot or starts NewZoomImageActivity for a result, showing the
 * item's filled slots and starting at the tapped one.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.text.TextUtils;

import com.dangdang.business.image.NewZoomImageActivity;
import com.dangdang.buy2.model.ColorSizeForReturnData;
import com.dangdang.buy2.widget.ChooseImageDialog;
import com.dangdang.model.ColorSizeEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class SaleSupportImageCallback
        implements com.dangdang.buy2.activities.RXAllProductSaleSupportActivity.ActionCallback
{
    public static ChangeQuickRedirect quickRedirect;
    final RXAllProductSaleSupportActivity activity;

    SaleSupportImageCallback(RXAllProductSaleSupportActivity rxallproductsalesupportactivity)
    {
        activity = rxallproductsalesupportactivity;
    }

    @Override
    public final void onColorSizeChosen(ColorSizeEntity colorsizeentity, ColorSizeForReturnData colorsizefortruedata)
    {
        if(PatchProxy.proxy(new Object[] {
            colorsizeentity, colorsizefortruedata
        }, this, quickRedirect, false, 5022, new Class[] {
            ColorSizeEntity.class, ColorSizeForReturnData.class
        }, Void.TYPE).isSupported)
        {
            return;
        } else
        {
            activity.showColorSizeFragment(colorsizeentity, colorsizefortruedata);
            return;
        }
    }

    @Override
    public final void onImageSelected(int i, String s)
    {
// The labelled block only decides whether a patch handled the call; leaving it by break continues
// with the normal path.
label0:
        {
            if(!PatchProxy.proxy(new Object[] {
                Integer.valueOf(i), s
            }, this, quickRedirect, false, 5021, new Class[] {
                Integer.TYPE, String.class
            }, Void.TYPE).isSupported)
                break label0;
            return;
        }
        // The slot and item id are kept on the activity, where other code can read them after the
        // dialog or zoom screen returns; orderIndex takes the same slot value.
        activity.pendingImageSlot = i;
        activity.orderIndex = i;
        activity.currentItemId = s;
        // Each item gets a five-slot array on first use, and a null slot counts as empty for
        // TextUtils.isEmpty.
        if(activity.imagePathsByItem.get(s) == null)
        {
            String as1[] = new String[5];
            activity.imagePathsByItem.put(s, as1);
        }
        // The slot index is not range-checked here; it must be 0 to 4 to fit the array.
        if(TextUtils.isEmpty(activity.imagePathsByItem.get(s)[activity.pendingImageSlot]))
        {
            (new ChooseImageDialog(activity.mContext)).show();
            return;
        }
        ArrayList arraylist = new ArrayList();
        int position = 0;
        // i is reused as the loop index, since the tapped slot now lives in pendingImageSlot.
        i = 0;
        do
        {
            // After all five slots are scanned, the zoom screen gets the non-empty paths, the
            // tapped path's index and the item id, and its result returns under requestPickImage.
            if(i >= 5)
            {
                Intent intent = new Intent(activity.mContext, NewZoomImageActivity.class);
                intent.putExtra("URLS", arraylist);
                intent.putExtra("POSITION", position);
                intent.putExtra("IS_FROM_WRITE_REVIEW", true);
                intent.putExtra("itemId", s);
                activity.startActivityForResult(intent, activity.requestPickImage);
                return;
            }
            if(!TextUtils.isEmpty(activity.imagePathsByItem.get(s)[i]))
            {
                // position is an index into the compacted list, not the slot number: with slots 0
                // and 3 filled and slot 3 tapped, the list is [p0, p3] and position is 1.
                if(i == activity.pendingImageSlot)
                    position = arraylist.size();
                arraylist.add(activity.imagePathsByItem.get(s)[i]);
            }
            i++;
        } while(true);
    }
}
