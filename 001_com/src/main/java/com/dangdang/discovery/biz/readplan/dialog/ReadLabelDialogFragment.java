/*
 * Shows a full-screen dialog with a three-column grid of read-plan labels and lets the user mark
 * up to three. On commit it hands the whole label list, with its selected flags, to a
 * CreatReadPlanPresenter. newInstance stores the dialog model in the arguments. init unpacks its
 * label list and feeds it to the adapter through an inline factory that builds ReadLabelVH rows.
 * Label taps, the buttons and root-view taps all go to onClick, which toggles selection in place
 * on the models. Closing goes through dismissDialog's slide-down, and the fragment is removed when
 * that animation ends.
 */
package com.dangdang.discovery.biz.readplan.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.core.lib.R;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.readplan.manager.DialogManagerImp;
import com.dangdang.discovery.biz.readplan.model.ReadPlanDialogModel;
import com.dangdang.discovery.biz.readplan.model.ReadPlanLableModel;
import com.dangdang.discovery.biz.readplan.presenter.CreatReadPlanPresenter;
import com.dangdang.discovery.biz.readplan.viewholder.ReadLabelVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 选择读书计划分类标签
 */

@NBSInstrumented
public class ReadLabelDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener, Animation.AnimationListener {


    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Argument key for the serialized ReadPlanDialogModel; it is written by newInstance and read
     * by init.
     */
    private static final String PARAM_LABLE = "lable";
    private TextView tvCancel;
    private TextView tvCommit;
    /**
     * Label models for the grid. Selection lives in each model's isSelected flag, and no separate
     * index or set is kept.
     */
    private List<ReadPlanLableModel> mReadPlanLableModelList;
    private DDCommonAdapter ddCommonAdapter;
    private CreatReadPlanPresenter mCreatReadPlanPresenter;

    public static ReadLabelDialogFragment newInstance(ReadPlanDialogModel lable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lable}, null, changeQuickRedirect, true, 31338, new Class[]{ReadPlanDialogModel.class}, ReadLabelDialogFragment.class);
        if (result.isSupported) {
            return (ReadLabelDialogFragment) result.result;
        }
        ReadLabelDialogFragment dialogFragment = new ReadLabelDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_LABLE, lable);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31339, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        // From Lollipop on, the dialog uses the MagicScreenDialogFragment style with no title.
        // Older versions fall back to a frameless Holo light theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStyle(STYLE_NO_TITLE, R.style.MagicScreenDialogFragment);
        } else {
            setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);

        }

    }

    @Override
    public int getLayoutID() {
        return com.dangdang.discovery.R.layout.dialog_label;
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31340, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Integer.MIN_VALUE as an ARGB colour is half-alpha black, which dims what lies behind
            // the sheet.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
        }
        // If the arguments or the model are absent, the list stays null and is handed to the
        // adapter as is.
        if (getArguments() != null) {
            ReadPlanDialogModel lable = (ReadPlanDialogModel) getArguments().getSerializable(PARAM_LABLE);
            if (lable != null) {
                mReadPlanLableModelList = lable.getReadPlanLableModelList();
            }
        }

        // Starts the slide-up entry animation on the root view.
        DialogManagerImp.slideToUp(mView);
        tvCancel = (TextView) mView.findViewById(com.dangdang.discovery.R.id.tv_cancel);
        tvCommit = (TextView) mView.findViewById(com.dangdang.discovery.R.id.tv_commit);
        TextView title = (TextView) mView.findViewById(com.dangdang.discovery.R.id.tv_title);
        title.setText("选择读书计划分类");
        RecyclerView rvLabel = (RecyclerView) mView.findViewById(com.dangdang.discovery.R.id.rv_label);
        tvCancel.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        // Three labels per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvLabel.setLayoutManager(gridLayoutManager);
        ddCommonAdapter = new DDCommonAdapter(mContext);
        ddCommonAdapter.injectCallback(this);
        // Inline factory. Like ReadCoverFactory, it inflates with the fragment's mContext rather
        // than the context argument.
        ddCommonAdapter.addFactory(new VHFactory() {
            @Override
            public DDCommonVH create(Context context, ViewGroup parent, int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, changeQuickRedirect, false, 31345, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
                if (result.isSupported) {
                    return (DDCommonVH) result.result;
                }
                return new ReadLabelVH(mContext, LayoutInflater.from(mContext).inflate(com.dangdang.discovery.R.layout.item_read_label, parent, false));
            }
        });
        ddCommonAdapter.setData(mReadPlanLableModelList);
        rvLabel.setAdapter(ddCommonAdapter);
        // A tap on the root view itself is treated like cancel.
        mView.setOnClickListener(ReadLabelDialogFragment.this);
    }

    @Override
    public int statusBarColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31341, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Fully transparent status bar colour, with alpha 0.
        return Color.parseColor("#00000000");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The entry and exit tracking calls are paired on every path, including the patched early
        // return.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31342, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == mView || view == tvCancel) {
            dismissDialog();
        } else if (view == tvCommit) {
            //点击确定的时候那么将选择的标签返回
            if (mCreatReadPlanPresenter != null) {
                // Passes the adapter's full data, selected and unselected labels alike. The
                // receiver tells chosen labels apart by isSelected.
                mCreatReadPlanPresenter.addLabel(ddCommonAdapter.getData());
            }
            dismissDialog();
        }
        //标签的点击事件
        if (view.getId() == com.dangdang.discovery.R.id.tv_label) {
            // Each label cell carries two tags. Key Integer.MIN_VALUE holds the model, and the
            // default tag holds the adapter position used to refresh just that cell.
            ReadPlanLableModel model = (ReadPlanLableModel) view.getTag(Integer.MIN_VALUE);
            // Deselecting is always allowed; only selecting is capped.
            if (model.isSelected()) {
                model.setSelected(!model.isSelected());
                int pos = (int) view.getTag();
                ddCommonAdapter.notifyItemChanged(pos);
            } else {
                // Counts the labels currently selected across the adapter's data. With no adapter
                // or no data, the count stays 0 and selection goes ahead.
                int i = 0;
                if (ddCommonAdapter != null && ddCommonAdapter.getData() != null) {
                    for (ReadPlanLableModel lableModel : (List<ReadPlanLableModel>) ddCommonAdapter.getData()) {
                        if (lableModel.isSelected()) {
                            i++;
                        }
                    }
                }
                // Cap of three. With labels 1, 4 and 7 selected, tapping a fourth shows a toast
                // saying at most three labels may be chosen and changes nothing. After one is
                // deselected, a new tap succeeds.
                if (i >= 3) {
                    ToastManager.getInstance(mContext).showToast("最多只能选择三个标签");
                } else {
                    // The model was unselected on this path, so this sets it to true and refreshes
                    // only that cell.
                    model.setSelected(!model.isSelected());
                    int pos = (int) view.getTag();
                    ddCommonAdapter.notifyItemChanged(pos);
                }
            }


        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * dismiss 会有 animation 效果
     */
    public void dismissDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31343, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passes this fragment as the AnimationListener for the slide-down. The fragment is
        // removed in onAnimationEnd, not here.
        DialogManagerImp.slideToBottom(mView, ReadLabelDialogFragment.this);

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 31344, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // dismissAllowingStateLoss does not throw if state was already saved, which matters
        // because this runs when the animation ends, after the click.
        dismissAllowingStateLoss();

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Without a presenter, commit sends no labels and only closes the dialog.
     */
    public void setmCreatReadPlanPresenter(CreatReadPlanPresenter mCreatReadPlanPresenter) {
        this.mCreatReadPlanPresenter = mCreatReadPlanPresenter;
    }

}
