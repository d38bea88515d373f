/*
 * Shows the category picker as a full-screen, undimmed dialog whose content sits in a right-side
 * drawer. newInstance stores the Bundle as fragment arguments, onCreate copies them into a field,
 * and onViewCreated hands them to a LegendCategoryFragment child, opens the drawer after layout
 * and dismisses the dialog once the drawer closes. The back key closes the drawer, while the blank
 * area, back button and confirm button run a fade-and-slide-out animation that dismisses at its
 * end. Confirm first passes the child's current category to the registered
 * SelectCompletedListener.
 */
package com.dangdang.buy2.legend.category.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.legend.category.listener.SelectCompletedListener;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * <p>分类品牌列表</p>
 * 侧边分类容器Fragment
 *
 */

@NBSInstrumented
public class LegendCategoryRightFragment extends DialogFragment implements View.OnClickListener {

	/**
	 * Consulted by each PatchProxy.proxy call below; when a call reports isSupported, that method
	 * returns early, with the proxy's result where it returns a value, and its own body is
	 * skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	private View rootView;
	private EasyTextView backButton;
	private TextView confirmButton;

	/**
	 * Set in onAttach, so onViewCreated can use it for the screen width and dismissWithAnimation
	 * and the confirm log can use it for loading the animation and logging.
	 */
	private Context context;

	/** 分类列表主体fragment */
	private LegendCategoryFragment categoryFragment;
	/** 传入的参数 */
	private Bundle arguments;
	
	/**
	 * Closing its right drawer, whether by the back key or otherwise, ends in dismiss through the
	 * listener added in onViewCreated.
	 */
	DrawerLayout drawerLayout;

	private View blankView;

	/** 分类左右弹出框的根控件 */
	private LinearLayout contentContainer;

	/** 分类选择完成的回调 */
	private SelectCompletedListener selectListener;

	/**
	 * 初始化fragment
	 * @param bundle
	 * @return
	 */
	public static LegendCategoryRightFragment newInstance(Bundle bundle) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{bundle}, null, changeQuickRedirect, true, 16860, new Class[]{Bundle.class}, LegendCategoryRightFragment.class);
		if (result.isSupported) {
			return (LegendCategoryRightFragment) result.result;
		}
		LegendCategoryRightFragment fragment = new LegendCategoryRightFragment();
		// Arguments travel through setArguments so they stay with the fragment across recreation;
		// onCreate reads them back.
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// The NBS calls bracket onCreate; the early-return path also ends the session so start and
		// end stay paired.
		NBSTraceEngine.startTracingInFragment(getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16861, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
			return;
		}
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
		Bundle bundle = getArguments();
		// A null arguments Bundle leaves the field null, and that null is what reaches
		// LegendCategoryFragment.newInstance.
		if (bundle != null)
			arguments = bundle;
		NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
	}
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.dangdang.buy2.legend.category.fragment.LegendCategoryRightFragment",container);
		PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 16862, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
		if (result.isSupported) {
			View result1 = (View) result.result;
			NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.buy2.legend.category.fragment.LegendCategoryRightFragment");
			return result1;
		}
		// With a dialog present, its window is made transparent, padding-free, match-parent both
		// ways and undimmed (dimAmount 0), so only the drawer shows over the host screen; without
		// a dialog the fragment dismisses itself but still inflates and returns the view.
		if (getDialog() != null) {
			setOnKeyBack(getDialog());
			Window window = getDialog().getWindow();
			if (window != null) {
				window.setBackgroundDrawable(new ColorDrawable(0));
				window.getDecorView().setPadding(0,0,0,0);
				WindowManager.LayoutParams attributes = window.getAttributes();
				attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
				attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
				attributes.dimAmount = 0;
				window.setAttributes(attributes);
			}
		} else {
			dismiss();
		}
		View view = inflater.inflate(R.layout.right_category_layout, container);
		NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.buy2.legend.category.fragment.LegendCategoryRightFragment");
		return view;
	}

	@SensorsDataInstrumented
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 16864, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
			SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
			return;
		}
		super.onViewCreated(view, savedInstanceState);
		// Separate redirect for the view setup; if it reports isSupported, no views, listeners or
		// child fragment are set up here, so contentContainer stays null and dismissWithAnimation
		// does nothing.
		if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16865, new Class[]{View.class}, Void.TYPE).isSupported) {
			blankView = view.findViewById(R.id.view_blank);
			backButton = view.findViewById(R.id.etv_back);
			confirmButton = (TextView) view.findViewById(R.id.tv_confirm);
			drawerLayout = view.findViewById(R.id.drawer_layout);

			//初始化监听
			blankView.setOnClickListener(this);
			backButton.setOnClickListener(this);
			confirmButton.setOnClickListener(this);
			// The child is created with false here, whereas LegendCategoryTopFragment passes true
			// and registers itself as the child's CategoryIdListener; this fragment registers no
			// such listener.
			categoryFragment = LegendCategoryFragment.newInstance(arguments, false);

			contentContainer = (LinearLayout) view.findViewById(R.id.ll_content_container);

			rootView = view.findViewById(R.id.root_view);
			// Forces the root to the width StringUtils.getScreenWidth reports for the context
			// saved in onAttach, and to full height.
			ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
			layoutParams.width = StringUtils.getScreenWidth(context);
			layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			rootView.setLayoutParams(layoutParams);

			//将主体加入fragment
			StringUtils.addFragment(getChildFragmentManager(), R.id.fl_container, categoryFragment, "category");
			// A transparent scrim keeps the area beside the open drawer from darkening, matching
			// the undimmed window.
			drawerLayout.setScrimColor(Color.TRANSPARENT);
			// Opening is posted through the content container so it runs on a later turn of the
			// main thread's message queue, after this method returns and the hierarchy is
			// attached.
			contentContainer.post(new Runnable() {
				@Override
				public void run() {
					if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16870, new Class[0], Void.TYPE).isSupported) {
						return;
					}
					drawerLayout.openDrawer(Gravity.RIGHT);
				}
			});
			drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {

				@SensorsDataInstrumented
				@Override
				public void onDrawerClosed(View drawerView) {
					if (PatchProxy.proxy(new Object[]{drawerView}, this, changeQuickRedirect, false, 16871, new Class[]{View.class}, Void.TYPE).isSupported) {
						SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView);
						return;
					}
					// Any throwable from dismiss is printed and swallowed, so the tracking call
					// after it still runs.
					try{

						LegendCategoryRightFragment.this.dismiss();
					}catch (Throwable e){
						e.printStackTrace();
					}
					SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView);
				}
			});
		}
		SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
	}

	@SensorsDataInstrumented
	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16866, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		// The blank area and back button both leave through the closing animation without
		// reporting a selection.
		if (view == blankView || view == backButton) {
			dismissWithAnimation();
		} else if (view == confirmButton) {
			// 选中状态的回调
			if (selectListener != null && categoryFragment != null) {
				// Event 8713 is logged only when the host is a NormalActivity that is not
				// finishing, under its page ID.
				if(getActivity() != null && !getActivity().isFinishing()){
					FragmentActivity ac = getActivity();
					if(ac instanceof NormalActivity){
						AppLogger.logEvent(context, ((NormalActivity)ac)
								.getPageID(), 8713, "", "", 0, "");
					}
				}
				// The listener receives the child's current category; with no listener or no
				// child, confirm just closes the dialog.
				selectListener.onSelectCompleted(categoryFragment.getCurrentCategory());
			}
			dismissWithAnimation();
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	/**
	 * 设置分类选择完成的监听
	 *
	 * @param selectListener
	 *            the selectListener to set
	 */
	public final void setSelectListener(SelectCompletedListener selectListener) {
		this.selectListener = selectListener;
	}

	private void dismissWithAnimation() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16867, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		// contentContainer and rootView are assigned in the same setup block of onViewCreated;
		// before that block runs, or when it is redirected, this returns without dismissing.
		if (contentContainer == null)
				return;
		final Animation outAnimation = AnimationUtils.loadAnimation(context, R.anim.legend_dialog_out);

		// The root fades from opaque to transparent over 300 ms; fill-after keeps it transparent
		// once finished, so it does not reappear before dismiss.
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
		alphaAnimation.setDuration(300L);
		alphaAnimation.setFillAfter(true);
		alphaAnimation.setFillEnabled(true);
		// Only the slide-out animation carries a listener, so dismissal follows its end, whatever
		// duration R.anim.legend_dialog_out declares, and not the alpha fade.
		outAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 16872, new Class[]{Animation.class}, Void.TYPE).isSupported) {
					return;
				}
				dismiss();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});

		rootView.startAnimation(alphaAnimation);
		contentContainer.startAnimation(outAnimation);
	}
	
	
	@Override
	public void onAttach(@NonNull Context context) {
		if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16868, new Class[]{Context.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onAttach(context);
		this.context = context;
	}

	@SensorsDataInstrumented
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
	}
	/**
	 * 设置键盘返回的监听(返回时关闭侧边栏)
	 *
	 * @param dialog
	 */
	private void setOnKeyBack(Dialog dialog) {
		if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 16863, new Class[]{Dialog.class}, Void.TYPE).isSupported) {
			return;
		}
		// Null dialogs are skipped; onCreateView only calls this after getDialog() returned a
		// dialog.
		if (dialog != null)
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					PatchProxyResult result = PatchProxy.proxy(new Object[]{dialog, new Integer(keyCode), event}, this, changeQuickRedirect, false, 16869, new Class[]{DialogInterface.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
					if (result.isSupported) {
						return ((Boolean) result.result).booleanValue();
					}
					// Only the back key's ACTION_DOWN is consumed: it closes the right drawer, and
					// the drawer listener then dismisses the dialog. Other keys and actions return
					// false and take the dialog's default handling.
					if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
						if(drawerLayout != null){
							drawerLayout.closeDrawer(Gravity.RIGHT);
						}
						return true;
					}
					return false;
				}
			});

	}
	/**
	 * Each lifecycle override from here on only adds NBS session and Sensors tracking around the
	 * super call, with begin calls before super and end calls after it.
	 */
	@Override
	public void onPause() {
		NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
		super.onPause();
	}
   @SensorsDataInstrumented
    @Override
    public void onResume() {
		NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.dangdang.buy2.legend.category.fragment.LegendCategoryRightFragment");
        super.onResume();
		NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.dangdang.buy2.legend.category.fragment.LegendCategoryRightFragment");
		SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }
    @Override
    public void onStart() {
		NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.dangdang.buy2.legend.category.fragment.LegendCategoryRightFragment");
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.dangdang.buy2.legend.category.fragment.LegendCategoryRightFragment");
    }

	/**
	 * Reports visibility hint changes to Sensors after the default handling.
	 */
	@SensorsDataInstrumented
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
	}
}
