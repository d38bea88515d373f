/*
 * Runs the same address-selection flow as a sized dialog built on TrendsHeightDialogFragment,
 * overriding its getLayoutID, initBundle, initView and initData hooks. initView depends on
 * initBundle having already filled currentAddress and the flags from the arguments. It then picks
 * the first child (saved-address list or region picker), makes this object their listener and
 * sizes the sheet through showFragment. selectOtherAddress swaps in the picker through
 * switchFragment, while selectCompleted and selectCancel end in cancelAndHide, which calls hide().
 * show and dismiss print their exceptions instead of throwing them, and onDismiss notifies an
 * optional CartCloseListener.
 */
package com.dangdang.buy2.address.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.DeliveryAddActivity;
import com.dangdang.buy2.address.listener.AddressChangeListener;
import com.dangdang.buy2.address.listener.SelectCancelListener;
import com.dangdang.buy2.address.listener.SelectCompletedListener;
import com.dangdang.buy2.cart.view.CartCloseListener;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.ui.bottomsheet.TrendsHeightDialogFragment;
import com.dangdang.model.Address;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class NewPickAddressContainerDialogFragment extends TrendsHeightDialogFragment implements SelectCancelListener, SelectCompletedListener, BookListAddressFragment.SelectOtherAddressListener {
    /**
     * Static hook read by PatchProxy.proxy at the top of most methods; a supported result replaces
     * the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private SelectCancelListener cancelListener;
    private SelectCompletedListener selectListener;
    private FragmentManager fragmentManager;
    private EasyTextView backView;
    /**
     * Set to null by selectOtherAddress(true); after that, both showFragment and switchFragment
     * keep backView hidden.
     */
    BookListAddressFragment bookListFragment;
    private PickAddressFragment pickAddressFragment;
    private Address currentAddress;
    private AddressChangeListener provinceChangeListener;
    /**
     * Optional; called from onDismiss after dismiss has run.
     */
    private CartCloseListener closeListener;
    private boolean isSettleAccountPage;
    private boolean record2Local;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_new_address_container_layout;
    }

    /**
     * Only builds the fragment with its arguments; the caller sets the listeners and shows it.
     */
    public static NewPickAddressContainerDialogFragment newInstance(Address address, boolean isSettleAccountPage, boolean record2Local) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{address, new Byte(isSettleAccountPage ? (byte) 1 : 0), (byte) (record2Local ? 1 : 0)}, null, changeQuickRedirect, true, 7098, new Class[]{Address.class, Boolean.TYPE, Boolean.TYPE}, NewPickAddressContainerDialogFragment.class);
        if (proxy.isSupported) {
            return (NewPickAddressContainerDialogFragment) proxy.result;
        }
        NewPickAddressContainerDialogFragment newPickAddressContainerDialogFragment = new NewPickAddressContainerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("address", address);
        bundle.putBoolean("isSettleAccountPage", isSettleAccountPage);
        bundle.putBoolean("record2Local", record2Local);
        newPickAddressContainerDialogFragment.setArguments(bundle);
        return newPickAddressContainerDialogFragment;
    }

    /**
     * Parses the address from JSON with Gson and stores it under the same argument keys as
     * newInstance. The province listener is set before show, so it is in place for the first
     * selection.
     */
    public static void showProductDialog(FragmentManager fragmentManager, String addressJson, boolean isSettleAccountPage, boolean record2Local, String tag, AddressChangeListener addressChangeListener) {
        if (!PatchProxy.proxy(new Object[]{fragmentManager, addressJson, new Byte(isSettleAccountPage ? (byte) 1 : 0), (byte) (record2Local ? 1 : 0), tag, addressChangeListener}, null, changeQuickRedirect, true, 7099, new Class[]{FragmentManager.class, String.class, Boolean.TYPE, Boolean.TYPE, String.class, AddressChangeListener.class}, Void.TYPE).isSupported) {
            Address address = NBSGsonInstrumentation.fromJson(new Gson(), addressJson, Address.class);
            NewPickAddressContainerDialogFragment newPickAddressContainerDialogFragment = new NewPickAddressContainerDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("address", address);
            bundle.putBoolean("isSettleAccountPage", isSettleAccountPage);
            bundle.putBoolean("record2Local", record2Local);
            newPickAddressContainerDialogFragment.setArguments(bundle);
            newPickAddressContainerDialogFragment.setProvinceChangeListener(addressChangeListener);
            newPickAddressContainerDialogFragment.show(fragmentManager, tag);
        }
    }

    @Override
    public void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7100, new Class[0], Void.TYPE).isSupported) {
            // Close and back controls get listeners bound to this dialog; the null listener on the
            // container still makes it clickable, so taps inside it are consumed.
            contentView.findViewById(R.id.fragment_address_pick_close).setOnClickListener(new NewPickAddressCloseListener(this));
            contentView.findViewById(R.id.fl_fragment_container).setOnClickListener(null);
            this.backView = (EasyTextView) contentView.findViewById(R.id.etv_back);
            this.backView.setOnClickListener(new NewPickAddressConfirmListener(this));
            this.fragmentManager = getChildFragmentManager();
            if (this.bookListFragment == null) {
                this.bookListFragment = BookListAddressFragment.newInstance(this.currentAddress);
            }
            // Uses attachedContext from the base class for the login check. The list comes first
            // only outside DeliveryAddActivity, for a logged-in user, off the settle page.
            if (!(getActivity() instanceof DeliveryAddActivity) && DataHelper.isUserLoggedIn(attachedContext) && !this.isSettleAccountPage) {
                showFragment(this.bookListFragment);
            } else {
                if (this.pickAddressFragment == null) {
                    this.pickAddressFragment = PickAddressFragment.newInstance(this.record2Local, this.currentAddress);
                    registerListeners();
                }
                showFragment(this.pickAddressFragment);
            }
            // Needed for the list, which is created above without listeners.
            registerListeners();
        }
    }

    /**
     * Used for the first child from initView. The back-control rule matches switchFragment; the
     * difference is sizing: the picker sets height mode 0 and any other child mode 1.
     */
    private void showFragment(Fragment fragment) {
        if (!PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 7101, new Class[]{Fragment.class}, Void.TYPE).isSupported && fragment != null) {
            if (!DataHelper.isUserLoggedIn(attachedContext) || (fragment instanceof BookListAddressFragment) || this.bookListFragment == null) {
                this.backView.setVisibility(View.GONE);
            } else if ((fragment instanceof PickAddressFragment) && !(getActivity() instanceof DeliveryAddActivity)) {
                this.backView.setVisibility(View.VISIBLE);
            }
            // commitAllowingStateLoss lets the swap go through even after state is saved, at the
            // risk of the swap being lost on restore.
            FragmentTransaction beginTransaction = this.fragmentManager.beginTransaction();
            beginTransaction.replace(R.id.fl_fragment_container, fragment);
            beginTransaction.commitAllowingStateLoss();
            if (fragment instanceof PickAddressFragment) {
                setHeightModeState(0);
            } else {
                setHeightModeState(1);
            }
        }
    }

    /**
     * Left empty; the fields are filled in initBundle.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initBundle(Bundle bundle) {
        // A null bundle leaves currentAddress null and both flags false; for a logged-in user
        // outside DeliveryAddActivity, initView then shows the list.
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 7102, new Class[]{Bundle.class}, Void.TYPE).isSupported && bundle != null) {
            this.currentAddress = (Address) bundle.getSerializable("address");
            this.isSettleAccountPage = bundle.getBoolean("isSettleAccountPage");
            this.record2Local = bundle.getBoolean("record2Local");
        }
    }

    private void registerListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7103, new Class[0], Void.TYPE).isSupported) {
            if (this.bookListFragment != null) {
                this.bookListFragment.setOtherAddressListener(this);
                this.bookListFragment.setSelectCompletedListener(this);
            }
            if (this.pickAddressFragment != null) {
                this.pickAddressFragment.setSelectCompletedListener(this);
                this.pickAddressFragment.setSelectCancelListener(this);
            }
        }
    }

    /**
     * Used when moving to the picker while the dialog is showing; instead of setting a height mode
     * it calls changeToFullScreen for the picker and changeToHalfScreen for any other child.
     */
    final void switchFragment(Fragment fragment) {
        if (!PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 7104, new Class[]{Fragment.class}, Void.TYPE).isSupported && fragment != null) {
            if (!DataHelper.isUserLoggedIn(attachedContext) || (fragment instanceof BookListAddressFragment) || this.bookListFragment == null) {
                this.backView.setVisibility(View.GONE);
            } else if ((fragment instanceof PickAddressFragment) && !(getActivity() instanceof DeliveryAddActivity)) {
                this.backView.setVisibility(View.VISIBLE);
            }
            FragmentTransaction beginTransaction = this.fragmentManager.beginTransaction();
            beginTransaction.replace(R.id.fl_fragment_container, fragment);
            beginTransaction.commitAllowingStateLoss();
            if (fragment instanceof PickAddressFragment) {
                changeToFullScreen();
            } else {
                changeToHalfScreen();
            }
        }
    }

    /**
     * The outer cancel listener is told only when notifyCancel is true; hide() from the base class
     * runs either way.
     */
    void cancelAndHide(boolean notifyCancel) {
        if (!PatchProxy.proxy(new Object[]{new Byte(notifyCancel ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 7105, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (notifyCancel && this.cancelListener != null) {
                this.cancelListener.selectCancel();
            }
            hide();
        }
    }

    public void setSelectCompletedListener(SelectCompletedListener selectCompletedListener) {
        this.selectListener = selectCompletedListener;
    }

    public void setSelectCancelListener(SelectCancelListener selectCancelListener) {
        this.cancelListener = selectCancelListener;
    }

    public void setProvinceChangeListener(AddressChangeListener addressChangeListener) {
        this.provinceChangeListener = addressChangeListener;
    }

    @Override
    public void selectCompleted(Address address) {
        if (!PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 7106, new Class[]{Address.class}, Void.TYPE).isSupported) {
            // Order is province callback, then selection listener, then hide without a cancel
            // notice. The callback needs a starting address, a non-empty province_id on the picked
            // address and a registered listener.
            if (!(this.currentAddress == null || StringUtils.isEmpty(address.province_id) || this.provinceChangeListener == null)) {
                this.provinceChangeListener.onAddressChanged();
            }
            if (this.selectListener != null) {
                this.selectListener.selectCompleted(address);
            }
            cancelAndHide(false);
        }
    }

    @Override
    public void selectOtherAddress(boolean withCurrentAddress) {
        if (!PatchProxy.proxy(new Object[]{new Byte(withCurrentAddress ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 7107, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // With the current address, the list is removed and forgotten, and a newly built
            // picker starts from currentAddress; otherwise it starts from null. A picker that
            // already exists keeps the start it was built with.
            if (withCurrentAddress && this.bookListFragment != null) {
                FragmentTransaction beginTransaction = this.fragmentManager.beginTransaction();
                beginTransaction.remove(this.bookListFragment);
                beginTransaction.commitAllowingStateLoss();
                this.bookListFragment = null;
            }
            if (this.pickAddressFragment == null) {
                if (!withCurrentAddress) {
                    this.pickAddressFragment = PickAddressFragment.newInstance(this.record2Local, null);
                } else {
                    this.pickAddressFragment = PickAddressFragment.newInstance(this.record2Local, this.currentAddress);
                }
                this.pickAddressFragment.setSelectCompletedListener(this);
                this.pickAddressFragment.setSelectCancelListener(this);
            }
            // switchFragment rather than showFragment, so the sheet goes full screen for the
            // picker.
            switchFragment(this.pickAddressFragment);
        }
    }

    @Override
    public void selectCancel() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7108, new Class[0], Void.TYPE).isSupported) {
            cancelAndHide(true);
        }
    }

    public void setOnCloseListener(CartCloseListener cartCloseListener) {
        this.closeListener = cartCloseListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        // Calls this class's dismiss, whose exceptions are caught, and then notifies closeListener
        // if one is set.
        if (!PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 7109, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            dismiss();
            if (this.closeListener != null) {
                this.closeListener.onClose();
            }
        }
    }

    @Override
    public void dismiss() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7110, new Class[0], Void.TYPE).isSupported) {
            // Exceptions from the base dismiss are printed rather than passed to the caller.
            try {
                super.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        if (!PatchProxy.proxy(new Object[]{fragmentManager, tag}, this, changeQuickRedirect, false, 7111, new Class[]{FragmentManager.class, String.class}, Void.TYPE).isSupported) {
            // show is wrapped the same way: a failure is printed and the call returns normally.
            try {
                super.show(fragmentManager, tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
