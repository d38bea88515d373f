/*
 * A horizontal pager that wraps its pages in an inner horizontal LinearLayout with 60 px of
 * padding on each side. Pages added through the one- and two-argument addView overloads are forced
 * to one screen width. onInterceptTouchEvent decides whether the pager or a SlowSpeedGallery on
 * the first page owns a gesture. ScrollTouchListener and the GestureDetector then snap to a page
 * on release: a fling, or a swipe of at least a third of the screen, moves one page through
 * scrollToAdjacentPage and scrollToPage, which keep currentPage. downX and downY are shared by
 * these paths and are zeroed after each handled gesture.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 自定义水平滚动分页的ScrollView
 *
 */
public class DDHorizontalScrollView extends HorizontalScrollView implements GestureDetector.OnGestureListener {
	private Context context;
	/**
	 * 当前页
	 */
	private int currentPage;
	/**
	 * 内容控件
	 */
	private LinearLayout contentLayout;
	/**
	 * 页面宽度
	 */
	private int pageWidth = 0;
	/**
	 * 手指按下的X坐标
	 */
	private int downX = 0;
	/**
	 * 手指按下的Y坐标
	 */
	private int downY = 0;
	/**
	 * 手指滑动的X差值
	 */
	private int deltaX = 0;
	/**
	 * 手指滑动的Y差值
	 */
	private int deltaY = 0;
	/**
	 * 左右滑动产生分页效果的阀值
	 */
	private int swipeThreshold = 0;
	/**
	 * 滚动监听Listener
	 */
	private ScrollListener scrollListener;
	/**
	 * 滚动事件监听器
	 */
	public interface ScrollListener {
		
	}
	/**
	 * 触屏事件处理类
	 */
	private GestureDetector gestureDetector;
	/**
	 * 屏幕的宽度
	 */
	private int screenWidth;
	/**
	 * Header的高度
	 */
	private int headerHeight = 0;
	
	/**
	 * 可见页的索引信息
	 */
    private ArrayList<Integer> visiblePages = new ArrayList<Integer>();

    /**
     * 是否由子控件处理触摸事件，为真时不拦截
     */
    private boolean intercepting = false;

	/**
	 * 构造函数
	 * @param context
	 * @param attrs
	 */
	public DDHorizontalScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * 构造函数
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public DDHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// When the patch hook handles setup, the constructor stops here and contentLayout,
		// gestureDetector and the widths are never set, while the rest of the class uses them.
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20889, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// This view is its own gesture listener, so flings found in the events that
		// ScrollTouchListener passes in arrive in onFling below.
		gestureDetector = new GestureDetector(this);
		contentLayout = new LinearLayout(context);
		contentLayout.setOrientation(LinearLayout.HORIZONTAL);
		// This 60 px inset is why scrollToPage adds 60, and the short-swipe snap subtracts 60,
		// when converting between scroll X and page position.
		contentLayout.setPadding(60, 0, 60, 0);
		// super.addView is needed because the overrides below send every child into contentLayout;
		// only this call makes contentLayout the scroll view's direct child.
		super.addView(contentLayout, -1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setSmoothScrollingEnabled(true);
		setHorizontalFadingEdgeEnabled(false);
		setHorizontalScrollBarEnabled(false);
		//取得屏幕宽度
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		// Display.getWidth gives the display width in pixels, and it becomes the page width, so
		// each page is one screen wide.
		screenWidth = display.getWidth();
		pageWidth = screenWidth;
		// For example, a 1080 px screen gives a 360 px threshold of horizontal finger travel.
		swipeThreshold = screenWidth / 3; //左右滑动事件触发的阀值
		// This listener runs before the view's own onTouchEvent, so it can consume an UP and keep
		// the base class from handling it.
		super.setOnTouchListener(new ScrollTouchListener());
	}

    /**
     * 递归遍历控件树，查找触摸点是否落在SlowSpeedGallery上。
     * 遍历时记录ID为main_title_layout的标题栏高度，用于换算Gallery相对整屏的坐标。
     *
     * @param parent            要查找的根View
     * @param event             点击事件
     * @param interceptTypeMap  查找结果，触摸点落在Gallery上时放入键"1"
     */
    private void findTouchTarget(View parent, MotionEvent event, HashMap<String, String> interceptTypeMap) {
    	if (PatchProxy.proxy(new Object[]{parent, event, interceptTypeMap}, this, quickRedirect, false, 20893, new Class[]{View.class, MotionEvent.class, HashMap.class}, Void.TYPE).isSupported) {
    		return;
    	}
        // Only ViewGroups are examined, so a SlowSpeedGallery matches only if it is itself a
        // ViewGroup, and non-group children are skipped in the loop.
        if (parent != null && parent instanceof ViewGroup) {
            //如果是Gallery自己直接拦截事件
            if (parent instanceof SlowSpeedGallery) {
                SlowSpeedGallery ss = (SlowSpeedGallery) parent;
                Rect anchorRect = new Rect();
                // The hit rect is in parent coordinates, so it is shifted down by the title bar
                // height before it is compared with the event. Example: top 100 and bottom 400
                // with headerHeight 120 give 220 to 520, so a touch at y 300 matches.
                ss.getHitRect(anchorRect); //相对父控件的坐标
                anchorRect.top = anchorRect.top + headerHeight;	//计算相对整屏的坐标
                anchorRect.bottom = anchorRect.bottom + headerHeight; //计算相对整屏的坐标
                if (anchorRect.contains((int) event.getX(), (int) event.getY())) { //点击坐标落在Gallery可见部分
                    // onInterceptTouchEvent only checks whether key "1" is present; the stored
                    // value is not read.
                    interceptTypeMap.put("1", "2"); //自身拦截
                    return;
                }
            }

            ViewGroup vp = (ViewGroup) parent;
            int childCount = vp.getChildCount();
            View v;
            for (int i = 0; i < childCount; i++) { //遍历所有子控件
                v = vp.getChildAt(i);
                if (v instanceof ViewGroup) {
                // headerHeight is updated as the walk goes, so the gallery test uses the value
                // recorded before the gallery was reached, in this pass or an earlier one,
                // starting from 0.
                if (v.getId() == R.id.main_title_layout) { //记录头部高度信息
                	headerHeight = v.getHeight();
                }
                //递归遍历
                findTouchTarget(v, event, interceptTypeMap);
                }
            }
        }
    }

	/**
	 * Static redirect object that the PatchProxy calls in this class consult before running a
	 * method body.
	 */
	public static ChangeQuickRedirect quickRedirect;

	/**
	 * 获取滚动控件子视图个数
	 * @return
	 */
	private int getPageCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20894, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		// Each page is one child of contentLayout, so the child count is the page count.
		return contentLayout.getChildCount();
	}

	/**
	 * 子控件请求焦点时由自身获取焦点
	 */
	@Override
	public void requestChildFocus(View child, View focused) {
		if (PatchProxy.proxy(new Object[]{child, focused}, this, quickRedirect, false, 20899, new Class[]{View.class, View.class}, Void.TYPE).isSupported) {
			return;
		}
		// super is not called, so the base class does not scroll to the newly focused child; the
		// scroll position moves only through the page logic.
		this.requestFocus();
	}

    /**
     * 父视图添加子视图
     *
     * @param child 子视图
     */
    @Override
    public void addView(View child) {
        if (PatchProxy.proxy(new Object[]{child}, this, quickRedirect, false, 20900, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        addView(child, -1);
    }

    /**
     * 父视图添加子视图
     *
     * @param child 子视图
     * @param index 子视图索引
     */
    @Override
    public void addView(View child, int index) {
        if (PatchProxy.proxy(new Object[]{child, new Integer(index)}, this, quickRedirect, false, 20901, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.LayoutParams params;
        // Each child is made exactly one page wide. Missing LayoutParams are created with
        // pageWidth, and existing ones have their width overwritten in place, so WRAP_CONTENT
        // becomes 1080 on a 1080 px screen.
        if (child.getLayoutParams() == null) {
            params = new FrameLayout.LayoutParams(pageWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            params = child.getLayoutParams();
            params.width = pageWidth;
        }
        addView(child, index, params);
    }

    /**
     * 父视图添加子视图
     *
     * @param child 子视图
     * @param params View参数信息
     */
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (PatchProxy.proxy(new Object[]{child, params}, this, quickRedirect, false, 20902, new Class[]{View.class, ViewGroup.LayoutParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // The width is forced here too, by changing the caller's params object.
        params.width = pageWidth;
        addView(child, -1, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (PatchProxy.proxy(new Object[]{child, new Integer(index), params}, this, quickRedirect, false, 20903, new Class[]{View.class, Integer.TYPE, ViewGroup.LayoutParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // This overload ends the chain and does not force the width, so a caller using it directly
        // keeps its own width; the child goes into contentLayout, not into the scroll view.
        contentLayout.addView(child, index, params);
        // Relayout lets contentLayout's measured width grow with the new page, and
        // scrollToAdjacentPage counts pages from that width.
        requestLayout();
        invalidate();
    };

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		// Every trackball event is consumed and does nothing, so it neither scrolls the pager nor
		// reaches the children.
		return true;
	}

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 20906, new Class[]{MotionEvent.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
        // pageVisible comes from the patch hook if it answers; otherwise it is true only when
        // currentPage is listed in visiblePages. The gallery check runs only when it is true.
        PatchProxyResult pageResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20891, new Class[0], Boolean.TYPE);
        boolean pageVisible = pageResult.isSupported ? (Boolean) pageResult.result
                : (visiblePages != null && visiblePages.contains(currentPage));
        if (pageVisible && !PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 20892, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) { 
                HashMap<String,String> interceptTypeMap = new HashMap<String, String>();
                // Only the first page (child 0) is searched, whatever currentPage is; with no
                // pages, getChildAt returns null and findTouchTarget does nothing.
                View parent = contentLayout.getChildAt(0);
                findTouchTarget(parent, event, interceptTypeMap);
                if (!interceptTypeMap.isEmpty()) {
                    if (interceptTypeMap.containsKey("1")) {
                        intercepting = true; //交由子控件处理事件
                    } else if (interceptTypeMap.containsKey("2")) {
                        // 不改变拦截状态
                    }
                    interceptTypeMap.clear();
                }
            } else  if (event.getAction() == MotionEvent.ACTION_UP) {
                // intercepting is cleared on UP before the check below, so the UP that ends a
                // gallery gesture goes through the normal vertical test and the base-class
                // handling.
                intercepting = false;
            }
        }
        if (intercepting) {
            deltaX = deltaY = downX = downY = 0; //初始化所有参数变量
            // Returning false keeps the pager out of the gesture so the gallery gets the moves,
            // and zeroing the fields drops any half-tracked swipe.
            return false;
        }
        
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = (int) event.getX();
			downY = (int) event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			int upX = (int) event.getX();
			int upY = (int) event.getY();
			// Example: a down at (100,100) and an up at (130,200) give 30 < 100, a vertical
			// gesture, so the UP is not intercepted.
			if (Math.abs(downX - upX) < Math.abs(downY - upY)) { //按下的X差值小于Y的差值,则为垂直滑动
				deltaX = deltaY = downX = downY = 0;  //初始化所有参数变量
				return false;
			}
		}
		// Other events follow HorizontalScrollView's own rule, which intercepts once a horizontal
		// drag passes the touch slop.
		return super.onInterceptTouchEvent(event);
    }

    /**
     * 滚动到相邻页
     */
    private void scrollToAdjacentPage(boolean nextPage) {
        if (PatchProxy.proxy(new Object[]{nextPage?(byte)1:(byte)0}, this, quickRedirect, false, 20909, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
		// Pages are counted from contentLayout's measured width, which includes 120 px of side
		// padding that integer division drops. Example: 3 pages of 1080 px give 3360 / 1080 = 3.
		float pageCount = contentLayout.getMeasuredWidth() / pageWidth;
		if (nextPage) {
			// On the last page the current page is scrolled to again, so the view snaps back to
			// its start instead of moving forward.
			if (currentPage == pageCount - 1) { //最大页号
				scrollToPage(currentPage);
			} else { //不是最后一页
				scrollToPage(currentPage + 1);
			}
		} else {
			if (currentPage == 0) {
				scrollToPage(currentPage);
			} else {
				scrollToPage(currentPage - 1);
			}
		}
    }

	/**
	 * 滚动到指定页
	 */
	private void scrollToPage(int pageId) {
		if (PatchProxy.proxy(new Object[]{pageId}, this, quickRedirect, false, 20910, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		int oldPage = currentPage;
		// Callers pass at most one page past the current one, so one step back lands on the last
		// page; negative ids become 0.
		if (pageId >= getPageCount() && getPageCount() > 0) {
			pageId--; //超出范围时退回一页
		} else if (pageId < 0) {
			pageId = 0;
		}
		// The scroll X is the page start inside the padded row. Example: page 2 with 1080 px pages
		// gives 2 * 1080 + 60 = 2220.
		smoothScrollTo(pageId * pageWidth + 60, 0);
		currentPage = pageId;
		if (scrollListener != null && oldPage != currentPage && intercepting){
			intercepting = false;
		}
	}

	/**
	 * 快速滑动响应事件处理
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{e1, e2, velocityX, velocityY}, this, quickRedirect, false, 20912, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// Flings that are not mostly horizontal are left to the touch listener's UP handling.
		if (Math.abs(downX - e2.getX()) <= Math.abs(downY - e2.getY())) {
			return false;
		}
		// A finger that moved left, or not at all, moves to the next page; one that moved right
		// goes back a page.
		boolean toLeft = downX >= e2.getX(); //左右滑动
		scrollToAdjacentPage(toLeft);
		downX = downY = 0;  //初始化按下坐标
		downX = downY = 0;  //初始化按下坐标
		// Returning true makes the detector report the event as handled, so ScrollTouchListener
		// returns at once and skips its own UP snapping.
		return true;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Returning false keeps the detector from claiming the DOWN, so ScrollTouchListener's DOWN
		// branch still records downX and downY.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		//do nothing
	}

	@Override
	public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
		// Descendants never take focus by direction, in line with requestChildFocus keeping the
		// focus on the pager.
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Drags are not consumed here, so the touch listener returns false and
		// HorizontalScrollView's onTouchEvent moves the content during MOVE.
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * View触摸事件处理监听类
	 */
	private final class ScrollTouchListener implements View.OnTouchListener {
		@Override
		public final boolean onTouch(View v, MotionEvent event) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, quickRedirect, false, 20914, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
			if (result.isSupported) {
				return (Boolean) result.result;
			}
			// Only a fling makes this true, because the other detector callbacks return false.
			if (gestureDetector.onTouchEvent(event)) {
				return true; //手势控制
			} else {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					PatchProxyResult downResult = PatchProxy.proxy(new Object[]{event}, DDHorizontalScrollView.this, DDHorizontalScrollView.quickRedirect, false, 20907, new Class[]{MotionEvent.class}, Boolean.TYPE);
					if (downResult.isSupported) {
						return (Boolean) downResult.result;
					}
					downX = (int) event.getX();
					downY = (int) event.getY();
					// Returning false lets the base class also see the DOWN and start its own drag
					// tracking.
					return false;
				case MotionEvent.ACTION_UP:
					PatchProxyResult upResult = PatchProxy.proxy(new Object[]{event}, DDHorizontalScrollView.this, DDHorizontalScrollView.quickRedirect, false, 20908, new Class[]{MotionEvent.class}, Boolean.TYPE);
					if (upResult.isSupported) {
						return (Boolean) upResult.result;
					}
                    int upX = (int) event.getX();
                    int upY = (int) event.getY();
					deltaX = upX - downX;
					deltaY = upY - downY;
					//左右滑动
					if (Math.abs(deltaX) >= Math.abs(deltaY)) {
						if (Math.abs(deltaX) >= swipeThreshold) { //超过阀值时滚动效果
							// deltaX <= 0 (finger moved left) means the next page; for example,
							// -400 against a 360 threshold moves forward one page.
							scrollToAdjacentPage(deltaX <= 0);
						} else { //小于阀值时计算精确的页面位置
                        	boolean toLeft = deltaX <= 0; //左右滑动
							if (!PatchProxy.proxy(new Object[]{toLeft?(byte)1:(byte)0}, DDHorizontalScrollView.this, DDHorizontalScrollView.quickRedirect, false, 20911, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                        		// destX is how far the view is past the start of its current page.
                        		// Example: scrollX 1500 with 1080 px pages gives (1500 - 60) %
                        		// 1080 = 360, so a left swipe scrolls by -360 to 1140 and a right
                        		// swipe scrolls by 720 to 2220. currentPage stays as it was on
                        		// this path.
                        		int destX = (getScrollX() - 60) % pageWidth;
                        		if (toLeft) {
                        			smoothScrollBy(-destX, 0);
                        		} else {
                        			smoothScrollBy(pageWidth - destX, 0);
                        		}
							}
						}
						deltaX = deltaY = downX = downY = 0;  //初始化所有参数变量
						// Consuming the UP keeps HorizontalScrollView's own release fling from
						// running over the snap animation.
						return true;
					} else {
						deltaX = deltaY = downX = downY = 0;  //初始化所有参数变量
						return false;
					}
				default:
					break;
				}
			}
			return false;
		}

        /**
         * Redirect object for onTouch's first PatchProxy call; the DOWN and UP hooks use the outer
         * class's field.
         */
        public static ChangeQuickRedirect quickRedirect;
	}
}
