/*
 * Keeps the customer message in one row's apply parameters in step with a text field, storing the
 * trimmed text on each watcher callback. The row is fixed by the position given at construction:
 * applyParams at that position supplies an originalItemId, and the entry for that id in
 * applyParamsByItemId receives reverseMessage.
 */
package com.dangdang.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.dangdang.buy2.model.RXApplyParam;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReasonMemoWatcher
  implements TextWatcher
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final ReturnGoodsAdapter adapter;
  final int position;

  ReasonMemoWatcher(ReturnGoodsAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
    // Here text is the content before the edit, so the stored value briefly holds the old text
    // until onTextChanged and afterTextChanged overwrite it with the new content.
    if (PatchProxy.proxy(new Object[] { text, Integer.valueOf(start), Integer.valueOf(count), Integer.valueOf(after) }, this, changeQuickRedirect, false, 975, new Class[] { CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE).isSupported)
    {
      return;
    }
    else
    {
      ((RXApplyParam)this.adapter.applyParamsByItemId.get(((RXApplyParam)this.adapter.applyParams.get(this.position)).originalItemId)).reverseMessage = text.toString().trim();
    }
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    if (PatchProxy.proxy(new Object[] { text, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count) }, this, changeQuickRedirect, false, 976, new Class[] { CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE).isSupported)
    {
      return;
    }
    else
    {
      ((RXApplyParam)this.adapter.applyParamsByItemId.get(((RXApplyParam)this.adapter.applyParams.get(this.position)).originalItemId)).reverseMessage = text.toString().trim();
    }
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
    // This is the last write of each edit, so a field reading " ab " ends up stored as "ab"; a
    // supported PatchProxy result skips the write.
    if (PatchProxy.proxy(new Object[] { editable }, this, changeQuickRedirect, false, 977, new Class[] { Editable.class }, Void.TYPE).isSupported)
    {
      return;
    }
    else
    {
      ((RXApplyParam)this.adapter.applyParamsByItemId.get(((RXApplyParam)this.adapter.applyParams.get(this.position)).originalItemId)).reverseMessage = editable.toString().trim();
    }
  }
}
