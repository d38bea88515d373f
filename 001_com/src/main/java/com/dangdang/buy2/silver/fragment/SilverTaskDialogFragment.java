/*
 * Shows the task list in a bottom sheet dialog that is 80 percent of the screen high. setData and
 * the setters must be called before the dialog is shown, because onCreate reads the request
 * parameters from the arguments and initViews wires in the close listener. Each onResume, and each
 * PlaceholderHolder event on the default EventBus, sends a TaskListRequest. TaskCountCallback puts
 * its reply into the adapter and the task count label. Any dismissal notifies the DismissCallback.
 */
package com.dangdang.buy2.silver.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.BaseDialogFragment;
import com.dangdang.buy2.silver.mypoint.TaskListRequest;
import com.dangdang.buy2.silver.vh.SilverTaskVH;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.DensityUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class SilverTaskDialogFragment extends BaseDialogFragment {
    public static ChangeQuickRedirect patchRedirect;

    public static SilverTaskDialogFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 20092, new Class[0], SilverTaskDialogFragment.class);
        if (result.isSupported) {
            return (SilverTaskDialogFragment) result.result;
        }
        return new SilverTaskDialogFragment();
    }

    /**
     * Package-private so TaskCountCallback can fill it; it stays null until initViews runs, which
     * that callback checks for.
     */
    DDCommonAdapter adapter;
    private DismissCallback dismissCallback;

    public interface DismissCallback {
        void onDismissed();
    }

    /**
     * Parameters for TaskListRequest; null when setData was never called.
     */
    private HashMap params;
    private View.OnClickListener closeClickListener;

    /**
     * Invoked from onDismiss; may be left null.
     */
    public final void setDismissCallback(DismissCallback dc) {
        this.dismissCallback = dc;
    }

    /**
     * Hands the task list parameters in as the "params" argument that onCreate reads.
     */
    public final void setData(HashMap data) {
        Bundle args = new Bundle();
        args.putSerializable("params", data);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 20094, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read back here, so setData has to be called before the fragment is created.
            params = (HashMap) getArguments().getSerializable("params");
        }
        // Registered here and unregistered in onDestroy, so PlaceholderHolder events reach the
        // fragment only between those two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20095, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 20096, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Makes the container that holds the content view transparent, so only the content's own
        // backgrounds show.
        if (this.contentView != null && (this.contentView.getParent() instanceof ViewGroup)) {
            ((ViewGroup) this.contentView.getParent()).setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     * Read once in initViews by injectCallback, so it takes effect only when set before the views
     * are built.
     */
    public final void setCloseClickListener(View.OnClickListener clickListener) {
        closeClickListener = clickListener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.silver_task_pup;
    }

    private EasyTextView closeButton;
    RecyclerView recyclerView;
    private RelativeLayout titleLayout;

    TextView taskNumView;

    @Override
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20097, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 80 percent of the screen height in pixels, truncated: a 2000 px screen gives 1600 px,
        // applied to both the window and the content view.
        int mDialogHeight = (int) (CommonUtils.getScreenHeight(getContext()) * 0.8);
        getDialog().getWindow().setLayout(
                android.view.WindowManager.LayoutParams.MATCH_PARENT, mDialogHeight);
        this.contentView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mDialogHeight));
        closeButton = (EasyTextView) contentView.findViewById(R.id.etv_close);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        taskNumView = (TextView) contentView.findViewById(R.id.tv_task_num);
        titleLayout = (RelativeLayout) contentView.findViewById(R.id.rl_title_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rounds only the top-left and top-right corners of the title bar, by 12 dp each, on a
        // white fill.
        ShapeBuilder.getInstance().setCornerRadius(DensityUtils.dpToPx(getContext(), 12), DensityUtils.dpToPx(getContext(), 12), 0, 0)
                .setSolidColor(Color.WHITE)
                .into(titleLayout);
        adapter = new DDCommonAdapter(getContext());
        recyclerView.addItemDecoration(new TaskItemDecoration(this));
        recyclerView.setAdapter(adapter);
        // Every row comes from SilverTaskVHFactory, and TaskItemDecoration adds space around each
        // row.
        adapter.addFactory(new SilverTaskVHFactory(this));
        adapter.injectCallback(closeClickListener);
        // The button only dismisses; the DismissCallback then runs from onDismiss.
        closeButton.setOnClickListener(new DismissClickListener(this));
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20098, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Reloads on every resume, so the list and the count are fetched again each time the
        // dialog returns to the foreground.
        loadTaskInfo();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, patchRedirect, false, 20099, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDismiss(dialog);
        if (dismissCallback != null) {
            dismissCallback.onDismissed();
        }
    }

    @Override
    public final int getAnimationStyle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20100, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return super.getAnimationStyle();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20101, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // The cast relies on onCreateDialog returning a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null && dialog.getBehavior() != null) {
            // Skipping the collapsed state means that, once expanded, the sheet hides directly
            // when dragged down instead of stopping partly open.
            dialog.getBehavior().setSkipCollapsed(true);
            dialog.getBehavior().setState(3);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 20102, new Class[]{Bundle.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    private void loadTaskInfo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20103, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A new request each time; params may be null if setData was not called.
        final TaskListRequest listRequest = new TaskListRequest(getContext(), params);
        listRequest.setShowLoading(false);
        listRequest.setShowToast(false);
        listRequest.asyncJsonRequest(new TaskCountCallback(this, listRequest));
    }

    /**
     * Runs on the main thread for each PlaceholderHolder event posted on the default EventBus and
     * fetches the task list again.
     */
    public void onEventMainThread(SilverTaskVH.PlaceholderHolder placeHolder) {
        if (PatchProxy.proxy(new Object[]{placeHolder}, this, patchRedirect, false, 20104, new Class[]{SilverTaskVH.PlaceholderHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        loadTaskInfo();
    }
}
