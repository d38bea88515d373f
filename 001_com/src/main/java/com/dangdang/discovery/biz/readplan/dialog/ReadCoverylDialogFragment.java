/*
 * Shows a full-screen dialog with a four-column grid of read-plan covers and hands the chosen one
 * to a CreatReadPlanPresenter. newInstance puts the dialog model in the arguments. init unpacks
 * the cover list, reserves index 0 for an entry that opens the photo picker, finds the preselected
 * cover and wires the grid through ReadCoverFactory. Cover taps, the commit and cancel buttons and
 * taps on the root view all arrive in onClick. Every close in this class goes through
 * dismissDialog, which slides the view down and removes the fragment only in onAnimationEnd.
 */
package com.dangdang.discovery.biz.readplan.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.core.lib.R;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.readplan.manager.DialogManagerImp;
import com.dangdang.discovery.biz.readplan.model.ReadPlanCoverModel;
import com.dangdang.discovery.biz.readplan.model.ReadPlanDialogModel;
import com.dangdang.discovery.biz.readplan.presenter.CreatReadPlanPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择读书计划封面
 */

@NBSInstrumented
public class ReadCoverylDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener, Animation.AnimationListener {


    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Argument key for the serialized ReadPlanDialogModel; newInstance writes it and init reads
     * it.
     */
    private static final String PARAM_COVER = "cover";

    private TextView tvCancel;
    private TextView tvCommit;
    /**
     * Cover list shown by the grid. When arguments exist, init leaves index 0 as the photo-picker
     * entry, with real covers after it.
     */
    private List<ReadPlanCoverModel> mCover;
    private DDCommonAdapter ddCommonAdapter;
    private CreatReadPlanPresenter mCreatReadPlanPresenter;
    /**
     * Index into mCover that commit passes to the presenter. It starts at 1, the first cover after
     * the picker slot, and is moved by init's preselection scan and by cover taps.
     */
    private int selectedPos = 1;//是默认的选中的封面第几个

    public static ReadCoverylDialogFragment newInstance(ReadPlanDialogModel cover) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cover}, null, changeQuickRedirect, true, 31330, new Class[]{ReadPlanDialogModel.class}, ReadCoverylDialogFragment.class);
        if (result.isSupported) {
            return (ReadCoverylDialogFragment) result.result;
        }
        ReadCoverylDialogFragment dialogFragment = new ReadCoverylDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_COVER, cover);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }


    /**
     * Built at field initialisation with this fragment, so the factory can read mContext later
     * when rows are inflated.
     */
    private VHFactory ddvhFactory = new ReadCoverFactory(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31331, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStyle(STYLE_NO_TITLE, R.style.MagicScreenDialogFragment);
        } else {
            setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);

        }

    }

    @Override
    public int getLayoutID() {
        return com.dangdang.discovery.R.layout.dialog_cover;
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31332, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Integer.MIN_VALUE read as an ARGB int is 0x80000000, which is black at half alpha
            // and dims what lies behind the sheet.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
        }
        if (getArguments() != null) {
            ReadPlanDialogModel cover = (ReadPlanDialogModel) getArguments().getSerializable(PARAM_COVER);
            if (cover != null) {
                mCover = cover.getmCoverUrlsList();

            }

            // Guarantees a leading placeholder. A missing or empty list becomes a one-item list,
            // and [A, B] becomes [new, A, B]. If the first cover URL is already empty, nothing is
            // inserted, so such a list does not get a second leading entry.
            if (mCover == null || mCover.size() == 0) {
                if (mCover == null) {
                    mCover = new ArrayList<>();
                }
                mCover.add(0, new ReadPlanCoverModel());
            } else {
                if (!StringUtils.isEmpty(mCover.get(0).getCoverUrl())) {
                    mCover.add(0, new ReadPlanCoverModel());
                }
            }
        }

        if (mCover != null) {
            // The last selected model wins. For [new, A(selected), B(selected)], selectedPos ends
            // at 2. With nothing selected it stays 1.
            for (ReadPlanCoverModel coverModel : mCover) {
                if (coverModel.isSelected()) {
                    selectedPos = mCover.indexOf(coverModel);
                }
            }
        }


        // Starts the slide-up entry animation on the root view.
        DialogManagerImp.slideToUp(mView);
        tvCancel = (TextView) mView.findViewById(com.dangdang.discovery.R.id.tv_cancel);
        tvCommit = (TextView) mView.findViewById(com.dangdang.discovery.R.id.tv_commit);
        TextView title = (TextView) mView.findViewById(com.dangdang.discovery.R.id.tv_title);
        title.setText("选择读书计划封面图");
        RecyclerView rvLabel = (RecyclerView) mView.findViewById(com.dangdang.discovery.R.id.rv_label);
        tvCancel.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        rvLabel.setLayoutManager(gridLayoutManager);
        ddCommonAdapter = new DDCommonAdapter(mContext);
        // Gives the adapter this fragment as its callback. onClick handles taps on cover cells
        // through the iv_book id.
        ddCommonAdapter.injectCallback(this);
        ddCommonAdapter.addFactory(ddvhFactory);
        ddCommonAdapter.setData(mCover);
        rvLabel.setAdapter(ddCommonAdapter);
        // A tap on the root view itself is treated like cancel.
        mView.setOnClickListener(ReadCoverylDialogFragment.this);
    }

    @Override
    public int statusBarColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31333, new Class[0], Integer.TYPE);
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
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31334, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == mView || view == tvCancel) {
            dismissDialog();
        } else if (view == tvCommit) {
            //一般情况下会有默认的选择图，那么可以不为空
            if (mCreatReadPlanPresenter != null && mCover != null && mCover.size() > selectedPos) {
                mCreatReadPlanPresenter.setCover(mCover.get(selectedPos));
            }
            dismissDialog();
        }
        //封面的点击事件
        if (view.getId() == com.dangdang.discovery.R.id.iv_book) {
            //如果是0那么直接跳转相册，不是那么久选中当前的图片
            if ((int) view.getTag(Integer.MIN_VALUE) == 0) {
                if (mCreatReadPlanPresenter != null) {
                    mCreatReadPlanPresenter.showPhotoPick();
                    dismissDialog();
                }
            } else {
                // Single selection. All flags are cleared before the tapped position is marked,
                // and the whole grid is redrawn because the old selection may be anywhere. Tapping
                // position 3 leaves selectedPos at 3.
                for (ReadPlanCoverModel cover : mCover) {
                    if (cover.isSelected()) {
                        cover.setSelected(false);
                    }
                }
                selectedPos = (int) view.getTag(Integer.MIN_VALUE);
                mCover.get((int) view.getTag(Integer.MIN_VALUE)).setSelected(true);
                ddCommonAdapter.notifyDataSetChanged();
            }

        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * dismiss 会有 animation 效果
     */
    public void dismissDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31335, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passes this fragment as the AnimationListener for the slide-down. Removal happens in
        // onAnimationEnd rather than here, so the view can finish sliding.
        DialogManagerImp.slideToBottom(mView, ReadCoverylDialogFragment.this);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 31336, new Class[]{Animation.class}, Void.TYPE).isSupported) {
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
     * Must be called before the user commits or taps the placeholder. The presenter receives the
     * chosen cover or the photo-pick request.
     */
    public void setmCreatReadPlanPresenter(CreatReadPlanPresenter mCreatReadPlanPresenter) {
        this.mCreatReadPlanPresenter = mCreatReadPlanPresenter;
    }

}
