/*
 * A ListView whose header can be stretched by dragging down from the top of the list. At rest, the
 * top quarter of the header's measured height is hidden by a negative top padding. onTouchEvent
 * follows a drag that starts at the first row and sets the padding from a third of the drag
 * distance, moving state between normal, pull and release states. A release or cancel returns to
 * NORMAL, and updateHeaderPadding restores the resting padding. No callback is made at either
 * threshold.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * <p>控制方向：仅从listView第一条数据向下滑动产生
 * <p>用于滑动伸缩listView
 *
 */
public class DDScaleListView extends ListView implements android.widget.AbsListView.OnScrollListener {

	/**
	 * Read by each PatchProxy.proxy guard; a supported call returns at once.
	 */
	public static ChangeQuickRedirect patchRedirect;
	/**正常状态*/
    private final static int NORMAL = 3;  
    
    /**松开就伸长状态*/  
    private final static int LOOSENTOSCALE = 0;  
    
    /**下拉状态*/  
    private final static int PULLTOSCALE = 1;  
    
    /**当前状态*/  
    private int state;  
   
 
    /**显示的顶部*/
    private LinearLayout headerView;  
 
    /**顶部头部高度*/
    private int pHeaderOffset;  
    
    /**当前滚动顶部*/
    private int firstVisibleItem;  
    
    /**开始触摸点*/
    private int startY; 
    
    /**是否滚动状态*/
    private boolean pulling;  
	     
	public DDScaleListView(Context context) {  
    	this(context, null, 0);
    	
        
    }  
  
	public DDScaleListView(Context context, AttributeSet attrs) {

		this(context, attrs, 0); 
	}
    
    /**
     * Both shorter constructors pass through here. pHeaderOffset serves as the hidden amount and,
     * once the drag is divided by three, as the pull distance needed to reach the release state.
     */
    public DDScaleListView(Context context, AttributeSet attrs, int defStyle) { 
    	super(context, attrs, defStyle);

		if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 20936, new Class[]{Context.class},
				Void.TYPE).isSupported) {
			return;
		}

    	LayoutInflater inflater = LayoutInflater.from(context);  
        headerView = (LinearLayout) inflater.inflate(R.layout.store_main_header, null);  
  
        measureView(headerView);  
        // For example, a header measured at 200 px gives an offset of 50, leaving 150 px visible
        // at rest.
        pHeaderOffset = headerView.getMeasuredHeight()/4;  
      
       

        headerView.setPadding(0, -1 * pHeaderOffset, 0, 0);  
        headerView.invalidate();  
  
        addHeaderView(headerView, null, false);  
        setOnScrollListener(this);  
  
        state = NORMAL;  
    }
    /**
     * 设置头部背景图片
     */
    public final void setHeaderImage(){

		if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 20937, new Class[]{},
				Void.TYPE).isSupported) {
			return;
		}

    	// Does nothing if the header has no view with id img.
    	if(headerView != null){
    		ImageView img = (ImageView)headerView.findViewById(R.id.img);
    		if(img != null){
    			img.setImageResource(R.drawable.bg_store_header);
    		}
    	}
    }
    /**
     * 获取头部
     * @return 头部视图，不存在时为null
     */
    public final View getHeaderView(){
    	if(headerView != null){
    		return headerView;
    	}
    	return null;
    }
  
    public void onScroll(AbsListView view, int firstVisibleItem,  
            int visibleItemCount, int totalItemCount) {  
  
        // Stored so that touch handling can tell whether the first row is at the top.
        this.firstVisibleItem = firstVisibleItem;  
    }  
  
    public void onScrollStateChanged(AbsListView view, int scrollState) {  
          
    }  
    @Override  
    public boolean onTouchEvent(MotionEvent ev) {  

		PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, patchRedirect, false, 20938,
				new Class[]{MotionEvent.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}

        // There is no enable flag, so stretching is always active.
        switch (ev.getAction()) {  
        case MotionEvent.ACTION_DOWN:  
            if (firstVisibleItem == 0) {  
                if (!pulling) {  
                    pulling = true;  
                    startY = (int) ev.getY();  
                }  
            }  
            break;  
        case MotionEvent.ACTION_UP: 
        // A cancelled gesture is treated like a release, so the header still returns to its
        // resting padding.
        case MotionEvent.ACTION_CANCEL:
        	
        	if (state == PULLTOSCALE) {  
                state = NORMAL;  
                updateHeaderPadding();  
            } 
        	if (state == LOOSENTOSCALE) {  
                state = NORMAL;  
                updateHeaderPadding();  
            } 
            
            pulling = false;  
            break;
            
        case MotionEvent.ACTION_MOVE:  
            int tempY = (int) ev.getY();  
            
            if (!pulling && firstVisibleItem == 0) {  
                pulling = true;  
                startY = tempY;  
            }
              
            if (!pulling) 
            	break;  
            
            // The blocks run in order within one event, so a transition made by one is handled by
            // the next. setSelection(0) keeps the first row pinned while the header grows.
            if(getFirstVisiblePosition() == 0){
		        if (state == LOOSENTOSCALE) {  
		            setSelection(0);  
		  
		            if (((tempY - startY)/3 < pHeaderOffset)  && (tempY - startY)>0) 
		            {  
		                state = PULLTOSCALE;  
		                updateHeaderPadding(); 
		            }else if (tempY - startY <= 0 ) 
		            {  
		                // 取消伸缩  
		                state = NORMAL;  
		                updateHeaderPadding(); 
		            }  
		        }  
		  
		        if (state == PULLTOSCALE) { 
		            setSelection(0);  
		  
		            // 下拉到松开伸长  
		            if ((tempY - startY)/3 >= pHeaderOffset) { 
		                state = LOOSENTOSCALE;
		                updateHeaderPadding();  
		            }   
		            // 取消伸缩  
		            else if (tempY - startY <= 0) { 
		                state = NORMAL;  
		                updateHeaderPadding();  
		            } 
		        } 
		  
		
		        if (state == NORMAL) {  
		            if ((tempY - startY) > 0){  
		                state = PULLTOSCALE;  
		                updateHeaderPadding();  
		            }  
		        }  
		        
		        // 更新paddingTop  
		        if (state == PULLTOSCALE) {  
		            // For offset 50 and a 90 px drag, the padding is -50 + 30 = -20. It reaches 0
		            // once the drag counts as the full offset.
		            headerView.setPadding(0, -1 * pHeaderOffset  
		                    + (tempY - startY)/3, 0, 0);  
		        }  
		        
		        // 更新paddingTop  
		        if (state == LOOSENTOSCALE) {  
		            // Beyond the threshold the padding turns positive. A 300 px drag with offset
		            // 50 gives 100 - 50 = 50 px of extra space above the header content.
		            headerView.setPadding(0, (tempY - startY)/3 - pHeaderOffset, 0, 0);  
		        }  
            }
            break;  
        }  
          
        return super.onTouchEvent(ev);  
    }  
  
      
    private void measureView(View child) {  

		if (PatchProxy.proxy(new Object[]{child}, this, patchRedirect, false, 20940, new Class[]{View.class},
				Void.TYPE).isSupported) {
			return;
		}

        // The header has no parent yet, so it defaults to match-parent width and wrap-content
        // height. A fixed positive height is measured exactly; otherwise it is measured
        // unspecified, giving its natural height.
        ViewGroup.LayoutParams params = child.getLayoutParams();  
        if (params == null) {  
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }  
        int childWidthSpec = ViewGroup.getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0  
                + 0, params.width);  
        int lpHeight = params.height;  
        int childHeightSpec;  
        if (lpHeight > 0) {  
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,  
                    MeasureSpec.EXACTLY);  
        } else {  
            childHeightSpec = MeasureSpec.makeMeasureSpec(0,  
                    MeasureSpec.UNSPECIFIED);  
        }  
        child.measure(childWidthSpec, childHeightSpec);  
    }  
  
    
    private void updateHeaderPadding() {  

		if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 20939, new Class[]{},
				Void.TYPE).isSupported) {
			return;
		}

        // Only NORMAL sets the padding here. The drag states leave it to onTouchEvent, which sets
        // it from the finger position.
        switch (state) {  
        case NORMAL:
			headerView.setPadding(0, -1 * pHeaderOffset, 0, 0);
            break;
		case PULLTOSCALE:
            break;
        case LOOSENTOSCALE:
            break;
        }  
    } 
    
   

}
