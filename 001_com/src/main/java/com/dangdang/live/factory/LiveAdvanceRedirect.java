package com.dangdang.live.factory;

import androidx.fragment.app.DialogFragment;

import com.dangdang.live.dialog.DDLiveCAndPDialogFragment;
import com.dangdang.live.dialog.DDLiveCollectDialogFragment;
import com.dangdang.live.dialog.DDLiveDisableSendMsgDialogFragment;
import com.dangdang.live.dialog.DDLiveInputDialogFragment;
import com.dangdang.live.model.DDLiveDialogData;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds the static patch redirect field and makes the live room's dialogs by their tags.
 */
public final class LiveAdvanceRedirect {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The dialog a tag names, built from data: the shop to follow (DIALOG_COLLECT), the coupons or
     * products (DIALOG_COUPON, DIALOG_PRODUCT), the chat input (DIALOG_INPUT) and muting a message's
     * sender (DIALOG_DSM). Any other tag, or no data, gives null.
     */
    public static DialogFragment createDialogFragment(String tag, DDLiveDialogData data) {
        if (tag == null || data == null) {
            return null;
        }
        switch (tag) {
            case "DIALOG_COLLECT":
                return DDLiveCollectDialogFragment.newInstance(data);
            case "DIALOG_COUPON":
            case "DIALOG_PRODUCT":
                return DDLiveCAndPDialogFragment.newInstance(data, tag);
            case "DIALOG_INPUT":
                return DDLiveInputDialogFragment.newInstance(data.getInputHintString());
            case "DIALOG_DSM":
                return DDLiveDisableSendMsgDialogFragment.newInstance(data.getTcimMsgEntity());
            default:
                return null;
        }
    }
}
