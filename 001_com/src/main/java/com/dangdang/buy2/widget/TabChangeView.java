/*
 * Two-tab header whose underline slides under the chosen tab. Construction inflates the layout,
 * gives both tab texts one shared click listener, sizes the underline to half the display width
 * and places it under tab 0. setCurrentTab records the index and calls moveUnderline, which
 * animates from the slot it last reached (currentIndex) to the new one. currentIndex is the only
 * record of where the underline sits, so every move has to go through moveUnderline.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.listener.PositionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class TabChangeView extends RelativeLayout {

    public static ChangeQuickRedirect patchRedirect;
    private View underline;
    private LinearLayout tabSpace;
    private TextView selfReturnTab;
    private TextView routeCheckTab;
    /**
     * 当前选中项
     */
    int selectedIndex = 0;

    private Context context;
    PositionCallback listener;
    private ArrayList<String> tabNames = new ArrayList<>();
    private int offsetWidth = 0;
    /**
     * Static, so every instance shares it; each initUnderline overwrites it with half the display
     * width.
     */
    private static int underlineWidth;
    /**
     * Slot the underline was last moved to, and the start point of the next slide.
     */
    private int currentIndex = 0;
    private static int defaultWidth;

    private View.OnClickListener tabClickListener = new TabChangeClickListener(this);

    public TabChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabChangeView(Context context) {
        super(context);
        initView(context);
    }

    private View initView(Context context){
        // When the patch proxy reports the call as supported, its result is returned and none of
        // the body runs; the same check opens the other methods.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 26105, new Class[]{Context.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        this.context = context;
        // Inflates into this view itself, so v is this layout and the lookups below search its new
        // children.
        View v = View.inflate(context, R.layout.tab_change_view_layout, this);
        this.tabSpace = (LinearLayout)v.findViewById(R.id.ll_tab_space);
        this.underline = v.findViewById(R.id.tab_underline);
        this.selfReturnTab = (TextView)v.findViewById(R.id.tv_tab_change_self_return);
        this.routeCheckTab = (TextView)v.findViewById(R.id.tv_tab_change_route_check);
        this.selfReturnTab.setOnClickListener(this.tabClickListener);
        this.routeCheckTab.setOnClickListener(this.tabClickListener);
        initUnderline();
        return v;
    }

    public final void setListener(PositionCallback listener) {
        this.listener = listener;
    }

    private void initUnderline(){
        if (PatchProxy.proxy(new Object[]{2}, this, patchRedirect, false, 26106, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int widthDip = 2;
        this.offsetWidth = widthDip;
        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int defaultWidth = outMetrics.widthPixels;
        // Half the display width, one slot per tab; on a 1080 px display each slot is 540 px.
        int originalWidth = defaultWidth / 2;
        LayoutParams params = (LayoutParams) this.underline.getLayoutParams();
        params.width = originalWidth;
        underlineWidth = originalWidth;
        this.selectedIndex = 0;
        // currentIndex is also 0 here, so this first slide goes from 0 to 0 and only pins the
        // underline under the first tab.
        moveUnderline(this.selectedIndex);
        this.invalidate();
    }

    public final void setCurrentTab(int index){
        if (PatchProxy.proxy(new Object[]{index}, this, patchRedirect, false, 26107, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.selectedIndex = index;
        moveUnderline(index);
        this.invalidate();
    }

    final void moveUnderline(int offset) {
        if (PatchProxy.proxy(new Object[]{offset}, this, patchRedirect, false, 26108, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stops a slide still running; the new one starts from currentIndex's slot, not from where
        // the old one was halted.
        if (this.underline.getAnimation() != null)
            this.underline.clearAnimation();
        // Offsets are whole slots: moving from tab 0 to tab 1 with 540 px slots translates from 0
        // to 540 px.
        Animation animation = new TranslateAnimation(this.currentIndex * underlineWidth, offset * underlineWidth, 0.0F, 0.0F);
        // A TranslateAnimation does not move the view's layout, so without fill-after the
        // underline would jump back to slot 0 once the 200 ms end.
        animation.setFillAfter(true);
        animation.setDuration(200);
        this.underline.startAnimation(animation);
        this.currentIndex = offset;
    }
}
