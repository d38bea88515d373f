/*
 * Fragment that shows the task list as a two-column grid with pull-to-refresh, acting as the view
 * that SilverPresenter drives. onCreateView inflates the layout, creates the presenter, wires the
 * views in initView, then asks the presenter to load task data. The presenter pushes results back
 * through showItems, setData and addItems, and edits single floors through removeFloor,
 * replaceFloor and refreshFloor. The adapter holds the shared list state: getCurrentData reads it
 * so that onResume and refreshList can hand it to the presenter's task-completion calls.
 * ResultInfo events arrive over EventBus between onStart and onDestroy.
 */
package com.dangdang.buy2.silver;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dangdang.BackFinishView;
import com.dangdang.business.entity.ResultInfo;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.silver.model.BaseModel;
import com.dangdang.buy2.silver.view.FloorContext;
import com.dangdang.buy2.silver.view.SilverShopView;
import com.dangdang.buy2.silver.interceptor.SilverModelInterceptor;
import com.dangdang.buy2.silver.widget.SilverSpanSize;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.ArcImageView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

@NBSInstrumented
public class SilverShopFragment extends NormalFragment implements
										   View.OnClickListener, SilverShopView, FloorContext<List<BaseModel>> {


	public static ChangeQuickRedirect changeQuickRedirect;
	private TextView ruleView;
	private TextView titleView;
	private BackFinishView backView;
	private DDCommonAdapter<BaseModel> adapter;
	private RecyclerView recyclerView;
	private SilverPresenter presenter;
	private View toTopImage;
	private PtrClassicFrameLayout refreshFrame;
	/**
	 * These three fields are package-private so that the scroll listener can resize the title
	 * background and fade the title bar.
	 */
	RelativeLayout.LayoutParams titleBgLayoutParams;
	ArcImageView titleBgImage;
	View titleBar;


	/**
	 * The listener is built at field initialisation and bound to this fragment, but it is only
	 * attached to the list in initView.
	 */
	private RecyclerView.OnScrollListener scrollListener = new SilverShopFragment$1(this);


	@Override
	public void removeFloor(BaseModel temp) {
		if (PatchProxy.proxy(new Object[]{temp}, this, changeQuickRedirect, false, 23844, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
			return;
		}
		// removeFloor does nothing if called before initView has created the adapter.
		if (adapter != null) {
			adapter.remove(temp);
		}
	}

	public static SilverShopFragment newInstance() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23828, new Class[0], SilverShopFragment.class);
		// A Robust patch may supply the instance. Otherwise the fragment is created with no
		// arguments bundle.
		return proxy.isSupported ?
				(SilverShopFragment) proxy.result : new SilverShopFragment();
	}


	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(),"com.dangdang.buy2.silver.SilverShopFragment",container);
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 23829, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
		if (proxy.isSupported) {
			View result =  (View) proxy.result;
			NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),"com.dangdang.buy2.silver.SilverShopFragment");
			return result;
		}
		// Order matters here. The presenter must exist before initView, which calls initHeader,
		// getPtrHeader and injectCallback on it. requestData comes last so that results have an
		// adapter to land in.
		mView = inflater.inflate(R.layout.layout_sliver_shop,null);
		presenter = SilverPresenter.create(this);
		initView(mView);
		requestData();
		NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),"com.dangdang.buy2.silver.SilverShopFragment");
		return mView;
	}


	@Override
	public void onStart() {
		NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(),"com.dangdang.buy2.silver.SilverShopFragment");
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23830, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentStartEnd(this.getClass().getName(),"com.dangdang.buy2.silver.SilverShopFragment");
            return;
        }
		super.onStart();
		// onStart can run many times, but unregistering only happens in onDestroy. The check
		// avoids a second register, which EventBus rejects with an exception.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
		NBSFragmentSession.fragmentStartEnd(this.getClass().getName(),"com.dangdang.buy2.silver.SilverShopFragment");
	}

	@Override
	public void onResume() {
		NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(),"com.dangdang.buy2.silver.SilverShopFragment");
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23831, new Class[0], Void.TYPE).isSupported) {
			NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),"com.dangdang.buy2.silver.SilverShopFragment");
			return;
		}
		super.onResume();
		// refreshData checks the presenter itself, so it runs before the null check below.
		refreshData();
		if (presenter == null) {
			NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),"com.dangdang.buy2.silver.SilverShopFragment");
			return;
		}
		presenter.autoCompleteTasks(getCurrentData());
		presenter.resumeRefresh();
		// completeTasks runs only when the adapter has data and the presenter has a non-empty
		// pending task id. getCurrentData returns null when there is no adapter yet.
		if (getCurrentData() != null && !StringUtils.isEmpty(presenter.getPendingTaskId())) {
			presenter.completeTasks(getCurrentData());
		}
		NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),"com.dangdang.buy2.silver.SilverShopFragment");
	}

	private void requestData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23833, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		if (presenter != null) presenter.loadTaskData();
	}
	@Override
	public void showEmpty() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23834, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		// The empty state resets the title to the default label and shows the error layout in the
		// fl_error container.
		titleView.setText("银铃铛专区");
		showErrorLayout(R.id.fl_error);

	}

	/**
	 * This is public so that SilverShopActivity can trigger a reload from onActivityResult. It
	 * performs the same load as requestData.
	 */
	public final void refreshData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23835, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		if (presenter != null) presenter.loadTaskData();
	}

	@Override
	public final void showItems(List<BaseModel> data) {
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 23836, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		// The error layout is hidden and the pull-to-refresh spinner stopped before the data is
		// replaced, so a successful reload clears both states.
		dismissErrorLayout();
		if (refreshFrame != null) refreshFrame.refreshComplete();
		if (adapter != null) {
			adapter.setData(data);
		}
	}

	@Override
	public final void setPageTitle(String title) {
		if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 23837, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		// A null or empty title falls back to the default label.
		if (StringUtils.isEmpty(title))
			titleView.setText("银铃铛专区");
		else
			titleView.setText(title);
	}

	@Override
	public final void notifyItemChanged(int position) {
		if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 23838, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
		if (adapter != null) {
			adapter.notifyItemChanged(position);
		}
	}

	public final void refreshList() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23839, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		if (presenter != null) {
			presenter.autoCompleteTasks(getCurrentData());
		}
	}

	public final Context getHostContext() {
		return mContext;
	}

	@Override
	public final void refreshFloor(int position) {
		if (PatchProxy.proxy(new Object[]{position, 1}, this, changeQuickRedirect, false, 23840, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
		if (adapter != null) {
			// Only the single floor at the given position is rebound.
			adapter.notifyItemRangeChanged(position, 1);
		}
	}

	@Override
	public final void addItems(List<BaseModel> list) {
		if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 23841, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		// This needs the adapter created in initView, since there is no null check here.
		adapter.addAll(list);
	}

	@Override
	public final void replaceFloor(BaseModel model, List<BaseModel> list) {
		if (PatchProxy.proxy(new Object[]{model, list}, this, changeQuickRedirect, false, 23842, new Class[]{BaseModel.class, List.class}, Void.TYPE).isSupported) {
			return;
		}
		if (adapter != null) {
			adapter.insert(model, list);
		}
	}

	private List<BaseModel> getCurrentData() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23843, new Class[0], List.class);
		if (proxy.isSupported) {
			return (List) proxy.result;
		}
		// Before initView this returns null, and callers such as onResume check for that.
		if (adapter == null) {
			return null;
		}
		return adapter.getData();
	}


	/**
	 * Views are looked up first. Then the list, its animator, the adapter and the refresh frame
	 * are set up, and all of them depend on the presenter already existing.
	 */
	private void initView(View v) {
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23832, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		titleView = (TextView) v.findViewById(R.id.tv_title);
		backView = (BackFinishView) v.findViewById(R.id.bfv_back);
		backView.setOnClickListener(this);
		// 如果是独立页面 显示自己的ActionBar
		if (getActivity() instanceof SilverShopActivity) {
			// The title and back button show only when the fragment is hosted by
			// SilverShopActivity. Any other host gets the list without them.
			titleView.setVisibility(View.VISIBLE);
			backView.setVisibility(View.VISIBLE);
		} else {
			titleView.setVisibility(View.GONE);
			backView.setVisibility(View.GONE);
		}
		recyclerView = (RecyclerView) v.findViewById(R.id.rcy);
		recyclerView.addOnScrollListener(scrollListener);
		// disable all item animations of the list
		if (!PatchProxy.proxy(new Object[]{recyclerView}, presenter, SilverPresenter.changeQuickRedirect, false, 23807, new Class[]{RecyclerView.class}, Void.TYPE).isSupported
				&& recyclerView != null) {
			// This step runs only when the presenter's Robust hook does not take it over. Zero
			// durations and no change animations make notifyItemChanged rebind items in place,
			// without the default cross-fade.
			recyclerView.getItemAnimator().setAddDuration(0L);
			recyclerView.getItemAnimator().setChangeDuration(0L);
			recyclerView.getItemAnimator().setMoveDuration(0L);
			recyclerView.getItemAnimator().setRemoveDuration(0L);
			((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		}
		ruleView = (TextView) v.findViewById(R.id.tv_rule);
		ruleView.setOnClickListener(this);
		toTopImage = v.findViewById(R.id.ll_mydd_to_top_image);

		titleBgImage = (ArcImageView) v.findViewById(R.id.title_bg_iv);
		titleBgLayoutParams = (RelativeLayout.LayoutParams) titleBgImage.getLayoutParams();
		titleBar = v.findViewById(R.id.v_title);

		adapter = new DDCommonAdapter<BaseModel>(mContext);
		// The grid has two columns, and SilverSpanSize decides from the adapter's items how many
		// columns each item takes.
		GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
		manager.setSpanSizeLookup(new SilverSpanSize(adapter));
		recyclerView.setLayoutManager(manager);
		// The same SilverItemAdapter object serves as both the view factory and the model binder.
		SilverItemAdapter factory = new SilverItemAdapter();
		adapter.addFactory(factory);
		adapter.setModelBinder(factory);
		recyclerView.setAdapter(adapter);
		adapter.injectCallback(presenter);
		adapter.addInterceptor(new SilverModelInterceptor());
		// The refresh frame is looked up through mView rather than v, which here is the same view
		// that onCreateView passed in.
		refreshFrame = (PtrClassicFrameLayout) mView.findViewById(R.id.silver_refresh_frame);
		// init header
		presenter.initHeader();
		// initHeader must run before getPtrHeader. The header is also added as a UI
		// handler so it follows the pull state.
		refreshFrame.setHeaderView(presenter.getPtrHeader());
		refreshFrame.addPtrUIHandler(presenter.getPtrHeader());
		// The presenter's Robust hook may supply the refresh handler. Otherwise a new
		// SilverPtrHandler bound to the presenter is used.
		PatchProxyResult handlerProxy = PatchProxy.proxy(new Object[0], presenter, SilverPresenter.changeQuickRedirect, false, 23811, new Class[0], PtrHandler.class);
		refreshFrame.setPtrHandler(handlerProxy.isSupported ? (PtrHandler) handlerProxy.result : new SilverPtrHandler(presenter));
		toTopImage.setOnClickListener(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(final View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23845, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		switch (v.getId()) {
			// 返回按钮
			case R.id.bfv_back:
				if (getActivity() != null)
					getActivity().finish();
				break;
			// 去顶部按钮
			case R.id.ll_mydd_to_top_image:
				AppLogger.logEvent(mContext, 1947, 5108, "", "", 0, "", "");
				if (recyclerView != null) {
					recyclerView.smoothScrollToPosition(0);
					// The button is hidden at once instead of waiting for the scroll listener,
					// which only re-checks when the scroll state changes.
					setToTopVisible(false);
				}
				break;
			case R.id.tv_rule:
				// The string returned by presenter.getListTitle() is passed as the action that
				// UrlDispatcher resolves and opens, tagged with the top-rule floor.
				UrlDispatcher
						.getInstance()
						.resolveAction(mContext, presenter.getListTitle())
						.withTrackInfo("floor=顶部规则")
						.dispatch();
				break;
			default:
				break;
		}
		// Both the patched path and the normal path close the NBS click event and report the click
		// to Sensors tracking.
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * Under this EventBus version, the onEventMainThread name makes EventBus deliver ResultInfo
	 * posts on the main thread.
	 */
	public void onEventMainThread(final ResultInfo result) {
		if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 23846, new Class[]{ResultInfo.class}, Void.TYPE).isSupported) {
            return;
        }
		// A null mContext means the fragment has no host context, so the event is dropped.
		if (result == null || mContext == null) return;
		// Only a successful result with valid set to false completes tasks and reloads. For
		// example, success with valid false leads to completeTasks followed by loadTaskData, while
		// success with valid true, or any failure, just shows result.title as a toast.
		if (!result.isSuccess() || result.valid) {
			ToastManager.getInstance(mContext).show(result.title);
		} else {
			if (presenter != null) {
				presenter.completeTasks(presenter.items);
				presenter.loadTaskData();
			}
		}
	}

	public final void setToTopVisible(boolean visible) {
		// Robust passes the boolean to the patch as a byte, either 1 or 0.
		if (PatchProxy.proxy(new Object[]{(byte) (visible ? 1 : 0)}, this, changeQuickRedirect, false, 23847, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Before initView there is no button to change.
		if (toTopImage == null)
			return;
		toTopImage.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
    public void errorLayoutOnClick() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23848, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        // After the base class handles the tap on the error layout, the data is requested again.
        requestData();
    }
	@Override
    public void onStop() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23849, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
		super.onStop();
		// The presenter's dialog is paused each time the fragment stops.
		if (presenter != null) presenter.pauseDialog();
	}

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23850, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
		super.onDestroy();
		// Unregistering happens only here, so ResultInfo events are still delivered while the
		// fragment is stopped but not yet destroyed.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public final FloorContext getFloorContext() {
		return this;
	}

	/**
	 * setPage has no effect in this fragment, and neither does setCount.
	 */
	@Override
	public void setPage(int page) {
	}

	@Override
	public void showMessage(String msg) {
		showToast(msg);
	}

	@Override
	public void showLoading() {
		// autoRefresh shows the pull-to-refresh loading state, and showItems or hideLoading later
		// ends it with refreshComplete.
		if (refreshFrame != null) refreshFrame.autoRefresh();
	}

	@Override
	public void hideLoading() {
		if (refreshFrame != null) refreshFrame.refreshComplete();
	}

	@Override
	public void setFloorData(BaseModel floorText, List<BaseModel> data) {
		showItems(data);
	}

	@Override
	public void setData(List<BaseModel> data) {
		showItems(data);
	}

	@Override
	public void setCount(int count) {
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Fragment tracing starts before the base onCreate, and the session's create step is
		// closed after it.
		NBSTraceEngine.startTracingInFragment(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
	}

	@Override
	public void onPause() {
		NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(),isVisible());
		super.onPause();
	}
}
