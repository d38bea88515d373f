/*
 * Shows a centered, fixed-size dialog with one red packet's details: number, name, face value from
 * remainValue, the minAmount limit, effective time, and a list area backed by a common adapter.
 * The model travels through the arguments bundle from newInstance to onCreate, which also sizes
 * the dialog and starts a detail request. onCreateDialog then builds the window, inflates the
 * layout and binds the views, and initDetail fills them from the model, applying any background
 * chosen by setHistoryBackground. Most methods first offer the call to the PatchProxy redirect and
 * skip their own body when it reports the call as supported.
 */
package com.dangdang.buy2.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.model.MyRedPaperModel;
import com.dangdang.request.SureClickListener2;
import com.dangdang.utils.PriceFormatter;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 红包详情对话框
 */

public class RedPaperDetailDialog extends DialogFragment {
    /**
     * Hook passed to every PatchProxy.proxy call in this class; when the proxy result reports
     * isSupported, that result is used and the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Assigned only in onCreate from the arguments; it stays null when there are no arguments or
     * no "paper_model" entry, and then initDetail and requestInfo both return early.
     */
    private MyRedPaperModel paperModel;
    /**
     * Pixel sizes converted from 315 dp and 340 dp in onCreate, which the fragment lifecycle runs
     * before onCreateDialog reads them.
     */
    private int dialogWidth;
    private int dialogHeight;
    private View contentView;
    private TextView paperIdText;//编号
    private TextView paperNameText;//名称
    private TextView faceValueText;//面值
    private TextView limitText;//限制
    private TextView timeText;//时间
    private RelativeLayout detailInfoLayout;//详情弹窗背景
    private TextView closeText;//关闭按钮
    private RecyclerView recyclerView;//列表
    /**
     * Created in initViews, so it is null until onCreateDialog has run; the record view-holder
     * factory is added after setAdapter.
     */
    DDCommonAdapter adapter;
    /**
     * 详情区域背景
     */
    private int backgroundResId = -1;//-1 时使用layout中背景
    /**
     * 是否已经被销毁
     */
    boolean destroyed;

    /**
     * Width and height come from dialogWidth and dialogHeight, with CENTER gravity inside the
     * full-width window that dialogDecorStyle sets up.
     */
    FrameLayout.LayoutParams layoutParams;

    /**
     * The model is stored in the arguments under "paper_model", the same key onCreate reads back;
     * the fragment framework keeps arguments when it recreates the fragment, which a plain field
     * would not survive.
     */
    public static RedPaperDetailDialog newInstance(MyRedPaperModel paperModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paperModel}, null, patchRedirect, true, 13127, new Class[]{MyRedPaperModel.class}, RedPaperDetailDialog.class);
        if (proxyResult.isSupported) {
            return (RedPaperDetailDialog) proxyResult.result;
        }
        RedPaperDetailDialog detailDialog = new RedPaperDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("paper_model", paperModel);
        detailDialog.setArguments(bundle);
        return detailDialog;
    }


    /**
     * Only changes the drawable that initDetail will apply, so it takes effect only if called
     * before the dialog is created (onCreateDialog, then initViews, then initDetail).
     */
    public final void setHistoryBackground() {
        backgroundResId = R.drawable.red_paper_detail_history_bg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 13128, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Arguments are read before requestInfo because the request needs paperModel.no.
        if (getArguments() != null) {
            paperModel = (MyRedPaperModel) getArguments().getSerializable("paper_model");
        }
        dialogWidth = DensityUtils.dp2px(getContext(), 315);
        dialogHeight = DensityUtils.dp2px(getContext(), 340);
        // The request starts before any view exists; the result goes to
        // RedPaperDetailDataCallback, which gets both this dialog and the listener.
        requestInfo();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 13129, new Class[]{Bundle.class}, Dialog.class);
        if (proxyResult.isSupported) {
            return (Dialog) proxyResult.result;
        }
        // dialogDecorStyle must run before setContentView, because Window.requestFeature throws
        // once content has been added to the window.
        Dialog dialog = new Dialog(getContext(), getTheme());
        contentView = View.inflate(getContext(),R.layout.dialog_red_paper_detail,null);
        layoutParams = new FrameLayout.LayoutParams(dialogWidth, dialogHeight);
        layoutParams.gravity = Gravity.CENTER;
        dialogDecorStyle(dialog);
        dialog.setContentView(contentView, layoutParams);
        // contentView is already inflated at this point, so initViews can look up its children
        // directly.
        initViews(contentView);
        return dialog;
    }

    /**
     * dialog去除内边距 宽度铺满
     */
    private void dialogDecorStyle(Dialog dialog) {
       if (PatchProxy.proxy(new Object[]{dialog}, this, patchRedirect, false, 13130, new Class[]{Dialog.class}, void.class).isSupported) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Removing the title here works only because onCreateDialog calls this method before the
        // dialog gets its content.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;// MATCH_PARENT
        // A transparent drawable (color 0) and zero decor padding leave only the layout's own
        // background visible, while the MATCH_PARENT width lets the window span the screen around
        // the fixed-size content.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getDecorView().setPadding(0, 0, 0, 0);
        // params is the window's attribute object changed in place; setAttributes pushes the new
        // width back to the window.
        window.setAttributes(params);
    }

    /**
     * Precondition: contentView is the inflated dialog_red_paper_detail layout; initDetail runs
     * last because it writes into the fields bound here.
     */
    private void initViews(View contentView) {
       if (PatchProxy.proxy(new Object[]{contentView}, this, patchRedirect, false, 13131, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        paperIdText = (TextView) contentView.findViewById(R.id.tv_paper_id);
        paperNameText = (TextView) contentView.findViewById(R.id.tv_red_paper_name);
        faceValueText = (TextView) contentView.findViewById(R.id.tv_face_value);
        limitText = (TextView) contentView.findViewById(R.id.tv_limit);
        timeText = (TextView) contentView.findViewById(R.id.tv_time);
        detailInfoLayout = (RelativeLayout) contentView.findViewById(R.id.rl_detail_info);
        closeText = (TextView) contentView.findViewById(R.id.etv_close);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        // The close listener is given this fragment instead of the view, so it can act on the
        // dialog itself.
        closeText.setOnClickListener(new RedPaperDismissClickListener(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DDCommonAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.addFactory(new RedPaperRecordVHFactory(this));

        initDetail();
    }

    private void initDetail() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13132, new Class[0], void.class).isSupported) {
            return;
        }
        if (paperModel == null)
            return;
        // The number gets a fixed prefix; for example, no "123" shows as "红包编号：123". Name,
        // minAmount and effectiveTime are shown as given, and the face value goes through
        // PriceFormatter with the scale arguments 0.6 and 1.
        paperIdText.setText("红包编号："+paperModel.no);
        paperNameText.setText(paperModel.name);
        faceValueText.setText(PriceFormatter.formatPriceWithScales(paperModel.remainValue, 0.6f, 1f));
        limitText.setText(paperModel.minAmount);
        timeText.setText(paperModel.effectiveTime);

        // -1 is the default and keeps the background from the layout; after setHistoryBackground
        // the history drawable replaces it.
        if (backgroundResId != -1) {
            detailInfoLayout.setBackgroundResource(backgroundResId);
        }
    }

    /**
     * 请求详情
     */
    private void requestInfo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13133, new Class[0], void.class).isSupported) {
            return;
        }
        // Without a model there is no paper number to ask about, so no request is sent.
        if (paperModel == null)
            return;
        // The listener is built with the paper number and is also handed to the callback below.
        SureClickListener2 requestListener = new SureClickListener2(getContext(), this.paperModel.no);
        requestListener.setShowToast(false);
        requestListener.setShowToast(true);
        requestListener.asyncJsonRequest(new RedPaperDetailDataCallback(this, requestListener));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13134, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // Set after super.onDestroy; nothing in this class reads it.
        destroyed = true;
    }

    /**
     * Each of these tracking overrides calls super first and then reports the same event to the
     * analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, z);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, z);
    }
}
