/*
 * Header for a PtrFrameLayout pull-to-refresh container, showing an arrow, a progress spinner and
 * a status text. The frame calls the PtrUIHandler callbacks as a pull goes through reset, prepare,
 * refresh begin and complete, and each callback sets the visibility and text of the three views.
 * onUIPositionChange watches the pull cross the refresh offset and switches between the pull hint
 * and the release hint. isBrand picks the brand arrow images wherever an arrow is set.
 * setHeaderBackground switches the background, text color and spinner drawable.
 */
package com.dangdang.buy2.secondkill.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class SecondKillPtrHeader extends FrameLayout implements PtrUIHandler {
    private LinearLayout rootLayout;
    private TextView titleView;
    private View progressView;
    private ImageView arrowView;

    public static ChangeQuickRedirect changeRedirect;
    /**
     * Read each time an arrow image is set, so a change shows at the next state change rather than
     * immediately.
     */
    public boolean isBrand;

    private Context context;
    public SecondKillPtrHeader(Context context) {
        super(context);

        this.context = context;
        initView(null);
    }

    public SecondKillPtrHeader(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initView(attrs);
    }

    public SecondKillPtrHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        initView(attrs);
    }


    private void initView(AttributeSet attrs) {
        if(PatchProxy.proxy(new Object[]{attrs},this, changeRedirect, false, 22602, new Class[]{AttributeSet.class}, Void.TYPE).isSupported){
            return;
        }
        // Inflating with this as root attaches the layout directly, so the lookups below search
        // the inflated tree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.secondkill_fresh_header, this);
        rootLayout = view.findViewById(R.id.ll_refresh_rootview);
        titleView = view.findViewById(R.id.ptr_classic_header_rotate_view_header_title);
        progressView = view.findViewById(R.id.ptr_classic_header_rotate_view_progressbar);
        arrowView = view.findViewById(R.id.iv_arrow);

        // Starts with the spinner hidden, so only the arrow and text show before the first pull.
        hideProgress();
    }

    public final void setHeaderBackground(int resId) {
        if(PatchProxy.proxy(new Object[]{resId},this, changeRedirect, false, 22603, new Class[]{Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        rootLayout.setBackgroundResource(resId);
        // -1 is opaque white as an ARGB color int. The next line swaps the spinner drawable, which
        // needs the progress view to be a ProgressBar or the cast throws.
        titleView.setTextColor(-1);

        ((ProgressBar)progressView).setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.brand_loading_drawable));
    }

    private void hideProgress() {
        if(PatchProxy.proxy(new Object[0],this, changeRedirect, false, 22604, new Class[0], Void.TYPE).isSupported){
            return;
        }
        progressView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        if(PatchProxy.proxy(new Object[]{frame},this, changeRedirect, false, 22605, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported){
            return;
        }
        // Runs each time the frame returns to rest, so the resistance and horizontal-move settings
        // are applied again on every reset.
        hideProgress();
        frame.setResistance(2.0F);
        frame.disableWhenHorizontalMove(true);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        if(PatchProxy.proxy(new Object[]{frame},this, changeRedirect, false, 22606, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported){
            return;
        }
        // Back to the idle look: spinner hidden, text and arrow shown with the pull-down hint.
        this.progressView.setVisibility(View.INVISIBLE);
        this.titleView.setVisibility(View.VISIBLE);
        this.arrowView.setVisibility(View.VISIBLE);
        if (frame.isPullToRefresh()) {
            this.titleView.setText(this.getResources().getString(R.string.cube_ptr_pull_down_to_refresh));

            // isBrand selects the brand down arrow; otherwise the default one is used.
            if (isBrand){
                this.arrowView.setImageResource(R.drawable.fresh_brand_down);
            } else{
                this.arrowView.setImageResource(R.drawable.fresh_down);
            }

        } else {
            this.titleView.setText(this.getResources().getString(R.string.cube_ptr_pull_down_to_refresh));

            if (isBrand){
                this.arrowView.setImageResource(R.drawable.fresh_brand_down);
            } else{
                this.arrowView.setImageResource(R.drawable.fresh_down);
            }

        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        if(PatchProxy.proxy(new Object[]{frame},this, changeRedirect, false, 22607, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported){
            return;
        }
        // During the refresh the arrow is set to GONE, so it takes no space while the spinner
        // shows.
        this.arrowView.setVisibility(View.GONE);
        this.progressView.setVisibility(View.VISIBLE);
        this.titleView.setVisibility(View.VISIBLE);
        // The text means "loading".
        this.titleView.setText("正在加载");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        if(PatchProxy.proxy(new Object[]{frame},this, changeRedirect, false, 22608, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported){
            return;
        }
        // Restores the idle pull-down look once refreshing ends. The down arrow and the literal
        // text "pull down to refresh" are set again.
        this.progressView.setVisibility(View.INVISIBLE);
        this.titleView.setVisibility(View.VISIBLE);
        this.arrowView.setVisibility(View.VISIBLE);

        if (isBrand){
            this.arrowView.setImageResource(R.drawable.fresh_brand_down);
        } else{
            this.arrowView.setImageResource(R.drawable.fresh_down);
        }

        this.titleView.setText("下拉刷新");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        if(PatchProxy.proxy(new Object[]{frame, new Byte(isUnderTouch ? (byte)1 : (byte)0), new Byte(status), ptrIndicator},this, changeRedirect, false, 22609, new Class[]{PtrFrameLayout.class, Boolean.TYPE, Byte.TYPE, PtrIndicator.class}, Void.TYPE).isSupported){
            return;
        }
        // Only crossings of the refresh offset matter, so the last and current header positions
        // are both compared against it.
        int mOffsetToRefresh = frame.getOffsetToRefresh();
        int currentPos = ptrIndicator.getCurrentPosY();
        int lastPos = ptrIndicator.getLastPosY();
        // Moving back below the offset shows the pull hint again. Example: offset 100, last 105,
        // current 95.
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            // Both branches act only while the finger is down and the frame is in its prepare
            // status. Position changes without touch, or in other statuses, leave the header as it
            // is.
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                this.onUIRefreshPrepare(frame);
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                this.showReleaseHint(frame);
            }
        }

    }

    private void showReleaseHint(PtrFrameLayout frame) {
        if(PatchProxy.proxy(new Object[]{frame},this, changeRedirect, false, 22610, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported){
            return;
        }
        // Acts only when the frame is not in pull-to-refresh mode; in that mode crossing the
        // offset changes nothing here.
        if (!frame.isPullToRefresh()) {
            this.titleView.setVisibility(View.VISIBLE);
            this.arrowView.setVisibility(View.VISIBLE);

            if (isBrand){
                this.arrowView.setImageResource(R.drawable.fresh_brand_up);
            } else{
                this.arrowView.setImageResource(R.drawable.fresh_up);
            }

            // The text means "release to refresh" and is shown with the up arrow.
            this.titleView.setText("释放刷新");
        }
    }
}
