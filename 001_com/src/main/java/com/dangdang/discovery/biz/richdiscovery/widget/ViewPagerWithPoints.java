/*
 * Wraps a ViewPager with a row of indicator dots. init inflates the layout into this FrameLayout
 * and hides the dot row. setPager installs an adapter, builds one dot per list entry and registers
 * a page listener that moves the highlight. The dot ImageViews live in pointList, which setPager
 * fills and the listener reads, so dots follow the pager only after setPager has run.
 * getCurrPosition reads the pager's current item directly, and each method first asks the Robust
 * PatchProxy whether a loaded patch handles the call, returning early if so.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerWithPoints extends FrameLayout {
    /**
     * One ImageView per dot, in page order. setPager rebuilds it and the page listener reads it.
     */
    ArrayList<ImageView> pointList;
    private Context context;
    private ViewPager imageViewPager;
    private LinearLayout llPoints;
    private OnPagerClickListener pagerClickListener;
    public static ChangeQuickRedirect changeQuickRedirect;
    public ViewPagerWithPoints(Context context) {
        this(context, null);
    }

    public ViewPagerWithPoints(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 33314, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // attachToRoot true adds the inflated children to this layout, so the findViewById calls
        // below search them.
        LayoutInflater.from(context).inflate(R.layout.viewpager_with_points, this, true);
        imageViewPager = (ViewPager) findViewById(R.id.viewpager_image_viewpager_with_points);
        llPoints = (LinearLayout) findViewById(R.id.linearlayout_points_viewpager_with_points);
        pointList = new ArrayList<ImageView>();

        // Hidden until setPager receives a non-empty list. INVISIBLE rather than GONE keeps its
        // space in the layout.
        llPoints.setVisibility(View.INVISIBLE);
    }

    public void setPager(PagerAdapter adapter, List<Fragment> currentViewList, int dotRes, int selectedDotRes,
                         int selectPosition) {
        if (PatchProxy.proxy(new Object[]{adapter, currentViewList, dotRes, selectedDotRes, selectPosition}, this, changeQuickRedirect, false, 33315, new Class[]{PagerAdapter.class, List.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Old dots are removed from the view and from pointList, so a repeated call rebuilds the
        // row instead of appending to it.
        llPoints.removeAllViews();
        // Only the size of currentViewList is used; its fragments are not touched here.
        if(currentViewList.size()!=0){
            llPoints.setVisibility(View.VISIBLE);
        }else {
            llPoints.setVisibility(View.INVISIBLE);
        }
        pointList.clear();
        for (int i = 0; i < currentViewList.size(); i++) {
            ImageView point = new ImageView(context);
            // Sizes are raw pixels (20 wide, 10 high), not dp, with 5 px padding on each side.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(20,10);
            point.setLayoutParams(layoutParams);
            point.setPadding(5, 0, 5, 0);
            llPoints.addView(point);
            pointList.add(point);
        }
        for (int i = 0; i < pointList.size(); i++) {
            pointList.get(i).setImageResource(dotRes);
        }
        // Guards the first highlight. With 3 dots, selectPosition 2 highlights the last dot and 3
        // highlights none. Only the dot changes; the pager's current item is not moved here.
        if (pointList.size()>selectPosition){
            pointList.get(selectPosition).setImageResource(selectedDotRes);
        }
        imageViewPager.setAdapter(adapter);
        // Clearing first leaves a single listener after repeated setPager calls, but it also drops
        // any listener attached to the pager elsewhere.
        imageViewPager.clearOnPageChangeListeners();
        imageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The enter and exit tracing calls bracket the handler on both the early-return
                // path and the normal path.
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 33317, new Class[]{int.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onPageSelectedExit();
                    return;
                }
                // Resets every dot, then indexes pointList with the page position, so dot i stands
                // for page i.
                for (int i = 0; i < pointList.size(); i++) {
                    pointList.get(i).setImageResource(dotRes);
                }
                pointList.get(position).setImageResource(selectedDotRes);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setPagerClickListener(OnPagerClickListener pagerClickListener) {
        this.pagerClickListener = pagerClickListener;
    }

    /**
     * 返回当前viewPager选中的一栏.
     */
    public int getCurrPosition(){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 33316, new Class[]{}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        int position = 0;
        // Falls back to 0 when the pager is absent, for example when a patch skipped init.
        if (imageViewPager!=null){
            position = imageViewPager.getCurrentItem();
        }
        return position;
    }

    public interface OnPagerClickListener {
        void onPageClick(Context context, int position);
    }
}
