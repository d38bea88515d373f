/*
 * Builds an account page from a top bar, a user-info header, a pull-to-refresh frame and a
 * ListView made in code whose header holds the order, wallet and functional views. showList
 * attaches the list and hideList detaches it and drops those header views; onStart and onStop call
 * them while visible, and onHiddenChanged calls them on show and hide. loadLoginState sends a
 * login info request and, depending on the stored login state, config, CMS and message count
 * requests, each with a callback object that receives this fragment. buildCmsList turns each CMS
 * conf entry into a header view or a list row. Scrolling fades the top bar, drives the order
 * view's progress and asks for recommendations at the list end.
 */
package com.dangdang.buy2.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.adapter.MyDDListAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.UserInfoActivity;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.widget.MyDDOrderView;
import com.dangdang.buy2.widget.MyDDSquareView;
import com.dangdang.buy2.widget.MyDDWalletView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.statistics.PageStayTimer;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.dangdang.helper.LoginHelper;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.loginplug.requests.LoginInfoRequest;
import com.dangdang.model.CmsBean;
import com.dangdang.model.DDOrderCountInfo;
import com.dangdang.model.DangInfo;
import com.dangdang.model.MyDDCpcObject;
import com.dangdang.model.MyDDDataObject;
import com.dangdang.model.MyDDFunctionObject;
import com.dangdang.requests.CmsInfoRequest;
import com.dangdang.requests.ConfigRequest;
import com.dangdang.requests.MessageCountRequest;
import com.dangdang.requests.RecommendRequest;
import com.dangdang.utils.PageNavigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的当当界面
 * 
 */
@Deprecated
@NBSInstrumented
public class MyDDFragment extends NormalFragment implements View.OnClickListener,
		AbsListView.OnScrollListener {
	public interface MyDDListener {

	}

	MyDDListener listener;

	/**
	 * log标记
	 */
	private String logTag = "MYDDVIEW";

	/**
	 * 页面顶部栏
	 */
	private RelativeLayout topFrame;

	// 用户信息
	private TextView nameText;
	private ImageView memberLevelImage;
	private TextView loginText;
	private ImageView orderArrowIcon;

	private TextView vipNameText;
	private LinearLayout headerContainer;

	// 消息、设置框
	private RelativeLayout messageLayout;
	private RelativeLayout settingLayout;

	// 消息数
	private TextView messageNumText;

	/**
	 * 下拉刷新控件
	 */
	PtrClassicFrameLayout refreshFrame;

	/**
	 * 回到顶部按钮
	 */
	ImageView toTopImage;

	/**
	 * This class only reads the flag: buildCmsList passes it to the order view's setup and to
	 * setMessageNumVisible, where it decides whether the message count shows.
	 */
	public boolean loadingDone;
	/**
	 * 起到容器作用的列表容器
	 */
	private FrameLayout listContainer;

	/**
	 * 唯一显示在页面上的列表view
	 */
	ListView listView;
	/**
	 * 唯一显示在页面上的列表 适配器
	 */
	MyDDListAdapter listAdapter;

	Handler handler = new Handler();

	/**
	 * 消息角标
	 */
	private HashMap<String, Integer> messageMap = new HashMap<>();

	/**
	 * CMS配置列表
	 */
	ArrayList<CmsBean> cmsBeans = new ArrayList<>();

	/**
	 * CMS数据是否已加载
	 */
	boolean cmsLoaded = false;

	/**
	 * 显示回到顶部按钮的位置阈值，默认值为-1
	 */
	int toTopThreshold = -1;

	// 标记list原始位置及所在屏幕位置
	private int savedFirstPosition = 0;
	/**
	 * Pixel top of the first visible row when hideList ran; showList passes it with
	 * savedFirstPosition to setSelectionFromTop so the list reopens at the same spot.
	 */
	private int savedTop = 0;

	/**
	 * mydd类型条目数量
	 */
	int myDDItemCount = 0;

	/**
	 * 列表头布局
	 */
	private LinearLayout functionContainer;
	/**
	 * Header views are created anew by buildCmsList and set to null by hideList, so code using
	 * them must check for null.
	 */
	MyDDOrderView orderView;
	MyDDWalletView walletView;
	private MyDDSquareView functionalView;

	/**
	 * 用户信息bean
	 */
	DangInfo userInfo;
	DDOrderCountInfo orderCountInfo;

	/**
	 * 顶部栏是否已显示
	 */
	private boolean headerShown = false;

	/* 生成view部分 */

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_mydd, null);

		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		topFrame = (RelativeLayout) view.findViewById(R.id.my_dd_top_frame);
		// 用户信息
		nameText = (TextView) view.findViewById(R.id.my_dd_name_text);
		memberLevelImage = (ImageView) view
				.findViewById(R.id.my_dd_meber_level_image);
		loginText = (TextView) view.findViewById(R.id.my_dd_login_text);
		orderArrowIcon = (ImageView) view
				.findViewById(R.id.my_dd_order_arrow_icon);
		// 消息、设置框
		messageLayout = (RelativeLayout) view
				.findViewById(R.id.my_dd_message_layout);
		settingLayout = (RelativeLayout) view
				.findViewById(R.id.my_dd_setting_layout);
		// 消息数
		messageNumText = (TextView) view
				.findViewById(R.id.my_dd_message_num_text);

		vipNameText = (TextView) view.findViewById(R.id.my_dd_vip_name);

		settingLayout.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
		topFrame.setOnClickListener(this);
		nameText.setOnClickListener(this);
		memberLevelImage.setOnClickListener(this);
		vipNameText.setOnClickListener(this);
		loginText.setOnClickListener(this);
		orderArrowIcon.setOnClickListener(this);

		listContainer = (FrameLayout) view.findViewById(R.id.fl_myddlist_container);
		refreshFrame = (PtrClassicFrameLayout) view
				.findViewById(R.id.refresh_frame);
		// The header is both the pull header view and a UI handler, so it follows the pull state;
		// the refresh itself is left to ptrHandler.
		DDDefaultPtrHeader header = new DDDefaultPtrHeader(getContext());
		refreshFrame.setHeaderView(header);
		refreshFrame.addPtrUIHandler(header);
		refreshFrame.setPtrHandler(ptrHandler);

		// The list is made in code because showList and hideList add it to and remove it from
		// listContainer each time the page is shown or hidden.
		listView = new ListView(view.getContext());
		listView.setDividerHeight(0);
		listView.setDivider(new BitmapDrawable());
		listView.setSelector(R.color.transparent);
		listView.setCacheColorHint(0);
		listView.setVerticalScrollBarEnabled(false);
		listView.setFastScrollEnabled(false);
		listView.setFadingEdgeLength(0);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		listView.setBackgroundResource(R.color.gray_white);
		listAdapter = new MyDDListAdapter(view.getContext());
		// Row events go to a MyDDItemListener that holds this fragment.
		listAdapter.setListener(new MyDDItemListener(this));
		// hideList removes this listener and buildCmsList sets it again.
		listView.setOnScrollListener(this);

		toTopImage = (ImageView) view.findViewById(R.id.iv_mydd_to_top_image);
		toTopImage.setOnClickListener(new MyDDToTopClickListener(this));
	}

	/**
	 * 列表显示控制
	 */
	private void showList() {
		// Clearing an old adapter first leaves the check below depending only on the header count,
		// so a header is built just when none is attached.
		if(listView.getAdapter() != null){
			listView.setAdapter(null);
		}
		
		// The same ListView is re-added on every show, so calls must alternate with hideList;
		// adding a view that already has a parent throws IllegalStateException.
		listContainer.addView(listView);

		if (listView.getAdapter() == null && listView.getHeaderViewsCount() == 0) {
			// hideList removes the header and sets functionContainer to null, so each show after a
			// hide builds a new header: an empty FrameLayout above functionContainer, which
			// buildCmsList fills.
			functionContainer = new LinearLayout(mContext);
			functionContainer.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			functionContainer.setOrientation(LinearLayout.VERTICAL);

			FrameLayout listHeader = new FrameLayout(getContext());

			headerContainer = new LinearLayout(getContext());
			headerContainer
					.setLayoutParams(new AbsListView.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));
			headerContainer.setOrientation(LinearLayout.VERTICAL);
			headerContainer.addView(listHeader);
			headerContainer.addView(functionContainer);

			// The header is added before the adapter is set below.
			listView.addHeaderView(headerContainer);
		}

		listView.setAdapter(listAdapter);

		// The saved position is restored only if the adapter still has that many rows; e.g. a
		// saved position of 5 with 3 rows leaves the list at the top.
		if (savedFirstPosition < listAdapter.getCount())
			listView.setSelectionFromTop(savedFirstPosition, savedTop);
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.e(logTag, "start");
		// A hidden fragment gets no list here; onHiddenChanged attaches it when the fragment is
		// shown.
		if (!isHidden()) {
			showList();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// 打点[我的当当]:
		AppLogger.logDebug(logTag, "onResume");
		if (!isHidden()) {
			// Passing false lets loadData reuse the cached CMS beans instead of requesting them
			// again.
			loadLoginState(false);
		}
		AppLogger.trackEvent(mContext, 1034, 6000, "", "", 0,
				"");
		// The timer started here gives the stay time reported by the event in onPause.
		PageStayTimer.start();

	}

	@Override
	public void onPause() {
		super.onPause();
		// 打点[我的当当]:
		AppLogger.trackEvent(mContext, 1034, 6002, "", "", PageStayTimer
				.getStayTime(), "");
	}

	/**
	 * listView隐藏操作
	 */
	private void hideList() {
		// 记录listView滚动位置以备恢复
		savedFirstPosition = listView.getFirstVisiblePosition();
		// The first visible position and its row's pixel top are saved for showList; an empty list
		// saves a top of 0.
		View v = listView.getChildAt(0);
		savedTop = (v == null) ? 0 : v.getTop();

		// 移除headerview及adapter并清除resource
		listView.removeHeaderView(headerContainer);
		// The header views are released below and set to null; buildCmsList creates new ones on
		// the next load.
		listView.setAdapter(null);
		if (orderView != null) {
			orderView.destroyDrawingCache();
			orderView = null;
		}
		if (walletView != null) {
			if (functionContainer != null) {
				functionContainer.removeView(walletView);
			}
			walletView.destroyDrawingCache();
			walletView = null;
		}
		if (functionalView != null) {
			if (functionContainer != null) {
				functionContainer.removeView(functionalView);
			}
			functionalView.destroyDrawingCache();
			functionalView = null;
		}
		if (functionContainer != null) {
			functionContainer.destroyDrawingCache();
			functionContainer = null;
		}

		listView.setOnScrollListener(null);
		listContainer.removeView(listView);

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Log.e("MyDDFragment", "onDestroyView");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.e("MyDDFragment", "stop");
		if (!isHidden()) {
			hideList();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		Log.e("MyDDFragment", "onDetach");
		mContext = null;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		AppLogger.logDebug(logTag, "onHiddenChanged");

		super.onHiddenChanged(hidden);
		// Show and hide mirror onStart and onStop: hiding detaches the list, showing reattaches it
		// and reloads the login state.
		if (hidden) {

			hideList();

		} else {
			showList();
			loadLoginState(false);
		}
	}

	/**
	 * 加载登录信息
	 * 
	 * @param needReloadData
	 *            是否强制重新请求数据
	 */
	private void loadLoginState(boolean needReloadData) {
		// The login info request is sent in both login states and its result goes to
		// LoginStateCallback, while the branch below uses the login state LoginHelper already
		// holds.
		LoginInfoRequest request = new LoginInfoRequest(mContext);
		request.initRequest();
		request.setShowLoading(false);
		request.setShowErrorToast(false);
		request.asyncRequest(new LoginStateCallback(this,request));
		AppLogger.logDebug(logTag, "setLoginAndLogoutLayout");
		boolean isLogin = LoginHelper.isLogin(mContext);
		if (isLogin) {
			AppLogger.logDebug(logTag, "getCMSMsg");

			// 配置参数请求
			ConfigRequest configRequest = new ConfigRequest(mContext);
			configRequest.setShowLoading(false);
			configRequest.setShowErrorToast(false);
			configRequest.fetch(new CmsConfigCallback(this,configRequest),false);

			// 数据请求
			loadData(true, needReloadData);
			// 请求消息MessageCount
			MessageCountRequest messageRequest = new MessageCountRequest(mContext);
			messageRequest.setShowErrorToast(false);
			messageRequest.setShowLoading(false);
			messageRequest.asyncRequest(new MessageCountCallback(this, messageRequest));

		} else {
			// messageMap is the same map object given to every mydd row in buildCmsList, so
			// clearing it here reaches all those rows without rebuilding them.
			messageMap.clear();

			// 由于列表绑定机制，当列表不重新建立时，未登录下需要手动去掉数据内存在的喜欢参数；
			if (listAdapter != null && listAdapter.getDataList() != null
					&& listAdapter.getDataList().size() > 0) {
				// Each CPC row holds a left and a right item, either of which may be null; only
				// rows of type MyDDCpcObject are touched.
				int count = listAdapter.getDataList().size();
				for (int i = 0; i < count; i++) {
					MyDDDataObject object = (MyDDDataObject) listAdapter.getDataList().get(i);
					if (object != null && object instanceof MyDDCpcObject) {
						MyDDCpcObject cpcObject = (MyDDCpcObject) object;
						if (cpcObject.mLeftCpcObj != null)
							cpcObject.mLeftCpcObj.is_wished = false;
						if (cpcObject.mRightCpcObj != null)
							cpcObject.mRightCpcObj.is_wished = false;
					}
				}
				listAdapter.notifyDataSetChanged();
			}

			// 数据请求
			loadData(false, needReloadData);
		}
	}

	/**
	 * 数据请求
	 * 
	 * @param isLogin
	 *            是否登录状态
	 * @param needReloadData
	 *            是否强制重新请求数据
	 */
	private void loadData(final boolean isLogin, final boolean needReloadData) {
		AppLogger.logDebug(logTag, "getInfo");

		// With CMS beans already loaded and no forced reload, the list is rebuilt from cmsBeans
		// with no request; otherwise CmsInfoRequest runs with a loading indicator and its callback
		// gets isLogin and needReloadData.
		if (cmsLoaded && !needReloadData) {
			// 配置已存在，直接加载CMS bean
			buildCmsList(cmsBeans, isLogin, needReloadData);
		} else {
			// 信息请求
			CmsInfoRequest request = new CmsInfoRequest(mContext);
			request.setShowLoading(true);
			request.asyncRequest(new CmsInfoCallback(this, request, isLogin,needReloadData));
		}
	}

	/* 控制部分 */

	/**
	 * 各需求下定制view列表创建
	 * 
	 * @param cmsBeans
	 * @param isLogin
	 *            是否为登录状态
	 * @param needReloadData
	 *            是否需要重新加载数据
	 */
	final void buildCmsList(ArrayList<CmsBean> cmsBeans, boolean isLogin,
							boolean needReloadData) {
		AppLogger.logDebug(logTag, "dealCmsList");
		// On a rebuild from cached beans only the leading mydd rows are dropped, passing 0 and
		// myDDItemCount - 1 as the range, e.g. removeRange(0, 3) for 4 rows; a first build or
		// forced reload clears all data.
		if (cmsLoaded && !needReloadData)
			listAdapter.removeRange(0, (myDDItemCount - 1));
		else
			listAdapter.clearData();

		// functionContainer is null from hideList until the next showList, so this method needs
		// showList to have run since the last hide.
		functionContainer.removeAllViews();
		// When logged out the cached user and order info are dropped, so the order view and header
		// get null.
		if (!isLogin) {
			userInfo = null;
			orderCountInfo = null;
		}

		// 记录MyDD类型item数量
		int myDDVOSize = 0;

		int cmsSize = cmsBeans.size();
		// Each bean's conf entries are matched by model_name; one bean can yield several views or
		// rows, and unknown names are skipped.
		for (int cCount = 0; cCount < cmsSize; cCount++) {
			CmsBean cmsBean = cmsBeans.get(cCount);
			ArrayList<HashMap<String, String>> confMaps = cmsBean.conf;
			if (confMaps != null && confMaps.size() > 0) {
				int confSize = confMaps.size();
				for (int confCount = 0; confCount < confSize; confCount++) {
					HashMap<String, String> confMap = confMaps.get(confCount);
					String modelName = confMap.get("model_name");
					if ("order".equals(modelName)) {
						orderView = new MyDDOrderView(
								mContext);
						orderView.setup(loadingDone, null);
						orderView.setUserInfo(userInfo);

		
						// bindUserInfo and setMessageNumVisible run only for an "order" entry, so
						// without one the header's user text is not refreshed here.
						bindUserInfo(userInfo);
						setMessageNumVisible(loadingDone);

						FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						layoutParams.gravity = Gravity.BOTTOM;
						if (functionContainer != null) {
							functionContainer.addView(orderView,
									new ViewGroup.LayoutParams(
											ViewGroup.LayoutParams.MATCH_PARENT,
											ViewGroup.LayoutParams.WRAP_CONTENT));
						}

					} else if ("wallet".equals(modelName)) {
						walletView = new MyDDWalletView(mContext);
						if (functionContainer != null) {
							// The divider is shown only when two or more views are already in the
							// container; after only the order view there is none.
							if(functionContainer.getChildCount() > 1){
								walletView.showTopDivider();
							}
							functionContainer
							.addView(walletView, new ViewGroup.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.WRAP_CONTENT));
						}
					} else if ("functional".equals(modelName)) {
						functionalView = new MyDDSquareView(mContext);
						for (int count = 0; count < cmsBean.values.size(); count++) {
						}
						if (functionContainer != null) {
							functionContainer.addView(functionalView,
									new ViewGroup.LayoutParams(
											ViewGroup.LayoutParams.MATCH_PARENT,
											ViewGroup.LayoutParams.WRAP_CONTENT));
						}
					} else if ("mydd".equals(modelName)) {
						MyDDFunctionObject vo = new MyDDFunctionObject();
						vo.mCmsBean = cmsBean;
						vo.mMessageMap = messageMap;
						// mydd rows are inserted at index myDDVOSize, counting up from 0 in conf
						// order.
						listAdapter.addData(myDDVOSize, vo);
						// myDDItemCount grows only while cmsLoaded is false, so it keeps the row
						// count of the first build for the removeRange call on later rebuilds.
						if (!cmsLoaded)
							myDDItemCount++;
						myDDVOSize++;
					}
				}
			}
		}

		listAdapter.notifyDataSetChanged();
		listView.setOnScrollListener(this);
	}

	/**
	 * Estimates the scroll distance in pixels as the first child's height times the first visible
	 * position minus its top, taking rows to be as tall as that child; e.g. position 2, height 300
	 * and top -50 give 650. With no children it returns 0.
	 */
	final int getScrollOffset() {
		View child = listView.getChildAt(0);
		if (child != null) {
			int firstVisiblePosition = listView.getFirstVisiblePosition();
			int top = child.getTop();
			int i1 = -top + child.getHeight() * firstVisiblePosition;
			AppLogger.logDebug("myDD", i1 + "");
			AppLogger.logDebug("myDD",
					"firstVisiblePosition:" + firstVisiblePosition);
			AppLogger.logDebug("myDD",
					"view:" + child.getHeight());
			return -top + child.getHeight() * firstVisiblePosition;
		}
		return 0;
	}

	/**
	 * 刷新事件监听
	 */
	private PtrHandler ptrHandler = new MyDDPtrHandler(this);

	/**
	 * 是否已发起滑动到底部时的请求
	 */
	boolean pendingRequest = false;

	/* 功能部分 */
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.my_dd_setting_layout:// 设置
			AppLogger.trackEvent(getContext(), 1034, 4203, "", "", 0, "");
			UrlDispatcher.getInstance().build(v.getContext(), "setting://").start();
			break;
		case R.id.my_dd_message_layout:// 消息
		case R.id.my_dd_message_num_text:
			AppLogger.trackEvent(getContext(), 1034, 5117, "", "", 0, "");

			// The badge is hidden as soon as the message center opens.
			messageNumText.setVisibility(View.GONE);
			UrlDispatcher.getInstance().build(v.getContext(), "msgcenter://")
					.startFromPage("0", 1034);
			break;

		// 用户信息部分
		case R.id.my_dd_login_text://点击登录
		// Both views open the login page with fromLoginTag set; bindUserInfo shows them only when
		// logged out.
		case R.id.my_dd_order_arrow_icon:
			Bundle requestBundle = new Bundle();
			requestBundle.putBoolean("fromLoginTag", true);
			UrlDispatcher.getInstance().build(v.getContext(), "login://")
					.startWithExtras(requestBundle);

			AppLogger.trackEvent(v.getContext(), 1034, 4215, null, null,
					0, "");
			break;
		case R.id.my_dd_usr_detail_info_layout:
		case R.id.my_dd_name_text:

			// The user info page opens only after user info has loaded; with null userInfo the tap
			// is ignored.
			if (null != userInfo) {
				AppLogger.trackEvent(v.getContext(), 1034, 6116, null, null,
						0, null);
				Intent intent = new Intent(v.getContext(), UserInfoActivity.class);
				PageNavigator.startActivity(v.getContext(), intent);

			}
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * 设置消息Num控件可视情况
	 */
	final void setMessageNumVisible(boolean isLogin) {
		// buildCmsList passes loadingDone as the argument.
		messageNumText.setVisibility(isLogin ? View.VISIBLE : View.GONE);
	}

	/**
	 * 具体数据在topview与header中的绑定
	 * 
	 * @param userInfo
	 */
	private void bindUserInfo(DangInfo userInfo) {
		if (userInfo != null) {
			String nickname;
			// The nickname is used only when the account name should not be shown and a nickname
			// exists; otherwise LoginHelper's account name is shown, whose length is read
			// directly.
			if (!LoginHelper.shouldShowAccountName(getContext())
					&& !TextUtils.isEmpty(userInfo.nickname)) {
				nickname = userInfo.nickname;
				// Names of 7 or more characters keep their first and last 3 with "***" between, so
				// "abcdefgh" shows as "abc***fgh"; a 6-character name is shown whole.
				if (userInfo.nickname.length() >= 7) {
					nickname = nickname.substring(0, 3)
							+ "***"
							+ nickname.substring(nickname.length() - 3,
									nickname.length());
				}
			} else {
				nickname = LoginHelper.getAccountName(getContext());
				if (nickname.length() >= 7) {
					nickname = nickname.substring(0, 3)
							+ "***"
							+ nickname.substring(nickname.length() - 3,
									nickname.length());
				}
			}
			nameText.setText(nickname);

			if (!TextUtils.isEmpty(userInfo.viptype)) {
				memberLevelImage.setVisibility(View.VISIBLE);
				vipNameText.setVisibility(View.VISIBLE);
				// Only "0", "3", "1" and "2" set an image and title, mapping to member_v0, v1, v2
				// and v3 in that order; other values keep the previous image and title.
				if (userInfo.viptype.equals("0")) {
					memberLevelImage.setImageResource(R.drawable.member_v0);
					vipNameText.setText("普通会员");
				} else if (userInfo.viptype.equals("3")) {
					memberLevelImage.setImageResource(R.drawable.member_v1);
					vipNameText.setText("银卡会员");
				} else if (userInfo.viptype.equals("1")) {
					memberLevelImage.setImageResource(R.drawable.member_v2);
					vipNameText.setText("金卡会员");
				} else if (userInfo.viptype.equals("2")) {
					memberLevelImage.setImageResource(R.drawable.member_v3);
					vipNameText.setText("钻石会员");
				}
			}
		}

		// Visibility follows the stored login state rather than userInfo, so when logged out these
		// calls hide the name and level and show the login entry.
		nameText.setVisibility(LoginHelper.isLogin(getContext()) ? View.VISIBLE : View.GONE);
		memberLevelImage.setVisibility(LoginHelper.isLogin(getContext()) ? View.VISIBLE : View.GONE);
		vipNameText.setVisibility(LoginHelper.isLogin(getContext()) ? View.VISIBLE : View.GONE);
		loginText.setVisibility(LoginHelper.isLogin(getContext()) ? View.GONE : View.VISIBLE);
		orderArrowIcon
				.setVisibility(LoginHelper.isLogin(getContext()) ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			// The to-top button shows only when scrolling stops with toTopThreshold positive and
			// reached; the default -1 keeps it hidden, and this class never changes it.
			if (toTopThreshold > 0
					&& toTopThreshold <= listView
					.getFirstVisiblePosition()) {
				toTopImage.setVisibility(View.VISIBLE);
			} else {
				toTopImage.setVisibility(View.GONE);
			}
		}
	}

	// 返回Header弹出位置定制
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Branches are tried in order: above 83dp the bar is opaque, from 19dp to 83dp it fades in
		// with alpha offset over 64dp, and at or below 19dp it hides while the order view's
		// progress follows the offset; each test recomputes getScrollOffset.
		if (getScrollOffset() > CommonUtils.dip2px(mContext, 83)) {
			topFrame.setVisibility(View.VISIBLE);
			topFrame.setAlpha(1);
			headerShown = true;
		} else if (getScrollOffset() <= CommonUtils.dip2px(mContext, 83)
				&& getScrollOffset() > CommonUtils.dip2px(mContext, 19)) {
			topFrame.setVisibility(View.VISIBLE);
			// For example, if 64dp is 128px, an offset of 96px gives alpha 0.75.
			topFrame.setAlpha(getScrollOffset()
					/ (float) CommonUtils.dip2px(mContext, 64));
			if (orderView != null) orderView.onHeaderShow();
			headerShown = true;
		} else if (getScrollOffset() == 0 && topFrame.getVisibility() == View.VISIBLE) {
			topFrame.setVisibility(View.GONE);
			if (orderView != null) orderView.onHeaderHide();
			if (LoginHelper.isLogin(getContext()) && Build.VERSION.SDK_INT >= 19) {
				if(headerShown){
					if(orderView == null){
						return;
					}
					headerShown = false;
					orderView.setProgress(0.0F);
				}
			}
		} else if (getScrollOffset() <= (CommonUtils.dip2px(mContext, 19)) && topFrame.getVisibility() == View.VISIBLE) {
			// While the bar is being hidden, progress starts from 0.5; e.g. with 19dp at 38px and
			// an offset of 9px it is 0.5 + 9.5/38, or 0.75.
			topFrame.setVisibility(View.GONE);
			if (orderView != null) orderView.onHeaderHide();
			if (LoginHelper.isLogin(getContext()) && Build.VERSION.SDK_INT >= 19) {
				if (orderView != null) orderView.setProgress(0.5f
						+ (getScrollOffset() + 0.5f)
						/ CommonUtils.dip2px(mContext, 19));
			}
			headerShown = true;
		} else if (getScrollOffset() == 0) {
			if(headerShown){
				if(orderView == null){
					return;
				}
				headerShown = false;
				orderView.setProgress(0.0F);
			}
		} else if (getScrollOffset() <= (CommonUtils.dip2px(mContext, 19))) {
			if (LoginHelper.isLogin(getContext()) && Build.VERSION.SDK_INT >= 19) {
				if(orderView == null){
					return;
				}
				// With the bar already hidden, progress is the offset plus 0.5 over 19dp; e.g.
				// with 38px and an offset of 9px it is 0.25.
				orderView.setProgress((getScrollOffset() + 0.5f) / CommonUtils.dip2px(mContext, 19));
			}
			headerShown = true;
		}

		// The recommendation request fires when the last row, counted with the header, becomes
		// visible; pendingRequest keeps it to one request, and this class only ever sets the flag
		// to true.
		if (!pendingRequest && view.getLastVisiblePosition() > 0
				&& view.getLastVisiblePosition() == totalItemCount - 1) {
			pendingRequest = true;
			RecommendRequest detailRequest = new RecommendRequest(mContext, (byte) 0);
			detailRequest.setShowLoading(false);
			detailRequest.setShowErrorToast(false);
			detailRequest.asyncRequest(new RecommendCallback(this, detailRequest));
		}
	}

}
