/*
 * A popup menu from the title bar with six entries: message centre, home, search, personal centre,
 * history and favourites. The constructor inflates and wires the layout in init, then starts an
 * asynchronous unread-count request. That request's UnreadCountCallback fills messageCountView or
 * newsDot, so init must run first for those views to exist. Each click dismisses the popup, stops
 * if the context is null or its Activity is finishing, and otherwise opens a route URL, logging
 * some choices. The stored "search_enter_product" flag sets the search entry's label, icon and
 * destination.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.player.ProductDetailView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.MessageCheckRequest;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TitleMenuPopup extends PopupWindow implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * These views are package-visible because UnreadCountCallback writes to them directly.
     */
    TextView messageCountView;
    View newsDot;
    private Context context;
    /**
     * Passed unchanged into each AppLogger event sent from onClick.
     */
    private String sourceTag;

    public TitleMenuPopup(Context context, String sourceTag) {
        super(context);
        this.context = context;
        this.sourceTag = sourceTag;
        init(context);
        requestUnreadCount();
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 19730, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // On older Android releases, a PopupWindow only dismisses on outside taps when it has a
        // background, which is why an empty BitmapDrawable is set.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());

        // The layout is inflated with a null root, so the popup's width and height are set
        // explicitly below.
        final View view = LayoutInflater.from(context).inflate(R.layout.magic_product_title_menu_ppw, null);

        setContentView(view);
        setWidth(StringUtils.dpToPx(context, 140));
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the content.
        setHeight(-2);
        messageCountView = (TextView) view.findViewById(R.id.tv_message_num);
        newsDot = view.findViewById(R.id.v_magic_news);
        final View searchView = view.findViewById(R.id.dd_danpin_title_menu_search);
        final EasyTextView iconName = (EasyTextView) view.findViewById(R.id.etv_search_icon);
        TextView searchName = (TextView) view.findViewById(R.id.tv_search_name);
        // The flag defaults to false, so with no stored value the entry shows the category-search
        // label and icon.
        boolean flag = KvStore.getInstance().getBoolean("search_enter_product", false);
        if (flag) {
            searchName.setText("商品搜索");
            iconName.setText(context.getResources().getString(R.string.icon_font_search));
        } else {
            searchName.setText("分类搜索");
            iconName.setText(context.getResources().getString(R.string.icon_font_654));
        }
        // All six entries share this listener, and onClick tells them apart by view id.
        view.findViewById(R.id.dd_danpin_title_menu_message).setOnClickListener(this);
        view.findViewById(R.id.dd_danpin_title_menu_home).setOnClickListener(this);
        searchView.setOnClickListener(this);
        view.findViewById(R.id.dd_danpin_title_menu_mydd).setOnClickListener(this);
        view.findViewById(R.id.dd_danpin_title_menu_history).setOnClickListener(this);
        view.findViewById(R.id.dd_danpin_title_menu_collection).setOnClickListener(this);
    }

    private void requestUnreadCount() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19729, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Caching, the loading UI and error toasts are turned off, so the count is fetched fresh
        // and without visible feedback. The callback gets this same request so it can read the
        // result fields.
        final MessageCheckRequest request = new MessageCheckRequest(context);
        request.setCacheEnable(false);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new UnreadCountCallback(this, request));
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Every return path below calls onClickEventExit and trackViewOnClick to balance this
        // enter call.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 19731, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Dismissal comes before the context checks, so even an aborted click closes the menu.
        dismiss();
        if (context == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }

        final int id = view.getId();
        if (id == R.id.dd_danpin_title_menu_home) {
            UrlRouter.open(context, "index://");
            AppLogger.logEvent(context, 1010, 6301, "", sourceTag, 0, "");
        } else if (id == R.id.dd_danpin_title_menu_collection) {
            UrlDispatcher.getInstance().resolveAction(context, "wishlist://").execute();
        } else if (id == R.id.dd_danpin_title_menu_history) {
            UrlDispatcher.getInstance().resolveAction(context, "history://").execute();
        } else if (id == R.id.dd_danpin_title_menu_search) {
            // The flag is read again here, so a value changed after the popup was built alters the
            // destination but not the label shown.
            boolean flag = KvStore.getInstance().getBoolean("search_enter_product", false);
            if (flag) {
                UrlRouter.open(context, "index_search://");
                AppLogger.logEvent(context, 1010, 4901, "", sourceTag, 0, "");
            } else {
                UrlRouter.open(context, "maincategory://");
                AppLogger.logEvent(context, 1010, 6302, "", sourceTag, 0, "");
            }
        } else if (id == R.id.dd_danpin_title_menu_mydd) {
            UrlRouter.open(context, "personal_center://");
            AppLogger.logEvent(context, 1010, 6303, "", sourceTag, 0, "");
        } else if (id == R.id.dd_danpin_title_menu_message) {
            UrlDispatcher.getInstance().resolveAction(context, "msgcenter://").execute();
            // getCallback returns the context only when it implements ProductDetailView; for other
            // hosts this step is skipped.
            if (getCallback() != null) {
                getCallback().setShareVisible(false);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private ProductDetailView getCallback() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19732, new Class[0], ProductDetailView.class);
        if (result.isSupported) {
            return (ProductDetailView) result.result;
        }
        // isAssignableFrom on the runtime class acts like instanceof. context must be non-null
        // here, which onClick checks before it reaches this call.
        if (ProductDetailView.class.isAssignableFrom(context.getClass())) {
            return (ProductDetailView) context;
        }
        return null;
    }
}
