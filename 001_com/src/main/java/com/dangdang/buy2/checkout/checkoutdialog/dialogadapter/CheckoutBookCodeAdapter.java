/*
 * Runs the book code dialog, switching between a use page and an activate page inside the dialog's
 * fragment_container. The sub-page data comes from the presenter's main model, first in the
 * constructor and again whenever the shared boolean cache reports a refresh. The adapter registers
 * with that cache in its constructor and unregisters in onDestroy. Both child fragments report
 * clicks through the two implemented callback interfaces. Each close path in this class goes
 * through turnOff, which tells the presenter whether checkout must reload and logs which page was
 * open.
 */
package com.dangdang.buy2.checkout.checkoutdialog.dialogadapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.checkoutdialog.fragment.ActiveBookCodeFragment;
import com.dangdang.buy2.checkout.checkoutdialog.fragment.UseBookCodeFragment;
import com.dangdang.buy2.checkout.input.listener.UserInfoListener;
import com.dangdang.buy2.checkout.models.CheckoutBaseModel;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.BookExtractionCode;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.BookExtractionSubPage;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.dangdang.buy2.checkout.provider.CheckoutModelProvider;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class CheckoutBookCodeAdapter extends CheckoutDialogBaseAdapter
		implements ActiveBookCodeFragment.ActiveBookCodeCallback, UseBookCodeFragment.UseBookCodeListener {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * 激活图书提货码成功后是否需要刷新主页面接口
	 */
	private boolean isNeedRefresh;
	/**
	 * 传递的原数据
	 */
	BookExtractionSubPage subPage;
	/**
	 * 父View 处理关闭
	 */
	private View cancelView;
	/**
	 * 使用图书码的页面
	 */
	UseBookCodeFragment mUseBookCodeFragment;
	/**
	 * 激活图书码的页面
	 */
	private ActiveBookCodeFragment mActiveBookCodeFragment;
	/**
	 * The same presenter passed to the superclass, kept here with its model type for getMainModel
	 * and onDialogResult.
	 */
	CheckoutContract.Presenter<CheckoutListModel> presenter;

	public CheckoutBookCodeAdapter(CheckoutContract.Presenter<CheckoutListModel> presenter, int position) {
		super(presenter, position);
		// mRefreshObserver is a field initializer, so it is already set when this line runs after
		// super(); the flag is true here and false in onDestroy.
		CheckoutModelProvider.getBooleanCache().registerListener(mRefreshObserver, true);
		this.presenter = presenter;
		BookExtractionCode bookExtractionCode = presenter.getMainModel().getBookExtractionCode();
		// Without book code data, subPage stays null and initData later shows no page.
		if (bookExtractionCode == null) {
			return;
		}
		subPage = bookExtractionCode.getSubPage();
	}

	/**
	 * Holds -1 until the first switchFragment, then 1 while the use page was the last page
	 * switched to and 2 for any other fragment. writeCloseInfo and onKey branch on it, and they
	 * treat -1 the same as 2.
	 */
	private int mCurrentFragment = -1;

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8003, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onDestroy();
		// Drops the observer so the cache stops calling back into this adapter after the dialog is
		// gone.
		CheckoutModelProvider.getBooleanCache().registerListener(mRefreshObserver, false);
	}

	@Override
	public View getContentView(Context context, ViewGroup parent) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, parent}, this, changeQuickRedirect,
				false, 8004, new Class[]{Context.class, ViewGroup.class}, View.class);
		if (patchProxyResult.isSupported) {
			return (View) patchProxyResult.result;
		}
		return LayoutInflater.from(context).inflate(R.layout.checkout_dialog_book_delivery_code_layout, parent, false);
	}

	@Override
	public void bindContentView(View root) {
		if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 8005, new Class[]{View.class},
				Void.TYPE).isSupported) {
			return;
		}
		// If the layout has no view_cancel, no click listener is set here and the other close
		// paths remain.
		cancelView = root.findViewById(R.id.view_cancel);
		if (cancelView != null) {
			cancelView.setOnClickListener(new View.OnClickListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onClick(View v) {
					// The enter and exit calls bracket both return paths so each click is closed
					// off in the instrumentation.
					NBSActionInstrumentation.onClickEventEnter(v, this);
					if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8017,
                            new Class[]{View.class}, Void.TYPE).isSupported) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    turnOff();
                    NBSActionInstrumentation.onClickEventExit();
				}
			});
		}
		// Runs after the click wiring so the use page appears as soon as the content is bound.
		initData();
	}

	private void initData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8006, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (subPage == null)
			return;

		// The use fragment is created once and reused by later calls; only the refresh observer
		// replaces it.
		if (mUseBookCodeFragment == null) {
			mUseBookCodeFragment = UseBookCodeFragment.newInstance(subPage, getPresenter().getParams());
			mUseBookCodeFragment.setListener(this);
		}

		switchFragment(mUseBookCodeFragment);
	}

	/**
	 * 接收监听是否需要刷新支付页面
	 */
	private UserInfoListener<Boolean> mRefreshObserver = new UserInfoListener<Boolean>() {

		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public void onUserInfoChanged(Boolean needRefresh) {
			if (PatchProxy.proxy(new Object[]{needRefresh}, this, changeQuickRedirect, false, 8016,
					new Class[]{Boolean.class}, Void.TYPE).isSupported) {
				return;
			}
			// Only true rebuilds the page; false is ignored.
			if (needRefresh) {
				if (presenter == null) {
					return;
				}
				BookExtractionCode bookExtractionCode = presenter.getMainModel().getBookExtractionCode();
				if (bookExtractionCode == null) {
					return;
				}
				subPage = bookExtractionCode.getSubPage();
				if (subPage == null) {
					return;
				}
				// Unlike initData, this always makes a new use fragment so it carries the fresh
				// sub-page. It also replaces whichever page is showing, the activate page
				// included.
				mUseBookCodeFragment = UseBookCodeFragment.newInstance(subPage, getPresenter().getParams());
				mUseBookCodeFragment.setListener(CheckoutBookCodeAdapter.this);
				switchFragment(mUseBookCodeFragment);
			}
		}
	};

	final void switchFragment(Fragment fragment) {
		if (PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 8007, new Class[]{Fragment.class},
				Void.TYPE).isSupported) {
			return;
		}
		if (fragment == null) {
			return;
		}
		// Callers pass either the use fragment or the activate fragment, so 2 marks the activate
		// page.
		if (fragment instanceof UseBookCodeFragment) {
			mCurrentFragment = 1;
		} else {
			mCurrentFragment = 2;
		}
		// replace removes the current child page; commitAllowingStateLoss lets the switch go
		// through even after the host has saved its state, and the change can then be lost on
		// restore.
		getDialogFragment().getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment)
				.commitAllowingStateLoss();
	}

	/**
	 * 点击使用图书码按钮
	 */
	@Override
	public void onBtnBookCodeClick() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8008, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The flag is set before turnOff so the presenter is told to reload checkout; nothing in
		// this class clears it again.
		isNeedRefresh = true;
		turnOff();
	}

	/**
	 * 关闭弹窗点击按钮
	 */
	@Override
	public void onCloseDialogClick() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8009, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		turnOff();
	}

	/**
	 * 跳转到激活页面
	 */
	@Override
	public void onToActivePageClick() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8010, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		getPresenter().trackItem("");
		// The activate fragment is built once with the subPage current at that moment; a later
		// refresh replaces only the use fragment.
		if (mActiveBookCodeFragment == null) {
			mActiveBookCodeFragment = ActiveBookCodeFragment.newInstance(subPage, getPresenter().getParams());
			mActiveBookCodeFragment.setListener(this);
		}

		switchFragment(mActiveBookCodeFragment);
	}

	final void turnOff() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8011, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Steps: close the dialog, set the activity window to SOFT_INPUT_ADJUST_RESIZE, report to
		// the presenter with position 0 and the refresh flag, then log the close by the page last
		// shown.
		closeDialog();
		if (getDialogFragment() != null && getDialogFragment().getActivity() != null) {
			getDialogFragment().getActivity()
					.getWindow()
					.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}
		if (presenter != null) {
			presenter.onDialogResult(null, 2, 0, isNeedRefresh, 0);
		}
		writeCloseInfo();
	}

	private void writeCloseInfo() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8012, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The close is logged under one of two event id pairs, depending on whether the use page
		// was the page last switched to.
		if (mCurrentFragment == 1) {
			DebugLog.logEventDetailed(getContext(), 2208, 7516,
					"", "", 0, "floor=图书提货码#type=关闭");
		} else {
			DebugLog.logEventDetailed(getContext(), 2209, 7517,
					"", "", 0, "floor=图书提货码#type=关闭");
		}
	}

	/**
	 * 激活图书码成功回调
	 */
	@Override
	public void onActiveSuccess(CheckoutBaseModel<CheckoutMainModel> checkoutBaseModel, int type) {
		if (PatchProxy.proxy(new Object[]{checkoutBaseModel, type}, this, changeQuickRedirect, false, 8013,
				new Class[]{CheckoutBaseModel.class, int.class}, Void.TYPE).isSupported) {
			return;
		}
		isNeedRefresh = true;
		// Type 1 keeps the dialog open, returns to the use page and hands it the sub-page from the
		// activation response; type 0 closes it. Any other type only sets the flag.
		if (type == 1) {
			switchFragment(mUseBookCodeFragment);
			mUseBookCodeFragment.setSubPage(checkoutBaseModel.getData().getBookExtractionCode().getSubPage());
		} else if (type == 0) {
			turnOff();
			// turnOff has already reported with position 0 and the flag; this second report
			// carries this adapter's position and always asks for a refresh.
			getPresenter().onDialogResult(null, 2, getPosition(), true, 0);
		}
	}

	/**
	 * 点击激活页面关闭按钮 跳转到使用页面
	 */
	@Override
	public void onActiveBookCodeClose() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8014, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Goes back to the kept use fragment without rebuilding it.
		switchFragment(mUseBookCodeFragment);

	}

	/**
	 * 监听返回键
	 */
	@Override
	public boolean onKey(int keyCode, KeyEvent event) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect,
				false, 8015, new Class[]{int.class, KeyEvent.class}, boolean.class);
		if (patchProxyResult.isSupported) {
			return (Boolean) patchProxyResult.result;
		}
		// Back on the use page closes the dialog, and back on any other page returns to the use
		// page. For example, going use, then activate, then back shows the use page, and a second
		// back closes the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mCurrentFragment == 1) {
				turnOff();
			} else {
				switchFragment(mUseBookCodeFragment);
			}
		}
		// Returns true for every key, so keys other than back are also reported as handled.
		return true;
	}
}
