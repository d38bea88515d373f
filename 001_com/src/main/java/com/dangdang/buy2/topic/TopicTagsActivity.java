/*
 * Shows a topic's tags and paged comments under a collapsing app bar, and lets a logged-in user
 * write a comment. initData checks the network, reads pid and topic_id and calls loadTopic;
 * selectTag and the TopicTagsActivity$5 scroll listener fetch comment pages via loadComments, and
 * resetList returns paging to page 1. isRefreshing, isEnd and pageNumber are shared with that
 * listener, and commentItems with CommentAdapter. Writing runs through the login route (request
 * 4132) and TopicEditActivity (request 9000), whose returned text the send button posts. Most
 * methods return early, with the proxy's result, when PatchProxy reports isSupported.
 */
package com.dangdang.buy2.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.request.TopicCommentListRequest;
import com.dangdang.request.TopicTagRequest;
import com.dangdang.request.TopicWriteRequest;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.CommentFlowLayout;
import com.dangdang.buy2.widget.ExpandableTextView;
import com.dangdang.buy2.widget.TagFlowAdapter;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.TopicCommentData;
import com.dangdang.model.TopicTagData;
import com.dangdang.utils.NetworkUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class TopicTagsActivity extends NormalActivity implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	RecyclerView commentList;
	/**
	 * Holds no list of its own: it reads commentItems, so the activity must notify it after
	 * changing that list.
	 */
	CommentAdapter commentAdapter;
	TextView commentEdit;
	private TextView commentSend;
	TextView titleView;
	TextView subtitleView;
	TextView topTitle;
	CommentFlowLayout productFlowLayout;
	View loadingErrorLayout;
	private Button retryButton;
	View emptyLayout;
	/**
	 * Shared footer row holding the more button and progress; it is attached to commentAdapter,
	 * and its state is set by updateMoreState.
	 */
	View footerView;
	private Button moreButton;
	private View moreProgress;
	AppBarLayout appBarLayout;
	private AppBarLayout.Behavior appBarBehavior;
	private LinearLayoutManager layoutManager;
	TagFlowAdapter tagAdapter;
	private final int pageSize = 10;
	String pid;
	String topicId;
	int appBarOffset;
	/** Width of a left-column tag: half the flow layout, less the tag spacing. */
	int itemCount;
	/**
	 * Tag and sort chosen through selectTag; 0 is the state that refresh restores.
	 */
	int tagId = 0;
	int sortType = 0;

	List<TopicTagData.TagItem> tagItems = new ArrayList<>();
	/**
	 * Backing list for commentAdapter; comment rows index straight into it by adapter position.
	 */
	List<TopicCommentData.CommentItem> commentItems = new ArrayList<>();

	/**
	 * One-based page of comments to request next; resetList sets it back to 1.
	 */
	int pageNumber = 1;
	/**
	 * When set, reaching the end of the list shows the all-loaded footer instead of requesting
	 * another page.
	 */
	boolean isEnd = false;
	boolean isRefreshing = true; // 是否正在加载评论
	boolean isEmptyResult = false;

	/**
	 * Largest adapter position bound so far; onStop logs it plus one. resetList does not reset it.
	 */
	private int maxPosition = 0;

	/**
	 * Lets isActivityAlive test the activity through a weak reference; onCreate sets it before any
	 * view exists.
	 */
	WeakReference<TopicTagsActivity> activityRef;

	/**
	 * markEmptyResult, markEnd and clearRefreshing each set one flag and return a constant (true,
	 * true and false), whatever the prior state.
	 */
	static boolean markEmptyResult(TopicTagsActivity activity) {
		activity.isEmptyResult = true;
		return true;
	}

	static boolean markEnd(TopicTagsActivity activity) {
		activity.isEnd = true;
		return true;
	}

	// 无网络时显示错误页，否则读取参数并加载话题
	static void initData(TopicTagsActivity activity) {
		// The intent extras are read before loadTopic because loadTopic builds its request from
		// topicId; when the network check fails, neither extra is read and nothing is requested.
		if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 20296, new Class[0], Void.TYPE).isSupported) {
			if (NetworkUtils.getNetworkType(activity.mContext).equals("")) {
				ViewUtils.setVisibility(activity.loadingErrorLayout, View.VISIBLE);
				ToastManager.show("抱歉网络错误，请稍后再试!");
				return;
			}
			ViewUtils.setVisibility(activity.loadingErrorLayout, View.GONE);
			activity.pid = activity.getIntent().getStringExtra("pid");
			activity.topicId = activity.getIntent().getStringExtra("topic_id");
			activity.loadTopic();
		}
	}

	/**
	 * resetList runs before the load, so the request asks for page 1 with the new sortType; tagId
	 * is only stored here and is not passed to loadComments.
	 */
	static void selectTag(TopicTagsActivity activity, int tagId, int sortType) {
		if (!PatchProxy.proxy(new Object[]{tagId, sortType}, activity, changeQuickRedirect, false, 20295, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			activity.tagId = tagId;
			activity.sortType = sortType;
			activity.resetList();
			activity.loadComments(activity.topicId, sortType, activity.pageNumber);
		}
	}

	static void applyEmptyTopMargin(TopicTagsActivity activity, int topMargin) {
		activity.setEmptyTopMargin(topMargin);
	}

	static void showAllLoaded(TopicTagsActivity activity) {
		activity.updateMoreState(true);
	}

	/**
	 * Alive means the weak reference still holds the activity and that activity is not finishing.
	 */
	static boolean isActivityAlive(TopicTagsActivity activity) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 20311, new Class[0], Boolean.TYPE);
		if (patchProxyResult.isSupported) {
			return (Boolean) patchProxyResult.result;
		}
		return activity.activityRef.get() != null && !activity.activityRef.get().isFinishing();
	}

	static void showEmptyComments(TopicTagsActivity activity) {
		if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 20300, new Class[0], Void.TYPE).isSupported) {
			// Clearing commentItems before notifying leaves the adapter counting only its header
			// and footer rows, and the list is then swapped for the empty layout.
			activity.isEmptyResult = false;
			activity.commentItems.clear();
			activity.commentAdapter.notifyDataSetChanged();
			activity.commentList.setVisibility(View.GONE);
			activity.emptyLayout.setVisibility(View.VISIBLE);
			// The empty layout is pushed down by the header's measured height so that it sits
			// below the app bar.
			int measuredHeight = activity.appBarLayout.getMeasuredHeight();
			// 头部尚未测量时等布局完成后再设置空页面的上边距
			if (measuredHeight == 0) {
				activity.appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new TopicTagsHeightListener(activity));
				return;
			}
			activity.setEmptyTopMargin(measuredHeight);
		}
	}

	static boolean clearRefreshing(TopicTagsActivity activity) {
		activity.isRefreshing = false;
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Tracing starts before the patch check, and activityCreateEndIns is called on both the
		// early-return and the normal path.
		NBSTraceEngine.startTracing(getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20291, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic_tags_layout);
		// Created before initViews, so isActivityAlive is usable by the time views and listeners
		// exist.
		activityRef = new WeakReference<>(this);
		initViews();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	private void initViews() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20292, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		findViewById(R.id.etv_back).setOnClickListener(new TopicTagsCloseListener(this));

		topTitle = (TextView) findViewById(R.id.tv_top_title);
		titleView = (TextView) findViewById(R.id.topic_title);
		subtitleView = (TextView) findViewById(R.id.topic_subtitle);
		commentEdit = (TextView) findViewById(R.id.topic_comment_edit);
		commentEdit.setOnClickListener(this);

		commentSend = (TextView) findViewById(R.id.topic_comment_send);
		commentSend.setOnClickListener(this);

		productFlowLayout = (CommentFlowLayout) findViewById(R.id.topic_product_list);
		appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
		commentList = (RecyclerView) findViewById(R.id.topic_comment_list);
		// The scroll listener casts the list's layout manager back to LinearLayoutManager, so it
		// depends on this instance.
		layoutManager = new LinearLayoutManager(this);
		commentList.setLayoutManager(layoutManager);

		commentAdapter = new CommentAdapter();
		appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);

		loadingErrorLayout = findViewById(R.id.loading_error_layout);
		retryButton = (Button) loadingErrorLayout.findViewById(R.id.loading_error_btn);
		retryButton.setOnClickListener(new TopicTagsRefreshListener(this));

		emptyLayout = findViewById(R.id.empty_layout);

		// The footer is inflated without a parent, given a transparent background (color 0), and
		// has its tv_normal child hidden; only the more button and progress stay in use.
		footerView = LayoutInflater.from(this).inflate(R.layout.magic_product_comment_more, null);
		footerView.setBackgroundColor(0);
		footerView.findViewById(R.id.tv_normal).setVisibility(View.GONE);
		moreButton = (Button) footerView.findViewById(R.id.list_btn_more);
		moreProgress = footerView.findViewById(R.id.list_progress_more);
		// Because the footer is set before setAdapter, the adapter already counts one footer row
		// when the list first draws.
		commentAdapter.setFooterView(footerView);

		commentList.setAdapter(commentAdapter);
		appBarLayout.addOnOffsetChangedListener(new TopicTagsOffsetListener(this));
		// A global layout listener fires after productFlowLayout has been laid out and has its
		// measured size.
		productFlowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new TopicTagsWidthListener(this));
		productFlowLayout.setMaxLines(Integer.MAX_VALUE);
		commentList.addOnScrollListener(new TopicTagsActivity$5(this));
		commentEdit.setOnClickListener(this);

		// The tag adapter shares tagItems with the activity, so changes to that list appear after
		// tagAdapter.notifyDataChanged.
		tagAdapter = new TopicTagFlowAdapter(this, tagItems);
		productFlowLayout.setAdapter(tagAdapter);
	}

	final void resetList() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20293, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// This second patch check guards an inlined step that moves the app bar back to offset 0
		// (fully expanded). The step is skipped when there is no behavior or it is not an
		// AppBarLayout.Behavior.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20308, new Class[0], Void.TYPE).isSupported) {
			if (appBarLayout != null) {
				CoordinatorLayout.Behavior localBehavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
				if ((localBehavior != null) && ((localBehavior instanceof AppBarLayout.Behavior))) {
					((AppBarLayout.Behavior) localBehavior).setTopAndBottomOffset(0);
				}
			}
		}
		// Paging returns to page 1 with isRefreshing set, so the scroll listener cannot request
		// another page until the flag is cleared again.
		footerView.setVisibility(View.GONE);
		pageNumber = 1;
		isRefreshing = true;
		isEnd = false;
		updateMoreState(false);
		// Both adapters are notified after the list is cleared, so the RecyclerView does not bind
		// a position past the new size.
		commentItems.clear();
		commentAdapter.notifyDataSetChanged();
		tagAdapter.notifyDataChanged();
	}

	/**
	 * Restores the default tag and sort (both 0) after clearing, then reloads the topic itself
	 * rather than only its comments.
	 */
	final void refresh() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20294, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		resetList();
		tagId = 0;
		sortType = 0;
		loadTopic();
	}

	final void loadTopic() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20298, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		TopicTagRequest localTopicTagRequest = new TopicTagRequest(this, topicId);
		localTopicTagRequest.asyncJsonRequest(new TopicTagsDataCallback(this, localTopicTagRequest));
	}

	final void loadComments(String paramString, int paramInt1, int paramInt2) {
		if (PatchProxy.proxy(new Object[]{paramString, new Integer(paramInt1), new Integer(paramInt2)}, this, changeQuickRedirect, false, 20299, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Inlined one-time setup: the app bar behavior is fetched and given a
		// TopicTagsDragCallback only while appBarBehavior is still null, so repeated page loads
		// attach it once. The behavior must be an AppBarLayout.Behavior, or the cast throws.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20297, new Class[0], Void.TYPE).isSupported) {
			if (appBarBehavior == null) {
				CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
				if (layoutParams != null) {
					appBarBehavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
					if (appBarBehavior != null) {
						appBarBehavior.setDragCallback(new TopicTagsDragCallback(this));
					}
				}
			}
		}

		// paramString is the topic id, paramInt1 the sort type and paramInt2 the one-based page,
		// as passed by selectTag and the scroll listener.
		TopicCommentListRequest localTopicCommentListRequest = new TopicCommentListRequest(this, paramString, paramInt1, paramInt2);
		localTopicCommentListRequest.setShowLoading(false);
		localTopicCommentListRequest.asyncJsonRequest(new TopicTagsCommentCallback(this, localTopicCommentListRequest));
	}

	private void setEmptyTopMargin(int paramInt) {
		if (PatchProxy.proxy(new Object[]{new Integer(paramInt)}, this, changeQuickRedirect, false, 20301, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Assumes emptyLayout's parent supplies margin layout params; setLayoutParams applies them
		// again so the new top margin takes effect.
		ViewGroup.MarginLayoutParams localMarginLayoutParams = (ViewGroup.MarginLayoutParams) emptyLayout.getLayoutParams();
		localMarginLayoutParams.topMargin = paramInt;
		emptyLayout.setLayoutParams(localMarginLayoutParams);
	}

	private void updateMoreState(boolean isAllLoaded) {
		if (PatchProxy.proxy(new Object[]{isAllLoaded ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 20302, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// true leaves a disabled end-of-list button with no progress; false restores an enabled
		// see-more button with the progress shown.
		if (isAllLoaded) {
			moreButton.setText("已经到底啦~");
			moreButton.setVisibility(View.VISIBLE);
			moreButton.setEnabled(false);
			moreProgress.setVisibility(View.GONE);
		} else {
			moreButton.setText(R.string.str_see_more);
			moreButton.setVisibility(View.VISIBLE);
			moreButton.setEnabled(true);
			moreProgress.setVisibility(View.VISIBLE);
		}
	}

	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20303, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		switch (v.getId()) {
			default:
				break;
			// commentEdit is both a click target and a text holder: onActivityResult puts the
			// editor's returned text into it.
			case R.id.topic_comment_edit:
				checkLoginThenEdit();
				break;
			case R.id.topic_comment_send:
				// Send with no text acts like tapping the edit box: it goes through login and the
				// editor instead of sending.
				if (TextUtils.isEmpty(commentEdit.getText().toString())) {
					checkLoginThenEdit();
				} else {
					if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20305, new Class[0], Void.TYPE).isSupported) {
						String content = this.commentEdit.getText().toString();
						if (content != null) {
							// Text under 10 characters only shows a toast. For example, 9
							// characters are rejected, while 10 are sent as a TopicWriteRequest
							// with pid and topicId.
							if (content.length() < 10) {
								ToastManager.getInstance(this).showText("至少10字，才成观点。");
							} else {
								TopicWriteRequest localTopicWriteRequest = new TopicWriteRequest(this, pid, topicId, content);
								localTopicWriteRequest.asyncJsonRequest(new TopicTagsLoadCallback(this, localTopicWriteRequest));
							}
						}
					}
				}
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	private void checkLoginThenEdit() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20304, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Logged-out users are routed to login with request code 4132, and onActivityResult
		// answers that code by opening the editor, but only on RESULT_OK.
		if (AppPreferences.isUserLoggedIn(this)) {
			openCommentEditor();
		}
		else {
			UrlDispatcher.getInstance().route(mContext, "login://").requestCode(4132).start();
		}
	}

	public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
		if (PatchProxy.proxy(new Object[]{new Integer(paramInt1), new Integer(paramInt2), paramIntent}, this, changeQuickRedirect, false, 20306, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onActivityResult(paramInt1, paramInt2, paramIntent);
		// The editor's result (9000) is accepted whatever its result code, as long as data came
		// back. Its content replaces commentEdit's text, and a true refresh extra reloads
		// everything.
		if (paramInt1 == 9000) {
			if (paramIntent != null) {
				String str = paramIntent.getStringExtra("content");
				commentEdit.setText(str);
				if (paramIntent.getBooleanExtra("refresh", false)) {
					refresh();
				}
			}
		} else if ((paramInt1 == 4132) && (paramInt2 == Activity.RESULT_OK)) {
			openCommentEditor();
		}
	}

	private void openCommentEditor() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20307, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		Intent intent = new Intent(this, TopicEditActivity.class);
		intent.putExtra("pid", pid);
		intent.putExtra("topic_id", topicId);
		intent.putExtra("hint", this.commentEdit.getHint());
		// The current hint and text go with the intent so the editor opens on the existing draft;
		// pid and topic_id identify the target.
		intent.putExtra("content", this.commentEdit.getText());
		startActivityForResult(intent, 9000);
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		// activityStopped is reported before the patch check, so it runs even when the patched
		// path skips super.onStop.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20310, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onStop();
		// Adds 1 to turn the zero-based maxPosition into a row count: if position 14 was the
		// deepest bound, the event logs position=15.
		DebugLog.logEventDetailed(this, getPageID(), 6547, "", null, 0, "position=" + (1 + maxPosition));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	/**
	 * Adapter over commentItems with optional header and footer rows; view type 0 is the header, 1
	 * the footer and 2 a comment.
	 */
	class CommentAdapter extends RecyclerView.Adapter {
		public static ChangeQuickRedirect changeQuickRedirect;
		private View headerView;
		private View footerView;
		final TopicTagsActivity activity = TopicTagsActivity.this;

		private CommentAdapter() {
		}

		class CommentHolder extends RecyclerView.ViewHolder {
			ImageView userIcon;
			TextView userName;
			TextView dateText;
			TextView tipText;
			ExpandableTextView contentText;

			/**
			 * Only comment rows (type 2) look up child views; header and footer holders leave
			 * every field null, so binding must check the type first.
			 */
			CommentHolder(View itemView, int viewType) {
				super(itemView);
				if (viewType == 2) {
					userIcon = (ImageView) itemView.findViewById(R.id.comment_user_icon);
					userName = (TextView) itemView.findViewById(R.id.comment_user);
					dateText = (TextView) itemView.findViewById(R.id.comment_date);
					tipText = (TextView) itemView.findViewById(R.id.comment_tip);
					contentText = (ExpandableTextView) itemView.findViewById(R.id.comment_content);
					contentText.setCollapseToTwoLines();
				}
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 20328, new Class[]{ViewGroup.class, Integer.TYPE}, CommentHolder.class);
			if (localPatchProxyResult.isSupported) {
				return (CommentHolder) localPatchProxyResult.result;
			}

			// Header and footer holders wrap the single stored view; only comment rows inflate a
			// new layout.
			if ((headerView != null) && (i == 0)) {
				return new CommentHolder(headerView, 0);
			}
			if ((footerView != null) && (i == 1)) {
				return new CommentHolder(footerView, 1);
			}
			View localView = View.inflate(mContext, R.layout.item_topic_comment_layout, null);
			return new CommentHolder(localView, 2);
		}

		public final void setFooterView(View view) {
			if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20326, new Class[]{View.class}, Void.TYPE).isSupported) {
				return;
			}
			footerView = view;
			// Once the footer is stored, getItemCount already includes it, so the last index is
			// the footer's: with no comments, that is position 0.
			notifyItemInserted(getItemCount() - 1);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			CommentHolder holder1 = (CommentHolder) holder;
			if (PatchProxy.proxy(new Object[]{holder1, new Integer(position)}, this, changeQuickRedirect, false, 20329, new Class[]{CommentHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
				return;
			}
			// Records the deepest position bound, with header and footer rows included.
			maxPosition = Math.max(maxPosition, position);
			// Only comment rows bind data, and commentItems is indexed by the adapter position
			// directly.
			if (getItemViewType(position) == 2) {
				final TopicCommentData.CommentItem commentItem = commentItems.get(position);
				// An empty image URL hides the avatar; otherwise the image loads with a callback
				// tied to this holder.
				if (TextUtils.isEmpty(commentItem.getCust_img())) {
					holder1.userIcon.setVisibility(View.GONE);
				} else {
					ImageLoader.getInstance().loadWithListener(TopicTagsActivity.this, commentItem.getCust_img(), holder1.userIcon, new CommentImageLoadCallback(CommentAdapter.this, holder1));
				}
				holder1.userName.setText(commentItem.getNick_name());
				holder1.dateText.setText(commentItem.getCreation_date());

				// tipText is shown or hidden on every bind, so a recycled holder does not keep a
				// previous product name.
				if (TextUtils.isEmpty(commentItem.getProduct_name())) {
					holder1.tipText.setVisibility(View.GONE);
				} else {
					holder1.tipText.setVisibility(View.VISIBLE);
					holder1.tipText.setText(commentItem.getProduct_name());
				}

				// The expand listener is set with this row's item before setTextAndReset,
				// replacing any listener left from a recycled use.
				holder1.contentText.setOnExpandClickListener(new CommentItemClickListener(CommentAdapter.this, holder1, commentItem));
				holder1.contentText.setTextAndReset(commentItem.getContent());
			}
		}

		@Override
		public int getItemViewType(int position) {
			PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 20327, new Class[]{Integer.TYPE}, Integer.TYPE);
			if (patchProxyResult.isSupported) {
				return (Integer) patchProxyResult.result;
			}
			// Position 0 is the header and the last position is the footer when present; every
			// other position is a comment.
			if ((headerView == null) && (footerView == null)) {
				return 2;
			}
			if ((position == 0) && (headerView != null)) {
				return 0;
			}
			if ((position == getItemCount() - 1) && (footerView != null)) {
				return 1;
			}

			return 2;
		}

		@Override
		public int getItemCount() {
			PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20330, new Class[0], Integer.TYPE);
			if (patchProxyResult.isSupported) {
				return (Integer) patchProxyResult.result;
			}
			// The count is commentItems.size() plus one for each attached header or footer: 10
			// comments with only a footer gives 11.
			if ((headerView == null) && (footerView == null)) {
				return commentItems.size();
			}
			if ((headerView == null) && (footerView != null)) {
				return 1 + commentItems.size();
			}
			if ((headerView != null) && (footerView == null)) {
				return 1 + commentItems.size();
			}
			return 2 + commentItems.size();
		}
	}
}
