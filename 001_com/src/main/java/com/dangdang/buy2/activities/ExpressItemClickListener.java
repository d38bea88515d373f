/*
 * Handles a tap on a row of the courier-company dialog. A normal row's name is copied into the
 * activity's address input. The row whose trimmed text is "其他" instead clears the input and opens
 * it for free typing. Either way the submit state is rechecked and the dialog closes. Rows are
 * read from activity.addressList, so this relies on it still being the list that
 * ExpressListCallback handed to the dialog's adapter.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Listener fired once item clicked.
 */
@NBSInstrumented
public final class ExpressItemClickListener
  implements AdapterView.OnItemClickListener
{

  /**
   * Gives access to the owning activity through its activity field.
   */
  final ExpressListCallback parent;
  /**
   * The dialog holding the list; it is cancelled after every handled tap.
   */
  final CommonDialog dialog;
  public static ChangeQuickRedirect patchRedirect;

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
    // Instrumentation enter call; each return path below pairs it with onItemClickExit, so a new
    // early return must call that too.
    NBSActionInstrumentation.onItemClickEnter(view, index, this);
    // When a hot patch registered in patchRedirect supports this method, the patch runs and the
    // body is skipped.
    if (PatchProxy.proxy(new Object[] { adapterView, view, index, new Long(id) }, this,
        patchRedirect, false, 3573,
        new Class[] { AdapterView.class, View.class, int.class, long.class }, Void.TYPE)
        .isSupported) {
      NBSActionInstrumentation.onItemClickExit();
      return;
    }

    String kdName = parent.activity.addressList.get(index);
    // This row means the courier is not listed, so the field is emptied, made focusable and given
    // the keyboard.
    if (kdName.trim().equals("其他")) {
      parent.activity.addressInput.setText("");
      parent.activity.addressInput.setFocusable(true);
      parent.activity.addressInput.setFocusableInTouchMode(true);
      parent.activity.addressInput.setHint("请输入快递公司");
      KeyboardUtils.showKeyboard(parent.activity.addressInput, parent.activity);
    } else {
      parent.activity.addressInput.setText((CharSequence) parent.activity.addressList.get(index));
    }
    // Runs after either branch so the submit button reflects the new input text.
    parent.activity.updateSubmitState();
    dialog.cancel();
    NBSActionInstrumentation.onItemClickExit();
  }

  ExpressItemClickListener(ExpressListCallback parent, CommonDialog dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }
}
