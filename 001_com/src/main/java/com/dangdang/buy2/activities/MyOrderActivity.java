/*
 * Shows the user's orders in three kinds, picked from a popup under the title: product orders,
 * phone recharge orders and lottery orders. Product orders have four tabs (all, waiting for
 * payment, waiting for delivery, to review), and loadCurrentTab picks the request for whichever
 * tab is checked. The all tab pages through OrderListRequest, keeping its paging state in fields
 * that the static helpers reset or advance for the listener and callback classes. onCreate wires
 * the views, works out the tab cursor geometry and picks the starting tab from the "action" intent
 * extra. Search hands an OrderParams to OrderResultActivity, while delete and take-off go through
 * confirmation dialogs to request objects.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dangdang.adapter.OrderAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.callback.OrderTypeCallback;
import com.dangdang.buy2.callback.RefreshCallback;
import com.dangdang.buy2.callback.TextCallback;
import com.dangdang.buy2.model.OrderParams;
import com.dangdang.buy2.widget.FragmentCiaopiaoOrderList;
import com.dangdang.buy2.widget.MoreMenuPopup;
import com.dangdang.buy2.widget.MyPhoneOrder;
import com.dangdang.buy2.widget.OrderFilterPopup;
import com.dangdang.buy2.widget.OrderTypePopup;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.helper.AppConfig;
import com.dangdang.model.OrderType;
import com.dangdang.request.CancelOrderRequest;
import com.dangdang.request.DeleteOrderRequest;
import com.dangdang.request.OrderListRequest;
import com.dangdang.request.OrderListRequest2;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.dangdang.util.CustomDialog;
import com.dangdang.util.OrderFilter;
import com.dangdang.util.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * 我的订单
 */
public class MyOrderActivity extends NormalActivity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener,TextCallback,RefreshCallback,OrderTypeCallback
{
	/**
	 * Static, so every instance shares the value that onCheckedChanged sets (2000 for product
	 * orders, 1000 for phone orders); onCreate puts it back to 2000.
	 */
	static int listLimit = 2000;
	/**
	 * Both are set in onCreate from the cursor bitmap and the screen width and read by moveCursor;
	 * being static they keep the last computed values.
	 */
	static int lineWidth = 0;  //动画图片宽度
	static int offset = 0;	 	//动画图片偏移量

	private boolean isInitialized = false;
	DDApplication app;
	Activity mActivity;
	View popView; //搜索遮罩层
	private ViewFlipper listContainer;
	private LayoutInflater inflater;
	LinearLayout emptyLay;
	private LinearLayout lotteryLay;
	TextView no_data_tip;
	private RelativeLayout searchLayout;
	RelativeLayout loadingErrorLayout;
	View search_popup_content;
	private RelativeLayout tabLayout; //tab容器
	ListView list;					//订单列表
	MoreMenuPopup moreMenuPopup;
	private OrderFilterPopup filterPopup;
	OrderTypePopup popupDialog;					//订单类型对话框
	View popView_backgroundalpha_layout;
	MyPhoneOrder phoneOrder;
	private ProgressBar head_loading;
	ProgressBar loading;
	private RadioGroup myorderRadioGroup;
	RadioButton myorderAllBtn;
	private RadioButton tuanOrderBtn;
	RadioButton tuiOrderBtn;
	private RelativeLayout product_order_layout; //货品订单布局
	EditText searchText;					//搜索框
	ImageButton clearButton;						//清除
	ImageView cursor;							//动画图片
	Button refreshBtn;
	Button moreBtn;               //更多
	OrderAdapter adapter; //订单列表adapter
	/**
	 * updateEmptyView and switchToAllIfEmpty decide on the empty page from this list; clearOrders
	 * empties it separately from the adapter.
	 */
	List<OrderType> olist = new ArrayList<>(); //订单列表
	private List<OrderType> orderTypeList = new ArrayList<>();
	private final int defaultPageSize = 10;
	InputMethodManager imm = null;
	/**
	 * Rebuilt each time the search entry is tapped in onClick; searchOrders writes into it without
	 * a null check, so that tap must come first.
	 */
	OrderParams searchOrderRequest_params = null;
	boolean cursor_no_scroll = false;
	boolean isTitleArrowDown = true;
	boolean isFootStateChanged = false;
	boolean no_scroll = false;
	String queryString = "";
	/**
	 * Tab index the cursor currently sits under; moveCursor starts its slide from this index times
	 * one tab step.
	 */
	int current_index = 0;
	/**
	 * Becomes true after any change in the order-type popup; updateRefreshButton needs it,
	 * together with an active phone list, to refresh that list.
	 */
	boolean select_tag = false;
	int maxCount = 100;
	int currentTotal;
	int index_list;
	/**
	 * Paging state for the all-orders tab: resetAndReload restores page 1, size 5, loadedCount 5
	 * and canLoadMore true, and loadMore marks a request in flight with loadedCount -1, isLoading
	 * true and canLoadMore false.
	 */
	int listOffset = 0;
	int currentPage = 1;
	int pageSize = 5;
	int loadedCount = 5;
	boolean isReloading = false;
	boolean canLoadMore = true;
	boolean isLoading = false;
	/**
	 * Read from the "order_key" intent extra; hides the tabs, puts the adapter in select mode and
	 * is passed to the phone list, while resetAndReload clears it.
	 */
	boolean isOrderKeyMode = false;
	private HashMap<String, String> paramsMap = new HashMap<>();
	/**
	 * True only after selectDefaultTab, so the one-time fallback to the all tab applies to the
	 * default wait-pay tab and not to one chosen by the user or by an action prefix.
	 */
	boolean isDefaultTab = false;
	/**
	 * Set only on the lottery branch of onCheckedChanged; updateRefreshButton and onStop then keep
	 * the refresh button hidden.
	 */
	boolean isLotteryTab = false;
	Button footerMoreButton;
	View footerProgress;
	View footerView;
	OrderListRequest orderLoadTask; //加载订单数据Task
	OrderListRequest2 reviewOrderTask; //评价订单task
	OrderListRequest2 waitPayTask; //待付款订单task
	OrderListRequest2 waitDeliveryTask; //待收货task
	CancelOrderRequest orderDetailTask;
	private RadioButton rbProductOr;    //货品订单单选按钮
	private RadioButton rbPhoneOr;      //手机充值订单单选按钮
	private RadioButton rbLotteryOr;      //彩票订单单选按钮
	private RadioButton rbReviewOr;  //评价订单单选按钮
	private RadioGroup rgOrderType;		//订单分类  货品订单 手机充值订单 彩票订单
	Handler handler = new MyOrderHandler(this);
	/**
	 * Handed to OrderFilterPopup when onClick first builds it.
	 */
	private OrderFilter.Callback filterCallback = new OrderFilterCallback(this);

	/**
	 * Callers pass 1 from the search entry in onClick, and 0 from clearSearchForm and from the
	 * back key while the search overlay is up.
	 */
	private void setSoftKeyboard(int flag)
	{
		if (imm != null)
		{
			// Flag 1 shows the keyboard after 200 ms, posted to the search field. Any other flag hides it at
			// once. Nothing happens while imm is null.
			if (flag == 1)
			{
				// Posting to the search field runs the task on the UI thread 200 ms later.
				searchText.postDelayed(new ShowSoftKeyboardTask(this), 200L);
			}
			else
			{
				imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
			}
		}
	}

	/**
	 * No-op for every title operation type.
	 */
	@Override
	public void setTitleOperate(TitleOperate type)
	{
	}

	/**
	 * 加载订单
	 */
	final void loadOrders(int from, int rownum, boolean onlyFromCache)
	{
		// Each call replaces orderLoadTask with a new request for rows from page `from` of size
		// `rownum`, and its result goes to MyOrderCallback100. A true flag only enables the
		// request's cache: resetAndReload passes true for the first page and loadMore passes
		// false.
		loading.setVisibility(View.VISIBLE);
		orderLoadTask = new OrderListRequest(this, from, rownum);
		orderLoadTask.setShowLoading(false);
		// 设置过渡视图状态
		switchTitleLoading(false);
		// 执行task
		if(onlyFromCache) {
			orderLoadTask.setCacheEnable(true);
		}
		orderLoadTask.execute(new MyOrderCallback100(this), false);
	}

	/**
	 * 清除动画
	 * @param view
	 */
	private static void clearAnimation(View view)
	{
		// The check leaves views with no animation untouched; each animation helper here calls it
		// first so an old animation does not keep running under the new one.
		if (view.getAnimation() != null)
		{
			view.clearAnimation();
		}
	}

	/**
	 * 关闭订单类别筛选对话框
	 */
	final void closePop()
	{
		// Safe to call whether or not the popup is open, so onCheckedChanged and toggleTypePopup
		// can call it on every path.
		if (popupDialog != null)
		{
			if (popupDialog.isShowing())
			{
				popupDialog.dismiss();
			}
		}
	}

	/**
	 * 选择默认tab 处于待付款状态
	 */
	private void selectDefaultTab()
	{
		// setChecked fires the tab group's listener set in onCreate before the two flags are set,
		// so code the listener runs synchronously still sees their earlier values. isDefaultTab
		// arms the empty fallback, and cursor_no_scroll makes the cursor move take 10 ms instead
		// of 200 ms.
		tuiOrderBtn.setChecked(true);
		isDefaultTab = true;
		cursor_no_scroll = true;
	}

	/**
	 * 加载之前选择的订单
	 */
	final void loadCurrentTab()
	{
		// With no tab checked nothing loads. Only the all tab pages through resetAndReload, and
		// each of the other three tabs stores its own OrderListRequest2 in a field that is
		// replaced on every call.
		if (myorderAllBtn.isChecked()) {
			resetAndReload();
		}

		else if (tuiOrderBtn.isChecked()){
			loading.setVisibility(View.VISIBLE);
			int status = 1;
			// Wait-pay and wait-delivery differ only in the status passed (1 and 2) and in the
			// callback that gets the result.
			waitPayTask = new OrderListRequest2(this,status);
			waitPayTask.setEnabled(false);
			waitPayTask.setShowLoading(false);
			waitPayTask.execute(new MyOrderCallback101(this), false);
		}
		
		else if (tuanOrderBtn.isChecked()){
			loading.setVisibility(View.VISIBLE);
			int status = 2;
			waitDeliveryTask = new OrderListRequest2(this,status);
			waitDeliveryTask.setEnabled(false);
			waitDeliveryTask.setShowLoading(false);
			waitDeliveryTask.execute(new MyOrderCallback102(this), false);

		}

		else if (rbReviewOr.isChecked()){
			loading.setVisibility(View.VISIBLE);
			OrderParams orderParams = new OrderParams();
			orderParams.date="2";
			orderParams.status="6";
			// The review tab asks for one page of up to 30 orders, with fixed date and status
			// filters, and nothing here pages beyond it.
			orderParams.pageSize = "30";
			reviewOrderTask = new OrderListRequest2(this, orderParams);
			reviewOrderTask.setEnabled(false);
			reviewOrderTask.setShowLoading(false);
			reviewOrderTask.execute(new MyOrderCallback103(this), false);

		}
		
		
	}

	/**
	 * 重新加载订单
	 */
	final void resetAndReload()
	{
		// Hides the list, restores first-page paging state and fires a cache-enabled load.
		// Clearing isOrderKeyMode means a later switch to phone orders loads with false.
		list.setVisibility(View.GONE);
		currentPage = 1;
		pageSize = 5;
		loadedCount = 5;
		canLoadMore = true;
		isLoading = false;
		listOffset = 0;
		isOrderKeyMode = false;
		isReloading = true;
		// getFooterViewsCount counts every footer, but footerView is the only one this class adds;
		// removing it first keeps the load-more footer off the fresh first page.
		if (footerView != null && list.getFooterViewsCount() > 0) list.removeFooterView(footerView);
		loadOrders(currentPage, pageSize, true);
	}

	/**
	 * Records that the type popup is closed (arrow down) and always returns true.
	 */
	static boolean setTitleArrowDown(MyOrderActivity activity)
	{
		activity.isTitleArrowDown = true;
		return true;
	}

	/**
	 * 根据当前订单类型显示或隐藏刷新按钮
	 */
	static void updateRefreshButton(MyOrderActivity activity)
	{
		// The three branches are tried in order: lottery hides refresh; an active phone list after
		// a type switch is refreshed and refresh hidden; otherwise refresh and more are both
		// shown. moreBtn is only changed in the last branch.
		if (activity.isLotteryTab)
		{
			activity.refreshBtn.setVisibility(View.GONE);
		}
		else if (activity.phoneOrder.isActive() && activity.select_tag)
		{
			activity.phoneOrder.refresh();
			activity.refreshBtn.setVisibility(View.GONE);
		}
		else
		{
			activity.refreshBtn.setVisibility(View.VISIBLE);
			activity.moreBtn.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 显示更多菜单（搜索、筛选）
	 */
	static void showMoreMenu(MyOrderActivity activity)
	{
		// Each call builds a new MoreMenuPopup under the more button; both entries route to
		// onClick, which dismisses the menu after acting. Any exception is only printed.
		try
		{
			activity.moreMenuPopup = new MoreMenuPopup(activity.mActivity);
			if (activity.moreMenuPopup != null)
			{
				activity.search_popup_content = activity.moreMenuPopup.getContentView();
				activity.search_popup_content.findViewById(R.id.tv_order_search).setOnClickListener(activity);
				activity.search_popup_content.findViewById(R.id.tv_order_filter).setOnClickListener(activity);
				activity.moreMenuPopup.showAsDropDown(activity.findViewById(R.id.ll_order_more_content));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 加载更多订单
	 */
	static void loadMore(MyOrderActivity activity)
	{
		// The isLoading guard drops taps while a page is loading. currentPage is not advanced
		// here, so the request asks for whatever page is stored, and the footer button shows the
		// loading text and progress until the result arrives.
		if (!activity.isLoading)
		{
			activity.loadedCount = -1;
			activity.isLoading = true;
			activity.canLoadMore = false;
			activity.isReloading = false;
			if (activity.footerMoreButton != null)
			{
				activity.footerMoreButton.setText(R.string.str_loading);
			}
			if (activity.footerProgress != null)
			{
				activity.footerProgress.setVisibility(View.VISIBLE);
			}
			activity.isFootStateChanged = false;
			activity.loadOrders(activity.currentPage, activity.pageSize, false);
		}
	}

	/**
	 * Returns paging to page 1 with 5 rows, without touching the other paging flags.
	 */
	static void resetPaging(MyOrderActivity activity)
	{
		activity.currentPage = 1;
		activity.pageSize = 5;
	}

	/**
	 * Always returns true.
	 */
	static boolean markFootStateChanged(MyOrderActivity activity)
	{
		activity.isFootStateChanged = true;
		return true;
	}

	static void postDelayedMove(MyOrderActivity activity, float value)
	{
		// new Handler() binds to the calling thread's looper, so DelayedMoveRunnable runs there
		// 300 ms later with the given value.
		new Handler().postDelayed(new DelayedMoveRunnable(activity, value), 300L);
	}

	/**
	 * 淡出动画
	 */
	static void fadeOut(MyOrderActivity activity, View view)
	{
		// 200 ms from opaque to transparent; with fillAfter false the view is drawn fully opaque
		// again when the animation ends, unless FadeOutAnimationListener changes it.
		clearAnimation(view);
		Animation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(200L);
		animation.setFillAfter(false);
		animation.setAnimationListener(new FadeOutAnimationListener(activity));
		view.startAnimation(animation);
	}

	/**
	 * 切换标题箭头，显示或关闭订单类型弹窗
	 */
	static void toggleTypePopup(MyOrderActivity activity, TextView title)
	{
		// isTitleArrowDown true means the popup is closed. Opening shows the popup under the title
		// bar, fades in the dim background over 200 ms and hides refresh and more. Closing flips
		// the arrow back and calls closePop, without restoring those buttons.
		Drawable drawable;
		if (activity.isTitleArrowDown)
		{
			drawable = activity.getResources().getDrawable(R.drawable.gray_arrow_up);
			activity.isTitleArrowDown = false;
			activity.popupDialog.showAsDropDown(activity.findViewById(R.id.normal_title_layout));
			View background = activity.popView_backgroundalpha_layout;
			clearAnimation(background);
			Animation animation = new AlphaAnimation(0.0F, 1.0F);
			animation.setDuration(200L);
			animation.setFillAfter(false);
			animation.setAnimationListener(new FadeInAnimationListener(activity));
			background.startAnimation(animation);
			activity.refreshBtn.setVisibility(View.GONE);
			activity.moreBtn.setVisibility(View.GONE);
		}
		else
		{
			drawable = activity.getResources().getDrawable(R.drawable.gray_arrow);
			activity.isTitleArrowDown = true;
			activity.closePop();
		}
		// setCompoundDrawables draws using the drawable's own bounds, so they must be set or the
		// arrow would not show.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		title.setCompoundDrawables(null, null, drawable, null);
	}

	static void openCancelOrder(MyOrderActivity activity, String orderId)
	{
		// The order id travels as the "ORDER_ID" extra, and the start goes through UrlRouter
		// rather than startActivity.
		Intent intent = new Intent(activity, CancelOrderActivity.class);
		intent.putExtra("ORDER_ID", orderId);
		UrlRouter.start(activity, intent);
	}

	static void deleteOrder(MyOrderActivity activity, String orderId, OrderType type)
	{
		// The callback gets the request and the order type along with the activity.
		DeleteOrderRequest request = new DeleteOrderRequest(activity, orderId);
		request.execute(new DeleteOrderCallback(activity, request, type), false);
	}

	static void cancelOrder(MyOrderActivity activity, String orderId)
	{
		// Each call replaces orderDetailTask; CancelOrderCallback gets the id of the order being
		// taken off.
		activity.orderDetailTask = new CancelOrderRequest(activity, orderId);
		activity.orderDetailTask.execute(new CancelOrderCallback(activity, orderId), false);
	}

	/**
	 * 按关键字搜索订单
	 */
	static void searchOrders(MyOrderActivity activity, String keyWord)
	{
		// Keyword search always uses type 1 and date "2". The params ride on the intent as an
		// extra, so OrderParams must be Serializable or Parcelable.
		activity.searchOrderRequest_params.keyWord = keyWord;
		activity.searchOrderRequest_params.type = 1;
		activity.searchOrderRequest_params.date = "2";
		Intent intent = new Intent();
		intent.setClass(activity, OrderResultActivity.class);
		intent.putExtra("order_params", activity.searchOrderRequest_params);
		activity.startActivity(intent);
	}

	/**
	 * Marks loading finished and always returns false.
	 */
	static boolean clearLoading(MyOrderActivity activity)
	{
		activity.isLoading = false;
		return false;
	}

	/**
	 * 移动tab下方的动画条
	 */
	static void moveCursor(MyOrderActivity activity, int index)
	{
		clearAnimation(activity.cursor);
		// One tab step is two side margins plus the cursor image width. For example, a
		// 1080 px screen with a 60 px image gives offset 105 and step 270, so moving from tab 0 to
		// tab 2 slides the cursor from 0 to 540 px.
		int step = offset * 2 + lineWidth;
		Animation animation = new TranslateAnimation(activity.current_index * step, step * index, 0.0F, 0.0F);
		animation.setFillAfter(true);
		// cursor_no_scroll cuts the move to 10 ms so the default tab's cursor jumps into place;
		// clearCursorNoScroll sets it back to the 200 ms slide.
		animation.setDuration(activity.cursor_no_scroll ? 10L : 200L);
		activity.cursor.startAnimation(animation);
		// Updated right away, so another call during the slide starts from the new tab's position.
		activity.current_index = index;
		animation.setAnimationListener(new CursorAnimationListener(activity));
	}

	/**
	 * Always returns 1 after storing it.
	 */
	static int resetCurrentPage(MyOrderActivity activity)
	{
		activity.currentPage = 1;
		return 1;
	}

	static boolean clearCursorNoScroll(MyOrderActivity activity)
	{
		activity.cursor_no_scroll = false;
		return false;
	}

	/**
	 * Adapter rows and olist are held apart, so both are cleared; listOffset also goes back to 0.
	 */
	static void clearOrders(MyOrderActivity activity)
	{
		if (activity.adapter != null)
		{
			activity.adapter.clear();
		}
		if (!activity.olist.isEmpty())
		{
			activity.olist.clear();
		}
		if (activity.listOffset != 0)
		{
			activity.listOffset = 0;
		}
	}

	/**
	 * 无订单时显示空页面
	 */
	static void updateEmptyView(MyOrderActivity activity)
	{
		// An empty list shows the empty page and drops the load-more footer.
		if (activity.olist.size() == 0)
		{
			activity.emptyLay.setVisibility(View.VISIBLE);
			activity.list.removeFooterView(activity.footerView);
		}
		else
		{
			activity.emptyLay.setVisibility(View.GONE);
		}
	}

	/**
	 * 默认的待付款tab没有订单时切换到全部订单
	 */
	static void switchToAllIfEmpty(MyOrderActivity activity)
	{
		// All three conditions must hold: wait-pay checked, no orders, and the tab chosen by
		// selectDefaultTab. Clearing isDefaultTab makes the fallback happen at most once, and
		// checking the all tab fires the tab listener.
		if (activity.tuiOrderBtn.isChecked() && activity.olist.isEmpty() && activity.isDefaultTab)
		{
			activity.myorderAllBtn.setChecked(true);
			activity.isDefaultTab = false;
		}
	}

	/**
	 * 清空搜索
	 */
	public final void clearSearchForm()
	{
		// Also run from onPause, so search text and keyboard are gone when the screen comes back.
		searchText.clearFocus();
		searchText.setText("");
		setSoftKeyboard(0);
	}

	/**
	 * 返回选中的订单号
	 * @param orderId 订单号
	 */
	public final void returnOrderId(String orderId)
	{
		// Hands the chosen id back to the caller as "order_id" with RESULT_OK and closes this
		// screen.
		Intent intent = new Intent();
		intent.putExtra("order_id", orderId);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public final void onOrderTypeChosen(String orderId, OrderType type)
	{
		if (!ImageUtils.isBlank(orderId))
		{
			final CustomDialog dialog = new CustomDialog(this, R.string.tips,
					R.string.sure_to_delete, R.string.dialog_ok, R.string.cancel,
					true);
			dialog.setButtonListener(new OrderTypeDialogCallback(this, orderId, type, dialog));
			dialog.show();
			AppLogger.info("ShopApp", "删除的订单->" + orderId);
		}
	}

	@Override
	public final void onRefresh()
	{
		// Drops the adapter rows and reloads the checked tab; olist is not cleared here.
		adapter.clear();
		loadCurrentTab();
	}

	/**
	 * 显示revoke对话框
	 * @param orderId 订单号
	 */
	@Override
	public final void onTextSubmit(String orderId)
	{
		// Blank ids are ignored; otherwise a take-off confirmation opens, and OrderDialogCallback
		// gets the id and dialog.
		if (!ImageUtils.isBlank(orderId))
		{
			final CustomDialog dialog = new CustomDialog(this, R.string.order_take_off,
					R.string.order_whether_take_off, R.string.order_take_off, R.string.back,
					false);
			dialog.setButtonListener(new OrderDialogCallback(this, orderId, dialog));
			dialog.show();
		}
	}

	/**
	 * 切换订单类型
	 */
	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int buttonId)
	{
		// Each branch sets the title and shows only its own content area. Every path, including an
		// unknown id, then sets select_tag and closes the type popup.
		switch (buttonId){
			case R.id.rb_product_order:
				isLotteryTab = false;
				setTitleInfo(this.getString(R.string.product_order_type));
				listLimit = 2000;
				refreshBtn.setVisibility(View.VISIBLE);
				moreBtn.setVisibility(View.VISIBLE);
				lotteryLay.setVisibility(View.GONE);
				product_order_layout.setVisibility(View.VISIBLE);
				phoneOrder.setVisibility(View.GONE);
				tabLayout.setVisibility(View.VISIBLE);
				loadCurrentTab();
				break;
			case R.id.rb_phone_order:
				isLotteryTab = false;
				setTitleInfo(this.getString(R.string.phone_recharge_order_type));
				// This branch leaves the refresh button's visibility as it was and hides the
				// footer and tabs before the phone list loads.
				listLimit = 1000;
				// 加载手机订单
				emptyLay.setVisibility(View.GONE);
				moreBtn.setVisibility(View.GONE);
				lotteryLay.setVisibility(View.GONE);
				product_order_layout.setVisibility(View.GONE);
				phoneOrder.setVisibility(View.VISIBLE);
				list.removeFooterView(footerView);
				tabLayout.setVisibility(View.GONE);
				phoneOrder.load(isOrderKeyMode);
				break;
			case R.id.rb_lottery_order:
				isLotteryTab = true;
				refreshBtn.setVisibility(View.GONE);
				setTitleInfo(this.getString(R.string.lottery_order_type));
				// 加载彩票订单
				emptyLay.setVisibility(View.GONE);
				moreBtn.setVisibility(View.GONE);
				phoneOrder.setVisibility(View.GONE);
				product_order_layout.setVisibility(View.GONE);
				tabLayout.setVisibility(View.GONE);
				lotteryLay.setVisibility(View.VISIBLE);
				// Views are cleared and the lottery fragment replaces the earlier one in the same
				// container, so each selection keeps a single fragment instance.
				lotteryLay.removeAllViews();
				FragmentManager supportFragmentManager = getSupportFragmentManager();
				FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
				// A new fragment is built for every lottery selection.
				FragmentCiaopiaoOrderList fragmentCiaopiaoOrderList = new FragmentCiaopiaoOrderList(this);
				fragmentTransaction.replace(R.id.caipiao_ll, fragmentCiaopiaoOrderList);
				fragmentTransaction.commit();
				break;
			default:
				break;
		}
		select_tag = true;
		closePop();
	}

	@Override
	public void errorLayoutOnClick() {
		// 失败页点击
		resetAndReload();
	}

	@Override
	public void onClick(View view)
	{
		// Handles the two entries of the more menu; after any click, including other ids, the more
		// menu is dismissed if it exists.
		switch (view.getId())
		{
			case R.id.tv_order_search:
			{
				if (searchOrderRequest_params != null)
				{
					searchOrderRequest_params = null;
				}
				searchOrderRequest_params = new OrderParams();
				popView.setVisibility(View.VISIBLE);
				searchText.setFocusable(true);
				searchText.requestFocus();
				setSoftKeyboard(1);
				clearAnimation(searchLayout);
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchLayout.getLayoutParams();
				Log.i("marginleft", "" + layoutParams.leftMargin);
				// 搜索栏滑入动画
				Animation animation = new TranslateAnimation(300.0F, layoutParams.leftMargin - 40, 0.0F, 0.0F);
				animation.setDuration(200L);
				animation.setFillAfter(false);
				searchLayout.startAnimation(animation);
				break;
			}
			case R.id.tv_order_filter:
				try
				{
					// The filter popup is built once and reused, keeping its state between
					// openings.
					if (filterPopup == null)
					{
						filterPopup = new OrderFilterPopup(mActivity, filterCallback);
					}
					if (filterPopup != null)
					{
						filterPopup.showAtLocation(findViewById(R.id.rl_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				break;
			default:
				break;
		}
		if (moreMenuPopup != null)
		{
			moreMenuPopup.dismiss();
		}
	}


//----------------------------------------------+
// Activity
//----------------------------------------------+

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.myorder);
		mActivity = this;
		
		listLimit = 2000;
		
		imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
		// Defaults to false when the extra is absent.
		isOrderKeyMode = getIntent().getBooleanExtra("order_key", false);
		app = (DDApplication) getApplication();

		popView_backgroundalpha_layout = findViewById(R.id.popupwindow_background_alpha_layout);
		listContainer = (ViewFlipper) findViewById(R.id.ViewFlipper);
		inflater = (LayoutInflater) getSystemService(
				Service.LAYOUT_INFLATER_SERVICE);
		emptyLay = (LinearLayout) findViewById(R.id.order_no_data);
		no_data_tip = (TextView) findViewById(R.id.tv_no_data_tip);
		loadingErrorLayout = (RelativeLayout)findViewById(R.id.loading_error_layout);
		lotteryLay = (LinearLayout)findViewById(R.id.caipiao_ll);
		list = (ListView) findViewById(R.id.myorder_list);
		myorderRadioGroup = (RadioGroup) findViewById(R.id.myorder_rg_tab);
		head_loading = (ProgressBar) findViewById(R.id.normal_title_operate_loading);
		loading = (ProgressBar) findViewById(R.id.loading);
		tabLayout = (RelativeLayout) findViewById(R.id.myorder_tab_rl);

		if (isOrderKeyMode)
		{
			tabLayout.setVisibility(View.GONE);
		}
		
		moreBtn = (Button) findViewById(R.id.btn_more);
		refreshBtn = (Button) findViewById(R.id.btn_refresh_order);
		popView = (View) findViewById(R.id.search_layer);
		searchLayout = (RelativeLayout) findViewById(R.id.search_title);
		myorderAllBtn = (RadioButton) findViewById(R.id.rb_order_all);
		tuiOrderBtn = (RadioButton) findViewById(R.id.rb_order_wait_pay);
		tuanOrderBtn =(RadioButton) findViewById(R.id.rb_order_wait_delivery);
		rbReviewOr =(RadioButton) findViewById(R.id.rb_order_review);

		findViewById(R.id.ll_order_more_content).setOnClickListener(new MyOrderReloadClickListener(this));
		findViewById(R.id.order_search_cancel).setOnClickListener(new HidePanelAndRefreshClickListener(this));
		
		popView.setOnClickListener(new HidePanelAndReloadClickListener(this));
		// 搜索编辑框
		searchText = (EditText) findViewById(R.id.search_edit_input);
		searchText.setOnFocusChangeListener(new SearchFocusListener(this, searchText));
		searchText.addTextChangedListener(new SearchTextWatcher(this));
		searchText.setOnEditorActionListener(new SearchEditorActionListener(this, searchText));
		// 清除
		clearButton = (ImageButton) findViewById(R.id.del_activate_coupon_num);
		clearButton.setOnClickListener(new ClearSearchClickListener(this));
		// 动画条
		cursor = (ImageView) findViewById(R.id.myorder_cursor_line);

		// 手机订单
		phoneOrder = (MyPhoneOrder) findViewById(R.id.myorder_phone);
		phoneOrder.setLoadingListener(new LoadingVisibilityListener(this));
		// 货品订单布局
		product_order_layout = (RelativeLayout)findViewById(R.id.myorder_product_rl);
		// more View
		footerView = inflater.inflate(R.layout.more,null);
		footerMoreButton = (Button)footerView.findViewById(R.id.list_btn_more);
		footerProgress = (View)footerView.findViewById(R.id.list_progress_more);
		footerProgress.setVisibility(View.GONE);
		footerMoreButton.setText(R.string.str_see_more);
		footerMoreButton.setOnClickListener(new OrderLoadMoreListener(this));
		// 加载更多
		list.addFooterView(footerView);
		// 订单适配器
		adapter = new OrderAdapter(this);
		adapter.setSelectMode(isOrderKeyMode);
		adapter.enableSelectAll();
		adapter.setOnLoadingListener(new OrderLoadingListener(this));
		list.setAdapter(adapter);
		// 订单部分监听
		adapter.setReminderListener((TextCallback) this);
		adapter.setSelectionListener((OrderTypeCallback) this);
		adapter.setPriceListener((RefreshCallback) this);
		// 设置ListView监听
		list.setOnScrollListener(new OrderScrollListener(this));
		
		
		// The cursor image's pixel width is taken by decoding the drawable resource once.
		lineWidth = BitmapFactory.decodeResource(getResources(), R.drawable.order_cursor).getWidth();
		Log.i("lineWidth", "" + lineWidth);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		Matrix matrix = new Matrix();
		float linewidth = screenW / 4.0F;
		// Centres the cursor image in the first quarter of the screen (four tabs); for example, a
		// 720 px screen with a 40 px image gives quarter 180 and offset (180 - 40) / 2 = 70.
		offset = (int) ((linewidth - lineWidth) / 2.0F);
		matrix.postTranslate(offset, 0.0F);
		cursor.setImageMatrix(matrix);

		myorderRadioGroup.setOnCheckedChangeListener(new OrderTabListener(this));
		String action = getIntent().getStringExtra("action");
		if (!TextUtils.isEmpty(action)){

			Log.i("MyOrderActivityAction", action);
		if (action.startsWith("myorder://"))
		{
			selectDefaultTab();
		} else if (action.startsWith("payorder://"))
		{
			tuiOrderBtn.setChecked(true);
		} else if (action.startsWith("confirmorder://"))
		{
			tuanOrderBtn.setChecked(true);
		} else if (action.startsWith("revieworder://"))
		{
			rbReviewOr.setChecked(true);
		}else
		{
			selectDefaultTab();
		}
		} else
		{
			selectDefaultTab();
		}
		setTitleInfo(this.getString(R.string.product_order_type));
		PreferenceStore preferences = PreferenceStore.getInstance(this,"ORDER_TIP");
		// The title tip shows while the stored flag is true, then the flag is written false so it
		// does not show again.
		if (preferences.getBoolean("order_toast"))
		{
			showTitleToast(getString(R.string.order_title_tips),0);
			preferences.put("order_toast",false).commit();
		}

		// 分类popWindow
		popupDialog = new OrderTypePopup(this);
		// 设置PopWindow隐藏监听
		popupDialog.setOnDismissListener(new MyOrderPopupDismissListener(this));
		if(popupDialog != null) {
			View view = popupDialog.getContentView();
			rgOrderType = (RadioGroup) view.findViewById(R.id.rg_order_type);
			rbProductOr = (RadioButton) view.findViewById(R.id.rb_product_order);
			rbPhoneOr = (RadioButton) view.findViewById(R.id.rb_phone_order);
			rbLotteryOr = (RadioButton) view.findViewById(R.id.rb_lottery_order);
			rgOrderType.setOnCheckedChangeListener(this);
		}

		// 设置title条目点击监听
		TextView title = getTitleTextView();
		// The title view may be null; then the type popup cannot be opened from the title.
		if(title!=null){
			title.setOnClickListener(new TitleClickListener(this, title));
		}
		refreshBtn.setOnClickListener(new MyOrderRetryClickListener(this));
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Only references are dropped here; nothing in this method stops a request that is already
		// running.
		app.orderManager = null;
		
		clearAnimation(cursor);
		
		if (orderLoadTask != null)
			orderLoadTask = null;
		
		if (waitPayTask != null)
			waitPayTask = null;
		
		if (waitDeliveryTask != null)
			waitDeliveryTask = null;
		
		if (reviewOrderTask != null)
			reviewOrderTask = null;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// While the search overlay is up, back closes it and the keyboard and returns false
			// instead of finishing.
			if (popView.getVisibility() == View.VISIBLE)
			{
				popView.setVisibility(View.GONE);
				setSoftKeyboard(0);
				return false;
			}
			finish();
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		clearSearchForm();
		popView.setVisibility(View.GONE);
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog)
	{
		// For ids that fail AppConfig.isOkCode, dialogs 0, 1 and 2 are removed so they are built
		// fresh next time; other ids are left as they are.
		if (!AppConfig.isOkCode(id))
		{
			switch (id)
			{
			case 0:
				removeDialog(0);
				break;
			case 1:
				removeDialog(1);
				break;
			case 2:
				removeDialog(2);
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	protected void onStop()
	{
		// The refresh button is shown again, except on the lottery tab, because the type popup may
		// have hidden it when the screen stopped.
		if (!isLotteryTab)
		{
			refreshBtn.setVisibility(View.VISIBLE);
		}
		super.onStop();
	}

}
