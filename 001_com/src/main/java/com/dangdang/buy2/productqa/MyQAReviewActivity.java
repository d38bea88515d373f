/*
 * Shows one answer to a question with its reply thread, lets the user toggle a helpful vote on the
 * answer, and lets them post a reply. onCreate inflates the layout and initView binds widgets and
 * listeners. initView then calls initData, which reads the answer, user and vote state from the
 * launching intent's extras, prepares the reply box and keyboard watcher, and calls requestData to
 * fetch replies for userId and answerId. The fetch, the vote and the reply post report to separate
 * callback classes that receive this activity, and the nested Adapter renders dataList. Methods
 * check Robust's PatchProxy first and return early when a patch handles them.
 */
package com.dangdang.buy2.productqa;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.productqa.model.ReviewItem;
import com.dangdang.buy2.productqa.question.AddCommentRequest;
import com.dangdang.buy2.productqa.question.QaaUserOperationRequest;
import com.dangdang.buy2.productqa.question.ReviewDetailRequest;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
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

import de.greenrobot.event.EventBus;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@NBSInstrumented
public class MyQAReviewActivity extends NormalActivity implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    private ImageView backIcon;

    protected RelativeLayout rootLayout;

    private LinearLayout helpfulLayout;

    TextView helpfulText;

    ImageView helpfulIcon;

    private TextView userNameText;

    private CircleImageView userIcon;

    private ImageView userTypeImage;

    private TextView userDateText;

    private TextView questionText;

    private TextView firstAnswerText;
    TextView maxCharsText;

    TextView charCountText;

    Button cancelButton;

    EditText contentEdit;

    Button sendButton;
    RecyclerView recyclerView;
    Adapter adapter;
    protected View loadingErrorLayout;
    /**
     * Set in initView to point at this activity; isActivityAlive and the keyboard watcher reach
     * the activity through it.
     */
    WeakReference<MyQAReviewActivity> activityRef;
    /**
     * Reply rows for the list; Adapter reads this list directly for both its count and its
     * bindings.
     */
    protected ArrayList<ReviewItem> dataList = new ArrayList<>();
    FrameLayout popupLayout;
    KeyboardWatcher helper;
    private int userId;
    private int answerId;
    /**
     * Helpful-vote count taken from the extras; helpCount starts from it and is 0 when there is
     * none.
     */
    private int helpNum;
    private int questionId;
    /**
     * Current vote state; it decides whether a tap on the vote area sends the undo request or the
     * vote request.
     */
    boolean liked;
    String userName;
    String hintText;
    String content;
    int helpCount;
    protected ArrayList<ReviewItem> pendingList = new ArrayList<>();
    private int position;
    private int isLike;
    public int certifiedType;
    private ImageView certifiedIcon;
    public boolean isCertified;

    private boolean enabled = true;
    /**
     * Reply mode held as a numeric string; sumitContent parses it with Integer.parseInt, and the
     * cancel button resets it to "0".
     */
    String replyType = "0";

    /**
     * Requires initView to have run, because activityRef is set there. Returns true only while the
     * referenced activity still exists and is not finishing.
     */
    static boolean isActivityAlive(MyQAReviewActivity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 21460, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return activity.activityRef.get() != null && !activity.activityRef.get().isFinishing();
    }

    /**
     * Renders dataList as reply rows whose rounded background depends on position: getItemViewType
     * gives 0 for the first row, 2 for the last and 1 for the rest.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        public static ChangeQuickRedirect patchRedirect;
        /** The page the rows belong to, for the listener that replies to a row. */
        final MyQAReviewActivity activity = MyQAReviewActivity.this;
        protected Context context;
        private View rootView;

        public Adapter(Context context) {
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 21470, new Class[]{ViewGroup.class, int.class}, ViewHolder.class);
            if (result.isSupported) {
                return (ViewHolder) result.result;
            }
            // rootView keeps only the most recently inflated row.
            rootView = View.inflate(context,R.layout.product_qa_review_item,null);
            return new ViewHolder(rootView, (byte) 0);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{holder, position}, this, patchRedirect, false, 21469, new Class[]{ViewHolder.class, int.class}, void.class).isSupported) {
                return;
            }

            // For example, with three rows the types are 0, 1, 2: the first and last rows get
            // their own backgrounds and the middle row gets none set here. With one row, position
            // 0 is type 0, and the item-count check below then overrides it with the only-item
            // background, so that check must stay last.
            if (getItemViewType(position) == 0) {
                holder.itemView.setBackgroundResource(R.drawable.product_qa_review_first_item_bg);
            }
            if (getItemViewType(position) == 2) {
                holder.itemView.setBackgroundResource(R.drawable.product_qa_review_last_item_bg);
            }
            if (getItemCount() == 1) {
                holder.itemView.setBackgroundResource(R.drawable.product_qa_review_only_item_bg);
            }

            ReviewItem item = dataList.get(position);
            holder.userDate.setText(item.date);
            holder.userName.setText(item.userName);
            // The reply listener captures the row position at bind time.
            holder.replyText.setOnClickListener(new ReviewAdapterClickListener(this, position));
            // A row with a reply nickname reads 回复 followed by the name in blue and the text;
            // without a nickname only the reply text is shown.
            if (!TextUtils.isEmpty(item.replyNickname)) {
                String replyName = item.replyNickname;
                String replyContent = item.reply;
                String content = "回复<font color='#3870B9'>" + replyName + ": </font>" + replyContent;
                holder.firstAnswer.setText(Html.fromHtml(content));
            } else {
                holder.firstAnswer.setText(item.reply);
            }
            // 用户头像
            ImageLoader.getInstance().load(context, item.userIcon, holder.userIcon);
        }

        @Override
        public int getItemViewType(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 21471, new Class[]{int.class}, int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (position == 0) {
                return 0;
            } else {
                // Position 0 is tested first, so a single-row list gives type 0, not 2.
                return position == getItemCount() + -1 ? 2 : 1;
            }
        }

        @Override
        public final int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21472, new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return MyQAReviewActivity.this.dataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            CircleImageView userIcon;
            TextView userName;
            TextView userDate;
            TextView firstAnswer;
            TextView replyText;

            ViewHolder(View view, byte b) {
                this(view);
            }

            private ViewHolder(View view) {
                super(view);
                this.userIcon =  view.findViewById(R.id.user_icon);
                this.userName = view.findViewById(R.id.user_name);
                this.userDate = view.findViewById(R.id.user_date);
                this.firstAnswer = view.findViewById(R.id.first_answer);
                this.replyText = view.findViewById(R.id.tvReply);
                replyText.setCursorVisible(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check, so the create-end call on either return path
        // closes it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 21451, new Class[]{Bundle.class}, void.class).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa_review);
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Binds every widget from activity_qa_review and routes the back icon, reply field, cancel,
     * send, vote area and root layout to onClick. It must run before initData, which it calls
     * last, because initData uses activityRef and the views set here.
     */
    void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21452, new Class[0], void.class).isSupported) {
            return;
        }
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        contentEdit = (EditText) findViewById(R.id.edit_content);
        charCountText = (TextView) findViewById(R.id.text_char_count);
        userTypeImage =  findViewById(R.id.user_type);
        contentEdit.setOnClickListener(this);
        backIcon =  findViewById(R.id.iv_back);
        maxCharsText = (TextView) findViewById(R.id.text_max_chars);
        helpfulIcon =  findViewById(R.id.helpful_icon);
        helpfulText =  findViewById(R.id.helpful);
        helpfulLayout =  findViewById(R.id.ll);
        popupLayout =  findViewById(R.id.tanchu);
        backIcon.setOnClickListener(this);
        userIcon =  findViewById(R.id.user_icon);
        certifiedIcon = (ImageView) findViewById(R.id.img_title_user_certified);
        userNameText =  findViewById(R.id.user_name);
        userDateText =  findViewById(R.id.user_date);
        questionText =  findViewById(R.id.tv_question);
        firstAnswerText =  findViewById(R.id.first_answer);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        sendButton = (Button) findViewById(R.id.btn_send);
        cancelButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        helpfulLayout.setOnClickListener(this);

        rootLayout =  findViewById(R.id.rl);
        rootLayout.setOnClickListener(this);

        // Puts the list above the reply bar (tanchu) in the RelativeLayout so its bottom rows stay
        // visible above the bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.tanchu);
        recyclerView.setLayoutParams(layoutParams);
        loadingErrorLayout =  findViewById(R.id.loading_error_layout);
        activityRef = new WeakReference<>(this);
        adapter = new Adapter(this);

        // 获取并初始化数据
        initData();
    }

    /**
     * 初始化数据
     */
    void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21453, new Class[0], void.class).isSupported) {
            return;
        }
        // The watcher gets this activity through activityRef, which initView set just before
        // calling here.
        helper = new KeyboardWatcher(activityRef.get());
        final Bundle bundle = this.getIntent().getExtras();
        // Without extras the header views keep their layout defaults and the int fields stay 0.
        // That 0 later means no helpful count and a not-liked state.
        if (bundle != null) {
            String userDate = bundle.getString("userDate");
            String hf = bundle.getString("huifu");
            String original = bundle.getString("originalQuestion");
            String icon = bundle.getString("userIcon");
            String type = bundle.getString("userType");
            userName = bundle.getString("userName");
            userId = bundle.getInt("userId");
            answerId = bundle.getInt("answerId");
            helpNum = bundle.getInt("helpnum");
            questionId = bundle.getInt("questionId");
            isLike = bundle.getInt("isLike");
            position = bundle.getInt("position");
            isCertified = bundle.getBoolean("isCertified", false);
            certifiedType = bundle.getInt("isCertified", 0);
            // The original question is shown after 回答 in blue through Html.fromHtml.
            String text = "回答  <font color='#3870B9'>" + original + "</font>";
            userNameText.setText(userName);
            userDateText.setText(userDate);
            firstAnswerText.setText(hf);// 回答
            questionText .setText(Html.fromHtml(text));// 提问
            // 用户头像
            ImageLoader.getInstance().load(this, icon, userIcon);
            ImageLoader.getInstance().load(this, type, userTypeImage);
            if (isCertified) {
                certifiedIcon.setVisibility(View.VISIBLE);
                // certifiedType 0 loads the personal badge and 1 the company badge; any other
                // value leaves the badge visible with nothing loaded here.
                if (certifiedType == 0) {
                    ImageLoader.getInstance().loadResource(this, R.drawable.user_certified_v_icon, certifiedIcon);
                } else if (certifiedType == 1) {
                    ImageLoader.getInstance().loadResource(this, R.drawable.company_certified_v_icon, certifiedIcon);
                }
            } else
                certifiedIcon.setVisibility(View.GONE);
        }
        // The reply field is made focusable and given focus at once so it is ready for input.
        contentEdit.setFocusable(true);
        contentEdit.setFocusableInTouchMode(true);
        contentEdit.requestFocus();
        contentEdit.setHint("回复 " + userName);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayout.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // 设置有用 和 取消点赞
        if (helpNum == 0) {
            helpfulText.setText("有用");
            helpCount = 0;
        } else {
            helpfulText.setText(String.valueOf(helpNum));
            helpCount = helpNum;
        }

        // Any nonzero isLike counts as already liked: the filled red icon is shown and liked
        // becomes true, so the next tap sends the undo request.
        if (isLike == 0) {// 未赞过
            helpfulIcon.setImageResource(R.drawable.product_qa_review_big_not_thumbs);
            helpfulText.setTextColor(Color.parseColor("#878787"));
            liked = false;
        } else {// 已赞过
            helpfulIcon.setImageResource(R.drawable.product_qa_review_big_already_thumbs);
            helpfulText.setTextColor(Color.parseColor("#FF463C"));
            liked = true;
        }
        // 监听输入框
        contentEdit.addTextChangedListener(new ReplyTextWatcher(this));
        // The keyboard listener is registered on the same activity through activityRef, alongside
        // the text watcher added just above.
        KeyboardWatcher.setKeyboardListener(activityRef.get(), new ReplyModeListener(this));
        // The replies fetch starts only after the header, vote state, reply box and list layout
        // manager are set up.
        requestData();
    }


    /**
     * 获取数据
     */
    final void requestData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21454, new Class[0], void.class).isSupported) {
            return;
        }
        // Replies are looked up by the userId and answerId from the extras, with the request's
        // toast flag off. The outcome goes to ReviewListCallback together with the request.
        ReviewDetailRequest request = new ReviewDetailRequest(this, userId, answerId);
        request.setShowToast(false);

        request.asyncJsonRequest(new ReviewListCallback(this, request));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The enter and exit instrumentation calls pair up on both the patched path and the normal
        // path.
        NBSActionInstrumentation.onClickEventEnter(v,this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 21455, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back: // 返回图标
                // Posts ReviewBackEvent on the default EventBus before finishing, so subscribers
                // hear that this page was left.
                EventBus.getDefault().post(new ReviewBackEvent());
                finish();
                break;

            case R.id.ll:// 有用和取消赞
                // Both branches send the same operation request for answerId, with status 0 when
                // already liked and 1 when not. Each branch is handled by its own callback, with
                // toasts on.
                if (liked) {// 已赞过
                    QaaUserOperationRequest request = new QaaUserOperationRequest(this, 2);
                    request.setOriginId(answerId);
                    request.setStatus(0);
                    request.setShowToast(true);
                    request.asyncJsonRequest(new ThumbsDownCallback(this, request));

                } else {// 点赞
                    QaaUserOperationRequest request = new QaaUserOperationRequest(this, 2);
                    request.setOriginId(answerId);
                    request.setStatus(1);
                    request.setShowToast(true);
                    request.asyncJsonRequest(new ThumbsUpCallback(this, request));
                }
                break;

            case R.id.btn_cancel:// 回复页面的取消按钮
                // Cancel collapses the reply box: it hides the keyboard and shrinks the field to
                // 35dp. It also hides send, cancel and both character counters, restores 13sp text
                // with a centred grey hint, clears the text, and resets replyType to "0".
                hideKeyboard(popupLayout);
                ViewGroup.LayoutParams layoutParams = contentEdit.getLayoutParams();
                layoutParams.height = UIUtil.dip2px(helper.context,35);
                contentEdit.setLayoutParams(layoutParams);
                sendButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                maxCharsText.setVisibility(View.GONE);
                charCountText.setVisibility(View.GONE);
                contentEdit.setTextSize(13);
                contentEdit.setGravity(Gravity.CENTER_VERTICAL);
                contentEdit.setHintTextColor(Color.parseColor("#898989"));
                contentEdit.setHint("回复 " + userName);
                contentEdit.setText("");
                replyType = "0";
                break;
            case R.id.btn_send:
                // content is only read here; when it is empty or null, a 请输入内容 toast is shown and
                // nothing is sent.
                if (TextUtils.isEmpty(content)) {
                    ToastManager.getInstance(this).show("请输入内容");
                    break;
                }
                sumitContent(replyType);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static void showKeyboard(View target) {
        if (PatchProxy.proxy(new Object[]{target}, null, patchRedirect, true, 21456, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Focus is requested before showSoftInput because the input method shows only for a
        // focused view; nothing happens when the service is unavailable.
        InputMethodManager imm = (InputMethodManager) target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            target.requestFocus();
            imm.showSoftInput(target, 0);
        }
    }

    /**
     * Posts content as a reply to answerId. replyType is parsed as an int, so it must be a decimal
     * string such as "0", and the result goes to ReplySubmitCallback.
     */
    final void sumitContent(String replyType) {
        if (PatchProxy.proxy(new Object[]{replyType}, this, patchRedirect, false, 21457, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        AddCommentRequest request = new AddCommentRequest(this, content, answerId, Integer.parseInt(replyType));
        request.setShowToast(false);
        request.asyncJsonRequest(new ReplySubmitCallback(this, request));
    }

    public static void hideKeyboard(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, patchRedirect, true, 21458, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Only the view's window token is used, so any view attached to the window hides the
        // keyboard for that whole window.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }



    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21461, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are only reported to the NBS agent; handling is left to the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each of these lifecycle hooks brackets the superclass call with the NBS agent's begin
        // and end calls.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Start and stop are reported to the agent's application-state monitor rather than to the
        // begin and end calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
