/*
 * Screen for choosing books from a collection list and sending the choice on to a publish page.
 * The base activity supplies the list, adapter, context and loading. createRequest asks for the
 * collection in select mode, and the item and dialog listeners each receive this activity. The
 * sale button checks that one to eight books are chosen before it shows a confirmation dialog, and
 * openIssuePage turns selectedBookIds into a route. Scrolling fades the title bar in through
 * BookShelfSaleActivity$1, which reads scrollThreshold and reads and writes titleShown.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.bookshelf.model.BookShelfItemModel;
import com.dangdang.buy2.bookshelf.request.BookShelfPageRequest;
import com.dangdang.buy2.bookshelf.request.CollectBookRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class BookShelfSaleActivity extends BookShelfBaseActivity implements View.OnClickListener {

    /**
     * Static hook read by every PatchProxy.proxy call here. When a call reports isSupported, the
     * method returns at once, or with the proxied result, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private NestedScrollView nestedScrollView;
    View titleLayout;
    View titleView;
    private View ruleView;
    private View saleView;
    private View emptyView;
    /**
     * Ids of the chosen books. Its size gates the sale button (1 to 8), and openIssuePage joins
     * its entries in list order with no separator.
     */
    List<String> selectedBookIds = new ArrayList<>();
    /**
     * Scroll distance in pixels at which the title bar becomes fully opaque, converted from 80 dp
     * in onCreate. The scroll listener divides by it.
     */
    float scrollThreshold;
    /**
     * Whether the title bar is already fully shown. Only the scroll listener reads and writes it.
     */
    boolean titleShown;

    // Joins the selected ids, drops the last character and opens the publish page with them
    static void openIssuePage(BookShelfSaleActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 7044, new Class[0], Void.TYPE).isSupported) {
            String ids = "";
            for (int i = 0; i < activity.selectedBookIds.size(); i++) {
                ids = ids + activity.selectedBookIds.get(i);
            }
            String url = "ddshopping://url=pages/publicBooks/issue?pid="
                    .concat(String.valueOf(ids.substring(0, ids.length() - 1)));
            UrlDispatcher.getInstance().route(activity.mContext, url).navigate();
            // After routing, a tracking event is logged against this page's id.
            AppLogger.track(activity.mContext, activity.getPageID(), 7254);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7037, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // Set before initListener registers the scroll listener, so the listener never divides by
        // the field's default of 0.
        scrollThreshold = CommonUtils.dpToPx(mContext, 80);
        // initListener dereferences the views assigned in initViews, so those must already be
        // found by the time super.onCreate returns.
        initListener();
        loadData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initListener() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7040, new Class[0], Void.TYPE).isSupported) {
            emptyView.setOnClickListener(this);
            ruleView.setOnClickListener(this);
            saleView.setOnClickListener(this);
            // Item clicks in the list go to the SaleItemCheckListener held in itemClickListener.
            adapter.injectCallback(itemClickListener);

            nestedScrollView.setOnScrollChangeListener(new BookShelfSaleActivity$1(this));
        }
    }

    @Override
    public final BookShelfPageRequest createRequest() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7038, new Class[0], BookShelfPageRequest.class);
        if (result.isSupported) {
            return (BookShelfPageRequest) result.result;
        }
        // Returns a CollectBookRequest with select mode turned on instead of a plain page request.
        // A proxied result takes priority.
        CollectBookRequest request = new CollectBookRequest(mContext);
        request.enableSelectMode();
        return request;
    }

    @Override
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7039, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // These lookups must match ids in the layout that getLayoutId returns. A missing id leaves
        // the field null, and initListener would then throw when it sets a listener.
        emptyView = findViewById(R.id.etv_back);
        ruleView = findViewById(R.id.tv_rule);
        saleView = findViewById(R.id.tv_sale);
        titleView = findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        nestedScrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view);
        titleLayout = findViewById(R.id.title_layout);
    }

    /**
     * Created during field initialization, before any lifecycle method runs, so it already exists
     * when initListener injects it into the adapter.
     */
    private View.OnClickListener itemClickListener = new SaleItemCheckListener(this);

    @Override
    public final void onDataLoaded(BookShelfPageRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 7042, new Class[]{BookShelfPageRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDataLoaded(request);
        // After the base class handles the loaded page, one extra BookShelfItemModel built with 1
        // is appended to the end of the adapter.
        adapter.add(new BookShelfItemModel(1));
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7041, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The etv_back view, stored as emptyView, closes the screen.
        if (view == emptyView) {
            finish();
        } else if (view == ruleView) {
            UrlDispatcher.getInstance().route(mContext, "cms://page_id=mix_20180723_5pnn_cp_cp").navigate();
        } else if (view == saleView) {
            // A second proxy check guards only the sale branch. When it reports supported, the
            // method exits without checking the selection.
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7043, new Class[0], Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Only 1 to 8 selected books reach the dialog. 0 shows a prompt toast and 9 or more
            // shows a limit toast, so a count of 9 never opens it.
            if (selectedBookIds.size() > 0) {
                if (selectedBookIds.size() > 8) {
                    ToastManager.showQuick("最多选8本哦~");
                } else {
                    PopupDialog dialog = new PopupDialog<>(mContext, R.layout.dialog_book_shelf);
                    dialog.setupDialog();
                    // Neither outside taps nor back dismiss the dialog. It closes only through
                    // listener code, and the left and right buttons each get a listener that holds
                    // this activity and the dialog.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    View contentView = dialog.getContentView();
                    contentView.findViewById(R.id.left_button).setOnClickListener(new SaleDialogCancelListener(this, dialog));
                    TextView rightButton = (TextView) contentView.findViewById(R.id.right_button);
                    rightButton.setText("确定");
                    rightButton.setTextColor(Color.parseColor("#FF463C"));
                    rightButton.setOnClickListener(new SaleDialogCancelRefreshListener(this, dialog));
                    TextView textView = (TextView) contentView.findViewById(R.id.hint_textview);
                    textView.setGravity(Gravity.CENTER);
                    textView.setText("确认置换选中的图书");
                    dialog.show();
                }
            } else {
                ToastManager.showQuick("请先选择图书");
            }
        }
        // Reached on every path except the proxied early exits, which close the click trace
        // themselves.
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Number of chosen books, read from selectedBookIds unless a proxied result is returned.
     */
    public final int getSelectedCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7045, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return selectedBookIds.size();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_book_shelf_sale;
    }

    /**
     * These lifecycle and key overrides only wrap the superclass calls with the monitoring agent's
     * begin and end hooks.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
