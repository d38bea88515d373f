/*
 * Shows a five-step rating panel for a chat session and submits the chosen rating. newInstance
 * stores the arguments, and onCreate reads them back. bindView wires the close, blank, commit and
 * five rating views. Rating taps go to ValuationClickListener, which writes level, previousView,
 * currentView and marginAdjusted straight into this fragment's package-private fields. On commit,
 * onClick uses level to choose between the positive branch (above 2) and the complaint branch,
 * then builds a CommentRequest and sends it asynchronously. handleResponse reports the outcome to
 * the hosting activity if it implements EvaluateCallback, then leaves the screen.
 */
package com.dangdang.buy2.im.ui.evaluate;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.im.R;
import com.dangdang.buy2.im.ui.fragment.BaseIMFragment;
import com.dangdang.buy2.im.ui.widget.IMBadEvaluateView;
import com.dangdang.buy2.im.ui.widget.IMGoodEvaluateView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Each method here, other than onStart, onResume and onPause, first asks PatchProxy whether a
 * patch replaces it. Every early return still closes the instrumentation it opened.
 */
@NBSInstrumented
public class IMEvaluateFragment extends BaseIMFragment implements View.OnClickListener {
    /**
     * Robust patch hook; ValuationClickListener also passes it to PatchProxy for the fragment's
     * restyling step.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /** 指标点击监听 */
    private View.OnClickListener valuationClickListener = new ValuationClickListener(this);
    /** 空白区域 */
    private View blankView;
    /** 关闭按钮 */
    private EasyTextView closeView;
    /** 提交按钮 */
    TextView commitView;
    /** 指标布局 */
    LinearLayout levelLayout;
    /** 前一个点击的指标 */
    TextView previousView;
    /** 当前点击的指标 */
    TextView currentView;
    /** 当前选中的指标等级 */
    int level;
    /** Set by the first rating click, which adds the level row's bottom margin; cleared with the view. */
    boolean marginAdjusted;
    /** 好评指标view */
    View goodView;
    /** 差评指标view */
    View badView;
    /** 内容容器 */
    FrameLayout contentContainer;
    /** roomId */
    private String roomId;
    /**
     * These are filled in onCreate from the arguments and fall back to an empty string when a key
     * is missing; they stay null when the fragment has no arguments at all.
     */
    private String userId;
    private String commentSource;
    private String tenantId;
    private String staffServiceId;
    /**
     * Unlike the others, this defaults to "0". It is handed to the positive-rating view and
     * compared with a reward's value on commit.
     */
    private String availableCount;

    /**
     * handleResponse calls this only while the activity is alive. goBack runs inside the same
     * instanceof check, so the fragment stays open when the activity does not implement it.
     */
    public interface EvaluateCallback {
        void onSubmitResult(boolean success);
    }


    /**
     * Indexed by 4 - level, so the view tagged "4" uses the first picture and the one tagged "0"
     * uses the last.
     */
    int[] valuationPics = { R.drawable.dd_im_valuation_pic_1, R.drawable.dd_im_valuation_pic_2,
            R.drawable.dd_im_valuation_pic_3, R.drawable.dd_im_valuation_pic_4, R.drawable.dd_im_valuation_pic_5 };
    /**
     * Selected-state pictures, indexed the same way; both arrays need five entries in the same
     * order.
     */
    int[] valuationSelectedPics = { R.drawable.dd_im_valuation_pic_selected_1,
            R.drawable.dd_im_valuation_pic_selected_2, R.drawable.dd_im_valuation_pic_selected_3,
            R.drawable.dd_im_valuation_pic_selected_4, R.drawable.dd_im_valuation_pic_selected_5 };

    /**
     * 创建评价页实例
     *
     * @param roomId 聊天室Id
     * @param userId 用户id
     * @param commentSource 评价的来源
     * @param staffServiceId 客服标识
     * @param tenantId 租户标识
     * @param availableCount 剩余银铃铛的数量
     */
    public static IMEvaluateFragment newInstance(String roomId, String userId, String commentSource, String staffServiceId, String tenantId, String availableCount) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{roomId, userId, commentSource, staffServiceId, tenantId, availableCount}, null, changeQuickRedirect, true, 15515, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, IMEvaluateFragment.class);
        if (proxyResult.isSupported) {
            return (IMEvaluateFragment) proxyResult.result;
        }
        IMEvaluateFragment ret = new IMEvaluateFragment();
        // The arguments are kept in a Bundle so the system can restore them if it recreates the
        // fragment; onCreate reads them under the same keys.
        Bundle bundle = new Bundle();
        bundle.putString("ROOM_ID", roomId);
        bundle.putString("USER_ID", userId);
        bundle.putString("COMMENT_SOURCE", commentSource);
        bundle.putString("STAFF_SERVICE_ID", staffServiceId);
        bundle.putString("TENANT_ID", tenantId);
        bundle.putString("AVAILABLE_COUNT", availableCount);
        ret.setArguments(bundle);
        return ret;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { savedInstanceState }, this, changeQuickRedirect, false, 15516, new Class[] { Bundle.class }, Void.TYPE);
        if (proxyResult.isSupported) {
            // The patch path still closes the onCreate trace opened above.
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, the fields keep their default null values.
        if (bundle != null) {
            roomId = bundle.getString("ROOM_ID", "");
            userId = bundle.getString("USER_ID", "");
            commentSource = bundle.getString("COMMENT_SOURCE", "");
            availableCount = bundle.getString("AVAILABLE_COUNT", "0");
            staffServiceId = bundle.getString("STAFF_SERVICE_ID", "");
            tenantId = bundle.getString("TENANT_ID", "");
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.im.ui.evaluate.IMEvaluateFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 15517, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if(proxyResult.isSupported){
            View result = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.im.ui.evaluate.IMEvaluateFragment");
            return result;
        }
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.im_evaluate_fragment, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.im.ui.evaluate.IMEvaluateFragment");
        return view;
    }


    @Override
    public final void bindView(View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 15518, new Class[]{View.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return ;
        }
        super.bindView(rootView);
        blankView = rootView.findViewById(R.id.view_blank);
        closeView = (EasyTextView) rootView.findViewById(R.id.etv_close);
        TextView valuation1View = (TextView) rootView.findViewById(R.id.tv_valuation_1);
        TextView valuation2View = (TextView) rootView.findViewById(R.id.tv_valuation_2);
        TextView valuation3View = (TextView) rootView.findViewById(R.id.tv_valuation_3);
        TextView valuation4View = (TextView) rootView.findViewById(R.id.tv_valuation_4);
        TextView valuation5View = (TextView) rootView.findViewById(R.id.tv_valuation_5);
        commitView = (TextView) rootView.findViewById(R.id.tv_commit);
        levelLayout = (LinearLayout) rootView.findViewById(R.id.ll_level_layout);
        contentContainer = (FrameLayout) rootView.findViewById(R.id.fl_content_container);
        // Both content views are built once per created view and kept. The rating listener swaps
        // them in and out of contentContainer instead of building new ones.
        goodView = new IMGoodEvaluateView(mContext, availableCount);
        badView = new IMBadEvaluateView(mContext);

        // Close, commit and blank taps go to onClick below; the rating views use the shared
        // valuation listener.
        closeView.setOnClickListener(this);
        commitView.setOnClickListener(this);
        blankView.setOnClickListener(this);
        valuation1View.setOnClickListener(valuationClickListener);
        valuation2View.setOnClickListener(valuationClickListener);
        valuation3View.setOnClickListener(valuationClickListener);
        valuation4View.setOnClickListener(valuationClickListener);
        valuation5View.setOnClickListener(valuationClickListener);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15519, new Class[]{View.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return ;
        }
        // Tapping the blank area acts like the close button and hands off to the activity's back
        // handling. Any exception this throws is only printed.
        if (v == closeView || v == blankView) {
            if (isActivityAlive()) {
                try {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (v == commitView) {
            // A second patch check covers the submit logic on its own, so a patch can replace
            // submission while the instrumentation around it still runs.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15521, new Class[0], Void.TYPE).isSupported) {
                String unsatisfyItems = "";
                String note = "";
                // The reward selection is read before the level check, and the cast relies on
                // goodView being the IMGoodEvaluateView built in bindView.
                RewardInfo rewardInfo = ((IMGoodEvaluateView) goodView).getSelectedItem();
                String isReward = "0";
                // At levels 3 and 4 a reward is flagged only when an item is selected. It is
                // refused when the balance is smaller: for example, availableCount "5" against
                // rewardValue "10" shows the toast and sends nothing.
                if (level > 2) {
                    if (rewardInfo != null) {
                        isReward = "1";
                        int rewardV = NumberParser.parseInt(rewardInfo.rewardValue);
                        int availableCountI = NumberParser.parseInt(availableCount);
                        if (availableCountI < rewardV) {
                            ToastManager.showToast("您的银铃铛不足，暂无法打赏。");
                            // These exit calls are repeated because this return skips the ones at
                            // the end of onClick.
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return ;
                        }
                    }
                } else {
                    // At levels 0 to 2, the complaint view's feedback text and selected tag ids
                    // are sent; on the positive path both stay empty strings.
                    note = ((IMBadEvaluateView) badView).getFeedback();
                    unsatisfyItems = ((IMBadEvaluateView) badView).getSelectedTagIds();
                }
                // When no reward is selected, a blank RewardInfo stands in, so rewardType and
                // rewardValue go out as empty strings.
                if (rewardInfo == null) {
                    rewardInfo = new RewardInfo("", 0, "", "");
                }
                // Because level is zero-based, the view tagged "3" posts commentDegree "4".
                final CommentRequest request = new CommentRequest(mContext, tenantId, roomId, userId, String.valueOf(level + 1), note, commentSource, isReward, rewardInfo.rewardType, rewardInfo.rewardValue, staffServiceId, unsatisfyItems);
                // The callback captures the request so handleResponse can read checkResponse from
                // the same object.
                request.asyncJsonRequest(() -> handleResponse(request));
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroyView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15520, new Class[]{}, Void.TYPE);
        if (proxyResult.isSupported) {
            return ;
        }
        // Clearing marginAdjusted lets the next created view receive the level-row margin again on
        // its first rating tap.
        if (parentView != null) {
            marginAdjusted = false;
            parentView.setBackgroundColor(Color.TRANSPARENT);
        }
        super.onDestroyView();
    }

    private void handleResponse(final CommentRequest request) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 15523, new Class[]{CommentRequest.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return ;
        }
        // If the activity is gone, or activityRef is cleared, the instanceof check fails and
        // nothing is reported.
        if (isActivityAlive()) {
            NormalActivity at = activityRef.get();
            if (at instanceof IMEvaluateFragment.EvaluateCallback) {
                IMEvaluateFragment.EvaluateCallback callback = (IMEvaluateFragment.EvaluateCallback) at;
                // The success flag is whatever checkResponse returns, and goBack runs whether or
                // not it is true.
                callback.onSubmitResult(request.checkResponse());
                goBack();
            }
        }
    }

    @Override
    public void onPause() {
        // onPause, onResume and onStart only wrap the base lifecycle calls with tracing and have
        // no patch check.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.im.ui.evaluate.IMEvaluateFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.im.ui.evaluate.IMEvaluateFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.im.ui.evaluate.IMEvaluateFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.im.ui.evaluate.IMEvaluateFragment");
    }

}
