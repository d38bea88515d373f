/*
 * Watches the search text and shows the activity's clear button while the field holds any text,
 * hiding it when the field becomes empty.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchTextWatcher
  implements TextWatcher
{
  public static ChangeQuickRedirect patchRedirect;
  final OrderListActivity activity;
  
  SearchTextWatcher(OrderListActivity orderListActivity)
  {
    activity = orderListActivity;
  }
  
  @Override
  public final void afterTextChanged(Editable editable)
  {
    if (PatchProxy.proxy(new Object[] { editable }, this, patchRedirect, false, 5827, new Class[] { Editable.class }, Void.TYPE).isSupported) {
      return;
    }
    // TextUtils.isEmpty is true only for null or zero length, so a single space still shows the
    // button.
    if (!TextUtils.isEmpty(editable))
    {
      activity.clearButton.setVisibility(View.VISIBLE);
      return;
    }
    activity.clearButton.setVisibility(View.GONE);
  }
  
  /**
   * Only afterTextChanged does work; this callback and onTextChanged are left empty.
   */
  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}
  
  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count) {}
}
