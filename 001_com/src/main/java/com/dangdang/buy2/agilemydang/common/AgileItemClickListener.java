/*
 * Routes taps on views of a "my" page to app destinations through UrlDispatcher. The route is
 * chosen from an Integer stored as the view's plain tag, or else from one stored under
 * R.id.tag_agile_img. A tap is dropped if it comes within 500 ms of the last accepted one, or if
 * the presenter, its inner presenter or its context is missing, or the Activity is finishing.
 * Route data come from view tags keyed Integer.MIN_VALUE (a link or product id) and
 * Integer.MAX_VALUE (tracking params, or a Bundle for code 42). After release() clears the
 * presenter, later taps fail the state check and are skipped.
 */
package com.dangdang.buy2.agilemydang.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.main.AgileMYDDPresenter;
import com.dangdang.buy2.agilemydang.main.Releasable;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AgileItemClickListener implements View.OnClickListener, Releasable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured from the presenter at construction; used for the login, coupon, web and search
     * routes, while other routes use the tapped view's context.
     */
    private Context context;
    /**
     * Time in milliseconds of the last accepted click; it starts at 0, so the first click always
     * passes the 500 ms check.
     */
    private long lastClickTime;
    private AgileMYDDPresenter presenter;

    public AgileItemClickListener(AgileMYDDPresenter agileMYDDPresenter) {
        this.presenter = agileMYDDPresenter;
        this.context = agileMYDDPresenter.getContext();
    }

    /**
     * Fallback used when the plain tag is null, is not an Integer, or the view is an ImageView. It
     * reads the Integer under R.id.tag_agile_img and handles a smaller set of codes, including 40,
     * which onClick lacks; a missing or non-Integer tag does nothing.
     */
    private void handleViewTag(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6230, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view.getTag(R.id.tag_agile_img) == null) {
            return;
        }
        Object tag = view.getTag(R.id.tag_agile_img);
        if (tag instanceof Integer) {
            switch (((Integer) tag).intValue()) {
                case 3:
                    UrlDispatcher.getInstance().route(this.context, "login://").navigate();
                    return;
                case 6:
                case 21:
                case 23:
                case 26:
                    // The link is taken from the MIN_VALUE tag and the tracking params from the
                    // MAX_VALUE tag, which must be a String or null or the cast throws.
                    UrlDispatcher.getInstance().route(view.getContext(), String.valueOf(view.getTag(Integer.MIN_VALUE))).withTrackParams((String) view.getTag(Integer.MAX_VALUE)).navigate();
                    return;
                case 17:
                    UrlDispatcher.getInstance().route(view.getContext(), "userinfo://").withTrackParams("position=header").navigate();
                    return;
                case 22:
                    UrlDispatcher.getInstance().route(view.getContext(), "product://pid=" + view.getTag(Integer.MIN_VALUE)).withTrackParams((String) view.getTag(Integer.MAX_VALUE)).navigate();
                    return;
                case 24:
                    UrlDispatcher.getInstance().route(view.getContext(), String.valueOf(view.getTag(Integer.MIN_VALUE))).navigate();
                    return;
                case 25:
                    Bundle bundle = new Bundle();
                    bundle.putString("coupon_serial_num", (String) view.getTag(Integer.MIN_VALUE));
                    // The coupon serial number goes in a Bundle and the screen is opened for a
                    // result with request code 11.
                    UrlDispatcher.getInstance().route(this.context, "selfcouponget://").navigateForResultWithExtras(11, bundle);
                    return;
                case 40:
                    UrlDispatcher.getInstance().route(view.getContext(), String.valueOf(view.getTag(Integer.MIN_VALUE))).withTrackParams("floor=我的当当红包icon").navigate();
                    return;
                default:
                    return;
            }
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Starts as true; only the debounce check below can clear it, and the state check can set
        // it back.
        boolean skip = true;
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6227, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Clicks within 500 ms of the previous one are ignored
        PatchProxyResult debounceResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6228, new Class[0], Boolean.TYPE);
        if (!debounceResult.isSupported) {
            long currentTimeMillis = System.currentTimeMillis();
            long abs = Math.abs(currentTimeMillis - this.lastClickTime);
            // Example: with the last click at 1000 and now at 1300, abs is 300, so the tap is
            // skipped; at 1600, abs is 600, so it is accepted and 1600 is stored. Taking the
            // absolute value also lets a clock that moved backward pass once the gap reaches 500,
            // and a gap of exactly 0 is accepted too.
            if (0 >= abs || abs >= 500) {
                this.lastClickTime = currentTimeMillis;
                skip = false;
            }
        } else {
            skip = ((Boolean) debounceResult.result).booleanValue();
        }
        if (!skip) {
            PatchProxyResult stateResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6229, new Class[0], Boolean.TYPE);
            if (stateResult.isSupported) {
                skip = ((Boolean) stateResult.result).booleanValue();
            } else if (this.presenter == null || this.presenter.getPresenter() == null || this.presenter.getContext() == null || ((this.presenter.getContext() instanceof Activity) && ((Activity) this.presenter.getContext()).isFinishing())) {
                skip = true;
            }
            if (!skip) {
                // Only a non-ImageView with a plain tag goes through the Integer dispatch below;
                // ImageViews and untagged views go to handleViewTag.
                if (view.getTag() != null && !(view instanceof ImageView)) {
                    Object tag = view.getTag();
                    if (tag == null) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    if (tag instanceof Integer) {
                        Integer num = (Integer) tag;
                        // The presenter is told about the view and code before routing, even for
                        // codes with no case below.
                        this.presenter.setClickedView(view, num.intValue());
                        switch (num.intValue()) {
                            case 1:
                                UrlDispatcher.getInstance().route(view.getContext(), "setting://").navigate();
                                break;
                            case 2:
                                // The message center is opened for a result with request code
                                // 1034.
                                UrlDispatcher.getInstance().route(view.getContext(), "msgcenter://").navigateForResult("0", 1034);
                                break;
                            case 3:
                                UrlDispatcher.getInstance().route(this.context, "login://").navigate();
                                break;
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 19:
                            case 21:
                            case 24:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 39:
                            case 41:
                                // Generic route: the MIN_VALUE tag is the target link and the
                                // MAX_VALUE tag holds the tracking params.
                                UrlDispatcher.getInstance().route(view.getContext(), String.valueOf(view.getTag(Integer.MIN_VALUE))).withTrackParams((String) view.getTag(Integer.MAX_VALUE)).navigate();
                                break;
                            case 17:
                                UrlDispatcher.getInstance().route(view.getContext(), "userinfo://").withTrackParams("position=header").navigate();
                                break;
                            case 18:
                            case 22:
                                UrlDispatcher.getInstance().route(view.getContext(), "product://pid=" + view.getTag(Integer.MIN_VALUE)).withTrackParams((String) view.getTag(Integer.MAX_VALUE)).navigate();
                                break;
                            case 20:
                                // Unlike the generic route, the tracking params here come from the
                                // R.id.tag_agile_img tag instead of MAX_VALUE.
                                UrlDispatcher.getInstance().route(view.getContext(), String.valueOf(view.getTag(Integer.MIN_VALUE))).withTrackParams((String) view.getTag(R.id.tag_agile_img)).navigate();
                                break;
                            case 25:
                                Bundle bundle = new Bundle();
                                bundle.putString("coupon_serial_num", (String) view.getTag(Integer.MIN_VALUE));
                                UrlDispatcher.getInstance().route(this.context, "selfcouponget://").navigateForResultWithExtras(11, bundle);
                                break;
                            case 34:
                                String link = String.valueOf(view.getTag(Integer.MIN_VALUE));
                                if (!link.startsWith("http://") && !link.startsWith("https://")) {
                                    UrlDispatcher.getInstance().route(view.getContext(), String.valueOf(view.getTag(Integer.MIN_VALUE))).withTrackParams((String) view.getTag(Integer.MAX_VALUE)).navigate();
                                    break;
                                } else {
                                    Bundle webExtras = new Bundle();
                                    webExtras.putString("url", link);
                                    webExtras.putString("action_webview", "http://");
                                    webExtras.putBoolean("is_show_title", true);
                                    UrlDispatcher.getInstance().route(this.context, "webhttp://").withTrackParams((String) view.getTag(Integer.MAX_VALUE)).navigateWithExtras(webExtras);
                                    break;
                                }
                            case 37:
                                UrlDispatcher.getInstance().route(view.getContext(), "index://").withTrackParams((String) view.getTag(Integer.MAX_VALUE)).navigate();
                                break;
                            case 38:
                                UrlDispatcher.getInstance().route(view.getContext(), String.valueOf(view.getTag(Integer.MIN_VALUE))).withTrackParams("floor=悬浮客服按钮").navigate();
                                break;
                            case 42:
                                // For this code the MAX_VALUE tag must hold a Bundle, not a
                                // String, or the cast throws.
                                Bundle searchExtras = (Bundle) view.getTag(Integer.MAX_VALUE);
                                UrlDispatcher.getInstance().route(this.context, "index_search://").withExtraTrackParams("floor=搜索").putExtras(searchExtras).navigate();
                                break;
                        }
                        // An Integer code with no matching case routes nowhere and never reaches
                        // handleViewTag.
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    // A non-Integer plain tag falls back to the R.id.tag_agile_img lookup.
                    handleViewTag(view);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                handleViewTag(view);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override // com.dangdang.buy2.agilemydang.main.Releasable
    public final void release() {
        this.presenter = null;
        this.context = null;
    }
}
