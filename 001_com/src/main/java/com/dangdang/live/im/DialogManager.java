/*
 * Keeps at most one live dialog fragment for a live room. Each show request first dismisses and
 * forgets the previous fragment, then builds a new one from a tag and optional data. The new
 * fragment is added to the hosting activity's fragment manager only if the context is a
 * NormalActivity that is not finishing. release drops the context, after which a newly built
 * fragment is never added.
 */
package com.dangdang.live.im;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.live.factory.LiveAdvanceRedirect;
import com.dangdang.live.model.DDLiveDialogData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 直播弹框管理类
 */

public final class DialogManager {

    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    /**
     * Holds the most recently created fragment. It is null after dismissDialog, after release, or
     * when the factory returned nothing for the tag.
     */
    private DialogFragment dialogFragment = null;

    public DialogManager(Context context) {
        this.context = context;
    }

    public void showDialog(String dialogTag, @Nullable DDLiveDialogData dataEntity) {
        if (PatchProxy.proxy(new Object[]{dialogTag, dataEntity}, this, patchRedirect, false, 30534, new Class[]{String.class, DDLiveDialogData.class}, void.class).isSupported) {
            return;
        }
        //此处dismiss是将前面实例化和添加的dialogFragment重新恢复为null
        dismissDialog();
        dialogFragment = LiveAdvanceRedirect.createDialogFragment(dialogTag, dataEntity);
        if (dialogFragment == null) {
            return;
        }
        if (isSafeToShow(dialogFragment)) {
            // The cast holds because isSafeToShow has just confirmed that context is a
            // NormalActivity. The tag passed to add is the one the fragment is registered under.
            FragmentTransaction ft = ((NormalActivity) context).getSupportFragmentManager().beginTransaction();
            ft.add(dialogFragment, dialogTag);
            // commitAllowingStateLoss avoids the exception a plain commit throws once the activity
            // has saved its state.
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * 安全检测
     */
    private boolean isSafeToShow(DialogFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, this, patchRedirect, false, 30536, new Class[]{DialogFragment.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (context == null) {
            return false;
        } else if (!(context instanceof NormalActivity)) {
            return false;
        } else if (((NormalActivity) context).isFinishing()) {
            return false;
        } else if (fragment == null) {
            return false;
        } else {
            return true;
        }
    }

    public void dismissDialog() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30535, new Class[0], void.class).isSupported) {
            return;
        }
        if (dialogFragment != null) {
            // A dialog tied to a fragment manager, including one whose add is still pending, is
            // dismissed; the reference is dropped either way.
            if (dialogFragment.isVisible() || dialogFragment.getFragmentManager() != null) {
                dialogFragment.dismissAllowingStateLoss();
            }
        }
        dialogFragment = null;
    }

    public void release() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30537, new Class[0], void.class).isSupported) {
            return;
        }
        if (context != null) {
            context = null;
        }
        if (dialogFragment != null) {
            // Unlike dismissDialog, this only dismisses a fragment that is currently visible; a
            // fragment whose add is still pending is just forgotten.
            if (dialogFragment.isVisible()) {
                dialogFragment.dismissAllowingStateLoss();
            }
            dialogFragment = null;
        }
    }


}
