/*
 * Handler for the done button. It reads the selected photo paths from the grid adapter and, if
 * there is at least one, hands them to the host activity under SELECTED_PHOTOS with RESULT_OK and
 * finishes it. The fragment attaches it in onCreateView and hides the button in direct-pick mode.
 */
package com.dangdang.buy2.widget.album.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

/**
 * 完成按钮监听事件
 *
 */
@NBSInstrumented
public final class DoneClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final PhotoPickerFragment owner;

    DoneClickListener(PhotoPickerFragment photoPickerFragment) {
        this.owner = photoPickerFragment;
    }

    @Override
   public final void onClick(View view) {
        // Enter and exit instrumentation calls bracket every path, including the patched early
        // return.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy
                .proxy(new Object[]{view}, this, changeRedirect, false, 22310, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        ArrayList<String> photoList = owner.photoAdapter.getSelectedPhotoPaths();
        // With a null or empty selection, or no attached activity, the click only records the exit
        // and does nothing else.
        if (photoList != null && photoList.size() > 0 && owner.getActivity() != null) {
            Intent link = new Intent();
            link.putStringArrayListExtra("SELECTED_PHOTOS", photoList);
            owner.getActivity().setResult(Activity.RESULT_OK, link);
            owner.getActivity().finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
