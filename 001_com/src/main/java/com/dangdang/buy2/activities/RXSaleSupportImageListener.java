/*
 * Callback for the per-item image and colour/size events of RXAllProductSaleSupportActivity. A
 * colour/size choice is passed to applyColorSize. An image tap either opens ChooseImageDialog for
 * an empty slot, or opens NewZoomImageActivity over the item's filled slots, starting at the
 * tapped one.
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

public final class RXSaleSupportImageListener
  implements RXAllProductSaleSupportActivity.SaleSupportCallback
{
  public static ChangeQuickRedirect patchRedirect;
  final RXAllProductSaleSupportActivity activity;

  RXSaleSupportImageListener(RXAllProductSaleSupportActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onColorSizeSelected(ColorSizeEntity entity, ColorSizeForReturnData data)
  {
    if (PatchProxy.proxy(new Object[] { entity, data }, this, patchRedirect, false, 6176, new Class[] { ColorSizeEntity.class, ColorSizeForReturnData.class }, Void.TYPE).isSupported)
      return;
    // The choice is passed through unchanged.
    activity.applyColorSize(entity, data);
  }

  @Override
  public final void onImageClick(int position, String itemId)
  {
    if (PatchProxy.proxy(new Object[] { new Integer(position), itemId }, this, patchRedirect, false, 6175, new Class[] { Integer.TYPE, String.class }, Void.TYPE).isSupported)
      return;
    // position indexes the item's slot array, so it must be below 5.
    activity.colorIndex = position;
    activity.sizeIndex = position;
    activity.selectedItemId = itemId;
    // Each item keeps up to five image slots
    if (activity.colorSizeMap.get(itemId) == null)
    {
      // An item's slot array is created on its first tap. New slots are null, which
      // TextUtils.isEmpty treats as empty, so the dialog opens.
      String[] images = new String[5];
      activity.colorSizeMap.put(itemId, images);
    }
    if (TextUtils.isEmpty(((String[])activity.colorSizeMap.get(itemId))[activity.colorIndex]))
    {
      new ChooseImageDialog(activity.mContext).show();
      return;
    }
    ArrayList<String> urls = new ArrayList<>();
    int urlPosition = 0;
    // Only filled slots go into urls, so urlPosition is the tapped slot's index among them. For
    // example, with slots 0 and 2 filled and slot 2 tapped, urls has size 2 and the position is 1.
    for (int i = 0; i < 5; i++)
      if (!TextUtils.isEmpty(((String[])activity.colorSizeMap.get(itemId))[i]))
      {
        if (i == activity.colorIndex)
          urlPosition = urls.size();
        urls.add(((String[])activity.colorSizeMap.get(itemId))[i]);
      }
    Intent intent = new Intent(activity.mContext, NewZoomImageActivity.class);
    intent.putExtra("URLS", urls);
    intent.putExtra("POSITION", urlPosition);
    intent.putExtra("IS_FROM_WRITE_REVIEW", true);
    intent.putExtra("itemId", itemId);
    // The zoom page is started for a result under the activity's own requestCode, with itemId
    // passed along.
    activity.startActivityForResult(intent, activity.requestCode);
  }
}
