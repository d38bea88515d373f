/*
 * Normalizes the quantity field after every edit. The text is parsed, capped at 10000 and written
 * back, and the product's wrap count is set to the result. The OK control is enabled only for
 * counts above 1.
 */
package com.dangdang.buy2.fragment;

import android.text.Editable;
import android.text.TextUtils;

import com.dangdang.core.utils.NumberParser;
import com.dangdang.helper.SimpleTextWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductCountTextWatcher
  extends SimpleTextWatcher
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final ProductCheckoutCountFragment fragment;
  
  ProductCountTextWatcher(ProductCheckoutCountFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void afterTextChanged(Editable editable)
  {
    if (PatchProxy.proxy(new Object[] { editable }, this, changeQuickRedirect, false, 13116, new Class[] { Editable.class }, Void.TYPE).isSupported) {
      return;
    }
    if (TextUtils.isEmpty(editable))
    {
      // The watcher is detached around setText, so writing the field does not call
      // afterTextChanged again and recurse.
      this.fragment.countEdit.removeTextChangedListener(this);
      this.fragment.countEdit.setText("1");
      this.fragment.countEdit.addTextChangedListener(this);
      if (this.fragment.product != null) {
        this.fragment.product.setWrapCount(1);
      }
      this.fragment.okView.setEnabled(false);
    }
    else
    {
      String text = editable.toString();
      // a leading zero resets the count to 1
      int count = NumberParser.parseInt(text.startsWith("0") ? "1" : text, 1);
      if (count > 10000) {
        count = 10000;
      }
      this.fragment.countEdit.removeTextChangedListener(this);
      this.fragment.countEdit.setText(String.valueOf(count));
      // The cursor is placed after the rewritten digits, for example at position 5 for 10000.
      this.fragment.countEdit.setSelection(String.valueOf(count).length());
      this.fragment.countEdit.addTextChangedListener(this);
      if (this.fragment.product != null) {
        this.fragment.product.setWrapCount(count);
      }
      // A count of exactly 1, including every reset case, leaves OK disabled.
      this.fragment.okView.setEnabled(count > 1);
    }
  }
}
