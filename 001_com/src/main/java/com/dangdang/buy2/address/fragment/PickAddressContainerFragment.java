/*
 * Runs the address-choosing flow as a panel whose single child container shows either the address
 * book (BookListAddressFragment) or the other-way picker (PickAddressFragment). onCreate reads the
 * address and two flags from the arguments. onViewCreated wires the close, blank-area and back
 * views, creates the children and picks which one to show. Children report back through
 * selectCompleted, selectCancel and selectOtherAddress. Both completing and cancelling end in
 * exitPage, which leaves the page through the activity's back handling; changeListener and
 * cancelCallback are the outward callbacks set by the host.
 */
package com.dangdang.buy2.address.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.DeliveryAddActivity;
import com.dangdang.buy2.address.listener.AddressCancelListener;
import com.dangdang.buy2.address.listener.AddressChangeListener;
import com.dangdang.buy2.address.listener.AddressRefreshListener;
import com.dangdang.buy2.address.listener.SelectCancelListener;
import com.dangdang.buy2.address.listener.SelectCompletedListener;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.Address;

/**
 * 选择地址
 */
public class PickAddressContainerFragment extends NormalFragment implements SelectCancelListener, SelectCompletedListener, BookListAddressFragment.SelectOtherAddressListener {

    /**
     * Reset to background color 0 (transparent) in onDestroyView.
     */
    View parentView;//地址选择父视图
    private EasyTextView backButton; //返回按钮
    private FragmentManager childFragmentManager; // 子fragment 管理器
    BookListAddressFragment bookListFragment; // 地址簿选择地址
    private PickAddressFragment pickAddressFragment; // 其他方式添加地址页
    private AddressChangeListener changeListener; // 地址修改监听
    private boolean isSettleAccountPage;  //是否是结算页的地址选择 true代表是结算页选择地址跳转
    private View topBlankView; //点击退出地址选择页
    private Address address; //传入的地址, 可能为null
    private boolean record2Local; // 是否记录到本地
    /**
     * Always builds the non-settlement variant with record2Local true; onCreate reads the three
     * values back under the same keys.
     */
    public static PickAddressContainerFragment newInstance(Address address) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("address", address);
        bundle.putBoolean("isSettleAccountPage", false);
        bundle.putBoolean("record2Local", true);
        PickAddressContainerFragment fragment = new PickAddressContainerFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root's layout_ attributes are not applied from a parent; the
        // fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_address_container_layout, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By onViewCreated the root is already inside its container, so getParent is non-null
        // here; it is kept so the background can be cleared later.
        parentView = (View) view.getParent();
        topBlankView = view.findViewById(R.id.product_select_address_top_blank);
        View closeView = view.findViewById(R.id.fragment_address_pick_close);
        /*点击退出地址选择*/
        closeView.setOnClickListener(new ContainerClickListener(this));
        topBlankView.setOnClickListener(new ContainerDismissClickListener(this));
        /*拦截点击事件*/
        view.findViewById(R.id.fl_fragment_container).setOnClickListener(null);

        /*返回键*/
        backButton = (EasyTextView) view.findViewById(R.id.etv_back);
        backButton.setOnClickListener(new ContainerConfirmClickListener(this));

        childFragmentManager = getChildFragmentManager();
        // Created even when the picker is shown first, so showFragment finds a non-null book and
        // can make the back button visible.
        if (bookListFragment == null) {
            bookListFragment = BookListAddressFragment.newInstance(address);
        }

        // Example: a logged-in user outside DeliveryAddActivity and not on the settlement page
        // sees the address book; any one of the three conditions switches to the picker instead.
        if (getActivity() instanceof DeliveryAddActivity || !DataHelper.isUserLoggedIn(mContext) || isSettleAccountPage ) {
            if (pickAddressFragment == null) {
                pickAddressFragment = PickAddressFragment.newInstance(record2Local, address);
                bindListeners();
            }
            /*显示的fragment*/
            showFragment(pickAddressFragment);
        } else {
            showFragment(bookListFragment);
        }
        // The fields survive view re-creation, so this rebinds callbacks on children kept from an
        // earlier view as well as new ones.
        bindListeners();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            address = (Address) bundle.getSerializable("address");
            isSettleAccountPage = bundle.getBoolean("isSettleAccountPage");
            record2Local = bundle.getBoolean("record2Local");
        }
    }

    /**
     * 设置各个fragment的监听器
     */
    private void bindListeners() {
        if (bookListFragment != null) {
            bookListFragment.setOtherAddressListener(this);
            bookListFragment.setSelectCompletedListener(this);
        }
        if (pickAddressFragment != null) {
            pickAddressFragment.setSelectCompletedListener(this);
            pickAddressFragment.setSelectCancelListener(this);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only the enter animation gets a listener; the exit animation returns bare.
        if (enter) {
            Animation enterAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_in);
            enterAnimation.setAnimationListener(new ContainerAnimationListener(this));
            return enterAnimation;
        } else {
            // The host is matched by its simple class name, and the blank top area is removed
            // before the exit animation plays.
            if (getActivity().getClass().getSimpleName().equals("MagicProductActivity"))
                topBlankView.setVisibility(View.GONE);

            Animation exitAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_top_out);
            return exitAnimation;
        }
    }

    /**
     * 显示配送地址列表(默认或者添加配送地址页), 页面展示
     */
    void showFragment(Fragment fragment) {
        // The back button is hidden when logged out, when the book is shown or when no book
        // exists. It is shown for the picker when the host is not DeliveryAddActivity, and is
        // otherwise left as it was. Example: a logged-in user who taps "other address" from the
        // book gets the picker with the back button visible.
        if (fragment == null) {
            return;
        }
        /*判断是否登陆*/
        if (!DataHelper.isUserLoggedIn(mContext) || fragment instanceof BookListAddressFragment || bookListFragment == null) {
            /*未登录、显示地址簿或没有地址簿时隐藏返回按钮*/
            backButton.setVisibility(View.GONE);
        } else if (fragment instanceof PickAddressFragment && !(getActivity() instanceof DeliveryAddActivity)) {
            /**现在要显示是 PickAddressFragment ，并且这个activity不是DeliveryAddActivity, 则返回按钮显示出来 */
            backButton.setVisibility(View.VISIBLE);
        }

        FragmentTransaction ft = childFragmentManager.beginTransaction();
        ft.replace(R.id.fl_fragment_container, fragment);
        // Allowing state loss lets the swap commit after the host has saved state, at the cost
        // that the change may not be restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * 退出选择
     *
     * @param record 是否回调取消选择
     */
    private void exitPage(boolean record) {
        // Only cancellation notifies cancelCallback; selectCompleted passes false.
        if (record) {
            if (cancelCallback != null){
                cancelCallback.selectCancel();
            }
        }
        // The page is left by triggering the host's back handling, which is skipped if the
        // activity is gone or finishing; exceptions from it are printed, not thrown.
        if (getActivity() != null && !getActivity().isFinishing()) {
            try {
                getActivity().onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private SelectCancelListener cancelCallback;
    private SelectCompletedListener pickCallback;

    public final void setOnChangeListener(AddressChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /** The province picker's listener: told, as onRefresh, when the user picks another address. */
    public final void setProvinceListener(AddressRefreshListener provinceListener) {
        // Shares the changeListener slot with setOnChangeListener, so whichever setter runs last
        // is the one notified.
        this.changeListener = provinceListener::onRefresh;
    }

    /** Told, as onCancel, when the user leaves the picker without choosing. */
    public final void setCancelListener(AddressCancelListener cancelListener) {
        // Adapts AddressCancelListener to SelectCancelListener, so exitPage can call one
        // interface.
        this.cancelCallback = cancelListener::onCancel;
    }

    @Override
    public void selectCompleted(Address address) { //选定的最终地址
        // Fires only when the page was opened with an address and the picked one has a non-empty
        // province_id; picking when the page was opened without an address never notifies
        // changeListener.
        if (this.address != null && !StringUtils.isEmpty(address.province_id)) {
            if (changeListener != null) {
                changeListener.onAddressChanged();
            }
        }
        if (pickCallback != null) {
            pickCallback.selectCompleted(address);
        }

        /*退出修改地址界面*/
        exitPage(false);
    }

    @Override
    public void selectOtherAddress(boolean isFromHostActivity) {
        // Removing and nulling the book means the following showFragment hides the back button, so
        // the user cannot return to the book.
        if (isFromHostActivity && bookListFragment != null) {
            FragmentTransaction ft = childFragmentManager.beginTransaction();
            ft.remove(bookListFragment);
            ft.commitAllowingStateLoss();
            bookListFragment = null;
        }
        // The picker is created once and reused. It gets the original address only when the host
        // asked, otherwise it starts with null, and its callbacks are bound here because
        // bindListeners is not called on this path.
        if (pickAddressFragment == null) {
            if (isFromHostActivity) {
                pickAddressFragment = PickAddressFragment.newInstance(record2Local, address);
            } else {
                pickAddressFragment = PickAddressFragment.newInstance(record2Local, null);
            }
            pickAddressFragment.setSelectCompletedListener(this);
            pickAddressFragment.setSelectCancelListener(this);
        }
        showFragment(pickAddressFragment);
    }

    @Override
    public void onDestroyView() {
        // Runs before super so the container loses its background before the view is torn down.
        if (parentView != null)
            parentView.setBackgroundColor(0);
        super.onDestroyView();
    }

    @Override
    public void selectCancel() {
        // A cancel from a child passes true, so cancelCallback is notified before the page exits.
        exitPage(true);
    }
}
