/*
 * Base class for the checkout dialog adapters, which the dialog drives through its delegate
 * interface. attachDialog hands over the dialog, getView stores the context and builds the
 * subclass content view, and bindView passes that view on to bindContentView. Subclasses supply
 * only the content and use the shared presenter, bundle and child fragment manager. Closing
 * removes the dialog fragment by its tag from the activity's fragment manager, pops the activity
 * back stack and clears the presenter's dialog reference.
 */
package com.dangdang.buy2.checkout.checkoutdialog.dialogadapter;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.checkoutdialog.CheckoutBaseDialog;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class CheckoutDialogBaseAdapter implements CheckoutBaseDialog.DialogDelegate {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View mRootView;

    /**
     * Tag for dialog.
     */
    private String fragmentTag;

    /**
     * close() looks up the dialog fragment by this tag, so it must be set to that fragment's tag
     * for the removal to find it.
     */
    public void setFragmentTag(String tag) {
        fragmentTag = tag;
    }

    /**
     * Optional data handed in by the caller; subclasses may read it and clear it, so it can be
     * null or empty.
     */
    private Bundle mBundle;

    public void setBundle(@Nullable Bundle bundle) {
        mBundle = bundle;
    }

    @Nullable
    public Bundle getBundle() {
        return mBundle;
    }

    private CheckoutBaseDialog mDialogFragment;

    public CheckoutBaseDialog getDialogFragment() {
        return mDialogFragment;
    }

    private FragmentManager fragmentManager;

    public FragmentManager getFragmentManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8046, new Class[0], FragmentManager.class);
        if (result.isSupported) {
            return (FragmentManager) result.result;
        }
        // Cached on first use from the dialog's child fragment manager, so attachDialog must have
        // been called before the first call.
        if (fragmentManager == null) {
            fragmentManager = getDialogFragment().getChildFragmentManager();
        }
        return fragmentManager;
    }

    private int mPosition;

    public CheckoutDialogBaseAdapter(CheckoutContract.Presenter<CheckoutListModel> presenter, int position) {
        mPresenter = presenter;
        mPosition = position;
    }

    private CheckoutContract.Presenter<CheckoutListModel> mPresenter;

    public CheckoutContract.Presenter<CheckoutListModel> getPresenter() {
        return mPresenter;
    }

    public int getPosition() {
        return mPosition;
    }

    private Context mContext;

    @Override
    public View getView(Context context, ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, viewGroup}, this, changeQuickRedirect, false, 8047, new Class[]{Context.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        mContext = context;
        mRootView = getContentView(context, viewGroup);
        // The listener goes on the container passed in rather than on the inflated content.
        viewGroup.setOnClickListener(new CheckoutDialogBaseAdapter$1(this));
        return mRootView;
    }

    @Override
    public void bindView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8048, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        bindContentView(view);
    }

    public void closeDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8049, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        close();
    }


    @Override
    public void attach(Fragment fragment) {

    }

    public abstract void bindContentView(View contentView);

    public abstract View getContentView(Context context, ViewGroup viewGroup);

    /**
     * Inflates without attaching to the parent and casts to whatever view type the caller expects;
     * a wrong type fails at the caller's assignment.
     */
    public <T extends View> T inflater(Context context, @LayoutRes int layoutId, ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, layoutId, viewGroup}, this, changeQuickRedirect, false, 8050, new Class[]{Context.class, Integer.TYPE, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        return (T) LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
    }


    @Override
    public boolean onKey(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Returns false, so the background click listener never closes the dialog unless a subclass
     * overrides this.
     */
    public boolean isEnableBackgroundTouchClose() {
        return false;
    }

    /**
     * 移除指定tag的Fragment。
     */
    public void closeChildFragment(String fragmentTag) {
        if (PatchProxy.proxy(new Object[]{fragmentTag}, this, changeQuickRedirect, false, 8051, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Skipped when the activity is gone or finishing, so nothing is removed then.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The fragment is removed from the dialog's child manager, but the back stack popped
        // afterwards is the activity's, and only when it has entries.
        FragmentTransaction transaction = getDialogFragment().getChildFragmentManager().beginTransaction();
        Fragment fragment = getDialogFragment().getChildFragmentManager().findFragmentByTag(fragmentTag);
        if (fragment != null) {
            transaction.remove(fragment).commitAllowingStateLoss();
        }
        try {
            // Errors from popping are printed and ignored.
            if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * 当前的dialog 容器关闭。
     */
    public void close() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8052, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no dialog attached nothing is removed, but the presenter's dialog reference is
        // still cleared.
        if (mDialogFragment != null) {
            removeFragment(fragmentTag);
        }
        if (mPresenter != null) {
            mPresenter.setDialog((CheckoutBaseDialog) null);
        }
    }


    /*-------------------------------------   fragment   -------------------------------------*/


    private void removeFragment(String fragmentTag) {
        if (PatchProxy.proxy(new Object[]{fragmentTag}, this, changeQuickRedirect, false, 8053, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Removal goes through the activity's support manager with a state-loss commit; the
        // immediate pop then drops the top back stack entry if there is one.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (fragment != null) {
            transaction.remove(fragment).commitAllowingStateLoss();
        }
        try {
            if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public Context getContext() {
        return mContext;
    }

    public NormalActivity getActivity() {
        // Only valid after getView has stored the context, and only if that context is a
        // NormalActivity; otherwise this returns null or the cast fails.
        return (NormalActivity) mContext;
    }

    @Override
    public void attachDialog(CheckoutBaseDialog dialog) {
        this.mDialogFragment = dialog;
    }

    @Override
    public void onCancel() {
        // On cancel only the presenter's dialog reference is cleared; no refresh is requested and
        // no fragment is removed here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8054, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mPresenter != null) {
            mPresenter.setDialog((CheckoutBaseDialog) null);
        }
    }


}
