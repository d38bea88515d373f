/*
 * Shows a full-screen, transparent dialog in which the user picks a delivery address. It swaps a
 * saved-address list (BookListAddressFragment) and a region picker (PickAddressFragment) inside
 * one child container. onCreate reads the arguments that newInstance stored, onCreateView styles
 * the window, and onViewCreated picks the first child, makes this object the listener of both
 * children and plays the entry animation. The children report back through selectCompleted,
 * selectCancel and selectOtherAddress. Completion and cancel both end in cancelAndHide, which may
 * notify the outer cancel listener and then plays the exit animation.
 */
package com.dangdang.buy2.address.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.DeliveryAddActivity;
import com.dangdang.buy2.address.listener.AddressChangeListener;
import com.dangdang.buy2.address.listener.SelectCancelListener;
import com.dangdang.buy2.address.listener.SelectCompletedListener;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.Address;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class LegendSearchAddressContainerFragment extends DialogFragment implements SelectCancelListener, SelectCompletedListener, BookListAddressFragment.SelectOtherAddressListener {
    /**
     * Static hook passed to each PatchProxy.proxy call below; when that call reports isSupported,
     * the method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Caller-supplied listeners; either may be null, and each notification checks for that before
     * calling.
     */
    private SelectCancelListener cancelListener;
    private SelectCompletedListener selectListener;
    private FragmentManager fragmentManager;
    /**
     * Back control, made visible only while the picker is shown over a saved-address list that
     * still exists; see showFragment.
     */
    private EasyTextView backView;
    /**
     * Set to null by selectOtherAddress(true) after removal; from then on showFragment keeps the
     * back control hidden.
     */
    BookListAddressFragment bookListFragment;
    private PickAddressFragment pickAddressFragment;
    /**
     * Panel and surrounding blank area animated by playAnimation; onViewCreated assigns blankView
     * before contentRoot, so a non-null contentRoot means blankView is set too.
     */
    private View contentRoot;
    private View blankView;
    /**
     * Starting address from the arguments, possibly null; passed to the children and required for
     * the province callback in selectCompleted.
     */
    private Address currentAddress;
    private AddressChangeListener provinceChangeListener;
    /**
     * When true, the saved-address list is skipped and the picker opens first.
     */
    private boolean isSettleAccountPage;
    /**
     * Forwarded unchanged to every PickAddressFragment this container creates.
     */
    private boolean record2Local;
    Context context;

    /**
     * Always stores isSettleAccountPage=false and record2Local=true, so an instance built here
     * opens the saved-address list for a logged-in user outside DeliveryAddActivity. A null
     * address is stored as is and reaches the children as null.
     */
    public static LegendSearchAddressContainerFragment newInstance(Address address) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{address, (byte) 0, (byte) 1}, null, changeQuickRedirect, true, 7082, new Class[]{Address.class, Boolean.TYPE, Boolean.TYPE}, LegendSearchAddressContainerFragment.class);
        if (proxy.isSupported) {
            return (LegendSearchAddressContainerFragment) proxy.result;
        }
        LegendSearchAddressContainerFragment legendSearchAddressContainerFragment = new LegendSearchAddressContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("address", address);
        bundle.putBoolean("isSettleAccountPage", false);
        bundle.putBoolean("record2Local", true);
        legendSearchAddressContainerFragment.setArguments(bundle);
        return legendSearchAddressContainerFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7083, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // Kept for the login checks and animation loading that run after attach.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.address.fragment.LegendSearchAddressContainerFragment", container);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 7084, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            View proxyView = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.address.fragment.LegendSearchAddressContainerFragment");
            return proxyView;
        }
        // Color 0 is fully transparent, so only the inflated layout is drawn; zero decor padding,
        // MATCH_PARENT width and height and no dimming leave the layout's own blank view as the
        // only backdrop.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attrs = window.getAttributes();
                attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attrs.height = ViewGroup.LayoutParams.MATCH_PARENT;
                attrs.dimAmount = 0.0f;
                window.setAttributes(attrs);
            }
        } else {
            // Without a dialog there is no window to style, so the fragment dismisses itself; the
            // layout is still inflated and returned.
            dismiss();
        }
        View view = inflater.inflate(R.layout.legend_search_fragment_address_container_layout, container);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.address.fragment.LegendSearchAddressContainerFragment");
        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 7085, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        this.blankView = view.findViewById(R.id.view_blank);
        view.findViewById(R.id.fragment_address_pick_close).setOnClickListener(new LegendSearchBackClickListener(this));
        this.blankView.setOnClickListener(new LegendSearchCancelClickListener(this));
        // Setting even a null click listener marks the container clickable, so taps inside the
        // panel are consumed instead of reaching blankView's cancel listener.
        view.findViewById(R.id.fl_fragment_container).setOnClickListener(null);
        this.backView = (EasyTextView) view.findViewById(R.id.etv_back);
        this.backView.setOnClickListener(new LegendSearchConfirmClickListener(this));
        this.contentRoot = view.findViewById(R.id.contentRoot);
        // Child manager, so the swapped fragments belong to this dialog rather than to the host
        // activity.
        this.fragmentManager = getChildFragmentManager();
        // Created only when absent, so a recreated view reuses the same list instance.
        if (this.bookListFragment == null) {
            this.bookListFragment = BookListAddressFragment.newInstance(this.currentAddress);
        }
        // The list opens first only when all three hold: the host is not DeliveryAddActivity, the
        // user is logged in, and this is not a settle-account page. Example: a logged-in user on a
        // settle page gets the picker.
        if (!(getActivity() instanceof DeliveryAddActivity) && DataHelper.isUserLoggedIn(this.context) && !this.isSettleAccountPage) {
            showFragment(this.bookListFragment);
        } else {
            if (this.pickAddressFragment == null) {
                this.pickAddressFragment = PickAddressFragment.newInstance(this.record2Local, this.currentAddress);
                registerListeners();
            }
            showFragment(this.pickAddressFragment);
        }
        // Runs after both branches so the list, built above without listeners, is wired too; for a
        // picker wired just above it sets the same listeners again.
        registerListeners();
        playAnimation(true);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before the PatchProxy check so that fragmentOnCreateEnd is reached on
        // both exits.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7086, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // setStyle has to come before the dialog is created, hence onCreate. Arguments are read
        // here so the fields are set before onViewCreated uses them; without arguments they stay
        // null and false.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.currentAddress = (Address) arguments.getSerializable("address");
            this.isSettleAccountPage = arguments.getBoolean("isSettleAccountPage");
            this.record2Local = arguments.getBoolean("record2Local");
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    /**
     * Does nothing before onViewCreated has set contentRoot. Each direction runs a 300 ms fade on
     * blankView with fill-after, so it keeps its end opacity, alongside a panel animation loaded
     * from resources.
     */
    private void playAnimation(boolean show) {
        if (!PatchProxy.proxy(new Object[]{(byte) (show ? 1 : 0)}, this, changeQuickRedirect, false, 7087, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported && this.contentRoot != null) {
            if (show) {
                Animation loadAnimation = AnimationUtils.loadAnimation(this.context, R.anim.legend_dialog_in);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(300);
                alphaAnimation.setFillAfter(true);
                alphaAnimation.setFillEnabled(true);
                this.blankView.startAnimation(alphaAnimation);
                this.contentRoot.startAnimation(loadAnimation);
                return;
            }
            Animation loadAnimation2 = AnimationUtils.loadAnimation(this.context, R.anim.legend_dialog_out);
            AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation2.setDuration(300);
            alphaAnimation2.setFillAfter(true);
            alphaAnimation2.setFillEnabled(true);
            // The end listener sits on the panel animation, not on the fade;
            // DismissAnimationListener receives this fragment when the slide-out finishes.
            loadAnimation2.setAnimationListener(new DismissAnimationListener(this));
            this.blankView.startAnimation(alphaAnimation2);
            this.contentRoot.startAnimation(loadAnimation2);
        }
    }

    /**
     * Null checks let this run whether one or both children exist. The list gets completion and
     * switch-to-picker callbacks, the picker gets completion and cancel callbacks.
     */
    private void registerListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7088, new Class[0], Void.TYPE).isSupported) {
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
     * Back control is hidden when the user is logged out, when the list is shown, or once the list
     * has been discarded. It is shown only for the picker outside DeliveryAddActivity, and
     * otherwise left unchanged. Example: logged in, list kept, picker requested from another
     * activity gives VISIBLE.
     */
    void showFragment(Fragment fragment) {
        if (!PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 7089, new Class[]{Fragment.class}, Void.TYPE).isSupported && fragment != null) {
            if (!DataHelper.isUserLoggedIn(this.context) || (fragment instanceof BookListAddressFragment) || this.bookListFragment == null) {
                this.backView.setVisibility(View.GONE);
            } else if ((fragment instanceof PickAddressFragment) && !(getActivity() instanceof DeliveryAddActivity)) {
                this.backView.setVisibility(View.VISIBLE);
            }
            // replace swaps whatever is in fl_fragment_container; commitAllowingStateLoss avoids
            // the exception a plain commit throws after state is saved, though this swap may then
            // be lost on restore.
            FragmentTransaction beginTransaction = this.fragmentManager.beginTransaction();
            beginTransaction.replace(R.id.fl_fragment_container, fragment);
            beginTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * notifyCancel is true only on the cancel path; selectCompleted passes false so a successful
     * pick is not also reported as a cancel. The exit animation plays in both cases.
     */
    final void cancelAndHide(boolean notifyCancel) {
        if (!PatchProxy.proxy(new Object[]{(byte) (notifyCancel ? 1 : 0)}, this, changeQuickRedirect, false, 7090, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (notifyCancel && this.cancelListener != null) {
                this.cancelListener.selectCancel();
            }
            playAnimation(false);
        }
    }

    public final void setSelectCancelListener(SelectCancelListener selectCancelListener) {
        this.cancelListener = selectCancelListener;
    }

    public final void setSelectCompletedListener(SelectCompletedListener selectCompletedListener) {
        this.selectListener = selectCompletedListener;
    }

    /**
     * Province callback for selectCompleted; when unset that callback is skipped.
     */
    public final void setProvinceChangeListener(AddressChangeListener addressChangeListener) {
        this.provinceChangeListener = addressChangeListener;
    }

    @Override
    public void selectCompleted(Address address) {
        if (!PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 7091, new Class[]{Address.class}, Void.TYPE).isSupported) {
            // onAddressChanged fires only when a starting address and a listener exist and the
            // new address has a non-empty province_id. The new province is not compared with the
            // old one. The address argument must be non-null.
            if (!(this.currentAddress == null || StringUtils.isEmpty(address.province_id) || this.provinceChangeListener == null)) {
                this.provinceChangeListener.onAddressChanged();
            }
            // The outer listener gets the same Address the child reported; afterwards the dialog
            // animates out without a cancel notice.
            if (this.selectListener != null) {
                this.selectListener.selectCompleted(address);
            }
            cancelAndHide(false);
        }
    }

    @Override
    public void selectOtherAddress(boolean withCurrentAddress) {
        if (!PatchProxy.proxy(new Object[]{(byte) (withCurrentAddress ? 1 : 0)}, this, changeQuickRedirect, false, 7092, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // true removes and drops the list, so showFragment hides the back control from then on
            // and the picker starts from currentAddress. false keeps the list and starts the
            // picker with no address.
            if (withCurrentAddress && this.bookListFragment != null) {
                FragmentTransaction beginTransaction = this.fragmentManager.beginTransaction();
                beginTransaction.remove(this.bookListFragment);
                beginTransaction.commitAllowingStateLoss();
                this.bookListFragment = null;
            }
            // The picker is built only once; if it already exists, withCurrentAddress no longer
            // changes its starting address.
            if (this.pickAddressFragment == null) {
                if (!withCurrentAddress) {
                    this.pickAddressFragment = PickAddressFragment.newInstance(this.record2Local, null);
                } else {
                    this.pickAddressFragment = PickAddressFragment.newInstance(this.record2Local, this.currentAddress);
                }
                this.pickAddressFragment.setSelectCompletedListener(this);
                this.pickAddressFragment.setSelectCancelListener(this);
            }
            showFragment(this.pickAddressFragment);
        }
    }

    @Override
    public void selectCancel() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7093, new Class[0], Void.TYPE).isSupported) {
            // A cancel from the picker is passed to the outer cancel listener before hiding.
            cancelAndHide(true);
        }
    }

    /**
     * The lifecycle overrides from here on wrap the superclass call with NBSFragmentSession or
     * SensorsData reporting and keep the superclass behaviour otherwise.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.address.fragment.LegendSearchAddressContainerFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.address.fragment.LegendSearchAddressContainerFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.address.fragment.LegendSearchAddressContainerFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.address.fragment.LegendSearchAddressContainerFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
