/*
 * Applies the reason picked in the reasons dialog to one row. It shows the reason title in the row
 * and copies the title, both tips and the image and memo requirement flags into that row's apply
 * parameters. It then resets the customer message, picks a memo hint for the current flow and
 * closes the dialog. The adapter, row holder, item and row position are all reached through the
 * ReasonDialogClickListener that created it.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dangdang.buy2.model.RXApplyParam;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.model.RXReverseReasonLevelTwo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public final class ReasonItemClickListener
  implements AdapterView.OnItemClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final ReasonDialogClickListener parent;
  final CommonDialog dialog;

  ReasonItemClickListener(ReasonDialogClickListener parent, CommonDialog dialog)
  {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    NBSActionInstrumentation.onItemClickEnter(view, position, this);
    if (PatchProxy.proxy(new Object[] { adapterView, view, Integer.valueOf(position), new Long(id) }, this, changeQuickRedirect, false, 969, new Class[] { AdapterView.class, View.class, Integer.TYPE, Long.TYPE }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onItemClickExit();
    }
    else
    {
      // The clicked position indexes the reason list read again from reasonsByItemId for the item
      // id, which is the same list the dialog adapter shows. The target apply param is found by
      // taking applyParams at the row position and looking up its originalItemId in
      // applyParamsByItemId. The tips are stored through string concatenation, so a null tip is
      // stored as the text null.
      this.parent.holder.reasonView.setText(((RXReverseReasonLevelTwo)((List)this.parent.adapter.reasonsByItemId.get(this.parent.item.itemId)).get(position)).title);

      ((RXApplyParam)this.parent.adapter.applyParamsByItemId.get(((RXApplyParam)this.parent.adapter.applyParams.get(this.parent.position)).originalItemId)).reverseReason = ((RXReverseReasonLevelTwo)((List)this.parent.adapter.reasonsByItemId.get(this.parent.item.itemId)).get(position)).title;
      ((RXApplyParam)this.parent.adapter.applyParamsByItemId.get(((RXApplyParam)this.parent.adapter.applyParams.get(this.parent.position)).originalItemId)).exchangeTip = (""+((RXReverseReasonLevelTwo)((List)this.parent.adapter.reasonsByItemId.get(this.parent.item.itemId)).get(position)).exchangeTip);
      ((RXApplyParam)this.parent.adapter.applyParamsByItemId.get(((RXApplyParam)this.parent.adapter.applyParams.get(this.parent.position)).originalItemId)).returnTip = (""+((RXReverseReasonLevelTwo)((List)this.parent.adapter.reasonsByItemId.get(this.parent.item.itemId)).get(position)).returnTip);
      ((RXApplyParam)this.parent.adapter.applyParamsByItemId.get(((RXApplyParam)this.parent.adapter.applyParams.get(this.parent.position)).originalItemId)).uploadImgRequired = ((RXReverseReasonLevelTwo)((List)this.parent.adapter.reasonsByItemId.get(this.parent.item.itemId)).get(position)).uploadImgRequired;

      ((RXApplyParam)this.parent.adapter.applyParamsByItemId.get(((RXApplyParam)this.parent.adapter.applyParams.get(this.parent.position)).originalItemId)).reasonMemoRequired = ((RXReverseReasonLevelTwo)((List)this.parent.adapter.reasonsByItemId.get(this.parent.item.itemId)).get(position)).reasonMemoRequired;

      // Clearing both the memo view and reverseMessage keeps a note written for an earlier reason
      // from carrying over to the new one.
      this.parent.holder.memoEdit.setText("");
      ((RXApplyParam)this.parent.adapter.applyParamsByItemId.get(((RXApplyParam)this.parent.adapter.applyParams.get(this.parent.position)).originalItemId)).reverseMessage = "";
      // The hint follows the flow: returns show returnTip and exchanges show exchangeTip, each
      // falling back to the default note when its tip is empty. For example, with isReturnFlow
      // true and an empty returnTip, the fallback hint is shown.
      if (this.parent.adapter.isReturnFlow)
      {
        if (!TextUtils.isEmpty(((RXReverseReasonLevelTwo)((List)this.parent.adapter.reasonsByItemId.get(this.parent.item.itemId)).get(position)).returnTip))
        {
          this.parent.holder.memoEdit.setHint(""+((RXReverseReasonLevelTwo)((List)this.parent.adapter.reasonsByItemId.get(this.parent.item.itemId)).get(position)).returnTip);
        }
        else
        {
          this.parent.holder.memoEdit.setHint("给客户留言(不超过200字)");
        }
      }
      else if (!TextUtils.isEmpty(((RXReverseReasonLevelTwo)((List)this.parent.adapter.reasonsByItemId.get(this.parent.item.itemId)).get(position)).exchangeTip))
      {
        this.parent.holder.memoEdit.setHint(""+((RXReverseReasonLevelTwo)((List)this.parent.adapter.reasonsByItemId.get(this.parent.item.itemId)).get(position)).exchangeTip);
      }
      else
      {
        this.parent.holder.memoEdit.setHint("给客户留言(不超过200字)");
      }

      // The dialog is closed only after the row view and the apply params have been updated.
      this.dialog.cancel();

      NBSActionInstrumentation.onItemClickExit();
    }
  }
}
