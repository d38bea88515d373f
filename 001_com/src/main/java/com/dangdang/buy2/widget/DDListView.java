/*
 * A ListView with a pull-down refresh header that sits above the first row and is hidden by a
 * negative top padding equal to its measured height. Pull handling stays off until
 * setOnRefreshListener is called. After that, onTouchEvent follows a drag that starts at the top
 * of the list, moves state between normal, pull and release-to-refresh, and sets the header
 * padding from a third of the drag distance. updateHeaderState redraws the arrow, progress bar and
 * texts for each state, and a release past the threshold calls the listener. startRefresh hides
 * the header again and updates the last-refresh label.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.HandKillActivity;
import com.dangdang.buy2.activities.NewLimitBuyActivity;
import com.dangdang.core.utils.AppPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * <p/>一个可以在头部下拉刷新内容的列表.
 */
public class DDListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * Read by each PatchProxy.proxy guard below; when a guard reports the call as supported, the
	 * method returns at once, with the proxied result where it has one.
	 */
	public static ChangeQuickRedirect patchRedirect;

	/** 正常状态 */
	private final static int NORMAL = 3;
	/** 松开就刷新状态 */
	private final static int LOOSENTOREFRESH = 0;
	/** 下拉状态 */
	private final static int PULLTOREFRESH = 1;
	/** 刷新中状态 */
	private final static int REFRESHING = 2;
	/** 获得焦点时的状态 */
	private final static int FOCUS = 4;
	private RotateAnimation flipAnimation;

	private RotateAnimation reverseFlipAnimation;

	/** 先显示头部 */
	private LinearLayout headerView;

	/** 头部图标 */
	private ImageView arrowImage;

	/** 头部进度条 */
	private ProgressBar progressBar;

	/** 提示语 */
	private TextView tipsText;

	/** 最后更新时间 */
	private TextView lastUpdatedText;

	/**
	 * Called once a drag is released past the threshold.
	 */
	private OnRefreshListener refreshListener;

	/** 头部高度 */
	private int headerHeight;

	/** 回到下拉状态时是否需要反向旋转箭头 */
	private boolean pendingRotate;

	/** 当前滚动点 */
	private int firstVisibleItem;

	/** 当前按下的点 */
	private int startY;

	/** 是否滚动状态 */
	private boolean pulling;

	/** 当前状态 */
	private int state;

	private Context context;
	/** 当前是否可刷新 */
	private boolean refreshEnabled;

	private LayoutInflater inflater;

	private OnScrollCallback scrollCallback;

	public DDListView(Context context) {
		this(context, null);
	}

	public DDListView(final Context context, AttributeSet attrs) {
		super(context, attrs);

		if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 20926, new Class[]{Context.class},
				Void.TYPE).isSupported) {
			return;
		}
		this.context = context;
		// 设置缓存
		setCacheColorHint(context.getResources().getColor(R.color.transparent));
		inflater = LayoutInflater.from(context);
		// 设置头部
		headerView = (LinearLayout) inflater.inflate(R.layout.ddlist_head, null);

		arrowImage = (ImageView) headerView.findViewById(R.id.head_arrowImageView);
		arrowImage.setMinimumWidth(70);
		arrowImage.setMinimumHeight(50);
		progressBar = (ProgressBar) headerView.findViewById(R.id.head_progressBar);
		tipsText = (TextView) headerView.findViewById(R.id.head_tipsTextView);
		lastUpdatedText = (TextView) headerView.findViewById(R.id.head_lastUpdatedTextView);

		// The header has not been laid out yet, so it is measured by hand. headerHeight is then
		// used both to hide the header and as the release threshold.
		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();

		// 设置下压高度为-headerHeight，即看不到headerView
		// 相当于设置paddingTop为-headerHeight
		headerView.setPadding(0, -1 * headerHeight, 0, 0);

		headerView.invalidate();

		// Passing false keeps the header row from being selectable or clickable.
		addHeaderView(headerView, null, false);
		// The list listens to its own scrolling so that onTouchEvent knows whether the first row
		// is showing. A later setOnScrollListener call would replace this listener, so outside
		// code should use setOnScrollCallback instead.
		setOnScrollListener(this);

		// 箭头逆时针旋转180度
		flipAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipAnimation.setInterpolator(new LinearInterpolator());
		flipAnimation.setDuration(150);
		flipAnimation.setFillAfter(true);

		// 箭头顺时针旋转回原位
		reverseFlipAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		reverseFlipAnimation.setInterpolator(new LinearInterpolator());
		reverseFlipAnimation.setDuration(150);
		reverseFlipAnimation.setFillAfter(true);

		// 初始为正常状态
		state = NORMAL;

		// 默认不可刷新
		refreshEnabled = false;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (PatchProxy.proxy(new Object[]{view, firstVisibleItem, visibleItemCount, totalItemCount},
				this, patchRedirect, false, 20927, new Class[]{AbsListView.class, int.class, int.class, int.class},
				Void.TYPE).isSupported) {
			return;
		}

		// 当前显示的是第一个Item
		this.firstVisibleItem = firstVisibleItem;

		if (scrollCallback != null) {
			scrollCallback.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (PatchProxy.proxy(new Object[]{view, scrollState}, this, patchRedirect, false, 20928,
				new Class[]{AbsListView.class, int.class}, Void.TYPE).isSupported) {
			return;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, patchRedirect, false, 20929,
				new Class[]{MotionEvent.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}

		// Until a refresh listener is set, the list behaves as a plain ListView.
		if (!refreshEnabled)
			return super.onTouchEvent(ev);
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A drag only arms when the top row is adapter position 0, which is the hidden
				// header, and startY marks where it began.
				if (firstVisibleItem == 0) {
					if (!pulling) {
						pulling = true;
						startY = (int) ev.getY();
					}
				}
				break;
			case MotionEvent.ACTION_UP:

				// A pull short of the threshold snaps back to NORMAL. A pull past it becomes
				// REFRESHING, which shows the whole header, and calls the listener. The first if
				// leaves state NORMAL, so the second if cannot match after it.
				if (state == REFRESHING || state == FOCUS) {
					// 刷新中状态点击时不处理
				} else {
					if (state == PULLTOREFRESH) {
						state = NORMAL;
						updateHeaderState();
					}
					if (state == LOOSENTOREFRESH) {
						state = REFRESHING;
						updateHeaderState();
						onRefresh();
					}
				}
				// Both flags are cleared on every release so the next gesture starts fresh. The
				// header stays in REFRESHING until startRefresh runs.
				pulling = false;
				pendingRotate = false;
				break;
			case MotionEvent.ACTION_MOVE:
				int tempY = (int) ev.getY();

				// If the down event came while the list was scrolled, the drag can still arm
				// later, once the top row comes into view, using that point as its origin.
				if (!pulling && firstVisibleItem == 0) {
					pulling = true;
					startY = tempY;
				}

				if (state == REFRESHING || !pulling || state == FOCUS)
					break;

				// 从上往下滚动，从不可视状态到不能继续向下状态
				// 获得第一个可见Item的位置，0表示第一个Item
				// getFirstVisiblePosition：Get the position within the adapter's data set for the first list item displayed on the screen
				if (getFirstVisiblePosition() == 0) {
					// The state blocks run in order on one event, so a change made by one is seen
					// by the next. For example, NORMAL turning into PULLTOREFRESH gets its padding
					// set in the same move. setSelection(0) keeps the list pinned to its first row
					// while the header grows.
					if (state == LOOSENTOREFRESH) {
						setSelection(0);

						if (((tempY - startY) / 3 < headerHeight) && (tempY - startY) > 0) {
							state = PULLTOREFRESH;
							updateHeaderState();
						} else if (tempY - startY <= 0) {
							// 取消刷新
							state = NORMAL;
							updateHeaderState();
						}
						// 不用进行特殊操作，只用更新paddingTop的值就行了
					}

					if (state == PULLTOREFRESH) {
						setSelection(0);

						// 下拉刷新到松开刷新
						if ((tempY - startY) / 3 >= headerHeight) {
							state = LOOSENTOREFRESH;
							pendingRotate = true;
							updateHeaderState();
						}
						// 取消刷新
						else if (tempY - startY <= 0) {
							state = NORMAL;
							updateHeaderState();
						}
					}

					// 还没有下拉到头部没有出现
					if (state == NORMAL) {
						if ((tempY - startY) > 0) {
							state = PULLTOREFRESH;
							updateHeaderState();
						}
					}

					// 更新paddingTop
					if (state == PULLTOREFRESH) {
						// The padding rises from -headerHeight toward 0 as the header is revealed.
						// For headerHeight 60 and a 90 px drag, it is -60 + 30 = -30.
						headerView.setPadding(0, -1 * headerHeight + (tempY - startY) / 3, 0, 0);
					}

					// 更新paddingTop
					if (state == LOOSENTOREFRESH) {
						// Past the threshold the padding turns positive, so the header follows the
						// finger down. A 240 px drag with headerHeight 60 gives 80 - 60 = 20.
						headerView.setPadding(0, (tempY - startY) / 3 - headerHeight, 0, 0);
					}
				}
				break;
			default:
				break;
		}

		return super.onTouchEvent(ev);
	}

	// headerView大小
	private void measureView(View child) {
		if (PatchProxy.proxy(new Object[]{child}, this, patchRedirect, false, 20934, new Class[]{View.class},
				Void.TYPE).isSupported) {
			return;
		}

		// Inflating with a null root leaves the header without layout params, so the defaults are
		// match-parent width and wrap-content height. Height is measured exactly only for a fixed
		// positive value. Otherwise it is unspecified, so the view reports its natural height.
		ViewGroup.LayoutParams params = child.getLayoutParams();
		if (params == null) {
			// 宽度填充父容器，高度包裹内容
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, params.width);

		int lpHeight = params.height;

		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}

		child.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * 更新头部
	 */
	private void updateHeaderState() {
		if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 20930, new Class[]{},
				Void.TYPE).isSupported) {
			return;
		}

		// Only REFRESHING and NORMAL set the padding here. In the two drag states, onTouchEvent
		// sets it from the finger position. Any running arrow animation is cleared before another
		// starts.
		switch (state) {
			case LOOSENTOREFRESH:// 松开就刷新状态
				arrowImage.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				tipsText.setVisibility(View.VISIBLE);
				lastUpdatedText.setVisibility(View.VISIBLE);

				arrowImage.clearAnimation();
				arrowImage.startAnimation(flipAnimation);

			 tipsText.setText(context.getString(R.string.index_loosen_refresh_text));
				break;
			case PULLTOREFRESH:// 下拉状态
				progressBar.setVisibility(View.GONE);
				tipsText.setVisibility(View.VISIBLE);
				lastUpdatedText.setVisibility(View.VISIBLE);
				arrowImage.clearAnimation();
				arrowImage.setVisibility(View.VISIBLE);

				// 是由松开刷新状态转到下拉刷新状态
				if (pendingRotate) {
					pendingRotate = false;
					arrowImage.clearAnimation();
					arrowImage.startAnimation(reverseFlipAnimation);

					tipsText.setText(context.getText(R.string.index_pull_refresh_text));
				} else {
					tipsText.setText(context.getText(R.string.index_pull_refresh_text));
				}

				break;
			case REFRESHING:// 刷新中
				headerView.setPadding(0, 0, 0, 0);
				progressBar.setVisibility(View.VISIBLE);
				arrowImage.clearAnimation();
				arrowImage.setVisibility(View.GONE);
				tipsText.setText(context.getText(R.string.refresh_now));
				lastUpdatedText.setVisibility(View.VISIBLE);
				break;
			case NORMAL: // 正常状态
					// Hides the header again. clearAnimation drops the rotation that fillAfter had
					// kept.
					headerView.setPadding(0, headerHeight * -1, 0, 0);
					progressBar.setVisibility(View.GONE);
					arrowImage.clearAnimation();
					arrowImage.setImageResource(R.drawable.refresh_down);
					tipsText.setText(context.getText(R.string.index_pull_refresh_text));
					lastUpdatedText.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * 回调刷新
	 */

	private void onRefresh() {
		if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 20933, new Class[]{},
				Void.TYPE).isSupported) {
			return;
		}

		if (refreshListener != null)
			refreshListener.onRefresh();
	}

	/**
	 * 设置刷新监听，并开启下拉刷新
	 */
	public final void setOnRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
		this.refreshEnabled = true;
	}

	/**
	 * <p>
	 * 对外公布的刷新接口.
	 * <p>
	 * 当刷新时触发，通常用于异步加载刷新完毕后需要调用的方法
	 */
	public interface OnRefreshListener {
		/**
		 * 当刷新时调用该方法，通常用于实现异步加载刷新后所需做的刷新操作
		 */
		void onRefresh();
	}

	/**
	 * Resets state to NORMAL, which hides the header, and updates the last-refresh label. The
	 * label shows the time saved by the previous call, or the current time if none was saved, and
	 * the current time is then saved for next time. Reading and saving the time, and the closing
	 * message, happen only when the context is NewLimitBuyActivity or HandKillActivity.
	 */
	public final void startRefresh() {
		if (PatchProxy.proxy(new Object[]{(byte) 1}, this, patchRedirect, false, 20931, new Class[]{boolean.class},
				Void.TYPE).isSupported) {
			return;
		}

		state = NORMAL;

		String tempTime = "";
		if (context instanceof NewLimitBuyActivity) {
			tempTime = AppPreferences.getLimitRefresh(context);
		} else if (context instanceof HandKillActivity) {
			tempTime = AppPreferences.getLimitRefresh(context);
		}
		String str = TextUtils.isEmpty(tempTime) ? getCurrentTimeText() : tempTime;

		// The resource string is used as a format pattern, with the time text as its argument.
		lastUpdatedText.setText(String.format(context.getString(R.string.index_refreshing_time_text), str));

		if (context instanceof NewLimitBuyActivity) {
			AppPreferences.setLimitRefresh(context, getCurrentTimeText());
		} else if (context instanceof HandKillActivity) {
			AppPreferences.setLimitRefresh(context, getCurrentTimeText());
		}

		// 改变状态
		updateHeaderState();

		if(context instanceof NewLimitBuyActivity){
			NewLimitBuyActivity newLimitBuyActivity = (NewLimitBuyActivity) context;
			newLimitBuyActivity.showRefreshToast();
		}else if(context instanceof HandKillActivity){
			HandKillActivity handkill = (HandKillActivity) context;
			handkill.showRefreshSuccess();
		}
	}

	/**
	 * Local time in zero-padded month-day hour:minute form, the same form that is saved through
	 * AppPreferences.
	 */
	private String getCurrentTimeText() {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 20932, new Class[]{},
				String.class);
		if (result.isSupported) {
			return (String) result.result;
		}

		Time time = new Time();
		time.setToNow();

		return time.format("%m-%d %H:%M");
	}

	/**
	 * 使用时间的适配器方法
	 */
	public final void setAdapterWithRefreshTime(BaseAdapter adapter) {
		if (PatchProxy.proxy(new Object[]{adapter}, this, patchRedirect, false, 20935, new Class[]{BaseAdapter.class},
				Void.TYPE).isSupported) {
			return;
		}

		// Fills the last-refresh label the same way startRefresh does before passing the adapter
		// to ListView, so the label is set before the first pull.
		String tempTime = "";
		if (context instanceof NewLimitBuyActivity) {
			tempTime = AppPreferences.getLimitRefresh(context);
		} else if (context instanceof HandKillActivity) {
			tempTime = AppPreferences.getLimitRefresh(context);
		}
		String str = TextUtils.isEmpty(tempTime) ? getCurrentTimeText() : tempTime;

		lastUpdatedText.setText(String.format(context.getString(R.string.index_refreshing_time_text), str));

		if (context instanceof NewLimitBuyActivity) {
			AppPreferences.setLimitRefresh(context, getCurrentTimeText());
		} else if (context instanceof HandKillActivity) {
			AppPreferences.setLimitRefresh(context, getCurrentTimeText());
		}

		super.setAdapter(adapter);
	}

	/**
	 * 设置滚动回调接口
	 */
	public final void setOnScrollCallback(OnScrollCallback scrollCallback) {
		this.scrollCallback = scrollCallback;
	}

	/**
	 * 对外公布的滚动回调接口
	 */
	public interface OnScrollCallback {
		/**
		 * Lets outside code observe scrolling without replacing the list's own scroll listener.
		 */
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
	}
}
