/*
 * A bottom-anchored, full-screen comment box that posts a reply to one article floor and, on
 * success, updates that floor in place. newInstance packs the CommentFloorModel into the
 * arguments, and onCreate reads it back. onCreateView sets up the dialog window, and onViewCreated
 * focuses the text field and routes the shadow and submit views to onClick. A submit sends at most
 * one AddCommentRequest at a time. Its callback raises the floor's comment count, puts the new
 * comment at the front, pushes the model to whichever logic objects were set, then dismisses.
 * checkActivity stops both the send and the callback when there is no live host.
 */
package com.dangdang.discovery.biz.richdiscovery.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dangdang.business.feed.SquareState;
import com.dangdang.business.model.CommentModel;
import com.dangdang.discovery.biz.richdiscovery.request.AddCommentRequest;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.logic.IRichDangDuLogic;
import com.dangdang.discovery.biz.richdiscovery.logic.IRichDangduRecommendLogic;
import com.dangdang.discovery.biz.richdiscovery.logic.RichDangDuLogic;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.CommentFloorModel;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public class RichDangduCommentDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Each method that passes this to PatchProxy.proxy returns early with the patch's result
     * whenever isSupported comes back true, skipping the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;
    Context context;
    EditText mEditText;
    /**
     * Non-null while a send is in flight, so further taps on submit are ignored until the callback
     * clears it.
     */
    AddCommentRequest richDetailSubmitCommentOperate;
    /**
     * Mutated in place after a successful send and then handed to the logic objects, so they see
     * the same instance the caller passed in.
     */
    CommentFloorModel mCommentFloorModel;
    /**
     * Set only through setiRichDangDuLogic and may stay null, in which case no refresh is sent to
     * it.
     */
    IRichDangDuLogic iRichDangDuLogic;
    IRichDangduRecommendLogic iRichDangduRecommendLogic;

    /**
     * Use this instead of the constructor: the model travels in the arguments bundle under
     * "commentFloorModel", which onCreate reads back, so it survives fragment recreation.
     */
    public static RichDangduCommentDialogFragment newInstance(CommentFloorModel mCommentFloorModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mCommentFloorModel}, null, changeQuickRedirect, true, 31844, new Class[]{CommentFloorModel.class}, RichDangduCommentDialogFragment.class);
        if (result.isSupported) {
            return (RichDangduCommentDialogFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("commentFloorModel", mCommentFloorModel);
        RichDangduCommentDialogFragment fragment = new RichDangduCommentDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 31845, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // Kept for the request, the toasts and the nickname lookup; checkActivity treats a null
        // value as having no host.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31846, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle);
        // The later setStyle call is the one in effect when the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        // onSaveInstanceState saves the fragment with showsDialog false, so a recreated instance
        // lands here and closes itself instead of reappearing.
        if (!getShowsDialog()) {
            dismiss();
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        Bundle extras = getArguments();
        // Without arguments mCommentFloorModel stays null, and sendReplyContent reads its fields.
        if (extras != null) {
            mCommentFloorModel = (CommentFloorModel) extras.getSerializable("commentFloorModel");
        }
    NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 31847, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Must run before super.onSaveInstanceState so the false flag is what gets written to the
        // saved state.
        setShowsDialog(false);
        super.onSaveInstanceState(outState);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.dangdang.discovery.biz.richdiscovery.dialog.RichDangduCommentDialogFragment",container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 31848, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.discovery.biz.richdiscovery.dialog.RichDangduCommentDialogFragment");
            return patchedView;
        }
        // With no dialog there is no window to configure, so no view is created.
        if (getDialog() == null) {
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.discovery.biz.richdiscovery.dialog.RichDangduCommentDialogFragment");
            return null;
        }
        // Android only accepts a window feature request before content is added, so this comes
        // ahead of inflating the layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        if (window != null) {
            // Resizing the window when the soft keyboard opens keeps the bottom input area above
            // the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setBackgroundDrawable(new ColorDrawable(0));
            DisplayMetrics metrics = new DisplayMetrics();
            if (getActivity() != null && getActivity().getWindowManager() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            }
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Bottom gravity with full width and height makes the transparent window cover the
            // screen, with the layout's content at the bottom.
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
        View view = inflater.inflate(R.layout.fragment_comment_reply, container, false);
    NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.discovery.biz.richdiscovery.dialog.RichDangduCommentDialogFragment");
        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 31849, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        mEditText = (EditText) view.findViewById(R.id.comment_et);
        mEditText.setEnabled(true);
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        // Focusing the field at once lets the user start typing as soon as the dialog appears.
        mEditText.requestFocus();
        // A tap on the shadow area closes the dialog, and a tap on submit sends the text.
        view.findViewById(R.id.shadow_view).setOnClickListener(this);
        view.findViewById(R.id.submit_tv).setOnClickListener(this);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31850, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Hides the keyboard so it does not stay on screen after the dialog goes to the
        // background.
        StringUtils.hideKeyboard(getActivity());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31851, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Clicks from any other view id fall through and only reach the tracking calls.
        int id = v.getId();
        if (id == R.id.shadow_view) {
            dismiss();
        } else if (id == R.id.submit_tv) {
            sendReplyContent();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 回复
     */
    private void sendReplyContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31852, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no usable host nothing is sent, and the text stays in the field.
        if (checkActivity()) {
            return;
        }
        // Only one request at a time: a second tap while a send is pending does nothing.
        if (richDetailSubmitCommentOperate != null) {
            return;
        }
        String articleId;
        // Prefers articleId and falls back to article_id when it is empty; the chosen id is used
        // both for the request and for the jump link below.
        if (!StringUtils.isEmpty(mCommentFloorModel.articleId)) {
            articleId = mCommentFloorModel.articleId;
        } else {
            articleId = mCommentFloorModel.article_id;
        }
        final String content = mEditText.getText().toString();
        richDetailSubmitCommentOperate = new AddCommentRequest(context, content, articleId, "");
        // A final local copy lets the callback read this request's error code after the field has
        // been cleared.
        final AddCommentRequest request = richDetailSubmitCommentOperate;
        // The built-in loading indicator and toast are off because the callback shows its own
        // success or failure toast.
        richDetailSubmitCommentOperate.setShowLoading(false);
        richDetailSubmitCommentOperate.setShowToast(false);
        richDetailSubmitCommentOperate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31854, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Cleared before the host check, so a new submit can go out even when this result
                // is dropped because the host has gone.
                richDetailSubmitCommentOperate = null;
                if (checkActivity()) {
                    return;
                }
                // An error code of 0 means success; any other code shows the failure toast and
                // leaves the dialog open with the text, so the user can send again.
                if (request.getErrorCode() == 0) {
                    SquareState.keyword = "";
                    // The count is kept as a string: "5" becomes "6", while a non-numeric value
                    // resets it to "1" and also sets the jump link to the reply detail page for
                    // this article.
                    if (StringUtils.isNumeric(mCommentFloorModel.moreComment)) {
                        mCommentFloorModel.moreComment = (Integer.parseInt(mCommentFloorModel.moreComment) + 1) + "";
                    } else {
                        mCommentFloorModel.moreComment = "1";
                        mCommentFloorModel.moreCommentJump = "replycommentdetail://articleId=" + articleId;
                    }
                    // The list is created on first use so the insert below always has a target.
                    if (mCommentFloorModel.commentModels == null) {
                        mCommentFloorModel.commentModels = new ArrayList<>();
                    }
                    CommentModel commentModel = new CommentModel();
                    commentModel.authorName = DataHelper.getUserNickname(context);
                    commentModel.content = content;
                    // Index 0 puts the new comment first. The content is the text that was
                    // submitted.
                    mCommentFloorModel.commentModels.add(0, commentModel);
                    //刷新评论
                    if (iRichDangDuLogic != null)
                        iRichDangDuLogic.upDateComment(mCommentFloorModel);
                    // Both logic objects, when set, receive the same updated model.
                    if (iRichDangduRecommendLogic != null) {
                        iRichDangduRecommendLogic.upDateComment(mCommentFloorModel);
                    }
                    // The toast uses the stored context rather than the dialog, so it still shows
                    // after dismissal.
                    dismiss();
                    ToastManager.getInstance(context).show("评论成功");
                } else {
                    ToastManager.getInstance(context).show("评论失败，请稍后重试");
                }
            }
        });
    }

    /**
     * Returns true, meaning "stop", when the context is null, the activity is gone or it is
     * finishing; callers return at once on true.
     */
    final boolean checkActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31853, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (context == null) {
            return true;
        }
        if (getActivity() == null) {
            return true;
        }
        if (getActivity().isFinishing()) {
            return true;
        }
        return false;
    }

    /**
     * The parameter is the concrete RichDangDuLogic even though the field holds the interface
     * type.
     */
    public void setiRichDangDuLogic(RichDangDuLogic iRichDangDuLogic) {
        this.iRichDangDuLogic = iRichDangDuLogic;
    }

    public void setiRichDangduRecommendLogic(IRichDangduRecommendLogic iRichDangduRecommendLogic) {
        this.iRichDangduRecommendLogic = iRichDangduRecommendLogic;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // Tracing and analytics hooks surround the lifecycle calls here and in onStart; the
        // fragment's own behaviour is only super.onResume.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.dangdang.discovery.biz.richdiscovery.dialog.RichDangduCommentDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.dangdang.discovery.biz.richdiscovery.dialog.RichDangduCommentDialogFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.dangdang.discovery.biz.richdiscovery.dialog.RichDangduCommentDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.dangdang.discovery.biz.richdiscovery.dialog.RichDangduCommentDialogFragment");
    }
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
