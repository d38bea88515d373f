/*
 * Swaps the review input's hint as the field gains or loses focus. On gaining focus it lets the
 * owning fragment react through onInputFocused and clears the hint. On losing focus it puts the
 * fixed prompt hint back.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AgainBookCommentFocusListener
  implements View.OnFocusChangeListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final AgainBookCommentFragment fragment;
  
  AgainBookCommentFocusListener(AgainBookCommentFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    // A hot patch installed in changeQuickRedirect can take over this method. The boolean is
    // passed to it boxed as a Byte, 1 or 0.
    if (PatchProxy.proxy(new Object[] { view, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 12313, new Class[] { View.class, Boolean.TYPE }, Void.TYPE).isSupported) {
      return;
    }
    if (hasFocus)
    {
      AgainBookCommentFragment localFragment = this.fragment;
      boolean editing = this.fragment.isEditing;
      AgainBookCommentFragment.onInputFocused(localFragment);
      this.fragment.reviewInput.setHint("");
      return;
    }
    this.fragment.reviewInput.setHint("还想继续补充感想~");
  }
}
