/*
 * Routes each click on the product page to the activity, choosing the action by the view id.
 * NBSActionInstrumentation enter and exit calls wrap each click. PatchProxy.proxy can take over
 * the whole body, and then only the exit call runs. The back id is checked on its own. Every other
 * id is acted on only while the activity does not report isUnavailable().
 */
package com.dangdang.buy2.magicproduct.main;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.menu.MenuEntry;
import com.dangdang.buy2.magicproduct.track.MagicTabTitles;
import com.dangdang.buy2.magicproduct.widget.MagicTitleMenuPopup;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Passed to every PatchProxy.proxy call in this class; when the returned result isSupported,
     * the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicProductActivity activity;

    ActivityClickListener(MagicProductActivity magicProductActivity) {
        this.activity = magicProductActivity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported proxy result means the body has already been handled, so none of the
        // branches below run.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16003, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Back is tested before isUnavailable(), so it still works on an unavailable page as
            // long as the context is not gone. If the context is gone, a back click falls through
            // to the switch, which has no back case, so nothing happens.
            if (!this.activity.isContextGone() && view.getId() == R.id.etv_back) {
                this.activity.handleBack();
            } else if (!this.activity.isUnavailable()) {
                switch (view.getId()) {
                    case R.id.live_video_enter_layout:
                        this.activity.openLiveVideo();
                        break;
                    case R.id.etv_more:
                        // The popup is built for the id of the product held by the price model.
                        MagicTitleMenuPopup magicTitleMenuPopup = new MagicTitleMenuPopup(this.activity, this.activity.productModel.getPriceModel().product.id);
                        int[] anchorLocation = new int[2];
                        // The anchor's window position is read so the popup opens just below the
                        // button.
                        view.getLocationInWindow(anchorLocation);
                        // The y offset is the anchor's window top plus its height plus 8 dp. For
                        // example, a button at y=100 px and 48 px high, at 3x density where 8 dp
                        // is 24 px, gives 172 px. The x offset is a fixed 13 dp.
                        magicTitleMenuPopup.showAtLocation(view, 53, DimensionUtil.dipToPx(this.activity.mContext, 13.0f), anchorLocation[1] + view.getHeight() + DimensionUtil.dipToPx(this.activity.mContext, 8.0f));
                        DebugLog.logEvent(this.activity, this.activity.getPageID(), 6300, "", "pid=" + this.activity.getPresenter().getProduct().id, 0, "");
                        break;
                    case R.id.ll_share_layout:
                        // The share guide text is hidden on the first share tap, before
                        // AutoHideCountDownTimer would hide it.
                        ViewUtils.setVisibility(this.activity.shareGuideText, 8);
                        this.activity.showMessage("type=分享按钮");
                        break;
                    case R.id.ll_group_show:
                        // Starts the group-buy button's show animation; AnimatorVisibilityListener
                        // later schedules its automatic hide.
                        this.activity.animateFloatButton(true);
                        break;
                    case R.id.tv_group_buy_dismiss:
                        this.activity.animateFloatButton(false);
                        break;
                    case R.id.iv_btn_write_comment:
                        this.activity.getPresenter().getTabBar().onSelect("floor=写评论按钮");
                        break;
                    case R.id.ll_back_top:
                        DebugLog.logEvent(this.activity.mContext, 1010, 6405, "", "", 0, MagicTabTitles.getTabTitle(this.activity.currentPage));
                        // The entry is sent to subscribers on the default EventBus only after the
                        // current tab's title has been logged.
                        EventBus.getDefault().post(new MenuEntry(13));
                        break;
                }
            }
        }
        // Runs even when the proxy took over the body, so every enter call is paired with an exit.
        NBSActionInstrumentation.onClickEventExit();
    }
}
