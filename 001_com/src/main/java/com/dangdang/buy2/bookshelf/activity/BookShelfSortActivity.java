/*
 * Selection-and-delete screen for the bookshelf, built on BookShelfBaseActivity. onCreate loads
 * the list with a select-mode MyBookRackRequest and gives the adapter a SortItemClickListener for
 * item taps. The cancel button toggles between select-all and clear according to its own text,
 * keeping selectedIds, each item's isSelected and the delete button's style in step. The delete
 * button opens a confirmation dialog when something is selected; deleteSelectedBooks then sends
 * the request and BookShelfDeleteCallback applies the result.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.bookshelf.model.BookShelfItemModel;
import com.dangdang.buy2.bookshelf.request.BookShelfPageRequest;
import com.dangdang.buy2.bookshelf.request.MyBookRackRequest;
import com.dangdang.buy2.bookshelf.request.DeleteCollectBookRequest;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 书架排序/删除界面
 */
@NBSInstrumented
public class BookShelfSortActivity extends BookShelfBaseActivity implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * The button's text doubles as its state: "全选" means the next tap selects all, and "取消" means
     * the next tap clears the selection.
     */
    TextView cancelButton;

    private TextView deleteButton;

    /**
     * Shared with BookShelfDeleteCallback, which clears it after a successful delete. Each entry
     * added here is a bookId followed by a comma, so concatenating them gives a comma-separated
     * list with one trailing comma.
     */
    List<String> selectedIds = new ArrayList<>();

    /**
     * Built with this activity during field initialisation and handed to the adapter in onCreate,
     * after loadData.
     */
    private View.OnClickListener clickCallback = new SortItemClickListener(this);

    /**
     * Styles the footer buttons. true shows "取消" with the active delete background and white text;
     * false shows "全选" with the unable background and pale text. Only the look changes, and
     * selectedIds is left alone.
     */
    void updateSelectAllButton(boolean isSelectedAll) {

        // The boolean is passed to the patch proxy boxed as a byte, 1 or 0.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isSelectedAll ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 8427, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isSelectedAll) {
            this.cancelButton.setText("取消");
            this.deleteButton.setBackgroundResource(R.drawable.bg_select_other_address_shape);
            // -1 as an ARGB int is 0xFFFFFFFF, which is opaque white.
            this.deleteButton.setTextColor(-1);
            return;
        }
        this.cancelButton.setText("全选");
        this.deleteButton.setBackgroundResource(R.drawable.book_shelf_delete_unable_shape);
        this.deleteButton.setTextColor(Color.parseColor("#FEE9E7"));
    }

    /**
     * 拼接选中的书籍id并发起删除请求
     */
    void deleteSelectedBooks() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8430, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Precondition: selectedIds must not be empty, or substring(0, -1) throws. onClick only
        // opens the confirm dialog when it is non-empty. Example: stored ids "a," and "b," build
        // "a,b," and send "a,b".
        String joinedIds = "";
        for (int i = 0; i < selectedIds.size(); i++) {
            joinedIds = joinedIds + selectedIds.get(i);
        }
        String bookIds = joinedIds.substring(0, joinedIds.length() - 1);
        DeleteCollectBookRequest deleteRequest = new DeleteCollectBookRequest(this.mContext, bookIds);
        deleteRequest.setShowToast(true);
        deleteRequest.setShowLoading(true);
        // The callback receives the same request object so it can read the response from it when
        // the call returns.
        deleteRequest.asyncRequest(new BookShelfDeleteCallback(this, deleteRequest));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 8424, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // This enter transition pairs with the exit transition set in finish.
        overridePendingTransition(R.anim.book_shelf_sort_in, R.anim.book_shelf_sort_alpha);
        super.onCreate(savedInstanceState);
        // super.onCreate must leave adapter non-null, because it is used right after loadData to
        // install the item click listener.
        this.loadData();
        this.adapter.injectCallback(clickCallback);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8425, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Besides this screen's buttons, initViews also assigns the base class's backButton and
        // recyclerView, and all three buttons route their clicks to onClick here.
        this.backButton = this.findViewById(R.id.etv_back);
        this.cancelButton = (TextView) this.findViewById(R.id.tv_cancel);
        this.deleteButton = (TextView) this.findViewById(R.id.tv_delete);
        this.recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
        this.backButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);
    }

    @Override
    public final BookShelfPageRequest createRequest() {
        MyBookRackRequest adapterImpl;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8426, new Class[0], BookShelfPageRequest.class);
        if (proxy.isSupported) {
            return (BookShelfPageRequest) proxy.result;
        }
        // Each call returns a new request with select mode enabled.
        adapterImpl = new MyBookRackRequest(this.mContext);
        adapterImpl.enableSelectMode();
        return adapterImpl;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 8428, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Views are told apart by identity against the fields assigned in initViews.
        if (v == backButton) {
            finish();
        } else if (v == cancelButton) {
            String cancelButtonText = cancelButton.getText().toString();
            // Any other text leaves the selection unchanged. The text set after setAllSelected
            // repeats what updateSelectAllButton has already set.
            if ("全选".equals(cancelButtonText)) {
                setAllSelected(true);
                cancelButton.setText("取消");
            } else if ("取消".equals(cancelButtonText)) {
                setAllSelected(false);
                cancelButton.setText("全选");
            }
        } else if (v == this.deleteButton) {
            // This inner patch check covers only the delete handling; when it is patched, no
            // dialog is shown here.
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8429, new Class[0], Void.TYPE).isSupported) {
                // With nothing selected the tap does nothing, and this is what keeps
                // deleteSelectedBooks from ever running on an empty list.
                if (this.selectedIds.size() != 0) {
                    PopupDialog dialog = new PopupDialog(this.mContext, R.layout.dialog_book_shelf);
                    dialog.init();
                    // The dialog can be closed only through its two buttons, because outside taps
                    // and the back key are both disabled.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    View contentView = dialog.getContentView();
                    contentView.findViewById(R.id.left_button).setOnClickListener(new SortCancelClickListener(this, dialog));
                    TextView textView = contentView.findViewById(R.id.right_button);
                    textView.setText("确定");
                    textView.setTextColor(Color.parseColor("#FF463C"));
                    textView.setOnClickListener(new SortConfirmClickListener(this, dialog));
                    TextView textView2 = contentView.findViewById(R.id.hint_textview);
                    textView2.setGravity(Gravity.CENTER);
                    textView2.setText("确认要删除藏书吗");
                    dialog.show();
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Selects or clears every item that has a non-empty bookId. selectedIds is cleared first, so
     * repeated select-all never duplicates ids. When selecting, each id is stored with a trailing
     * comma; for example, ids "7" and "9" become ["7,", "9,"]. Items without a bookId keep their
     * isSelected value, and a null adapter list returns after the button update without notifying
     * the adapter.
     */
    private void setAllSelected(boolean selected) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 8431, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        selectedIds.clear();
        if (!selected) {
            updateSelectAllButton(false);
        } else {
            updateSelectAllButton(true);
        }
        List<BookShelfItemModel> data = this.adapter.getData();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            BookShelfItemModel model = data.get(i);
            if (!(model == null || StringUtils.isEmpty(model.bookId))) {
                model.isSelected = selected;
                if (selected) {
                    selectedIds.add(model.bookId + ",");
                }
            }
        }
        // A full notify is used because any number of rows may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8432, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The transition is overridden right after super.finish, so the exit animation replaces
        // the default close animation.
        super.finish();
        overridePendingTransition(R.anim.book_shelf_sort_alpha, R.anim.book_shelf_sort_out);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_book_shelf_sort;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This override and the lifecycle overrides below only wrap the superclass call with NBS
        // tracing.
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
