/*
 * Builds the product page's title-bar dropdown menu and routes taps on its entries to other pages.
 * The constructor inflates the layout and wires the click listeners, then starts an asynchronous
 * unread-message query whose MagicTitleMenuCallback fills messageNumView and newsDotView. A stored
 * search_enter_product flag decides the search entry's label and icon, and is read again on tap to
 * decide where it leads. Each tap dismisses the popup, then opens a page by URL scheme and, for
 * some entries, logs an event tagged with pageTag.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.main.MagicProductPageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.KvStore;
import com.dangdang.request.MessageCheckRequest;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MagicTitleMenuPopup extends PopupWindow implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Package-visible so MagicTitleMenuCallback can show the unread count; assigned in layout.
     */
    TextView messageNumView;
    /**
     * Dot shown instead of the count when there is a new message but no number.
     */
    View newsDotView;
    /**
     * Used for inflation, the message request and navigation; when it is a MagicProductPageView,
     * getHostCallback returns it.
     */
    private Context context;
    /**
     * Passed as the page tag to every event logged on tap.
     */
    private String pageTag;

    /**
     * 单品页标题栏的弹出菜单.
     *
     * @param context 携带该弹窗的实体宿主。
     * @param pageTag 页面关联的 tag.
     */
    public MagicTitleMenuPopup(Context context, String pageTag) {
        super(context);
        this.context = context;
        this.pageTag = pageTag;
        // Must run before fetchMessage, because its callback writes to the views that layout looks
        // up.
        layout(context);
        fetchMessage();
    }

    /**
     * 排版。
     *
     * @param context The context.
     */
    private void layout(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 16613, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Outside-touchable and focusable with a background drawable, so a touch outside the
        // window or the back key can dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());

        // Inflated with a null parent because the popup, not a view tree, hosts it; width is fixed
        // at 140dp converted to pixels and height wraps the content.
        View contentView = LayoutInflater.from(context).inflate(R.layout.magic_product_title_menu_ppw, null);
        setContentView(contentView);

        setWidth(CommonUtils.dpToPx(context, 140));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        messageNumView = (TextView) contentView.findViewById(R.id.tv_message_num);
        newsDotView = contentView.findViewById(R.id.v_magic_news);
        View searchLayout = contentView.findViewById(R.id.dd_danpin_title_menu_search);
        EasyTextView searchTextIcon = (EasyTextView) contentView.findViewById(R.id.etv_search_icon);
        TextView searchTextName = (TextView) contentView.findViewById(R.id.tv_search_name);
        // onClick reads the same flag, so the label and icon match the tap target as long as the
        // stored value does not change while the popup is open.
        boolean isSearchEnterProduct =
                KvStore.getInstance().getBoolean("search_enter_product", false);
        if (isSearchEnterProduct) {
            searchTextName.setText("商品搜索");
            searchTextIcon.setText(context.getResources().getString(R.string.icon_font_search));
        } else {
            searchTextName.setText("分类搜索");
            searchTextIcon.setText(context.getResources().getString(R.string.icon_font_654));
        }
        // All six entries share this popup as listener; onClick tells them apart by view id.
        contentView.findViewById(R.id.dd_danpin_title_menu_message).setOnClickListener(this);
        contentView.findViewById(R.id.dd_danpin_title_menu_home).setOnClickListener(this);
        searchLayout.setOnClickListener(this);

        contentView.findViewById(R.id.dd_danpin_title_menu_mydd).setOnClickListener(this);

        contentView.findViewById(R.id.dd_danpin_title_menu_history).setOnClickListener(this);
        contentView.findViewById(R.id.dd_danpin_title_menu_collection).setOnClickListener(this);
    }

    /**
     * 查询消息。
     */
    private void fetchMessage() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16612, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A fresh request with cache, loading indicator and toast turned off so the check runs
        // silently; MagicTitleMenuCallback reads its result back from this same object.
        MessageCheckRequest requester = new MessageCheckRequest(context);
        requester.setCacheEnable(false);
        requester.setShowLoading(false);
        requester.setShowToast(false);
        requester.asyncJsonRequest(new MagicTitleMenuCallback(this, requester));
    }

    @Override
    public void onClick(View v) {
        // Every return path below calls onClickEventExit to pair with this enter call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 16614, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Dismissed first so the popup closes even when the context is null or its activity is
        // finishing and no navigation follows.
        dismiss();
        if (null == context) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            // The message center opens through UrlDispatcher, and a MagicProductPageView host is
            // also told setCollapsed(false).
            case R.id.dd_danpin_title_menu_message:
                // 消息中心
                UrlDispatcher.getInstance().route(context, "msgcenter://").navigate();
                if (null != getHostCallback()) {
                    getHostCallback().setCollapsed(false);
                }
                break;
            case R.id.dd_danpin_title_menu_home: {
                // 首页
                PageNavigator.openPageByUrl(context, "index://");
                //埋点
                DebugLog.logEventDetailed(context, 1010, 6301, "", pageTag, 0, "");
            }
            break;
            // The flag is read again here: true opens search and logs event 4901, false opens the
            // main category page and logs 6302.
            case R.id.dd_danpin_title_menu_search:
                boolean isSearchEnterProduct =
                        KvStore.getInstance().getBoolean("search_enter_product", false);
                if (isSearchEnterProduct) {
                    PageNavigator.openPageByUrl(context, "index_search://");
                    DebugLog.logEventDetailed(context, 1010, 4901, "", pageTag, 0, "");
                } else {
                    PageNavigator.openPageByUrl(context, "maincategory://");
                    DebugLog.logEventDetailed(context, 1010, 6302, "", pageTag, 0, "");
                }
                break;
            case R.id.dd_danpin_title_menu_mydd:
                // 个人中心
                PageNavigator.openPageByUrl(context, "personal_center://");
                //埋点
                DebugLog.logEventDetailed(context, 1010, 6303, "", pageTag, 0, "");
                break;
            // History and wishlist navigate without logging an event.
            case R.id.dd_danpin_title_menu_history:
                // 浏览历史
                UrlDispatcher.getInstance().route(context, "history://").navigate();
                break;
            case R.id.dd_danpin_title_menu_collection:
                // 收藏夹
                UrlDispatcher.getInstance().route(context, "wishlist://").navigate();
                break;
            // Any other id does nothing beyond the dismiss.
            default:
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 获取当前弹窗的宿主。
     *
     * @return 当前弹窗的宿主。
     */
    private MagicProductPageView getHostCallback() {
        // Returns the context itself when its class is MagicProductPageView or a subtype, else
        // null; onClick calls this only after ruling out a null context.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16615, new Class[0], MagicProductPageView.class);
        if (result.isSupported) {
            return (MagicProductPageView) result.result;
        }
        Class type = context.getClass();
        if (MagicProductPageView.class.isAssignableFrom(type)) {
            return (MagicProductPageView) context;
        }
        return null;
    }
}
