/*
 * Applies a finished syncRequest of QuestionActivity. When the error code is 0, it copies sourceId
 * and sourceContent into the DDApplication instance if sourceFlag is "1", then clears
 * sourceContent.
 */
package com.dangdang.buy2.activities;

import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuestionSyncRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final QuestionSyncCallback parent;

    QuestionSyncRunnable(QuestionSyncCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6131, new Class[0], Void.TYPE).isSupported && this.parent.activity.syncRequest != null && this.parent.activity.syncRequest.getErrorCode() == 0) {
            if (this.parent.activity.sourceFlag != null && this.parent.activity.sourceFlag.equals("1")) {
                DDApplication.getInstance().feedbackPosition = this.parent.activity.sourceId;
                DDApplication.getInstance().orderNumber = this.parent.activity.sourceContent;
            }
            // sourceContent is emptied after any successful sync, whatever sourceFlag is. A null
            // request or a non-zero code keeps it.
            this.parent.activity.sourceContent = "";
        }
    }
}
