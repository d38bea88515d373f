/*
 * Runs the checkout gift card dialog. bindContentView sizes the fragment container and shows the
 * card list fragment. The list and bind fragments call back through VCardContract to open or close
 * the bind page and to bind, use or cancel a card. Each card action builds a request from the
 * presenter's params; a good response goes to refreshMainListAndClose, which passes the new
 * checkout model to the presenter and closes the dialog. The fragment manager and list callback
 * are held from bindContentView until onDestroy clears them, and all fragment work is skipped
 * while the manager is null.
 */
package com.dangdang.buy2.checkout.checkoutdialog.dialogadapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.callback.VCardContract;
import com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutVCardBindFragment;
import com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutVCardListFragment;
import com.dangdang.buy2.checkout.models.CheckoutBaseModel;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftCardEntity;
import com.dangdang.buy2.checkout.request.ActivateVcardRequest;
import com.dangdang.buy2.checkout.request.CancelVcardRequest;
import com.dangdang.buy2.checkout.request.UseMoneyRequest;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 结算页礼品卡弹窗
 */
public class CheckoutVCardAdapter extends CheckoutDialogBaseAdapter implements VCardContract {
    /**
     * Static redirect read by every guard at the top of this class's methods. While it is null,
     * each guard falls through and the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both tags name fragments inside R.id.fragment_container. onKey, removeBindingFragment and
     * the bind failure path find the bind page by its tag, so each tag must stay unique to its
     * fragment.
     */
    private static final String TAG_LIST_FRAGMENT = "list_fragment_tag";
    private static final String TAG_BIND_FRAGMENT = "bind_fragment_tag";
    /**
     * Set to the list fragment when it is created. The bind failure path in bind2UseVCard hands a
     * returned card to it. onDestroy clears it, which is why that path checks it for null.
     */
    VCardContract.GiftCardCallback mIVCardList;
    /**
     * Taken from the base adapter in bindContentView and set to null in onDestroy. Until then, and
     * afterwards, every add, replace and remove here does nothing.
     */
    private FragmentManager mFragmentManager;

    /**
     * The presenter is kept by the base adapter. Each request below reads it back through
     * getPresenter and gives up when it is null.
     */
    public CheckoutVCardAdapter(CheckoutContract.Presenter<CheckoutListModel> presenter, int dialogType) {
        super(presenter, dialogType);
    }

    @Override
    public View getContentView(final Context context, ViewGroup parent) {
        // When a redirect handles id 8137, its view is returned instead of the inflation below.
        // The same pattern, with its own id, opens every method in this class.
        if (PatchProxy.isSupport(new Object[]{context, parent}, this, changeQuickRedirect, false, 8137, new Class[]{Context.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, parent}, this, changeQuickRedirect, false, 8137, new Class[]{Context.class, ViewGroup.class}, View.class);
        }
        return LayoutInflater.from(context).inflate(R.layout.checkout_dialog_v_card_layout, parent, false);
    }

    @Override
    public void bindContentView(View contentView) {
        if (PatchProxy.isSupport(new Object[]{contentView}, this, changeQuickRedirect, false, 8138, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentView}, this, changeQuickRedirect, false, 8138, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Must be read before addVCardListFragment runs at the end of this method, because that
        // method does nothing while the manager is null.
        mFragmentManager = getFragmentManager();
        View container = contentView.findViewById(R.id.fragment_container);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // Multiplies before it divides, so integer math keeps precision. For example, a 1920 px
        // screen gives 1920 * 375 = 720000, and 720000 / 562 = 1281 px, about two thirds of the
        // screen.
        layoutParams.height = CommonUtils.getScreenHeight(getContext()) * 375 / 562;
        container.setLayoutParams(layoutParams);

        contentView.findViewById(R.id.view_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8151, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 8151, new Class[]{View.class}, Void.TYPE);
                } else {
                    closeDialog();
                }
            }
        });

        // The list is the first page. It must go in after the manager is set above.
        addVCardListFragment();
        //add fragment
    }

    private void addVCardListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8139, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8139, new Class[0], Void.TYPE);
            return;
        }
        if (mFragmentManager != null) {
            CheckoutVCardListFragment checkoutVCardListFragment = CheckoutVCardListFragment.newInstance();
            checkoutVCardListFragment.setVCardContract(this);
            // replace clears anything already in the container. commitAllowingStateLoss does not
            // throw if the activity's state has already been saved, but then the change may be
            // lost when the state is restored.
            mFragmentManager.beginTransaction().replace(R.id.fragment_container, checkoutVCardListFragment, TAG_LIST_FRAGMENT).commitAllowingStateLoss();
            // Keeps the list so a later bind failure can push the returned card into it.
            mIVCardList = checkoutVCardListFragment;
        }
    }

    /**
     * Does nothing when the manager is null or no fragment carries the tag, so callers may call it
     * without checking first.
     */
    final void removeFragmentByTag(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, 8140, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, 8140, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (mFragmentManager != null) {
            Fragment fragment = mFragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                mFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public boolean onKey(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 8141, new Class[]{int.class, KeyEvent.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 8141, new Class[]{int.class, KeyEvent.class}, Boolean.TYPE);
        }
        // Back only closes the bind page, and true marks the key as consumed. With no bind page,
        // or any other key, false lets the caller handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mFragmentManager != null) {
                Fragment fragment;
                fragment = mFragmentManager.findFragmentByTag(TAG_BIND_FRAGMENT);
                if (fragment != null) {
                    removeFragmentByTag(TAG_BIND_FRAGMENT);
                    return true;
                }
            }

            return false;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8142, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8142, new Class[0], Void.TYPE);
            return;
        }
        // Later request callbacks and key events still reach this object. With these fields null,
        // their fragment and list steps turn into no-ops.
        this.mFragmentManager = null;
        this.mIVCardList = null;
        super.onDestroy();
    }

    @Override
    public boolean isEnableBackgroundTouchClose() {
        return true;
    }

    /**
     * Lets the fragments reach the same presenter the dialog was built with, through
     * VCardContract.
     */
    @Override
    public CheckoutContract.Presenter<CheckoutListModel> getMasterPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8143, new Class[0], CheckoutContract.Presenter.class)) {
            return (CheckoutContract.Presenter<CheckoutListModel>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8143, new Class[0], CheckoutContract.Presenter.class);
        }
        return getPresenter();
    }

    @Override
    public void closeVCardAdapter(boolean isClosePay) {
        // The boolean goes into the redirect's argument array as byte 1 or 0.
        if (PatchProxy.isSupport(new Object[]{isClosePay ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 8144, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{isClosePay ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 8144, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        // On request (a tips link leaving the page), and only while a presenter exists, the
        // presenter's dialog state is reset as the gift card layer's links do; no payment is marked
        // pending for a later reload of the page to submit. The dialog always closes.
        if (isClosePay && getPresenter() != null) {
            getPresenter().resetDialogShown();
        }
        close();
    }

    @Override
    public void addBindingFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8145, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8145, new Class[0], Void.TYPE);
            return;
        }
        // add, not replace, puts the bind page on top of the list. The list stays alive
        // underneath, and removing the bind page shows it again.
        if (mFragmentManager != null) {
            CheckoutVCardBindFragment vCardBindFragment = CheckoutVCardBindFragment.newInstance();
            vCardBindFragment.setVCardContract(this);
            mFragmentManager.beginTransaction().add(R.id.fragment_container, vCardBindFragment, TAG_BIND_FRAGMENT).commitAllowingStateLoss();
        }
    }

    @Override
    public void removeBindingFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8146, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8146, new Class[0], Void.TYPE);
            return;
        }
        removeFragmentByTag(TAG_BIND_FRAGMENT);
    }

    @Override
    public void bind2UseVCard(String cardPass) {
        if (PatchProxy.isSupport(new Object[]{cardPass}, this, changeQuickRedirect, false, 8147, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cardPass}, this, changeQuickRedirect, false, 8147, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Without a presenter there are no request params, so the bind is dropped and nothing is
        // shown.
        if (getPresenter() == null) {
            return;
        }
        final ActivateVcardRequest activateRequest = new ActivateVcardRequest(getContext(), getPresenter().getParams());
        activateRequest.setVcardPassword(cardPass);
        // The request's own toast is turned off. The callback shows getErrorMsg itself on every
        // path that gets past the activity check.
        activateRequest.setShowToast(false);
        activateRequest.asyncJsonRequest(new ApiRequest.RequestCallback2() {
            @Override
            public void callBack() {

                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8152, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8152, new Class[0], Void.TYPE);
                    return;
                }
                // The response arrives asynchronously, so the activity may have closed by then. In
                // that case no UI work is done.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (activateRequest.checkResponse()) {
                    refreshMainListAndClose(activateRequest.getResult());
                } else {
                    // Taken from the request's own redirect (id 8800) when one exists. Otherwise
                    // error code 1 selects the branch below, and any other error code only gets
                    // the toast.
                    boolean isFailure = false;
                    if (PatchProxy.isSupport(new Object[0], activateRequest, ActivateVcardRequest.changeQuickRedirect, false, 8800, new Class[0], Boolean.TYPE)) {
                        isFailure = (boolean) PatchProxy.accessDispatch(new Object[0], activateRequest, ActivateVcardRequest.changeQuickRedirect, false, 8800, new Class[0], Boolean.TYPE);
                    } else if (activateRequest.getErrorCode() == 1) {
                        isFailure = true;
                    }

                    if (isFailure) {
                        // In this branch the bind page closes. Any card carried in the response
                        // goes to the list's onSelected, so the user goes back to the list with
                        // that card passed in.
                        removeFragmentByTag(TAG_BIND_FRAGMENT);
                        if (activateRequest.getResult() != null && activateRequest.getResult().getData() != null) {
                            GiftCardEntity giftCardEntity = activateRequest.getResult().getData().getVCard();
                            if (giftCardEntity != null && mIVCardList != null) {
                                mIVCardList.onSelected(giftCardEntity);
                            }
                        }
                    }
                }
                // Also runs after a success, when the dialog has already closed in
                // refreshMainListAndClose, so the server's message is shown either way.
                ToastManager.showQuick(activateRequest.getErrorMsg());
            }
        });
    }

    @Override
    public void useVCard(String money) {
        if (PatchProxy.isSupport(new Object[]{money}, this, changeQuickRedirect, false, 8148, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{money}, this, changeQuickRedirect, false, 8148, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (getPresenter() == null) {
            return;
        }
        // The amount string goes to the server as it is. No parsing or range check happens here.
        final UseMoneyRequest useMoneyRequest = new UseMoneyRequest(getContext(), getPresenter().getParams());
        useMoneyRequest.setUseMoney(money);
        useMoneyRequest.asyncJsonRequest(new ApiRequest.RequestCallback2() {
            @Override
            public void callBack() {

                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8153, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8153, new Class[0], Void.TYPE);
                    return;
                }
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // A response that fails checkResponse does nothing: no toast, no refresh, and the
                // dialog stays open. cancelUseVCard behaves the same way.
                if (useMoneyRequest.checkResponse()) {
                    refreshMainListAndClose(useMoneyRequest.getResult());
                }
            }
        });
    }

    @Override
    public void cancelUseVCard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8149, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8149, new Class[0], Void.TYPE);
            return;
        }
        if (getPresenter() == null) {
            return;
        }
        // Cancelling needs no card or amount, only the presenter's checkout params.
        final CancelVcardRequest cancelRequest = new CancelVcardRequest(getContext(), getPresenter().getParams());
        cancelRequest.asyncJsonRequest(new ApiRequest.RequestCallback2() {

            @Override
            public void callBack() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8154, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8154, new Class[0], Void.TYPE);
                    return;
                }
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (cancelRequest.checkResponse()) {
                    refreshMainListAndClose(cancelRequest.getResult());
                }
            }
        });
    }

    final void refreshMainListAndClose(CheckoutBaseModel<CheckoutMainModel> result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 8150, new Class[]{CheckoutBaseModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, 8150, new Class[]{CheckoutBaseModel.class}, Void.TYPE);
            return;
        }
        // The inner data goes to showMainModel first, then the whole result goes to showModel.
        // Both are skipped when the result or the presenter is null.
        if (result != null && getPresenter() != null) {
            getPresenter().showMainModel(result.getData());
            getPresenter().showModel(result);
        }
        // The dialog closes even when nothing was refreshed, for example when the result was null.
        close();
    }
}
