/*
 * Ask-a-question page for one product. onCreate binds the views and input limits, then reads the
 * pid extra and loads the product card through ProductInfoRequest. searchSimilarQuestions shows
 * suggestions for the typed text, from searchCache when present and otherwise through a
 * QuestionSuggestRequest; searchCache, searchResults and searchAdapter are the shared state behind
 * that list. The title-right button sends the text through WriteQuestionRequest, with the
 * anonymous flag kept in the anonymous view's tag. Subclasses change the length limit and
 * anonymous option through getMaxLength and isAnonymousAllowed.
 */
package com.dangdang.buy2.productqa;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.productqa.model.QaProductInfo;
import com.dangdang.buy2.productqa.model.QaSummary;
import com.dangdang.buy2.productqa.question.ProductInfoRequest;
import com.dangdang.buy2.productqa.question.QuestionSuggestRequest;
import com.dangdang.buy2.productqa.question.WriteQuestionRequest;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Description: 提问页
 * <p/>
 */
@NBSInstrumented
public class ProductQuestionActivity extends NormalActivity implements View.OnClickListener {
    /**
     * PatchProxy hook: when proxy(...).isSupported is true, each method returns at once, with the
     * proxy's result for those that return a value, and skips its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected TextView titleView;
    private TextView titleRightView;
    protected EditText questionEdit;
    ViewGroup searchLayout;
    private TextView searchTitleView;
    private ListView searchList;
    protected EasyTextView anonymousView;
    private TextView totalNumView, questionNumView;
    /**
     * Read from the pid intent extra; it is null if the caller passed none and is then used as is
     * in the product, suggestion and submit requests.
     */
    String productId;
    private ViewGroup productInfoLayout;
    private ImageView productImageView;
    private TextView productNameView;
    private QuestionSearchAdapter searchAdapter;
    /**
     * Last single-line text searched, also handed to TagCacheCallback as the key of that search.
     */
    private String lastKeyword;
    /**
     * Rows the suggestion adapter shows; on a cache hit they are replaced, not appended.
     */
    private ArrayList<QaProductInfo> searchResults = new ArrayList<>();
    /**
     * Suggestion lists keyed by the exact typed text. A key that is present counts as a hit even
     * with an empty list, so no new request goes out for it.
     */
    ConcurrentHashMap<String, ArrayList<QaProductInfo>> searchCache = new ConcurrentHashMap<>();
    /**
     * Set only in onCreate and read by isActivityAlive, so late replies can check whether the page
     * still lives.
     */
    private WeakReference<ProductQuestionActivity> activityRef;

    /**
     * Sent back to the caller as the refresh extra in onBackPressed.
     */
    protected boolean refresh = false;
    /**
     * Overwritten by getMaxLength() at the start of initViews, before the filter, counter and hint
     * are built from it.
     */
    private int maxLength = 40;// 输入字符的最大限制

    /**
     * With top padding 12 px and line height 30 px the panel's top margin becomes 12 + (30 << 1) =
     * 72 px.
     */
    static void adjustSearchLayoutMargin(ProductQuestionActivity activity, int lineCount) {
        if (!PatchProxy.proxy(new Object[]{lineCount}, activity, changeQuickRedirect, false, 18279, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.searchLayout.getLayoutParams();
            // 搜索结果显示在输入框前两行之下
            layoutParams.topMargin = activity.questionEdit.getPaddingTop() + (activity.questionEdit.getLineHeight() << 1);
            activity.searchLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * These static bridges let other classes in the package reach the private loadCachedSearch and
     * showQuestionCount.
     */
    static boolean showCachedSearch(ProductQuestionActivity activity, String key) {
        return activity.loadCachedSearch(key);
    }

    static void updateQuestionCount(ProductQuestionActivity activity, int total) {
        activity.showQuestionCount(total);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18267, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // The create trace is closed on the patched path too, so the start and end calls stay
            // paired.
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setPageId(2113);
        setContentView(R.layout.activity_product_qa_question_layout);
        activityRef = new WeakReference<>(this);
        // initViews must come before initExtras, which reads questionEdit and loads the product
        // card into views bound here.
        initViews();
        initExtras();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Builds a two-line hint: a prompt, then the allowed range, e.g. (4-40字) with the default
     * limit, with the whole hint drawn at 13 dp. It reads maxLength, so it shows the default 40 if
     * called before initViews sets the real limit.
     */
    public void setQuestionHint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18269, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StringBuffer hintText = new StringBuffer("说出您的问题，购买过该宝贝的人会为您解答～").append(System.getProperty("line.separator")).append("(4-" + maxLength + "字)");
        SpannableString spannableString = new SpannableString(hintText);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);
        questionEdit.setHintTextColor(Color.parseColor("#B2B2B2"));
        spannableString.setSpan(sizeSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        questionEdit.setHint(new SpannedString(spannableString));
    }

    protected void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18268, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        maxLength = getMaxLength();
        findViewById(R.id.etv_back).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleRightView = (TextView) findViewById(R.id.title_right);
        questionEdit = (EditText) findViewById(R.id.question_edit);
        searchLayout = (ViewGroup) findViewById(R.id.search_layout);
        searchList = (ListView) findViewById(R.id.search_list);
        searchTitleView = (TextView) findViewById(R.id.search_title);
        anonymousView = (EasyTextView) findViewById(R.id.question_anonymous);
        totalNumView = (TextView) findViewById(R.id.question_total_num);
        questionNumView = (TextView) findViewById(R.id.question_num);
        searchAdapter = new QuestionSearchAdapter();
        searchList.setAdapter(searchAdapter);
        titleRightView.setOnClickListener(this);
        // LengthFilter keeps only what fits, so a 50-char paste into an empty box keeps its first
        // 40 chars with the default limit.
        questionEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        anonymousView.setOnClickListener(this);
        // onClick and submitQuestion parse this tag with getTag().toString(), so it must be set
        // before either can run; false means not anonymous.
        anonymousView.setTag(false);
        totalNumView.setText("/" + maxLength);
        // The switch stays hidden unless a subclass makes isAnonymousAllowed return true.
        anonymousView.setVisibility(isAnonymousAllowed() ? View.VISIBLE : View.GONE);
        showQuestionCount(0);
        setQuestionHint();
        initProductInfo();
        initEditTextListener();
    }

    /**
     * Called last in initViews, after every view field and the adapter are bound.
     */
    private void initEditTextListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18271, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        questionEdit.getViewTreeObserver().addOnGlobalLayoutListener(new QuestionLayoutListener(this));
        questionEdit.addTextChangedListener(new QuestionTextWatcher(this));
    }

    private void initProductInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18270, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        productInfoLayout = (ViewGroup) findViewById(R.id.product_info_layout);
        productImageView = (ImageView) findViewById(R.id.product_info_image);
        productNameView = (TextView) findViewById(R.id.product_info_name);
        // Clicks on the card are handled in onClick, which opens the product page for productId.
        productInfoLayout.setOnClickListener(this);
    }

    private void initExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18272, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // productId must be set before loadProductInfo builds its request.
        productId = getIntent().getStringExtra("pid");
        questionEdit.getSelectionStart();
        loadProductInfo();
    }

    private void loadProductInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18273, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ProductInfoRequest request = new ProductInfoRequest(this, productId);
        // No toast on failure; the reply goes to QuestionListCallback with this activity.
        request.setShowToast(false);
        request.asyncJsonRequest(new QuestionListCallback(this, request));
    }

    public final void showProductInfo(QaSummary info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 18274, new Class[]{QaSummary.class}, Void.TYPE).isSupported) {
            return;
        }
        productNameView.setText(info.url);
        ImageLoader.getInstance().load(this, info.title, productImageView);
    }

    private void showQuestionCount(int total) {
        if (PatchProxy.proxy(new Object[]{total}, this, changeQuickRedirect, false, 18275, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        questionNumView.setText(String.valueOf(total));
        // A count above zero is drawn dark grey and zero light grey, e.g. 0 in #C8C8C8 and 12 in
        // #646464.
        questionNumView.setTextColor(Color.parseColor(total > 0 ? "#646464" : "#C8C8C8"));
    }

    /**
     * Works directly on the outer searchResults and keeps no copy, so callers change searchResults
     * and then call notifyDataSetChanged, as loadCachedSearch does.
     */
    final class QuestionSearchAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /** The page the rows belong to, for the listeners that open a question from a row. */
        final ProductQuestionActivity activity = ProductQuestionActivity.this;

        @Override
        public final int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18292, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return searchResults.size();
        }

        @Override
        public final Object getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 18293, new Class[]{Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            return searchResults.get(position);
        }

        /**
         * The row position serves as the id, so ids change when rows are added or removed.
         */
        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View v;
            ViewHolder holder;
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 18294, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            // A row is inflated only when no recycled view is offered, and its two views are
            // cached in a ViewHolder tag that recycled rows reuse.
            if (convertView == null) {
                v = LayoutInflater.from(ProductQuestionActivity.this).inflate(R.layout
                        .item_product_qa_question_search_layout, parent, false);
                holder = new ViewHolder();
                holder.questionText = (TextView) v.findViewById(R.id.question_text);
                holder.answerCount = (EasyTextView) v.findViewById(R.id.answer_count);
                v.setTag(holder);
            } else {
                v = convertView;
                holder = (ViewHolder) v.getTag();
            }
            QaProductInfo item = searchResults.get(position);
            // item.picUrl is the row text and item.brand the part to highlight.
            highLightKeyWords(holder.questionText, item.picUrl, item.brand);
            holder.answerCount.setTextContent((CharSequence) (item.category + "个回答"));
            // A new listener is set on each bind, so a recycled row opens the question it now
            // shows.
            v.setOnClickListener(new QuestionDetailClickListener(this, item));
            return v;
        }

        /**
         * Colours only the first case-sensitive match: text "battery life" with word "life"
         * colours indices 8 to 12, end exclusive. An empty word or no match sets plain text. When
         * word is not empty, text must not be null, since indexOf is called on it.
         */
        private void highLightKeyWords(TextView tv, String text, String word) {
            if (PatchProxy.proxy(new Object[]{tv, text, word}, this, changeQuickRedirect, false, 18295, new Class[]{TextView.class, String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            if (TextUtils.isEmpty(word)) {
                tv.setText(text);
            } else {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                int start = text.indexOf(word);
                if (start >= 0) {
                    spannableStringBuilder.length();
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF101010")), start, start + word.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv.setText(spannableStringBuilder);
                } else {
                    tv.setText(text);
                }
            }
        }

        final class ViewHolder {
            TextView questionText;
            EasyTextView answerCount;

            ViewHolder() {
            }
        }
    }

    /**
     * A miss returns false and leaves the list alone. A hit copies the cached rows into
     * searchResults, so clearing searchResults later does not empty the cache, then shows the
     * panel only if there are rows and refreshes the adapter.
     */
    private boolean loadCachedSearch(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 18277, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (!searchCache.containsKey(key)) {
            return false;
        } else {
            searchResults.clear();
            searchResults.addAll(searchCache.get(key));
            if (!searchResults.isEmpty()) {
                searchList.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.VISIBLE);
            } else {
                searchList.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);
            }
            searchAdapter.notifyDataSetChanged();
            return true;
        }
    }

    public void searchSimilarQuestions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18276, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Text with a newline is not searched, e.g. "how long\nbattery" leaves the suggestions as
        // they were; empty text is also skipped.
        if (!questionEdit.getText().toString().contains("\n")) {
            lastKeyword = questionEdit.getText().toString();
            if (!TextUtils.isEmpty(lastKeyword)) {
                searchTitleView.setText("与\"" + lastKeyword + "\"相关的问题");
                // A cache hit ends here, so each distinct text is requested at most once while its
                // key stays in the cache.
                if (loadCachedSearch(lastKeyword)) {
                    return;
                }
                // Separate patch hook for the request step alone; when a patch takes it, the title
                // is still set but no request is sent.
                if (!PatchProxy.proxy(new Object[]{lastKeyword}, this, changeQuickRedirect, false, 18278, new Class[]{String.class}, Void.TYPE).isSupported) {
                    QuestionSuggestRequest request = new QuestionSuggestRequest(this, productId, lastKeyword);
                    request.setShowLoading(false);
                    request.setShowToast(false);
                    // Loading and toast are off so typing is not interrupted; the callback gets
                    // the keyword this request was made for, not whatever is typed when it
                    // returns.
                    request.asyncJsonRequest(new TagCacheCallback(this, request, lastKeyword));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18280, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            // The back view finishes without setting a result, unlike onBackPressed.
            case R.id.etv_back:
                finish();
                break;
            case R.id.title_right:
                submitQuestion();
                break;
            case R.id.question_anonymous:
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18281, new Class[0], Void.TYPE).isSupported) {
                    // The tag holds the current state; the new state is its opposite, e.g. false
                    // becomes true, which shows the checked icon in red.
                    boolean checked = !Boolean.valueOf(anonymousView.getTag().toString());
                    anonymousView.setTextContent(getResources().getText(checked ? R.string.icon_font_6b1 : R.string.icon_font_6af));
                    anonymousView.setTextContentColor(Color.parseColor(checked ? "#FFFF463C" : "#FF9A9A9A"));
                    anonymousView.setTag(checked);
                    break;
                }
                break;
            case R.id.product_info_layout:
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18283, new Class[0], Void.TYPE).isSupported) {
                    UrlDispatcher.getInstance().route(this, "product://pid=" + productId).withQuery("").navigate();
                    break;
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Read once in initViews; the hint, length filter and counter all follow it.
     */
    public int getMaxLength() {
        return 40;
    }

    /**
     * With false the switch is hidden, so the user cannot make the question anonymous here.
     */
    public boolean isAnonymousAllowed() {
        return false;
    }

    public void submitQuestion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18282, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only empty text is rejected here with a toast; the length filter already caps the top.
        String question = questionEdit.getText().toString();
        if (TextUtils.isEmpty(question)) {
            ToastManager.getInstance(this).showText("请输入问题");
            return;
        }
        boolean isAnonymous = Boolean.valueOf(anonymousView.getTag().toString());
        // The anonymous flag is sent as "1" or "0", and the reply goes to SubmitQuestionCallback.
        WriteQuestionRequest request = new WriteQuestionRequest(this, productId, question, isAnonymous ? "1" : "0");
        request.asyncJsonRequest(new SubmitQuestionCallback(this, request));
    }

    /**
     * @return true:Activity(this)仍存在且未在结束中  false:反之
     */
    public final boolean isActivityAlive() {
        // activityRef is set only in onCreate, so calling this before onCreate has run throws a
        // NullPointerException.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18284, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return activityRef.get() != null && !activityRef.get().isFinishing();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18285, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The back key always reports RESULT_OK with the refresh flag; the back view in onClick
        // finishes without a result, so the caller gets RESULT_CANCELED there.
        Intent intent = new Intent();
        intent.putExtra("refresh", refresh);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        // When a patch takes onDestroy, super.onDestroy is skipped along with the rest.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18286, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    /**
     * This and the lifecycle overrides below only wrap the super calls with NBS timing hooks and
     * add no page logic.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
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
