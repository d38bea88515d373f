/*
 * Base activity that adds a static network check and one reusable error dialog fragment. The
 * dialog is created in onCreate and shown by showErrorDialog, with the message passed in its
 * arguments. The title operation hook is overridden to do nothing.
 */
package com.dangdang.live.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.live.dialog.ErrorDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TCBaseActivity extends NormalActivity {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Returns true only when an active network exists, reports itself connected, and is in state
     * CONNECTED; a missing ConnectivityManager or no active network gives false. A patch may
     * supply the answer instead, unboxed from its result.
     */
    public static boolean isNetworkConnected(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 35051, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean bRet = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                bRet = (networkInfo.getState() == NetworkInfo.State.CONNECTED);
            } else {
                bRet = false;
            }
        }

        return bRet;
    }

    @Override
    public void setTitleOperate(TitleOperateSide titleOperateSide) {

    }

    /**
     * One instance is reused for every call; showErrorDialog depends on onCreate having created
     * it.
     */
    private ErrorDialogFragment errorDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 35052, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        errorDialog = new ErrorDialogFragment();
    }

    public void showErrorDialog(String errMsg) {
        if (PatchProxy.proxy(new Object[]{errMsg}, this, patchRedirect, false, 35053, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Adding a fragment that is already added throws IllegalStateException, and a finishing
        // activity gets no dialog, so both cases return without change.
        if (errorDialog.isAdded() || isFinishing()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The dialog reads its message from the errorMsg argument; the arguments are replaced on
        // each show.
        bundle.putString("errorMsg", errMsg);
        errorDialog.setArguments(bundle);
        // Not cancelable, so back presses and outside taps do not dismiss it.
        errorDialog.setCancelable(false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(errorDialog, "loading");
        // Lets the commit run after state save without throwing; the dialog may then be lost when
        // state is restored.
        transaction.commitAllowingStateLoss();
    }

}
