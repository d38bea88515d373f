/*
 * Shows a customer-service feedback conversation as a list of question and answer records, and
 * lets the user send text or a picture and link an order. init reads the launching Intent. Type
 * "1" pages the history of an existing conversation by key through FeedbackDetailRequest, and type
 * "2" loads tip text for a feedback category through FeedbackTypeRequest. A message the user sends
 * is added to QuestionAdapter right away. uploadContent then either posts it with
 * FeedbackSubmitRequest or places it in pendingQueue, depending on pendingSend and feedbackKey.
 * Results come back through callback objects built with this activity, and methods such as
 * updateQuestionList and showTipInfo apply the loaded data to the list.
 */
package com.dangdang.buy2.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.adapter.QuestionAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.DDListView;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.AppConfig;
import com.dangdang.model.QuestionInfoList;
import com.dangdang.model.QuestionInfoList.QuestionInfo;
import com.dangdang.model.TipInfo;
import com.dangdang.request.FeedbackDetailRequest;
import com.dangdang.request.FeedbackSubmitRequest;
import com.dangdang.request.FeedbackTypeRequest;
import com.dangdang.request.ReadMessageRequest;
import com.dangdang.request.UserChooseRelationRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 问题反馈（建议）界面
 */
@NBSInstrumented
public class QuestionActivity extends NormalActivity {
    /**
     * Passed to every PatchProxy.proxy call, together with a per-method number; a supported result
     * skips the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private EditText sendEdit;
    private TextView sendButton;
    private ImageView imageButton;
    private RelativeLayout orderLayout;
    TextView orderTextView;
    DDListView listView;
    /**
     * Replaced, not merged, by each page that updateQuestionList receives.
     */
    QuestionInfoList questionList = new QuestionInfoList();
    TipInfo tipInfo = new TipInfo();
    FeedbackDetailRequest questionListRequest;
    FeedbackSubmitRequest uploadRequest;
    /**
     * pageNo starts at 1 in initView and is sent with every history request. pageCount stays 0
     * until a page carries page_count, and the scroll listener loads only while pageNo <=
     * pageCount.
     */
    int pageNo, pageCount;
    QuestionAdapter adapter;
    /**
     * Set to the most recent text or picture message the user sent from this screen.
     */
    public QuestionInfo lastQuestion = new QuestionInfo();
    Handler handler = new Handler();
    /**
     * Pixel size of dd_dimen_23px. It is applied through AbsoluteSizeSpan to the order-number part
     * of the order row.
     */
    int textSizePx;
    /**
     * footView is inflated in initView and shown or hidden by the scroll listener. headerView
     * exists only after addTipHeader has run.
     */
    View headerView, footView;

    private String selectLabel = "";

    /** 选择的订单号 */
    String orderId = "";
    int status = 0;

    String type;
    /** 上一页传入的列表位置 */
    int position;

    /** 提示头部的文字 */
    TextView headerTextView;

    UserChooseRelationRequest relationRequest;
    public static final int POP_ORDER_HISTORY = 100;
    FeedbackTypeRequest feedbackDetailRequest;
    /**
     * Both default to "". When a message is built, empty values, including null extras, are copied
     * as "" into fb_id and ufb_id.
     */
    String feedbackKey = "", feedbackId = "";
    /**
     * Boxed Boolean; set to true only for type "2".
     */
    public Boolean isFeedback = false;
    /**
     * Gate for the scroll listener: it is closed when a load starts and reopened here only when no
     * further page is allowed.
     */
    boolean canLoadMore = true;

    /** 是否已选择订单 */
    private boolean orderSelected = false;

    public String unusedText = "";

    /** 关联的订单号 */
    public String relationId = "";

    /** 客服返回信息消息是否已读 */
    public String readFlag = "";
    ReadMessageRequest messageTypeRequest;
    /**
     * When true, the next uploadContent posts directly even without a feedbackKey, and it then
     * clears the flag. Type "2" starts with it true and type "1" with it false.
     */
    boolean pendingSend = false;
    /** How many times a question has been resent; each resent question keeps the count it got. */
    int cursor = 0;
    /**
     * Holds messages that uploadContent could not post directly. The queue is unbounded, so add
     * does not block.
     */
    Queue<QuestionInfo> pendingQueue = new LinkedBlockingQueue<QuestionInfo>();
    Context context;

	/**
	 * 创建界面
	 * 
	 * @param savedInstanceState
	 */
	public void onCreate(Bundle savedInstanceState) {
		// Tracing starts before the PatchProxy check, and activityCreateEndIns is called on both
		// return paths so the trace is always closed.
		NBSTraceEngine.startTracing(getClass().getName());
		if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, changeQuickRedirect, false,
				4957, new Class[] { Bundle.class }, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question);
		// context must be set before initView, which uses it for strings and for the adapter.
		context = this;
		initView();
		init();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	/**
	 * 初始化界面控件.
	 */
	private void initView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4962,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
		setTitleInfo(getString(R.string.problem));
		// Read once so that every order-number span uses the same text size.
		textSizePx = getResources().getDimensionPixelSize(R.dimen.dd_dimen_23px);
		// 订单号文字
		orderTextView = (TextView) findViewById(R.id.order_txt);
		// 点击选择订单
		orderLayout = (RelativeLayout) findViewById(R.id.order_linear);
		sendEdit = (EditText) findViewById(R.id.send_content);
		sendEdit.clearFocus();// 去掉初始焦点
		sendEdit.setOnTouchListener(new QuestionTouchListener(this));
		sendButton = (TextView) findViewById(R.id.qSend);
		imageButton = (ImageView) findViewById(R.id.qImg);
		// One listener instance handles both the image button and the send button, which it tells
		// apart by view id.
		QuestionClickListener clickListener = new QuestionClickListener();
		sendButton.setOnClickListener(clickListener);
		imageButton.setOnClickListener(clickListener);
		listView = (DDListView) findViewById(R.id.list_question);
		adapter = new QuestionAdapter(this.context);
		listView.setOnScrollListener(new LoadMoreScrollListener());
		// Page numbering starts at 1 each time the screen is created.
		pageNo = 1;
		footView = LayoutInflater.from(this).inflate(R.layout.question_footview, null);
		// 选择订单的提示文字
		selectLabel = context.getString(R.string.selet);
		// 文本框默认显示的内容
		String tips = String.format(context.getString(R.string.order_number), selectLabel);
		// 查找选择订单文字的位置
		int tipsMarkIndex = tips.indexOf(selectLabel);
		// If the formatted string does not contain the label, the row keeps its layout text and
		// gets no click listener, so an order can never be chosen.
		if (tipsMarkIndex != -1) {
			// 为选择订单文字设置样式
			SpannableStringBuilder builder = new SpannableStringBuilder(tips);
			// The span covers [index, index + length), for example [4, 6) for a label two
			// characters long at index 4. With SPAN_EXCLUSIVE_INCLUSIVE, text typed at the end of
			// the span takes on its style.
			builder.setSpan(new ForegroundColorSpan(0xff969696), tipsMarkIndex, tipsMarkIndex + selectLabel.length(),
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			builder.setSpan(new AbsoluteSizeSpan(textSizePx), tipsMarkIndex, tipsMarkIndex + selectLabel.length(),
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			orderTextView.setText(builder);
			// 为订单选择绑定事件监听
			QuestionClickListener orderClickListener = new QuestionClickListener();
			orderLayout.setOnClickListener(orderClickListener);
		}
	}

    /**
     * 加载数据.
     */
    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4958, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // 客服消息的咨询记录
        if (type != null && type.equals("1")) {
            feedbackKey = intent.getStringExtra("key");
            readFlag = intent.getStringExtra("isRead");
            // Defaults to -1 when the caller passed no position.
            position = intent.getIntExtra("position", -1);
            loadQuestions(feedbackKey);
            pendingSend = false;
        } else if (type != null && type.equals("2")){
        	isFeedback = true;
        	pendingSend = true;
        	feedbackId = intent.getStringExtra("feedback_id");
        	feedbackDetail(feedbackId);
        }
    }

    /**
     * 加载反馈类型详情.
     * 
     * @param fbId
     *            反馈类型id
     */
    void feedbackDetail(String fbId) {
        if (PatchProxy.proxy(new Object[] { fbId }, this, changeQuickRedirect, false, 4964, new Class[] { String.class }, Void.TYPE).isSupported) {
            return;
        }
        feedbackDetailRequest = new FeedbackTypeRequest(this, fbId);
        feedbackDetailRequest.setShowLoading(false);
        feedbackDetailRequest.setFinishEnable(true);
        // Loading is hidden for this request, and the result is handled by QuestionTipCallback.
        feedbackDetailRequest.asyncRequest(new QuestionTipCallback(this), false);
    }

    /**
     * 添加提示头部.
     */
    private void addTipHeader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4959, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each call inflates and adds a new header, and headerView keeps only the latest one,
        // which is the one hideTipInfo removes.
        headerView = LayoutInflater.from(this).inflate(R.layout.tip_headerview, null);
        headerTextView = (TextView) headerView.findViewById(R.id.txt1);
        listView.addHeaderView(headerView);
    }

    /**
     * 隐藏提示头部.
     */
    void hideTipInfo() {
        if (headerView != null) {
            listView.removeHeaderView(headerView);
        }
    }

    /**
     * 显示加载到的问答记录.
     */
    void updateQuestionList(QuestionInfoList list) {
        if (PatchProxy.proxy(new Object[] { list }, this, changeQuickRedirect, false, 4960,
                new Class[] { QuestionInfoList.class }, Void.TYPE).isSupported) {
            return;
        }
        questionList = list;
        if (!TextUtils.isEmpty(questionList.page_count)) {
            pageCount = Integer.parseInt(questionList.page_count);
        }
        // Once the server reports a relation id, the order row shows it, and tapping the row no
        // longer opens order selection.
        if (!TextUtils.isEmpty(questionList.relation_id)) {
            relationId = questionList.relation_id;
            String tips = String.format(context.getString(R.string.order_number), relationId);
            int start = tips.indexOf(relationId);
            if (start != -1) {
                SpannableStringBuilder builder = new SpannableStringBuilder(tips);
                builder.setSpan(new ForegroundColorSpan(0xff969696), start, start + relationId.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(textSizePx), start, start + relationId.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                orderTextView.setText(builder);
            }
        }
        // Inserting each record at index 0 in order reverses the page and places it above the
        // existing rows. Records [a, b, c] end up as c, b, a followed by the older content.
        if (questionList.questionInfoList.size() > 0) {
            for (int i = 0; i < questionList.questionInfoList.size(); i++) {
                adapter.insert(list.questionInfoList.get(i), 0);
            }
        }
        listView.setAdapterWithRefreshTime(adapter);
        // Selects index size-1, the bottom of the block just inserted at the top. For 10 loaded
        // records this is index 9.
        listView.setSelection(questionList.questionInfoList.size() - 1);
        // Marks the conversation read only when the Intent's isRead was "1" and pageNo equals 2 at
        // that moment.
        if (readFlag.equals("1") && pageNo == 2) {
            markMessageRead(questionList.message_type_id, feedbackKey);
        }
    }

    /**
     * 标记消息已读.
     */
    private void markMessageRead(String messageTypeId, String key) {
        if (PatchProxy.proxy(new Object[] { messageTypeId, key }, this, changeQuickRedirect, false, 4969,
                new Class[] { String.class, String.class }, Void.TYPE).isSupported) {
            return;
        }
        messageTypeRequest = new ReadMessageRequest(this);
        messageTypeRequest.setReadParams(messageTypeId, "0", key);
        messageTypeRequest.setShowLoading(false);
        messageTypeRequest.setFinishEnable(true);
        // Loading is hidden, and the reply goes to QuestionPostCallback2.
        messageTypeRequest.asyncRequest(new QuestionPostCallback2(this), false);
    }

    /**
     * 显示提示信息和系统消息.
     */
    void showTipInfo(TipInfo info) {
        if (PatchProxy.proxy(new Object[] { info }, this, changeQuickRedirect, false, 4961,
                new Class[] { TipInfo.class }, Void.TYPE).isSupported) {
            return;
        }
        // The tip text goes into a list header, added only when it is non-empty.
        if (!TextUtils.isEmpty(info.tips_content)) {
            addTipHeader();
            headerTextView.setText(info.tips_content);
        }
        if (!TextUtils.isEmpty(info.system_content)) {
            // Server system text is shown as a message row. role_type "2" marks the other side
            // (user messages use "1"), and content_type "1" marks text (pictures use "2").
            QuestionInfo systemQuestion = new QuestionInfo();
            systemQuestion.content = info.system_content;
            systemQuestion.role_type = "2";
            systemQuestion.content_type = "1";
            systemQuestion.time = info.last_change_date;
            adapter.add(systemQuestion);
        }
        listView.setAdapterWithRefreshTime(adapter);
    }

    /**
     * 提交关联信息.
     */
    void submitRelation(String id, String relation) {
        if (PatchProxy.proxy(new Object[] { id, relation }, this, changeQuickRedirect, false, 4966,
                new Class[] { String.class, String.class }, Void.TYPE).isSupported) {
            return;
        }
        // Runs asynchronously without a loading indicator, and the result goes to
        // RelationChooseCallback.
        relationRequest = new UserChooseRelationRequest(this, id, relation);
        relationRequest.setShowLoading(false);
        relationRequest.setFinishEnable(true);
        relationRequest.asyncRequest(new RelationChooseCallback(this), false);
    }

    /**
     * Deliberately empty, so title-side operations do nothing on this screen.
     */
    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide position) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[] { requestCode, resultCode, data }, this, changeQuickRedirect, false, 4963,
                new Class[] { Integer.TYPE, Integer.TYPE, Intent.class }, Void.TYPE).isSupported) {
            return;
        }
        // Only RESULT_OK results are handled. Anything else, including a cancelled order picker,
        // leaves the state as it was.
        if (resultCode == RESULT_OK) {
            if (POP_ORDER_HISTORY == requestCode) {
                // Setting this stops the order row from opening the picker again.
                orderSelected = true;
                Bundle bundle = data.getExtras();
                orderId = bundle.getString("order_id");
                String tips = String.format(context.getString(R.string.order_number), orderId);
                // The formatted order text is put into the message input as well as into the order
                // row.
                sendEdit.setText(tips);
                int start = tips.indexOf(orderId);
                if (start != -1) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(tips);
                    builder.setSpan(new ForegroundColorSpan(0xff969696), start, start + orderId.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    builder.setSpan(new AbsoluteSizeSpan(textSizePx), start, start + orderId.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    orderTextView.setText(builder);
                }
            } else if (requestCode == 99) {
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String nowTime = sf.format(new Date());
                Bundle bundle = data.getExtras();
                String picPath = bundle.getString("PATH");
                int screenWidthPx = CommonUtils.getScreenWidth(mContext);
                int screenHeightPx = CommonUtils.getScreenHeight(mContext);

                // 增加图片显示
                QuestionInfo picQuestion = new QuestionInfo();
                picQuestion.path = picPath;
                picQuestion.role_type = "1";
                picQuestion.content_type = "2";
                picQuestion.time = nowTime;
                lastQuestion = picQuestion;
                // Inserting at getCount() appends the message at the bottom.
                adapter.insert(picQuestion, adapter.getCount());
                listView.setSelection(adapter.getCount());
                // The ids are set after insertion, on the same object the adapter holds, so the
                // list row and the upload share them.
                picQuestion.fb_id = TextUtils.isEmpty(feedbackKey) ? "" : feedbackKey;
                picQuestion.ufb_id = TextUtils.isEmpty(feedbackId) ? "" : feedbackId;
                // 启动线程上传图片
                BackgroundExecutor.getInstance().submit(
                        new QuestionContentRunnable(this, picPath, screenWidthPx, screenHeightPx, picQuestion));

            }
        }
    }

	/**
	 * @param id
	 * @return 对话框
	 */
	@Override
	public Dialog onCreateDialog(int id) {
		// A supported patch result supplies the Dialog directly.
		PatchProxyResult result = PatchProxy.proxy(new Object[] { id }, this, changeQuickRedirect, false, 4967,
				new Class[] { int.class }, Dialog.class);
		if (result.isSupported) {
			return (Dialog) result.result;
		}
		// Ids that AppConfig accepts go to the base class. Any id other than 0 or 2 gives an empty
		// AlertDialog.
		if (AppConfig.isOkCode(id)) {
			return super.onCreateDialog(id);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		switch (id) {
		case 0:// 发送图片
			builder.setTitle(R.string.send_pho);
			// Dialog 0 lets the user choose how to get a picture, handled by
			// QuestionImagePickerListener.
			builder.setItems(R.array.send_img, new QuestionImagePickerListener(this));
			break;
		case 2:
			builder.setMessage(R.string.reSend_msg);
			// A single listener handles both buttons, so it must tell them apart by which button
			// was pressed.
			QuestionResendListener resendListener = new QuestionResendListener(this);
			builder.setPositiveButton(R.string.send_yes, resendListener);
			builder.setNegativeButton(R.string.send_no, resendListener);
			break;
		}
		return builder.create();
	}

    /**
     * 加载问题历史记录.
     * 
     */
    private void loadQuestions(String feedbackKey) {
		if (PatchProxy.proxy(new Object[] { feedbackKey }, this, changeQuickRedirect, false, 4968,
				new Class[] { String.class }, Void.TYPE).isSupported) {
			return;
		}
		questionListRequest = new FeedbackDetailRequest(this);
		// Asks for page pageNo with a fixed page size of 10 for the given conversation key.
		questionListRequest.setQueryParams(String.valueOf(pageNo), "10", feedbackKey);
		questionListRequest.setFinishEnable(true);
		questionListRequest.asyncRequest(new QuestionPostCallback(this), false);
	}

	/**
	 * 内部类：延时后滚动到列表底部
	 * 
	 */
	final class ScrollToBottomTask extends AsyncTask<String, Void, String> {
		/**
		 * Waits briefly in the background, then scrolls the list to the bottom on the UI thread.
		 */
		public static ChangeQuickRedirect changeQuickRedirect;

		/**
		 * 耗时操作
		 */
		@Override
		protected String doInBackground(String... params) {
			return delayFirst(params);
		}

		@Override
		protected void onPostExecute(String result) {
			if (PatchProxy.proxy(new Object[] { result }, this, changeQuickRedirect, false, 4985,
					new Class[] { String.class }, Void.TYPE).isSupported) {
				return;
			}
			// Selects index count+1, past the last adapter row, so the list lands at its end.
			listView.setSelection(adapter.getCount() + 1);
		}

		private String delayFirst(String... params) {
			PatchProxyResult result = PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 4984,
					new Class[] { String[].class }, String.class);
			if (result.isSupported) {
				return (String) result.result;
			}
			try {
				// The 200 ms sleep runs in doInBackground, so it does not block the UI thread.
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// execute must receive at least one String, otherwise params[0] throws.
			return params[0];
		}
	}
	
	/**
	 * 内部类：加载更多监听器
	 */
	final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
		public static ChangeQuickRedirect changeQuickRedirect;

		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (PatchProxy.proxy(new Object[] { view, scrollState }, this, changeQuickRedirect, false, 4986,
					new Class[] { AbsListView.class, int.class }, Void.TYPE).isSupported) {
				return;
			}
			// Fires only when scrolling stops with the first row visible and no load is running.
			// The gate is closed first so that repeated idle events cannot start a second request.
			if (scrollState == SCROLL_STATE_IDLE && view.getFirstVisiblePosition() == 0 && canLoadMore) {
				canLoadMore = false;
				// With pageCount still 0, for example before any page has arrived, pageNo 1 fails
				// this test and nothing loads.
				if (pageNo <= pageCount) {
					footView.setVisibility(View.VISIBLE);
					footView.setPadding(0, 0, 0, 0);
					loadQuestions(feedbackKey);
				} else {
					// No more pages are allowed, so the gate reopens at once and the footer is
					// hidden.
					canLoadMore = true;
					footView.setVisibility(View.INVISIBLE);
				}
			}
		}

		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }

	/**
	 * 内部类：点击事件监听器.
	 * 
	 */
	@NBSInstrumented
	final class QuestionClickListener implements View.OnClickListener {
		public static ChangeQuickRedirect changeQuickRedirect;

		public void onClick(View v) {
			NBSActionInstrumentation.onClickEventEnter(v, this);
			if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 4987,
					new Class[] { View.class }, Void.TYPE).isSupported) {
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			switch (v.getId()) {
			case R.id.qImg:
				showDialog(0);
				break;
			case R.id.qSend:
				// Input that is only whitespace trims to empty, so nothing is sent and the text is
				// left in the field.
				String text = sendEdit.getText().toString().trim();
				if (text.length() > 0) {
					SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
					String nowTime = sf.format(new Date());
					QuestionInfo info = new QuestionInfo();
					info.content = text;
					info.role_type = "1";
					info.content_type = "1";
					info.time = nowTime;
					// Text messages get send_character "1"; picture messages from onActivityResult
					// do not set it.
					info.send_character = "1";
					info.fb_id = TextUtils.isEmpty(feedbackKey) ? "" : feedbackKey;
					info.ufb_id = TextUtils.isEmpty(feedbackId) ? "" : feedbackId;
					lastQuestion = info;
					adapter.add(info);
					// The message appears and the list scrolls before any network result arrives,
					// and the input is cleared after the upload is started.
					listView.setSelection(adapter.getCount() + 1);
					// 发送文本
					uploadContent(info);
					sendEdit.setText("");
				}
				break;
			case R.id.order_linear:
				// Opens the order picker only if no order is linked yet, either from the server or
				// from an earlier pick.
				if (TextUtils.isEmpty(relationId) && !orderSelected) {
					Intent intent = new Intent(QuestionActivity.this, CustomerServiceOrderSelectActivity.class);
					intent.putExtra("order_key", true);
					startActivityForResult(intent, POP_ORDER_HISTORY);
				}
				break;
			}
			NBSActionInstrumentation.onClickEventExit();
		}
	}

	/**
	 * 发送一条问答内容，图片文件不存在时不发送
	 * 
	 * @param info
	 *            显示到问答记录上的QuestionInfo数据
	 */
	protected void uploadContent(QuestionInfo info) {
		if (PatchProxy.proxy(new Object[] { info }, this, changeQuickRedirect, false, 4965,
				new Class[] { QuestionInfo.class }, Void.TYPE).isSupported) {
			return;
		}
		// For pictures, the file is checked at info.content. If it does not exist, the method
		// returns without posting or queueing, and the row stays in the list.
		if (info.content_type.equals("2")) {
			File picFile = new File(info.content);
			if (!picFile.exists()) {
				return;
			}
		}

		// 可以直接发送时提交，否则放入队列中
		if (pendingSend || !TextUtils.isEmpty(feedbackKey)) {
			pendingSend = false;
			uploadRequest = new FeedbackSubmitRequest(this, info.ufb_id, info.content, info.content_type, info.fb_id);
			uploadRequest.setShowLoading(false);
			uploadRequest.setFinishEnable(true);
			uploadRequest.setShowToast(true);
			// The callback receives the message object so the result can be tied to its row.
			uploadRequest.asyncUploadRequest(new QuestionSendCallback(this, info));
		} else {
			pendingQueue.add(info);
		}

	}

    protected void onResume() {
        // Each lifecycle override is wrapped in instrumentation calls that mark its start and end
        // around the superclass call.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
