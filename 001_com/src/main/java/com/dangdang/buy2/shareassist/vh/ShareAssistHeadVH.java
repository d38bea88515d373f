/*
 * Binds the header of the assist campaign page from a ShareAssistInfo: the sharer's avatar and
 * product, the helper list, an optional coupon strip, the winner list and a countdown in seconds.
 * onBind stores the data in headData, which the init methods, the click handler and the countdown
 * all read and change, so it must be assigned before any of them runs. A HeadHandler turns message
 * 1 into a once-per-second run() loop that decrements headData.countdown and redraws the counter,
 * and turns message 2 into posting countdownTask. onUnBind records the unbind time and clears all
 * queued work, and the next startCountdown subtracts the seconds that passed in between.
 */
package com.dangdang.buy2.shareassist.vh;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.shareassist.ShareAssistAdapter;
import com.dangdang.buy2.shareassist.fragment.ShareAssistRuleFragment;
import com.dangdang.buy2.shareassist.model.ShareAssistCouponItem;
import com.dangdang.buy2.shareassist.model.ShareAssistInfo;
import com.dangdang.buy2.shareassist.model.ShareAssistUser;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.ref.WeakReference;

/**
 * 助力活动 平台助力 首页VH
 */
@NBSInstrumented
public class ShareAssistHeadVH extends DDLayoutVH implements View.OnClickListener, Runnable {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Set on each non-null bind and read without null checks by the init methods, startCountdown,
	 * onClick and run.
	 */
	private ShareAssistInfo headData;	//首页header数据
	/**
	 * Created on the first strategy click with the rule text present at that moment, then reused
	 * for later clicks.
	 */
	private ShareAssistRuleFragment ruleFragment;	// 活动规则
	/**
	 * Posted by postAutoScroll when the handler receives message 2.
	 */
	private Runnable countdownTask = new AutoScrollRunnable(this);
  /**
   * Zero means there is no unbind gap to account for; startCountdown resets it to zero after using
   * it.
   */
  private long lastUnbindTime;	// 最后一次unbind操作时间戳

	@Override
	public final int layoutId() {
		return R.layout.vh_share_assist_head;
	}

	 /**
	  * Assigned only in the constructor. After releaseHandler sets it to null, no countdown or
	  * winner-list message is posted again for this holder.
	  */
	 HeadHandler handler;

	public ShareAssistHeadVH(Context context, View contentView) {
		super(context, contentView);
		if (handler == null) {
			handler = new HeadHandler(this);
		}
		avatarView = (ImageView) contentView.findViewById(R.id.iv_user_image);
		nameView = (TextView) contentView.findViewById(R.id.tv_user_name);
		strategyView = (TextView) contentView.findViewById(R.id.tv_strategy);
		productImageView = (ImageView) contentView.findViewById(R.id.iv_product_image);
		productNameView = (TextView) contentView.findViewById(R.id.tv_product_name);
		productLayout = contentView.findViewById(R.id.rl_product_layout);
		winnerList = ((RecyclerView) contentView.findViewById(R.id.rcy_winner));
		assistResultView = (TextView) contentView.findViewById(R.id.tv_assist_result);
		assistList = (RecyclerView) contentView.findViewById(R.id.recycler_view_assist);
		inviteLayout = contentView.findViewById(R.id.rl_invite_assist_layout);
		counterWordView = (TextView) contentView.findViewById(R.id.tv_counter_word);
		counterView = (EasyTextView) contentView.findViewById(R.id.etv_counter);
		inviteButton = (TextView) contentView.findViewById(R.id.tv_invite);
		goSomewhereView = (TextView) contentView.findViewById(R.id.tv_go_somewhere);
		couponList = (RecyclerView) contentView.findViewById(R.id.recycler_view_coupon);
		assistEndView = (TextView) contentView.findViewById(R.id.tv_assist_end);
		lookCouponView = (EasyTextView) contentView.findViewById(R.id.etv_look_coupon);
		tipView = contentView.findViewById(R.id.tv_tip);
		// One listener serves all five clickable views, and onClick tells them apart by identity.
		strategyView.setOnClickListener(this);
		inviteButton.setOnClickListener(this);
		goSomewhereView.setOnClickListener(this);
		lookCouponView.setOnClickListener(this);
		productLayout.setOnClickListener(this);
	}

	@Override
	public void onBind(int position, Object data) {
		ShareAssistInfo assistInfo = (ShareAssistInfo) data;
		if (PatchProxy.proxy(new Object[]{position, assistInfo}, this, patchRedirect, false, 19244, new Class[]{int.class, ShareAssistInfo.class}, void.class).isSupported) {
			return;
		}
		if (assistInfo == null) {
			ViewUtils.hide(root);
			return;
		}
		ViewUtils.show(root);
		// Must be stored before the init methods and startCountdown below, because they read
		// headData rather than the argument.
		headData = assistInfo;
		ImageLoader.getInstance().load(context, assistInfo.userImage,avatarView);
		nameView.setText(assistInfo.userName + " 购得一本好书推荐给您哟~");
		ImageLoader.getInstance().load(context, assistInfo.productImage, productImageView);
		productNameView.setText(assistInfo.productName);
		assistResultView.setText(assistInfo.assistResult);

		initAssistListView();
		//助力倒计时，强制显示为此
		counterWordView.setText("助力倒计时");
		// assistEndView shows while lotteryStatus is non-zero and time remains. goSomewhereView
		// below covers a non-zero status with no time left, so at most one of the two is visible.
		if (assistInfo.lotteryStatus != 0 && assistInfo.assistLeftTime > 0) {
			ViewUtils.show(assistEndView);
		} else {
			ViewUtils.hide(assistEndView);
		}

		initCouponList();

		// 活动类型为1时显示提示
		if (assistInfo.activityType == 1) {
			ViewUtils.show(tipView);
		} else {
			ViewUtils.hide(tipView);
		}
		//优惠券抽奖，显示查看我的优惠券
		if (assistInfo.activityType == 2 && !ListUtils.isEmpty(assistInfo.coupons)) {
			ViewUtils.show(lookCouponView);
		} else {
			ViewUtils.hide(lookCouponView);
		}
		
		// 助力结束时显示去首页逛逛
		if (assistInfo.lotteryStatus != 0 && assistInfo.assistLeftTime <= 0) {
			ViewUtils.show(goSomewhereView);
		} else {
			ViewUtils.hide(goSomewhereView);
		}
		// 显示邀请助力区
			if (assistInfo.lotteryStatus == 0) {
				if (assistInfo.assistLeftTime > 0) {
					inviteButton.setText("邀请好友助力");
					counterWordView.setText("助力倒计时");
				} else {
					// 助力已结束，显示去首页逛逛
					inviteButton.setText("去首页逛逛");
					counterWordView.setText("开奖倒计时");
				}
				ViewUtils.show(inviteLayout);
			} else {
				ViewUtils.hide(inviteLayout);
				
			}
		initWinnerList();

		startCountdown();
	}

	// 启动倒计时
	private void startCountdown() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19248, new Class[0], void.class).isSupported) {
			return;
		}
		// A negative countdown hides the counter and starts no loop.
		if (headData.countdown >= 0) {
			long current = System.currentTimeMillis();
			// Subtracts the whole seconds that elapsed since onUnBind. For example, a countdown of
			// 600 and 2500 ms away gives 600 - 2 = 598, and the remaining 500 ms is dropped. A
			// clock that moved backwards leaves the value unchanged.
			if (lastUnbindTime != 0 && current > lastUnbindTime) {
				long interval = current-lastUnbindTime;
				long temp = interval/1000;
				headData.countdown = (int) (headData.countdown - temp);
			}
			ViewUtils.show(counterView);
			if (handler != null) {
				// Clearing a pending message 1 and any queued run() first keeps a rebind from
				// starting a second per-second loop alongside the old one.
				handler.removeMessages(1);
				handler.removeCallbacks(this);
				handler.sendEmptyMessage(1);
			}
		} else {
			ViewUtils.hide(counterView);
		}
		// Reset so that a later bind without an unbind in between subtracts nothing.
		lastUnbindTime = 0;
	}

	private ShareAssistAdapter assistAdapter;	//中奖名单适配器

	//初始化中奖名单
	private void initWinnerList() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19245, new Class[0], void.class).isSupported) {
			return;
		}
		// Message 2 is cleared before each reload and sent again only when there is more than one
		// winner, so a single winner row gets no countdownTask posting.
		if (ListUtils.isEmpty(headData.winners)) {
			ViewUtils.hide(winnerList);
		} else {
			if (handler != null) {
				handler.removeMessages(2);
			}
			ViewUtils.show(winnerList);
			// The adapter and layout manager are created once per holder and reused across binds.
			// The adapter is attached again each time because onUnBind detaches it.
			if (assistAdapter == null) {
				assistAdapter = new ShareAssistAdapter(context);
				winnerList.setLayoutManager(new LinearLayoutManager(context));
			}
			winnerList.setAdapter(assistAdapter);
			assistAdapter.setItems(headData.winners);
			if (handler != null && headData.winners.size() > 1) {
				handler.sendEmptyMessage(2);
			}
		}
	}

	/**
	 * 初始化优惠券列表
	 */
	private void initCouponList() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19247, new Class[0], void.class).isSupported) {
			return;
		}
		// The coupon strip appears only for activityType 2 with at least one coupon.
		if (headData.activityType != 2) {
			ViewUtils.hide(couponList);
			return;
		}
		if (headData.coupons == null || headData.coupons.size() <= 0) {
			ViewUtils.hide(couponList);
			return;
		}
		// Several coupons get 8dp of list padding on the left and none on the right; a single
		// coupon is inset 12dp on both sides.
		if (headData.coupons.size() > 1) {
			couponList.setPadding(CommonUtils.dpToPx(context, 8), 0, CommonUtils.dpToPx(context, 0), 0);
		} else {
			couponList.setPadding(CommonUtils.dpToPx(context, 12), 0, CommonUtils.dpToPx(context, 12), 0);
		}
		// 对最后一个优惠券设置标志，以保证该优惠券显示两倍以上的margin值
		ShareAssistCouponItem item = headData.coupons.get(headData.coupons.size() - 1);
		if (item != null) {
			item.isLast = true;
		}
		ViewUtils.show(couponList);
		// A new horizontal layout manager and adapter are built on each bind, so the strip shows
		// the coupons of the current bind.
		LinearLayoutManager failEntryLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);  
		couponList.setLayoutManager(failEntryLayoutManager);
		DDCommonAdapter adapter = new DDCommonAdapter(context);
		adapter.setModelBinder(new CouponVHAdapter(this));
		couponList.setAdapter(adapter);
		adapter.addAll(headData.coupons);
	}
	private EasyTextView lookCouponView;	// 查看我的优惠券
	private View tipView;	// 提示文案

	/**
	 * 初始化邀请助力列表
	 */
	private void initAssistListView() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19246, new Class[0], void.class).isSupported) {
			return;
		}
		// Flags the final helper; ShareAssistUserVH reads isLast to widen that entry's right
		// padding. With no helpers, nothing is flagged.
		if (headData.assistUsers != null && headData.assistUsers.size() > 0) {
			ShareAssistUser lastUser = headData.assistUsers.get(headData.assistUsers.size() - 1);
			if (lastUser != null) {
				lastUser.isLast = true;
			}
		}
		LinearLayoutManager failEntryLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);  
		assistList.setLayoutManager(failEntryLayoutManager);
		DDCommonAdapter adapter = new DDCommonAdapter(context);
		assistList.setAdapter(adapter);
		adapter.addAll(headData.assistUsers);
	}

	private ImageView avatarView;	// 用户头像
	private TextView nameView;	//	用户名+需知语
	private TextView strategyView;	//攻略
	private ImageView productImageView;	// 商品图像
	private TextView productNameView;	// 商品名称
	private View productLayout;	// 跳转商品详情页的跳转区域，包含图像与名称

	RecyclerView winnerList;	// 中奖名单列表
	private TextView assistResultView;	// 活动结果
	private RecyclerView assistList;	// 参与助力名单
	private View inviteLayout;	// 邀请助力的布局
	private TextView counterWordView; // 倒计时标题

	private EasyTextView counterView;	// 倒计时
	private TextView inviteButton;	// 邀请好友助力按钮/去首页逛逛按钮
	private TextView goSomewhereView;	// 去首页逛逛按钮

	private RecyclerView couponList;	// 优惠券列表
	private TextView assistEndView;	// 助力结束显示

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 19249, new Class[]{View.class}, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Views are compared by identity, so each branch handles exactly one view, except the
		// invite branch, which handles two.
		if (v == strategyView) {  // 攻略
			if (!CommonUtils.isEmptyString(headData.rule)) {
				if (ruleFragment == null) {
					ruleFragment = ShareAssistRuleFragment.newInstance(headData.rule);
				}
				// The rules dialog opens only when context is a NormalActivity, using its support
				// fragment manager and an empty tag.
				if (context instanceof NormalActivity) {
					ruleFragment.show(((NormalActivity) context).getSupportFragmentManager(), "");
				}
			}
		} else if (v == inviteButton || v == goSomewhereView) {
			// Delegates to the outer listener only while lotteryStatus is 0 and assistLeftTime is
			// positive; otherwise both buttons route to the index page.
			if (headData.lotteryStatus == 0 && headData.assistLeftTime > 0) { //未中奖，未过期
				if (onClickListener != null) {
					onClickListener.onClick(v);
				}
			} else {  // 中奖了/助力时间过了
				UrlDispatcher.getInstance().route(context, "index://").start();
			}
		} else if (v == lookCouponView) { // 查看我的优惠券
			UrlDispatcher.getInstance().route(context, "coupon://").start();
		} else if (v == productLayout) {
      // The product page opens only when a productId is present, and that id is appended to the
      // route.
      if (!CommonUtils.isEmptyString(headData.productId)) {
      	UrlDispatcher.getInstance().route(context, "product://pid=" + headData.productId).start();
      }
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public void run() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19250, new Class[0], void.class).isSupported) {
			return;
		}
    // Counting and rescheduling happen only while lotteryStatus is 0. Otherwise the loop stops and
    // the counter keeps its last text.
    if (headData.lotteryStatus == 0) {
    	// Each tick subtracts one second and posts the next tick 1000 ms later, so the value can
    	// drop below zero, which updateTimeCounter shows as all zeros.
    	headData.countdown--;
    	updateTimeCounter(headData.countdown);
    	if (handler != null) {
    		handler.postDelayed(this, 1000);
    	}
    }
	}

	private void updateTimeCounter(long timeByLeft) {
		if (PatchProxy.proxy(new Object[]{new Long(timeByLeft)}, this, patchRedirect, false, 19252, new Class[]{long.class}, void.class).isSupported) {
			return;
		}
		// For example, 3725 seconds gives hour 1, remainder 125, minute 2 and second 5. Each part
		// goes through formatTwoDigits, and colons are appended to the first two. Hours of 100 or
		// more (360000 seconds and up) are capped at 99.
		if (timeByLeft > 0) {
			long hour = timeByLeft / 3600;
			long second = timeByLeft % 3600;
			long minute = second / 60;
			second = second % 60;
			if (hour >= 100) {
				hour = 99;
			}
			counterView.setLeftText(StringUtils.formatTwoDigits(hour) + ":");
			counterView.setCenterText(StringUtils.formatTwoDigits(minute) + ":");
			counterView.setRightText(StringUtils.formatTwoDigits(second));
		} else {
			counterView.setLeftText("00:");
			counterView.setCenterText("00:");
			counterView.setRightText("00");
		}
	}

	// 投递倒计时任务
	private void postCountdown() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19253, new Class[0], void.class).isSupported) {
			return;
		}
		// Posts run() to the handler's queue; handleMessage calls this for message 1.
		if (handler != null) {
			handler.post(this);
		}
	}

	// 投递中奖名单滚动任务
	private void postAutoScroll() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19251, new Class[0], void.class).isSupported) {
			return;
		}
		if (handler != null) {
			handler.post(countdownTask);
		}
	}

	// 释放Handler
	public final void releaseHandler() {
		// Drops every queued message and callback, then nulls the handler. The handler is not
		// recreated, so countdown and winner messages stop for the rest of this holder's life.
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19254, new Class[0], void.class).isSupported) {
			return;
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
	}

  @Override
  public void onUnBind() {
  	if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19255, new Class[0], void.class).isSupported) {
  		return;
  	}
  	super.onUnBind();
		// Recorded so that the next startCountdown can subtract the seconds spent unbound.
		lastUnbindTime = System.currentTimeMillis();
		// Queued work is cleared only when winnerList is non-null; the handler itself is kept for
		// the next bind.
		if (winnerList != null) {
			winnerList.setAdapter(null);
			if (handler != null) {
				handler.removeCallbacksAndMessages(null);
			}
		}
  }
  
  /**
   * Reaches the holder through a WeakReference, so queued messages do not keep the holder
   * reachable. Once the holder is collected, messages are ignored.
   */
  static final class HeadHandler extends Handler {
		public static ChangeQuickRedirect patchRedirect;
		WeakReference<ShareAssistHeadVH> vhRef;

		public HeadHandler(ShareAssistHeadVH vhRef) {
			this.vhRef = new WeakReference<ShareAssistHeadVH>(vhRef);
		}

		@Override
		public final void handleMessage(Message msg) {
			if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 19257, new Class[]{Message.class}, void.class).isSupported) {
				return;
			}
			ShareAssistHeadVH mvh = this.vhRef.get();
			if (mvh != null) {
				// Message 1 starts the countdown loop and message 2 posts countdownTask; any other
				// code does nothing.
				if (msg.what == 1) {
					mvh.postCountdown();
				} else if (msg.what == 2) {
					mvh.postAutoScroll();
					return;
				}
			}
		}
	}
}
