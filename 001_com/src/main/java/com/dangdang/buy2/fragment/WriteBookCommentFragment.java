/*
 * Fragment holding the form for reviewing one book: product image, star rating, selectable labels,
 * photo album, review text, and a service rating section whose items depend on whether the shop is
 * self-operated. initView reads the product image URL, name and CommentEntity from the arguments,
 * finds the views, then initData starts asynchronous requests whose callbacks receive this
 * fragment. UI changes that follow from them go through MessageHandler, which shows or hides the
 * service section and builds the label chips. getServiceRatings, getSelectedLabels and
 * checkHasContent read the entered state back. hasContent records whether the user has entered
 * anything.
 */
package com.dangdang.buy2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.BookCommentShopServiceAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.CommentActivity;
import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.buy2.widget.CustomAnimRatingBar;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.buy2.widget.NumberLimitEditView;
import com.dangdang.buy2.widget.album.widget.AlbumView;
import com.dangdang.core.utils.KvStore;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CommentRequest;
import com.dangdang.request.CommentTipsRequest;
import com.dangdang.request.DeliverymanCommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Description：写图书评论
 */

public class WriteBookCommentFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Message codes understood by MessageHandler: hide the service section, show and fill it, or
     * build the label chips.
     */
    private static final int MSG_SHOP_SERVICE_INVALID = 0;
    private static final int MSG_SHOP_SERVICE_VALID = 1;
    private static final int MSG_LABEL_VALID = 2;

    //region 成员变量

    WriteBookCommentFragment.MessageHandler messageHandler;

    LinearLayout llContent;
    CustomAnimRatingBar ratingBar;
    AlbumView albumView;

    private ImageView productImage;
    private TextView tvTitleService;

    //评论标签
    private FlowLayout labelFlow;

    private TextView starDesc;

    TextView expDocView;

    EditText inputEditText;

    private RecyclerView rvServiceRating;
    NumberLimitEditView serviceInput;

    /**
     * Set by newInstance and held only in this field, not in the arguments bundle.
     */
    CommentActivity.ToggleCallback listener;
    View serviceContainer;
    private View serviceDivider;
    private View serviceInputDivider;
    //endregion

    //region 参数

    CommentEntity commentEntity;

    /**
     * 产品最多可以评论内容的长度
     */
    int maxLength = 2000;
    /**
     * Overwritten from the arguments in initView.
     */
    private String productImageUrl = "";
    private String productName = "";

    /**
     * Kept in the same order as the chips added to labelFlow, because getSelectedLabels maps chip
     * index i to element i.
     */
    private List<CommentEntity.LabelEntity> labels = new ArrayList<>();

    /**
     * Becomes true once the user focuses an input, picks a label or photo, or gives any rating;
     * nothing in this class sets it back to false.
     */
    boolean hasContent = false;

    /**
     * The user has put the cursor into the review or the service input: leaving now asks first.
     */
    static void onInputFocused(WriteBookCommentFragment fragment) {
        fragment.hasContent = true;
    }

    /**
     * 服务评论适配器
     */
    private BookCommentShopServiceAdapter serviceAdapter;

    //endregion

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 11272, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
        // Only a CommentActivity host gets a submit handler registered; any other activity
        // attaches without one.
        if (activity instanceof CommentActivity) {
            ((CommentActivity) activity).setListener(new CommentSubmitHandler(this, activity));
        }
    }

    /**
     * The arguments must carry the product_image, product_name and comment entries that initView
     * reads.
     */
    public static WriteBookCommentFragment newInstance(Bundle arguments, CommentActivity.ToggleCallback listener) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{arguments, listener}, null, changeQuickRedirect, true, 11273, new Class[]{Bundle.class, CommentActivity.ToggleCallback.class}, WriteBookCommentFragment.class);
        if (patchProxyResult.isSupported) {
            return (WriteBookCommentFragment) patchProxyResult.result;
        }
        WriteBookCommentFragment fragment = new WriteBookCommentFragment();
        fragment.setArguments(arguments);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public final void onLazyLoad() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_write_book_comment;
    }

    @Override
    public final void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 11274, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        messageHandler = new MessageHandler(this);
        Bundle bundle = getArguments();
        // getArguments returns null if no bundle was set, so this fragment must be created with
        // arguments, as newInstance does.
        productImageUrl = bundle.getString("product_image");
        productName = bundle.getString("product_name");
        // commentEntity has to be set here, before the first isSelfOperated call a few lines
        // below, which reads its shop id.
        commentEntity = bundle.getParcelable("comment");

        llContent = rootView.findViewById(R.id.ll_content);
        productImage = rootView.findViewById(R.id.iv_product_img);
        ImageLoader.getInstance().load(mContext, productImageUrl, productImage);

        ratingBar = rootView.findViewById(R.id.rb_star);
        starDesc = rootView.findViewById(R.id.tv_star_des);
        expDocView = rootView.findViewById(R.id.tv_exp_doc);

        ratingBar.setOnRatingChangedListener(new CommentActivity.CustomRatingTextListener(starDesc));
        ratingBar.fillAll();

        labelFlow = rootView.findViewById(R.id.fl_container_labels);
        albumView = rootView.findViewById(R.id.comment_book_albums);

        inputEditText = rootView.findViewById(R.id.input_write_comment);

        tvTitleService = rootView.findViewById(R.id.tv_title_service);
        tvTitleService.setText(isSelfOperated() ? "自营服务评论" : "商家服务评论");
        serviceContainer = rootView.findViewById(R.id.ll_container_write_service);
        serviceDivider = rootView.findViewById(R.id.service_divider);
        rvServiceRating = rootView.findViewById(R.id.rv_service_rating_list);
        rvServiceRating.setLayoutManager(new LinearLayoutManager(getContext()));
        serviceAdapter = new BookCommentShopServiceAdapter(getContext());
        rvServiceRating.setAdapter(serviceAdapter);
        serviceInput = rootView.findViewById(R.id.input_service);
        serviceInputDivider = rootView.findViewById(R.id.service_input_divider);
        serviceInput.lock();
        serviceInput.markSubmitted();
        // The free-text service input and its divider are shown only for shops that are not
        // self-operated.
        serviceInput.setVisibility(isSelfOperated() ? View.GONE : View.VISIBLE);
        serviceInputDivider.setVisibility(isSelfOperated() ? View.GONE : View.VISIBLE);

        initData();

        initListeners();
    }

    final boolean isSelfOperated() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11276, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Shop id "0" marks a self-operated shop; a null id gives false because equals is called
        // on the literal.
        return "0".equals(commentEntity.getShopId());
    }

    /**
     * 读取评论文字的长度限制，并请求评论提示、评论标签和服务评分数据
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11277, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Replaces the default of 2000 with the value stored under book_comment_up_limit.
        maxLength = KvStore.getInstance().getInt("book_comment_up_limit");

        requestCommentTips();

        // A label request is made only when the comment has a category; otherwise the label list
        // stays empty.
        if (!TextUtils.isEmpty(commentEntity.getCategory())) {

            CommentRequest request = new CommentRequest.CommentLabelsRequest(getContext(), commentEntity);
            request.setShowToast(false);
            request.asyncRequest(new WriteBookCommentCallback(this, request));
        }

        getShopServiceMark();
    }

    private void requestCommentTips() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11278, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CommentTipsRequest request = new CommentTipsRequest(mContext);
        request.requestAsync(new BookCommentTipsCallback(this));
    }

    private void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11275, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inputEditText.addTextChangedListener(new CommentLengthWatcher(this));
        expDocView.setOnClickListener(clickListener);

        inputEditText.setOnFocusChangeListener(focusListener);

        llContent.setOnTouchListener(new CommentTouchListener(this));
    }

    /**
     * 通知显示或隐藏服务评论区域
     */
    void updateShopServiceVisibility(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{hidden ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 11281, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Sending a message instead of touching views lets request callbacks call this from any
        // thread. The change is applied on the thread whose looper was current when initView
        // created messageHandler.
        if (hidden) {
            messageHandler.sendEmptyMessage(MSG_SHOP_SERVICE_INVALID);
            return;
        }
        messageHandler.sendEmptyMessage(MSG_SHOP_SERVICE_VALID);
    }

    /**
     * 设置服务评分项
     */
    private void setServiceItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11282, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Self-operated shops get three items and a highlighted adapter; other shops get four.
        // Rows appear in this order, and getServiceRatings reads them back by child index.
        final List<String> labels = new ArrayList<>();
        if (isSelfOperated()) {
            labels.add("商品包装");
            labels.add("物流速度");
            labels.add("快递员满意度");
            serviceAdapter.setHighlighted(true);
        } else {
            labels.add("商品与描述相符");
            labels.add("卖家的服务态度");
            labels.add("卖家的发货速度");
            labels.add("包装的严实程度");
            serviceAdapter.setHighlighted(false);
        }
        serviceAdapter.replaceAll(labels);
        serviceAdapter.notifyDataSetChanged();
    }

    /**
     * 获取评论标签
     */
    private void getLabels() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11279, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // addAll appends, so each call adds the response's labels after any already held, and
        // chips are added to labelFlow the same way.
        labels.addAll(commentEntity.getResult().getCommentLabels());
        List<CommentEntity.LabelEntity> labels = this.labels;
        // A second Robust check guards the chip-building part separately from the loading part
        // above.
        if (PatchProxy.proxy(new Object[]{labels}, this, changeQuickRedirect, false, 11284, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no labels the whole flow area is hidden rather than left empty.
        if (labels == null || labels.size() == 0) {
            labelFlow.setVisibility(View.GONE);
        } else {
            labelFlow.setVisibility(View.VISIBLE);
            TextView tvLabel;
            for (CommentEntity.LabelEntity entity : labels) {
                tvLabel = new TextView(getContext());
                tvLabel.setText(entity.getmLabel());
                tvLabel.setBackgroundResource(R.drawable.selector_label_book_comment);
                tvLabel.setTextColor(getResources().getColorStateList(R.color.selector_book_review_label_text_clr));
                tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // These margins are in pixels, not dp.
                lp.setMargins(10, 15, 10, 15);
                tvLabel.setOnClickListener(new AnonymousToggleClickListener(this, tvLabel));
                labelFlow.addView(tvLabel, lp);
            }
        }
    }

    /**
     * 获取商家的评论服务
     */
    private void getShopServiceMark() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11280, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (isSelfOperated()) {
            // Self-operated orders request courier rating data by order id; other shops request
            // shop service scores by shop id and order id. Each request has its own callback.
            ApiRequest apiRequest = new DeliverymanCommentRequest(getContext(), commentEntity.getOrderId());
            apiRequest.setShowToast(false);
            apiRequest.asyncRequest(new WriteBookCommentCommitCallback(this, apiRequest));
            return;
        }

        CommentRequest request = new CommentRequest.ShopServiceScoreRequest(getContext(), commentEntity.getShopId(),
                commentEntity.getOrderId());
        request.setShowToast(false);
        request.asyncRequest(new WriteBookCommentDataCallback(this, request));
    }

    /**
     * 获取评论项
     */
    public final int[] getServiceRatings() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11283, new Class[0], int[].class);
        if (patchProxyResult.isSupported) {
            return (int[]) patchProxyResult.result;
        }
        // One slot per row currently attached to the RecyclerView, since getChildCount counts
        // laid-out children, not adapter items. With no rows the result is an empty array.
        int[] serviceRatings = new int[rvServiceRating.getChildCount()];
        for (int i = 0; i < serviceRatings.length; i++) {
            CustomAnimRatingBar temp = (CustomAnimRatingBar) rvServiceRating.getChildAt(i).findViewById(R.id.rb_star);
            // Ratings are rounded up: 3.5 becomes 4 and 0.5 becomes 1.
            serviceRatings[i] = (int) (Math.ceil(temp.getRating()));
            if (serviceRatings[i] > 0) {
                hasContent = true;
            }

            //评论项分数填写的要全
            if (serviceRatings[i] == 0) {
                // A single unrated row makes the whole result null. For ratings 4, 0, 5, the first
                // row sets hasContent and the second returns null, so the third is never read.
                return null;
            }
        }
        return serviceRatings;
    }

    /**
     * 获取选中的评论标签
     */
    final List<CommentEntity.LabelEntity> getSelectedLabels() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11285, new Class[0], List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }
        List<CommentEntity.LabelEntity> selectedLabels = new ArrayList<>();
        // Chip i matches labels.get(i) because getLabels added one chip per label in list order.
        for (int i = 0; i < labelFlow.getChildCount(); i++) {
            if (labelFlow.getChildAt(i).isSelected()) {
                selectedLabels.add(labels.get(i));
            }
        }
        return selectedLabels;
    }

    /**
     * 是否已输入内容
     */
    public final boolean checkHasContent() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11286, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Selected labels or any attached photo count as content at once. getSelectedLabels never
        // returns null, so the null check never fails.
        if ((getSelectedLabels() != null && getSelectedLabels().size() > 0) || albumView.getPhotoPaths().size() > 0) {
            hasContent = true;
            return hasContent;
        }
        // Called only for its side effect: it sets hasContent when any service row has a rating
        // above 0. The returned array is discarded.
        getServiceRatings();
        if (ratingBar.getRating() != 0) {
            hasContent = true;
            return hasContent;
        }
        // Falls back to the flag, which onInputFocused or an earlier call may already have set.
        return hasContent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 11287, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to albumView without checking requestCode.
        albumView.onActivityResult(requestCode, resultCode, data);
    }

    static final class MessageHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The weak reference lets the fragment be collected while messages are still queued.
         */
        private WeakReference<WriteBookCommentFragment> fragmentRef;

        public MessageHandler(WriteBookCommentFragment frag) {
            this.fragmentRef = new WeakReference<>(frag);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11301, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            WriteBookCommentFragment f = fragmentRef.get();

            // Messages arriving after the fragment is collected, detached from its activity, or
            // whose activity is finishing are dropped, so views are never touched then.
            if (f == null || f.getActivity() == null || f.getActivity().isFinishing()) {
                return;
            }

            switch (msg.what) {
                case MSG_SHOP_SERVICE_INVALID: {
                    f.serviceContainer.setVisibility(View.GONE);
                    f.serviceDivider.setVisibility(View.GONE);
                    break;
                }
                case MSG_SHOP_SERVICE_VALID: {
                    f.serviceContainer.setVisibility(View.VISIBLE);
                    f.serviceDivider.setVisibility(View.VISIBLE);
                    f.setServiceItems();
                    break;
                }
                case MSG_LABEL_VALID: {
                    f.getLabels();
                    break;
                }
            }
        }
    }

    /**
     * Field initializers run at construction, so both listeners exist before initListeners
     * attaches them.
     */
    View.OnFocusChangeListener focusListener = new CommentFocusChangeListener(this);

    View.OnClickListener clickListener = new ExpDocClickListener(this);

}
