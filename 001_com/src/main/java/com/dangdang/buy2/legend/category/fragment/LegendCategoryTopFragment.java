/*
 * Shows the category picker as a popup whose content grows in from the top, wrapping a
 * LegendCategoryFragment child built from the fragment's arguments. init uses the inherited mView
 * and mContext to wire the views, register this popup as the child's listener so the child can set
 * the confirm label through onIdSelected, add the child and start the opening animations, then
 * tells a LegendListCallbacks host it is loading. dismiss reverses those animations and only truly
 * closes after they end, clearing the animators and resetting the host's loading flag. Confirm
 * reports the current category to the SelectCompletedListener; reset calls the child's
 * resetCategory.
 */
package com.dangdang.buy2.legend.category.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.legend.category.listener.CategoryIdListener;
import com.dangdang.buy2.legend.category.listener.SelectCompletedListener;
import com.dangdang.buy2.legend.main.LegendListCallbacks;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.util.FadeAnimations;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * <p>分类品牌列表</p>
 * 顶部弹窗容器Fragment
 *
 */

@NBSInstrumented
public class LegendCategoryTopFragment extends BaseFullScreenDialogFragment implements View.OnClickListener, CategoryIdListener{

    /**
     * Consulted by each PatchProxy.proxy call; an isSupported result makes the method return
     * early, with the proxy's result where one is returned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView resetView;
    private EasyTextView confirmButton;

    /**
     * 顶部与底部的空白区域
     */
    private View topBlankView, bottomBlankView;

    /**
     * 分类列表主体fragment
     */
    private LegendCategoryFragment categoryFragment;

    /**
     * 传入的参数
     */
    private Bundle arguments;

    /**
     * 分类选择完成的回调
     */
    private SelectCompletedListener selectListener;

    /**
     * 分类弹出框的内容控件
     */
    View contentView;

    /**
     * 分类弹框 底部空白区域的动画
     */
    ValueAnimator blankAnimator;
    /**
     * 分类弹框 内容区域 动画高度增长或减小
     */
    ValueAnimator heightAnimator;

    /**
     * 关闭动画是否正在执行
     */
    private boolean isClosing;

    /**
     * 初始化fragment
     *
     * @param bundle
     * @return
     */
    public static LegendCategoryTopFragment newInstance(Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bundle}, null, changeQuickRedirect, true, 16873, new Class[]{Bundle.class}, LegendCategoryTopFragment.class);
        if (result.isSupported) {
            return (LegendCategoryTopFragment) result.result;
        }
        LegendCategoryTopFragment fragment = new LegendCategoryTopFragment();
        // The arguments are read back in onCreate and stored for init.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
    	if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16874, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
    		return;
    	}
    	super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Null arguments leave the field null, and init then passes that null to the child's
        // newInstance.
        if (bundle != null)
            arguments = bundle;
    }


    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16875, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // confirmButton is assigned here, so onIdSelected must not run before init.
        resetView = (TextView) mView.findViewById(R.id.tv_reset);
            confirmButton = (EasyTextView) mView.findViewById(R.id.etv_confirm);
            topBlankView = mView.findViewById(R.id.top_view_blank);
            bottomBlankView = mView.findViewById(R.id.bottom_view_blank);

            contentView = mView.findViewById(R.id.ll_content_view);


            //初始化监听
            resetView.setOnClickListener(this);
            confirmButton.setOnClickListener(this);
            topBlankView.setOnClickListener(this);
            bottomBlankView.setOnClickListener(this);
            // Built with true, unlike the side drawer. This popup is registered as
            // CategoryIdListener, so the child can call onIdSelected.
            categoryFragment = LegendCategoryFragment.newInstance(arguments, true);
            categoryFragment.setCategoryListener(this);

            //将主体加入fragment
            StringUtils.addFragment(getChildFragmentManager(), R.id.fl_container, categoryFragment, "category");
            //动画效果
            slideToAbove();

            // Marks the host as loading while the popup is open; the matching false is sent only
            // at the end of the animated close in dismiss.
            notifyMainActivity(true);
    }

    /**
     * 背景动画与内容区域高度展开动画
     */
    private void slideToAbove() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16878, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The fade-in animator is kept in a field so dismiss can reverse it and listen for its
        // end.
        blankAnimator = FadeAnimations.createFadeIn(bottomBlankView);
        blankAnimator.start();
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        // Content height runs from 0 to the pixel value DensityUtils.dipToPx returns for 406 dp,
        // over 250 ms; each frame truncates to int, so with a target of 812 a frame value of 405.7
        // gives a height of 405.
        heightAnimator = ValueAnimator.ofFloat(0.0F, DensityUtils.dipToPx(mContext, 406.0F));
        heightAnimator.setDuration(250L);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 16881, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                float floatValue = (Float) animation.getAnimatedValue();
                // Reassigning the same params object through setLayoutParams makes the view lay
                // out again at the new height.
                layoutParams.height = (int) floatValue;
                contentView.setLayoutParams(layoutParams);
            }
        });
        heightAnimator.start();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16876, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Tapping either blank area goes through the animated dismiss below, so the popup
        // collapses before closing.
        if (view == topBlankView || view == bottomBlankView) {
            dismiss();
        } else if (view == confirmButton) {
            // 选中状态的回调
            if (selectListener != null && categoryFragment != null) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    FragmentActivity ac = getActivity();
                    if (ac instanceof NormalActivity) {
                        // Event 8713 is logged only for a NormalActivity host that is not
                        // finishing, under its page ID.
                        AppLogger.logEvent(mContext, ((NormalActivity) ac)
                                .getPageID(), 8713, "", "", 0, "");
                    }
                }
                // With no listener or no child set, confirm only closes the popup.
                selectListener.onSelectCompleted(categoryFragment.getCurrentCategory());
            }
            dismiss();
        } else if (view == resetView) {
            if (categoryFragment != null) {
               // Reset leaves the popup open; only the child's resetCategory runs.
               categoryFragment.resetCategory();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 设置分类选择完成的监听
     *
     * @param selectListener the selectListener to set
     */
    public final void setSelectListener(SelectCompletedListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16879, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Null animators mean the opening animation was never created or the animated close has
        // already finished, so the dialog closes at once; exceptions from super.dismiss are
        // printed and swallowed.
        if (heightAnimator == null || blankAnimator == null) {
            try {
                super.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Further dismiss calls during the closing animation, such as a second tap, are ignored
        // until it ends.
        if (isClosing) {
            return;
        }
        isClosing = true;
        //背景动画反向执行
        blankAnimator.reverse();
        //弹框的收放动画
        if (heightAnimator != null) {
            // A running animator reverses from its current value, so a dismiss before opening has
            // finished collapses from the partial height.
            heightAnimator.reverse();
        }
        //动画结束后关闭弹框
        if (blankAnimator != null) {
            // The listener goes on the fade animator only; its end drives the actual close.
            blankAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 16882, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (heightAnimator != null) {
                        heightAnimator.cancel();
                    }
                    if (blankAnimator != null) {
                        blankAnimator.cancel();
                    }
                    // Clearing both fields before calling dismiss again sends that call into the
                    // null branch above, which performs the real super.dismiss; isClosing is reset
                    // first so a later open can close again.
                    heightAnimator = null;
                    blankAnimator = null;
                    isClosing = false;
                    notifyMainActivity(false);
                    LegendCategoryTopFragment.this.dismiss();
                }
            });
        }
    }

    /**
     * 通知宿主Activity弹框的显示状态
     *
     * @param isLoading
     */
    private void notifyMainActivity(boolean isLoading) {
        if (PatchProxy.proxy(new Object[]{isLoading ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 16880, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only a context implementing LegendListCallbacks is notified; any other host, or a null
        // context, is skipped.
        Context context = getContext();
        if (context instanceof LegendListCallbacks) {
            ((LegendListCallbacks) context).setLoading(isLoading);
        }
    }

    @Override
    public int getLayoutID() {
        // Layout resource reported to the base dialog class; init finds its views in mView.
        return R.layout.top_category_layout;
    }

    /**
     * 设置底部确认按钮上文案
     *
     * @param text
     */
    @Override
    public final void onIdSelected(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 16877, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Called by the child registered in init; the text is shown as given on the confirm
        // button.
        confirmButton.setLabel(text);
    }
}
