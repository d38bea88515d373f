/*
 * A pull-to-refresh ListView whose header is hidden by a top padding of minus its measured height.
 * The header holds an optional image above a state text and a rotating progress view. Once a
 * refresh listener is set, onTouchEvent tracks drags that begin at the top of the list, opens the
 * header by a third of the finger travel, and moves refreshState between idle, pull-to-refresh and
 * release-to-refresh based on that padding. Letting go in release-to-refresh switches to
 * refreshing and calls the listener; updateHeaderView turns each state into padding, text and
 * animation, and finishRefresh returns to idle. When the application tag is non-empty,
 * ImageLoadTask downloads the header image and the header is measured once it arrives.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.HandKillActivity;
import com.dangdang.buy2.activities.NewLimitBuyActivity;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.cache.ImageUrlManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DDIndexListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * Rotating indicator, animated only while refreshing.
	 */
	private View progressView;
	private View progressContainer;
	/**
	 * Pull header added as an unselectable list header; the pull gesture changes its top padding,
	 * upward from -headerHeight (hidden).
	 */
	private LinearLayout headerLayout;
	// 整个头部高度
	private int headerHeight;
	// 图片高度
	private int imageHeight;
	// 是否刚由下拉状态进入松开刷新状态
	private boolean pendingRelease;
	/**
	 * Y of the last handled touch; each MOVE adds a third of the distance from it to the header
	 * padding, then replaces it.
	 */
	private int lastTouchY;
	/**
	 * First visible position from onScroll, used so that tracking starts only at the top of the
	 * list.
	 */
	private int firstVisibleItem;
	private LayoutInflater inflater;
    Context context;

	/** 该状态标志 第一项tip默认为松开刷新 */
	private static final int STATE_RELEASE_TO_REFRESH = 0;
	/** 该状态标志 第一项tip默认为下拉刷新 */
	private static final int STATE_PULL_TO_REFRESH = 1;
	/** 该状态标志 刷新中 */
	private static final int STATE_REFRESHING = 2;
	/** 该状态标志 空闲 */
	private static final int STATE_IDLE = 3;
	/** 刷新动画 */
	private RotateAnimation rotateAnimation;
	/** 是否在跟踪下拉手势 */
	private boolean pullTracking;
	/** 刷新提示textView */
	private TextView refreshText;
    private TextView stateText;
    
	/** 刷新状态 */
	private int refreshState;
	/** 刷新监听 */
	private OnRefreshListener refreshListener;
	/** 刷新控件是否可用 */
	private boolean refreshEnabled;
	
	private ImageView headerImage;
	/**
	 * The default icon covers the loading, empty and failed cases; images are cached on disk only
	 * and not scaled.
	 */
	DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.default_icon)
			.showImageForEmptyUri(R.drawable.default_icon)
			.showImageOnFail(R.drawable.default_icon)
			.cacheInMemory(false).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE).build();

	/**
	 * 刷新监听事件
	 */
	public interface OnRefreshListener {
		public void onRefresh();
	}
	
	public DDIndexListView(Context context) {
		this(context, null);
	}
	
	public DDIndexListView(Context context, AttributeSet attrs) {
		super(context, attrs);
        // When the patch hook handles construction, nothing below runs, so no header is added and
        // context stays null.
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 20915, new Class[]{Context.class}, Void.TYPE).isSupported) {
    			return;
		}
		this.context = context;
		this.setCacheColorHint(context.getResources().getColor(
				R.color.transparent));
		inflater = LayoutInflater.from(context);
		headerLayout = (LinearLayout) inflater.inflate(
				R.layout.ddlist_refresh_layout, null);
		progressView = headerLayout.findViewById(R.id.main_refresh_pb_id);
		progressContainer = headerLayout.findViewById(R.id.main_fefresh_pb_layout);

		refreshText = (TextView) headerLayout.findViewById(R.id.main_refresh_tv_id);
		stateText = (TextView) headerLayout.findViewById(R.id.main_fefresh_tv_state);
		// One full turn about the view's centre every 800 ms, linear and repeated until
		// updateHeaderView clears it.
		rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setDuration(800);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		
		headerImage = (ImageView) headerLayout.findViewById(R.id.refresh_image);
		// With a non-empty tag, the heights are measured only after the image loads; until then
		// headerHeight and imageHeight are 0 and the header keeps its inflated padding.
		if (!TextUtils.isEmpty(DDApplication.getInstance().tag)) {
			new ImageLoadTask(DDApplication.getInstance().tag).execute();
		} else {
			measureView(headerLayout);
			headerHeight = headerLayout.getMeasuredHeight();
			imageHeight = headerImage.getMeasuredHeight();
			// Minus the full height hides the header; for example, -300 for a 300 px header.
			headerLayout.setPadding(0, -1 * headerHeight, 0, 0);
			headerLayout.invalidate();
		}
		// Passing false makes the header not selectable.
		addHeaderView(headerLayout, null, false);

		// 利用ListView滚动接口对刷新位置进行调整
		setOnScrollListener(this);
		// 默认为空闲状态
		refreshState = STATE_IDLE;
		// 默认刷新不可用
		refreshEnabled = false;
	}
	
	final class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
		
        public static ChangeQuickRedirect quickRedirect;

        String imageUrl;
        final DDIndexListView outer = DDIndexListView.this;

		@Override
		public final Bitmap doInBackground(Void... params) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 20924, new Class[]{Void[].class}, Bitmap.class);
            if (proxyResult.isSupported) {
                return (Bitmap) proxyResult.result;
            }
			// Runs on a background thread; the result may be null, and onPostExecute handles that.
			return ImageUrlManager.getSharedInstance().loadBitmap(context, imageUrl, imageOptions);
		}
		
		@Override
		public final void onPostExecute(Bitmap result) {
            if (PatchProxy.proxy(new Object[]{result}, this, quickRedirect, false, 20923, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
			return;
            }
			Bitmap bmp = result;
			IndexListBitmapTask task = new IndexListBitmapTask(this, bmp);
			// The bitmap goes to IndexListBitmapTask before the null check, so that task also
			// receives null results.
			BackgroundExecutor.getInstance().submit(task);
			if ( null != bmp ) {
				//设置图片尺寸
				int bmpWidth = bmp.getWidth();
				int bmpHeight = bmp.getHeight();
				int height = bmpHeight;
				int width = CommonUtils.getScreenWidth(context);
				// Scales the image to the screen width while keeping its aspect ratio. Example: a
				// 750 x 300 bitmap on a 1080 px screen gets 300 * 1080 / 750 = 432 px of height.
				height = (int) ((float) (height * width) / bmpWidth);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
				headerImage.setLayoutParams(params);
				headerImage.setImageBitmap(bmp);
			}
			
			//重新测量头部高度
			measureView(headerLayout);
			headerHeight = headerLayout.getMeasuredHeight();
			imageHeight = headerImage.getMeasuredHeight();
			headerLayout.setPadding(0, -1 * headerHeight, 0, 0);
			headerLayout.invalidate();
		}
		
		public ImageLoadTask(String url) {
			imageUrl = DDApplication.getInstance().tag;
			imageUrl = url;
		}
        
        
	}


	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 20916, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
		// Pull handling stays off until setRefreshListener; without a listener only the normal
		// list touch handling runs.
		if (refreshEnabled) {
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// 判断是否为第一屏，如果是并且 未在跟踪下拉 就去记录
				if (firstVisibleItem == 0 && !pullTracking) {
					pullTracking = true;
					lastTouchY = (int) event.getY();
				}
				break;
			case MotionEvent.ACTION_UP:
				// 正在刷新时不做处理
				if (refreshState != STATE_REFRESHING
						&& refreshState != 4) {
					// 下拉距离不够就松开，恢复空闲
					if (refreshState == STATE_PULL_TO_REFRESH) {
						refreshState = STATE_IDLE;
						updateHeaderView();
					}
					// 处于松开刷新状态时松手，开始刷新
					if (refreshState == STATE_RELEASE_TO_REFRESH) {
						// 设置刷新中
						refreshState = STATE_REFRESHING;
						// 更新头部
						updateHeaderView();					
						// Refreshing leaves the header open by its height minus the image height
						// before the listener is called. finishRefresh must follow, or every later
						// pull is ignored.
						onRefresh();
					}
				}
				// 设置刷新跟踪为false
				pullTracking = false;
				// 设置已经放开了
				pendingRelease = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// 当用手滑动时记录得到该时刻当前Y的坐标
				int nowY = (int) event.getY();
				// Tracking can also start during a gesture, when the list reaches its top on a
				// MOVE.
				if(!pullTracking && firstVisibleItem == 0) {
				    pullTracking = true;
				    lastTouchY = nowY;
				}
				// 如果刷新的状态是已经处于刷新了，我们就不做操作
				if (refreshState != STATE_REFRESHING && pullTracking) {
					// 如果最上的item是第一个，也就是第一屏，才处理下拉
                    if (refreshState != 4 && getFirstVisiblePosition() == 0) {
                        // 获取到上部的填充高度，上部填充高度高了就说明拉动了
                        int topPadding = headerLayout.getPaddingTop();
                        // 重新设置第一项为选中项
                        if (refreshState == STATE_RELEASE_TO_REFRESH) {
                            setSelection(0);
                            // Example with headerHeight 300 and imageHeight 200: padding from -300
                            // to -200 drops back to pull-to-refresh, and padding below -300 drops
                            // to idle.
                            if (topPadding >= headerHeight * -1 && topPadding<= imageHeight * -1) {
                            	refreshState = STATE_PULL_TO_REFRESH;
                            	updateHeaderView();
                            }else if(topPadding < headerHeight * -1) {
                            	refreshState = STATE_IDLE;
                                updateHeaderView();
                            }
                        }

                        // 下拉距离足够时进入松开刷新状态
                        if (refreshState == STATE_PULL_TO_REFRESH) {
                            setSelection(0);
                            // In the same example, padding of -200 or more (image fully shown)
                            // switches to release-to-refresh, and pendingRelease marks that
                            // change.
                            if (topPadding >= imageHeight * -1) {
                                refreshState = STATE_RELEASE_TO_REFRESH;
                                pendingRelease = true;
                                updateHeaderView();
                            }else if(topPadding < -headerHeight) {
                                refreshState = STATE_IDLE;
                                updateHeaderView();
                            }
                        }
                        
                        // Idle padding is -headerHeight, so the first tracked MOVE at the top goes
                        // straight into pull-to-refresh.
                        if(refreshState == STATE_IDLE && topPadding >= headerHeight * -1) {
                            refreshState = STATE_PULL_TO_REFRESH;
                            updateHeaderView();
                        }
                        // 根据滑动位移量调整头部填充位置，产生拉动的效果，响应用户操作
                        if (refreshState == STATE_PULL_TO_REFRESH) {
                            // The state checks above use the padding from before this MOVE; the
                            // new padding adds a third of the finger travel, so 90 px down adds
                            // 30.
                            headerLayout.setPadding(0, topPadding + (nowY - lastTouchY) / 3, 0, 0);
                        }
                        if (refreshState == STATE_RELEASE_TO_REFRESH) {
                            headerLayout.setPadding(0, topPadding + (nowY - lastTouchY) / 3, 0, 0);
                        }

                        // 记录这次滑动的位置
                        lastTouchY = nowY;
                    }
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				// 手势被取消时恢复空闲，不触发刷新
				if (refreshState == STATE_PULL_TO_REFRESH
						|| refreshState == STATE_RELEASE_TO_REFRESH) {
					// Cancel hides the header without calling the listener, and leaves a refresh
					// that is already running as it is.
					refreshState = STATE_IDLE;
					updateHeaderView();
				}
				pullTracking = false;
				pendingRelease = false;
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				// getY reads pointer index 0; the next MOVE measures its increment from this
				// value.
				lastTouchY = (int) event.getY();
				break;
			}
		}
		// The list always gets the event too, so normal scrolling goes on during a pull.
		return super.onTouchEvent(event);
	}

	/**
	 * 更新刷新头部
	 */
	private void updateHeaderView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20917, new Class[0], Void.TYPE).isSupported) {
		return;
        }
		switch (refreshState) {
		case STATE_RELEASE_TO_REFRESH:
			progressContainer.setVisibility(View.GONE);
			progressView.clearAnimation();
            stateText.setVisibility(View.VISIBLE);
			stateText.setText(context.getString(R.string.main_refresh_pre));
			break;
		case STATE_PULL_TO_REFRESH:
			if (pendingRelease) {
				pendingRelease = false;
                progressContainer.setVisibility(View.GONE);
                stateText.setVisibility(View.VISIBLE);
				stateText.setText(context.getString(R.string.main_refresh_tip));
				progressView.clearAnimation();
			} else {
			    progressContainer.setVisibility(View.GONE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(context.getString(R.string.main_refresh_tip));
				progressView.clearAnimation();
			}
			break;
		case STATE_REFRESHING:
			// Padding of -imageHeight hides just the image part, so with a 300 px header and a 200
			// px image, 100 px stay visible for the progress view.
			this.headerLayout.setPadding(0,  -1 * imageHeight , 0, 0);
			progressView.clearAnimation();
            progressContainer.setVisibility(View.VISIBLE);
			progressView.startAnimation(rotateAnimation);
			stateText.setVisibility(View.GONE);
			break;
		case STATE_IDLE:
			this.headerLayout.setPadding(0,  -1 * headerHeight , 0, 0);
			progressView.clearAnimation();
			progressContainer.setVisibility(View.GONE);
			stateText.setVisibility(View.VISIBLE);
			stateText.setText(context.getText(R.string.main_refresh_tip));
			break;
		}
	}

	/**
	 * 注册刷新监听事件
	 * 
	 * @param listener
	 *            回调接口引用
	 */
	public final void setRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
		// Setting any listener, null included, turns pull handling on; onRefresh skips a null
		// listener.
		refreshEnabled = true;
	}

	/**
	 * 刷新结束后调用的动作
	 */
	// A zero-distance smooth scroll ends a running fling.
	public final void stopScroll() {
		smoothScrollBy(0, 0);
	}

	/**
	 * Only this method takes the state out of refreshing; it saves the time text, stops the
	 * animation and hides the header.
	 */
	public final void finishRefresh() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20918, new Class[0], Void.TYPE).isSupported) {
		return;
		}
		// 重置刷新状态
		refreshState = STATE_IDLE;
		String time = AppPreferences.getIndexRefreshTime(context);
		if (TextUtils.isEmpty(time)) {
		    time = getCurrentTimeText();
		}
		AppPreferences.setIndexRefreshTime(context, getCurrentTimeText());
		updateHeaderView();
	}

	// 获取当前时间文本
	private String getCurrentTimeText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20919, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
		Time t = new Time();
		t.setToNow();
		// Month-day and 24-hour hour:minute, each field zero-padded to two digits.
		String text = t.format("%m-%d %H:%M");
		return text;
	}

	// 刷新
	private void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20920, new Class[0], Void.TYPE).isSupported) {
		    return;
        }
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	private void measureView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 20921, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
		ViewGroup.LayoutParams p = view.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// A parent spec of 0 is UNSPECIFIED with size 0, so MATCH_PARENT or WRAP_CONTENT leaves
		// the width unconstrained, while a positive width is measured exactly.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		// Likewise a positive height is exact, and anything else lets the view take its natural
		// height, which headerHeight needs before the header is laid out.
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		view.measure(childWidthSpec, childHeightSpec);
	}

    /**
     * Redirect object for this class's PatchProxy calls; ImageLoadTask has its own.
     */
    public static ChangeQuickRedirect quickRedirect;
	public final void bindAdapter(BaseAdapter adapter) {
		if (PatchProxy.proxy(new Object[]{adapter}, this, quickRedirect, false, 20922, new Class[]{BaseAdapter.class}, Void.TYPE).isSupported) {
			return;
		}
		// The current time text is stored as the limit refresh time only when the host is one of
		// the two activities; the adapter is then set as usual.
		String time = "";
		if (context instanceof NewLimitBuyActivity) {
		    time = AppPreferences.getLimitRefresh(context);
		} else if (context instanceof HandKillActivity) {
            time = AppPreferences.getLimitRefresh(context);
        }
		if (TextUtils.isEmpty(time)) {
		    time = getCurrentTimeText();
		}
		if (context instanceof NewLimitBuyActivity) {
            AppPreferences.setLimitRefresh(context, getCurrentTimeText());
        } else if (context instanceof HandKillActivity) {
            AppPreferences.setLimitRefresh(context, getCurrentTimeText());
        }
		super.setAdapter(adapter);
	}
}
