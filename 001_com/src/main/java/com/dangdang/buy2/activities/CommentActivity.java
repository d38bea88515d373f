/*
 * Hosts one of four review-editing fragments, chosen from the launching intent's extras by comment
 * status (0 for a first review, anything else for a follow-up) and product type (4 or any other
 * value), and wires the submit and anonymity views, which differ between the two product-type
 * layouts. setupFragment packs the extras into a CommentEntity and passes the same bundle to the
 * fragment. Fragment results arrive through onCommentResult and showLoading, image compression
 * runs on a background executor, and MessageHandler turns posted message codes into loading and
 * anonymity updates. finish() is routed through onBackPressed, and closeActivity is the only place
 * that calls super.finish.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.AgainBookCommentFragment;
import com.dangdang.buy2.fragment.AgainCommentFragment;
import com.dangdang.buy2.fragment.WriteBookCommentFragment;
import com.dangdang.buy2.fragment.WriteCommentFragment;
import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.buy2.widget.CustomAnimRatingBar;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.List;

/**
 * 填写评论类
 * 
 */
@NBSInstrumented
public class CommentActivity extends NormalActivity {
	/**
	 * Read by the PatchProxy.proxy guard at the top of each method in this class; the nested
	 * classes keep their own handle.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Rebuilt on every setupFragment run and handed to the fragment under the bundle key
	 * "comment".
	 */
	private CommentEntity commentEntity;
	/**
	 * onBackPressed casts this to the type-4 fragment matching commentStatus, and onActivityResult
	 * forwards to it, so both need setupFragment to have run first.
	 */
	private Fragment currentFragment;
	private RelativeLayout submitContainer;
	private LinearLayout bookSubmitContainer;
	private View submitView;
	/**
	 * 0 selects the first-review fragments; any other value selects the follow-up ones and hides
	 * the anonymity toggle.
	 */
	private int commentStatus = 0;
	/**
	 * Message codes that MessageHandler handles; code 11, for anonymity changes, is written
	 * inline.
	 */
	private static final int LD_LOADING_IMAGES = 10;
	private static final int LD_LOADING_IMAGES_FAILED = 101;
	/**
	 * Value 4 selects the book_* views and fragments; every other value uses the rl_/tv_ views.
	 */
	private int productType = 0;
	TextView anonymityText;
	/**
	 * Deserialized from extras or rebuilt from "productinfo", then returned to the caller when a
	 * submit succeeds.
	 */
	private OrderType.WaitPay reviewData;
	ReviewActions listener;
	/**
	 * The handler holds only a weak reference back to this activity.
	 */
	MessageHandler handler;
	/**
	 * When true, onBackPressed closes at once without the confirmation dialog.
	 */
	boolean forceExit = false;
	boolean pendingSubmit = false;
	public boolean ready = false;

	public interface ToggleCallback {
		void onToggle(boolean stateVal);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		// When the proxy result reports isSupported, the body is skipped; the instrumentation end
		// call still runs so the trace stays balanced.
		if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, changeQuickRedirect, false, 2720, new Class[] { Bundle.class }, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		handler = new MessageHandler(this);
		setPageId(1053);
		// The launching intent must carry extras. productType is read here because initViews,
		// called next, picks its layout from it.
		Bundle extras = getIntent().getExtras();
		this.productType = extras.getInt("product_type", 0);
		initViews();
		// Must follow initViews, because setupFragment sets the visibility of anonymityText.
		setupFragment();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 2721, new Class[0], Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityResumeEndIns();
			return;
		}
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	private void setupFragment() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2722, new Class[0], Void.TYPE).isSupported)
			return;
		// A fresh entity on each call, so a retry from errorLayoutOnClick does not keep values
		// from the earlier attempt.
		commentEntity = new CommentEntity();
		Bundle extras = getIntent().getExtras();
		reviewData = (OrderType.WaitPay) extras.getSerializable("reviewData");
		commentStatus = extras.getInt("comment_status", 0);
		commentEntity.setProductId(extras.getString("product_id"));
		String productinfo = extras.getString("productinfo");
		// When present, productinfo overrides the serialized reviewData. It must hold at least two
		// colon-separated, URL-encoded parts: "Red%20Pen:img.jpg" gives name "Red Pen" and image
		// "img.jpg". Both are also written back into the bundle for the fragment.
		if (!CommonUtils.isEmptyString(productinfo)) {
			String[] args = productinfo.split(":");
			reviewData = new OrderType.WaitPay();
			reviewData.product_name = URLDecoder.decode(args[0]);
			reviewData.product_img = URLDecoder.decode(args[1]);
			extras.putSerializable("reviewData", reviewData);
			extras.putString("product_name", reviewData.product_name);
			extras.putString("product_image", reviewData.product_img);
		}

		commentEntity.setMainProductId(extras.getString("main_product_id"));
		commentEntity.setOrderId(extras.getString("orderId"));
		commentEntity.setCategory(extras.getString("product_category"));
		commentEntity.setProductMedium(extras.getString("product_medium"));
		commentEntity.setOrderCreateDate(extras.getString("order_creation_date"));
		commentEntity.setProductType(extras.getInt("product_type", 0));
		commentEntity.setShopId(extras.getString("shopId"));
		commentEntity.setCommentStatus(commentStatus);
		// For example, productType 4 with status 0 gives "category_type=4#comment_status=0".
		setCurrentId("category_type=" + productType + "#" + "comment_status=" + commentEntity.getCommentStatus());
		// The receive date falls back from "receiver_date" to "DeliveryDate", then to an empty
		// string.
		if (extras.getString("receiver_date") != null) {
			commentEntity.setmOrderReceiverDate(extras.getString("receiver_date"));
		} else if (extras.getString("DeliveryDate") != null) {
			commentEntity.setmOrderReceiverDate(extras.getString("DeliveryDate"));
		} else {
			commentEntity.setmOrderReceiverDate("");
		}
		extras.putParcelable("comment", commentEntity);
		// Four cases: status 0 or not, crossed with type 4 or not. Each case sets its own title
		// and fragment and passes its own listener object.
		if (commentStatus == 0) {
			if (this.productType == 4) {
				setTitleInfo("评论晒单");
				currentFragment = WriteBookCommentFragment.newInstance(extras, new CommentLoadingListener(this));
			} else {
				setTitleInfo("填写评论");
				currentFragment = WriteCommentFragment.newInstance(extras, new CommentRefreshListener(this));
				// commentStatus is always 0 in this branch, so the toggle is shown. The follow-up
				// branch below always hides it.
				anonymityText.setVisibility(commentStatus == 0 ? View.VISIBLE : View.GONE);
			}
		} else {
			if (this.productType == 4) {
				setTitleInfo("追加评论");
				currentFragment = AgainBookCommentFragment.newInstance(extras, new CommentStatusListener(this));
			} else {
				setTitleInfo("发表追评");
				currentFragment = AgainCommentFragment.newInstance(extras, new CommentVisibilityListener(this));
			}
			anonymityText.setVisibility(commentStatus == 0 ? View.VISIBLE : View.GONE);
		}
		// replace, not add, so a rerun after an error swaps the fragment instead of stacking a
		// second one.
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, currentFragment).commit();
	}

	private void initViews() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2723, new Class[0], Void.TYPE).isSupported)
			return;
		// The two layouts use different view ids. Only the non-type-4 anonymity view starts
		// selected, so message 11 reports true there until it is toggled.
		if (productType == 4) {
			bookSubmitContainer = (LinearLayout) this.findViewById(R.id.book_submit_container);
			bookSubmitContainer.setVisibility(View.VISIBLE);
			anonymityText = (TextView) this.findViewById(R.id.book_anonymity_text);
			anonymityText.setOnClickListener(new CommentFavoriteToggleListener(this));
			submitView = this.findViewById(R.id.book_review_submit);
			submitView.setOnClickListener(new CommentRefreshClickListener(this));
		} else {
			submitContainer = (RelativeLayout) this.findViewById(R.id.rl_submit_container);
			submitContainer.setVisibility(View.VISIBLE);
			anonymityText = (TextView) this.findViewById(R.id.rb_anonymity_text);
			anonymityText.setSelected(true);
			anonymityText.setOnClickListener(new CommentLikeToggleListener(this));
			submitView = this.findViewById(R.id.tv_review_submit);
			submitView.setOnClickListener(new CommentRetryClickListener(this));
		}
	}

	/**
	 * Compression runs off the UI thread. MessageHandler codes 10 and 101 are the ones that clear
	 * the loading state.
	 */
	public final void uploadImages(List<String> list) {
		if (PatchProxy.proxy(new Object[] { list }, this, changeQuickRedirect, false, 2724, new Class[] { List.class }, Void.TYPE).isSupported)
			return;
		BackgroundExecutor.getInstance().submit(new ImageCompressRunnable(this, list));
	}

	@Override
	public void errorLayoutOnClick() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2725, new Class[0], Void.TYPE).isSupported)
			return;
		super.errorLayoutOnClick();
		dismissErrorLayout();
		initViews();
		setupFragment();
	}

	@Override
	public void finish() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2726, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2727, new Class[0], Void.TYPE).isSupported)
			return;
		// Type 4 closes silently when its fragment reports no content or pictures. The casts rely
		// on commentStatus matching the fragment that setupFragment created. Every other type
		// reaches the dialog unless forceExit is set.
		if (productType == 4) {
			if (this.commentStatus == 0) {
				if (!((WriteBookCommentFragment) currentFragment).checkHasContent()) {
					closeActivity();
					return;
				}
			} else if (!((AgainBookCommentFragment) currentFragment).hasPicturesSet()) {
				closeActivity();
				return;
			}
		}
		if (forceExit) {
			closeActivity();
			return;
		}
		// The title names either the review or the follow-up review.
		String message = this.commentStatus == 0 ? "评论" : "追加评论";
		new CommonDialog.CommonDialogBuilder(this).setTitle(message + "还没有完成，是否退出编辑？").setPositiveButton("确认", new ConfirmClickListener2(this))
				.setNegativeButton("取消", new CancelClickListener3(this)).show();
	}

	/**
	 * Success toasts, returns RESULT_OK with reviewData, and closes through closeActivity,
	 * skipping the exit dialog. Failure always toasts resultMessage.
	 */
	public final void onCommentResult(boolean flagBoolean, String resultMessage, int status) {
		if (PatchProxy
				.proxy(new Object[] { Byte.valueOf(flagBoolean ? (byte) 1 : (byte) 0), resultMessage, Integer.valueOf(status) }, this, changeQuickRedirect, false, 2728, new Class[] { Boolean.TYPE, String.class,
						Integer.TYPE }, Void.TYPE).isSupported)
			return;
		showLoading(false);
		if (flagBoolean) {
			ToastManager.getInstance(CommentActivity.this).showText("评论提交成功");
			Intent intent = new Intent();
			intent.putExtra("reviewData", reviewData);
			CommentActivity.this.setResult(Activity.RESULT_OK, intent);
			closeActivity();
		} else {
			// Status 12 is not reported. For other failures, a message "timeout" on a first review
			// with type 4 is reported as "timeout#图书订单评论".
			if (status != 12) {
				StringBuilder sb = new StringBuilder(resultMessage);
				sb.append("#");
				if (commentStatus == 0) {
					if (productType == 4)
						sb.append("图书订单评论");
					else {
						sb.append("服百订单评论");
					}
				} else if (this.productType == 4)
					sb.append("图书订单追评");
				else {
					sb.append("服百订单追评");
				}
				DebugLog.reportError(mContext, "OrderCommentFailed", sb.toString());
			}
			ToastManager.getInstance(CommentActivity.this).showText(resultMessage);
		}
	}

	/**
	 * The progress is shown or dismissed for every product type.
	 */
	public final void showLoading(boolean flagBoolean) {
		if (PatchProxy.proxy(new Object[] { Byte.valueOf(flagBoolean ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 2729, new Class[] { Boolean.TYPE }, Void.TYPE).isSupported)
			return;
		if (flagBoolean)
			showLoadingProgress();
		else {
			this.dismissLoadingDialog();
		}
		// Only the non-type-4 submit view is locked and greyed (#dcdcdc) while loading, then
		// restored to #ff463c.
		if (this.productType != 4) {
			this.submitView.setClickable(!flagBoolean);
			this.submitView.setBackgroundColor(Color.parseColor(flagBoolean ? "#dcdcdc" : "#ff463c"));
		}
	}

	/**
	 * Calls super.finish directly, because the overridden finish() would reopen the back-press
	 * flow.
	 */
	final void closeActivity() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2730, new Class[0], Void.TYPE).isSupported)
			return;
		super.finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
		if (PatchProxy.proxy(new Object[] { Integer.valueOf(requestCode), Integer.valueOf(resultCode), resultIntent }, this, changeQuickRedirect, false, 2731, new Class[] { Integer.TYPE, Integer.TYPE, Intent.class },
				Void.TYPE).isSupported)
			return;
		super.onActivityResult(requestCode, resultCode, resultIntent);
		currentFragment.onActivityResult(requestCode, resultCode, resultIntent);
	}

	public final void setListener(ReviewActions l) {
		this.listener = l;
	}

	/**
	 * Only onAnonymityChanged is called in this class, from MessageHandler code 11.
	 */
	public interface ReviewActions {
		public void onAnonymityChanged(boolean newAnonymous);

		public void onReviewSubmit();
	}

	/**
	 * Because the reference is weak, queued messages do not keep the activity alive; messages that
	 * arrive after it is collected are dropped.
	 */
	static final class MessageHandler extends Handler {
		public static ChangeQuickRedirect changeQuickRedirect;
		private WeakReference<CommentActivity> activityRef;

		public MessageHandler(CommentActivity commentActivity) {
			activityRef = new WeakReference<CommentActivity>(commentActivity);
		}

		@Override
		public final void handleMessage(Message message) {
			if (PatchProxy.proxy(new Object[] { message }, this, changeQuickRedirect, false, 2743, new Class[] { Message.class }, Void.TYPE).isSupported) {
				return;
			}
			CommentActivity activity = activityRef.get();
			if (activity != null) {
				switch (message.what) {
				case LD_LOADING_IMAGES_FAILED:
					activity.showLoading(false);
					ToastManager.getInstance(activity).showText("图片压缩失败，请重试");
					break;
				case LD_LOADING_IMAGES:
					activity.showLoading(false);
					break;
				case 11:
					// Defaults to false when the anonymity view was never bound.
					boolean stateVal = false;
					if (activity.anonymityText != null) {
						stateVal = activity.anonymityText.isSelected();
					}
					if (activity.listener != null) {
						activity.listener.onAnonymityChanged(stateVal);
					}
					break;
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key event is recorded before normal handling.
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		// NBS calls bracket the super call so the restart is timed.
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onStart() {
		// The start is reported to the state monitor before super runs.
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}

	/**
	 * Maps a half-step rating on a 0–5 scale to one of ten labels. A custom array needs at least
	 * ten entries for a full 5.0 rating.
	 */
	public static final class CustomRatingTextListener implements CustomAnimRatingBar.OnRatingChangedListener {
		public static ChangeQuickRedirect changeQuickRedirect;
		private String[] labels = { "1分 超烂啊", "2分 不值一看", "3分 水准之下", "4分 水准之下", "5分 聊胜于无", "6分 聊胜于无", "7分 值得一看", "8分 值得一看", "9分 极力推荐", "10分 极力推荐" };
		private TextView textView;

		public CustomRatingTextListener(TextView tv, String[] strings) {
			textView = tv;
			if (strings != null) {
				labels = strings;
			}
		}

		public CustomRatingTextListener(TextView tv) {
			this(tv, null);
		}

		@Override
		public final void onRatingChanged(CustomAnimRatingBar ratingBar, float rating) {
			if (PatchProxy.proxy(new Object[] { ratingBar, Float.valueOf(rating) }, this, changeQuickRedirect, false, 2745, new Class[] { CustomAnimRatingBar.class, Float.TYPE }, Void.TYPE).isSupported) {
				return;
			}
			if (rating > 0) {
				// The index is rating×2−1: 3.5 gives 6, "7分 值得一看", and 0.5 gives 0.
				textView.setText(labels[(int) (rating * 2) - 1]);
			} else {
				// A zero rating is not kept; the bar is set to 0.5, the lowest half step.
				ratingBar.setRating(0.5f);
			}
		}
	}

	/**
	 * Maps whole-star ratings from 1 to 5 onto five labels; a custom array needs at least as many
	 * entries as the highest star count.
	 */
	public static final class RatingBarTextListener implements RatingBar.OnRatingBarChangeListener {
		public static ChangeQuickRedirect changeQuickRedirect;
		private String[] labels = { "1分，非常不喜欢", "2分，不喜欢", "3分，还不错", "4分，很喜欢", "5分，非常喜欢" };
		private TextView textView;

		public RatingBarTextListener(TextView tv, String[] strings) {
			textView = tv;
			if (strings != null) {
				labels = strings;
			}
		}

		public RatingBarTextListener(TextView tv) {
			this(tv, null);
		}

		@Override
		public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
			if (PatchProxy.proxy(new Object[] { ratingBar, Float.valueOf(rating), Byte.valueOf(fromUser ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 2744,
					new Class[] { RatingBar.class, Float.TYPE, Boolean.TYPE }, Void.TYPE).isSupported) {
				return;
			}
			if (rating > 0) {
				// The cast truncates, so 4.5 gives index 3, "4分，很喜欢".
				textView.setText(labels[(int) rating - 1]);
			} else {
				// Zero is replaced with one star, so a rating of 0 is never kept.
				ratingBar.setRating(1.0f);
			}
		}
	}
}
