/*
 * Caps the recommendation text in AddRecommendActivity at 200 characters. After each edit, longer
 * text is cut back, a toast tells the user, and the cursor moves to the end. The other two
 * TextWatcher callbacks do nothing.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendTextLimitWatcher
  implements TextWatcher
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final AddRecommendActivity activity;

  RecommendTextLimitWatcher(AddRecommendActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void afterTextChanged(Editable editable)
  {
    if (PatchProxy.proxy(new Object[] { editable }, this, changeQuickRedirect, false, 26063, new Class[] { Editable.class }, Void.TYPE).isSupported) {
      return;
    }
    // Any length above 200 is trimmed, by removing the characters past 200.
    if (editable.toString().length() > 200)
    {
      ToastManager.getInstance(this.activity.getApplicationContext()).showText("最多可输入200个字符");
      // setText fires afterTextChanged again, but the length is then 200, so the branch is skipped
      // and nothing loops. A 250-character paste keeps characters 0 to 199.
      this.activity.editText.setText(editable.delete(200, editable.length()));
      // The length is now 200, so the cursor lands after the last kept character.
      this.activity.editText.setSelection(editable.length());
    }
  }
  
  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}
  
  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count) {}
}
