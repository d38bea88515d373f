/*
 * Shows a bottom-anchored, full-width dialog for typing a reply to a book comment, or a plain
 * comment when there is no replied customer name. The constructor supplies the Context and the
 * comment; onCreateView inflates the layout, places the window, binds the send and cancel buttons,
 * edit box and character-count text, and wires one shared click listener plus a text watcher.
 * onActivityCreated removes the title and makes the window background transparent.
 * hideKeyboardAndDismiss closes the keyboard before dismissing, and lifecycle overrides wrap the
 * superclass calls with tracing and analytics hooks.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.model.RequestBookComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class ReplyCommentDialogFragment extends DialogFragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Package-private like contentEdit, listener, sendButton and charCountText, so helper classes
     * in this package that are built with this fragment can reach them.
     */
    Button cancelButton;

    /**
     * Holds the callback type for the reply text; nothing in this class calls it directly.
     */
    public interface ReplyTextListener {
        void onTextSubmitted(String str);
    }

    /**
     * The comment must be non-null by the time onCreateView runs, because that method reads its
     * replied customer name for the hint.
     */
    public ReplyCommentDialogFragment(Context context, RequestBookComment requestBookComment) {
        this.context = context;
        this.comment = requestBookComment;
    }

    /**
     * Field initializers run before the constructor body, so this listener already holds this
     * fragment before context and comment are assigned; both buttons share it.
     */
    private View.OnClickListener clickListener = new ReplyCommentClickListener(this);
    EditText contentEdit;
    private Context context;
    private RequestBookComment comment;
    ReplyTextListener listener;
    Button sendButton;
    TextView charCountText;

    /**
     * Replaces any earlier listener; null is stored as given.
     */
    public final void setReplyListener(ReplyTextListener replyTextListener) {
        this.listener = replyTextListener;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, Bundle bundle) {
        View view;
        // The matching end call is made on both return paths, the patched one and the normal one,
        // so every begin is closed.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.fragment.ReplyCommentDialogFragment", viewGroup);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, 13138, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View view2 = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.ReplyCommentDialogFragment");
            return view2;
        }
        View inflate = layoutInflater.inflate(R.layout.reply_comment_dialog_fragment, viewGroup, false);
        // DialogFragment creates its dialog before onCreateView, so getDialog() is available here;
        // the window is pinned to the bottom, full width, with content height.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // The two inner proxy checks let view binding and listener wiring be replaced separately;
        // the wiring block dereferences the fields set by the binding block, so any replacement
        // for binding must still set them.
        if (!PatchProxy.proxy(new Object[]{inflate}, this, patchRedirect, false, 13141, new Class[]{View.class}, void.class).isSupported) {
            this.sendButton = (Button) inflate.findViewById(R.id.btn_send);
            this.cancelButton = (Button) inflate.findViewById(R.id.btn_cancel);
            this.contentEdit = (EditText) inflate.findViewById(R.id.edit_content);
            this.charCountText = (TextView) inflate.findViewById(R.id.text_char_count);
            // TextUtils.isEmpty covers both null and "", which give the hint "对本书的感想是..."; a name
            // such as "abc" gives "回复 abc".
            this.contentEdit.setHint(TextUtils.isEmpty(this.comment.getRepliedCustName()) ? "对本书的感想是..." : "回复 " + this.comment.getRepliedCustName());
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13140, new Class[0], void.class).isSupported) {
            this.sendButton.setOnClickListener(this.clickListener);
            this.cancelButton.setOnClickListener(this.clickListener);
            this.contentEdit.addTextChangedListener(new ReplyCommentTextWatcher(this));
        }
        view = inflate;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.ReplyCommentDialogFragment");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 13139, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        // The title feature is requested before super.onActivityCreated because window features
        // must be requested before content is added to the window.
        getDialog().getWindow().requestFeature(1);
        super.onActivityCreated(bundle);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, the same full-width, content-height layout
        // that onCreateView sets through the window attributes.
        getDialog().getWindow().setLayout(-1, -2);
    }

    public final void hideKeyboardAndDismiss() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13142, new Class[0], void.class).isSupported) {
            return;
        }
        // The keyboard is hidden through contentEdit and the stored context before super.dismiss()
        // removes the dialog.
        KeyboardUtils.hideSoftInput(this.contentEdit, this.context);
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and ends after it, so the measurement covers the
        // superclass work.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, z);
    }

    @Override
    public void onPause() {
        // Pause, resume and start each report to the tracing session around their superclass call.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.fragment.ReplyCommentDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.ReplyCommentDialogFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.fragment.ReplyCommentDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.ReplyCommentDialogFragment");
    }

    /**
     * Each of these analytics overrides calls super first and then reports the event.
     */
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
