/*
 * Screen for writing one product review. It reads the product and a CommentEntity from its
 * arguments, builds the star, label, text, photo, body-size and shop service inputs, and starts
 * background requests for labels and service data. updateServiceVisibility posts message 0 or 1 to
 * WriteCommentHandler, which hides the service section or shows it and fills its rating rows;
 * message 2 builds the tappable comment labels. isSelfSupport, true when the shop id is "0",
 * decides which service labels and which request are used and whether the service text box
 * appears. On attach, a CommentActivity host receives a submit listener, and getSelectedLabels and
 * getServiceRatings read the user's choices back out of the views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.CommentShopServiceAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.CommentActivity;
import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.buy2.widget.EditViewWithUnit;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.buy2.widget.NumberLimitEditView;
import com.dangdang.buy2.widget.album.widget.AlbumView;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.KvStore;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CommentRequest;
import com.dangdang.request.DeliverymanCommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WriteCommentFragment extends BaseFragment {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The arguments carry product_image, product_name and the comment entity that initView reads.
     * commentCallback is set as a field, not put in the bundle.
     */
    public static WriteCommentFragment newInstance(Bundle bundle, CommentActivity.ToggleCallback commentCallback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bundle, commentCallback}, null, patchRedirect, true, 11303, new Class[]{Bundle.class, CommentActivity.ToggleCallback.class}, WriteCommentFragment.class);
        if (result.isSupported) {
            return (WriteCommentFragment) result.result;
        }
        WriteCommentFragment fragment = new WriteCommentFragment();
        fragment.setArguments(bundle);
        fragment.commentCallback = commentCallback;
        return fragment;
    }

    /**
     * Character limit for the review text. initView replaces the 200 with the value stored under
     * mall_comment_up_limit.
     */
    private int upLimit = 200;
    RatingBar ratingBar;
    private TextView starDesView;
    CommentEntity commentEntity;
    private ImageView productImage;
    private TextView productNameView;
    FlowLayout labelsContainer;
    NumberLimitEditView commentInput;
    private View picContainer;
    AlbumView albumView;
    EditViewWithUnit weightInput;
    EditViewWithUnit heightInput;
    private String productImageUrl = "";
    private String productName = "";
    View serviceContainer;
    private View serviceDivider;
    private RecyclerView serviceRatingList;
    NumberLimitEditView serviceInput;
    private CommentShopServiceAdapter shopServiceAdapter;
    CommentActivity.ToggleCallback commentCallback;
    WriteCommentHandler writeCommentHandler;
    /**
     * Holds the labels in the order their TextViews are added to labelsContainer, so
     * getSelectedLabels can map child i back to entry i.
     */
    List<CommentEntity.LabelEntity> labels = new ArrayList<>();

    // Message 0 hides the shop service section, message 1 shows it
    static void updateServiceVisibility(WriteCommentFragment fragment, boolean hideService) {
        // Requires initView to have run, because writeCommentHandler is created there.
        if (PatchProxy.proxy(new Object[]{hideService ? (byte) 1 : (byte) 0}, fragment, patchRedirect, false, 11309, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (hideService) {
            fragment.writeCommentHandler.sendEmptyMessage(0);
            return;
        }
        fragment.writeCommentHandler.sendEmptyMessage(1);
    }

    static void fillServiceRatingLabels(WriteCommentFragment fragment) {
        if (PatchProxy.proxy(new Object[0], fragment, patchRedirect, false, 11310, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The label set depends on isSelfSupport: three labels for a self-operated shop and four
        // for others. The adapter's self-operated flag is set to match.
        List<String> seviceLabels = new ArrayList<>();
        if (fragment.isSelfSupport()) {
            seviceLabels.add("商品包装");
            seviceLabels.add("物流速度");
            seviceLabels.add("快递员满意度");
            fragment.shopServiceAdapter.setSelfOperated(true);
        } else {
            seviceLabels.add("商品与描述相符");
            seviceLabels.add("卖家的服务态度");
            seviceLabels.add("卖家的发货速度");
            seviceLabels.add("包装的严实程度");
            fragment.shopServiceAdapter.setSelfOperated(false);
        }
        fragment.shopServiceAdapter.replaceAll(seviceLabels);
        fragment.shopServiceAdapter.notifyDataSetChanged();
    }

    static void fillCommentLabels(WriteCommentFragment fragment) {
        if (PatchProxy.proxy(new Object[0], fragment, patchRedirect, false, 11307, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The server labels are copied into the field so getSelectedLabels can index them later by
        // child position.
        fragment.labels.addAll(fragment.commentEntity.getResult().getCommentLabels());
        List<CommentEntity.LabelEntity> labels = fragment.labels;
        if (PatchProxy.proxy(new Object[]{labels}, fragment, patchRedirect, false, 11312, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty label list hides the container instead of leaving an empty flow layout
        // on screen.
        if (labels != null && labels.size() != 0) {
            fragment.labelsContainer.setVisibility(View.VISIBLE);
            for (CommentEntity.LabelEntity entity : labels) {
                TextView labelText = new TextView(fragment.getContext());
                labelText.setText(entity.getmLabel());
                labelText.setBackgroundResource(R.drawable.selector_review_label_bg);
                labelText.setTextColor(fragment.getResources().getColorStateList(R.color.selector_review_label_text_clr));
                // The padding is in raw pixels (20 by 10), while the right and bottom margins
                // below are converted from 4 and 8 dp.
                labelText.setPadding(20, 10, 20, 10);
                labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Each label gets its own CommentTagClickListener, which holds that label's
                // TextView.
                labelText.setOnClickListener(new CommentTagClickListener(fragment, labelText));
                params.setMargins(0, 0, DimensionUtil.dipToPx(fragment.getContext(), 4.0F), DimensionUtil.dipToPx(fragment.getContext(), 8.0F));
                fragment.labelsContainer.addView(labelText, params);
            }
        } else {
            fragment.labelsContainer.setVisibility(View.GONE);
        }
    }

    static List getSelectedLabels(WriteCommentFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], fragment, patchRedirect, false, 11313, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List selectedLabels = new ArrayList<>();
        // Selection is read from each view's selected state, and child i is paired with
        // labels.get(i). This assumes the container holds only the label views, in the order they
        // were added. For example, selected children 0 and 2 give labels 0 and 2.
        for (int i = 0; i < fragment.labelsContainer.getChildCount(); i++) {
            if (fragment.labelsContainer.getChildAt(i).isSelected()) {
                selectedLabels.add(fragment.labels.get(i));
            }
        }
        return selectedLabels;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_write_comment;
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 11302, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
        // Only a CommentActivity host gets the submit listener. Any other host attaches with no
        // listener set.
        if (activity instanceof CommentActivity) {
            CommentActivity commentActivity = (CommentActivity) activity;
            commentActivity.setListener(new WriteCommentSubmitListener(this, activity));
        }
    }

    @Override
    public final void initView(View root) {
        if (PatchProxy.proxy(new Object[]{root}, this, patchRedirect, false, 11304, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The handler exists before any request below starts and before any static helper that
        // posts to it can run.
        writeCommentHandler = new WriteCommentHandler(this);

        productImageUrl = getArguments().getString("product_image");
        productName = getArguments().getString("product_name");
        // commentEntity must be present, because the limit, visibility and request code below all
        // dereference it.
        commentEntity = getArguments().getParcelable("comment");
        // Product image & name
        productImage = (ImageView) root.findViewById(R.id.iv_product_img);
        productNameView = (TextView) root.findViewById(R.id.tv_product_name);
        ImageLoader.getInstance().load(getContext(), productImageUrl, productImage);
        productNameView.setText(productName);
        // Star level
        ratingBar = (RatingBar) root.findViewById(R.id.rb_star);
        starDesView = (TextView) root.findViewById(R.id.tv_star_des);
        ratingBar.setIsIndicator(false);
        ratingBar.setOnRatingBarChangeListener(new CommentActivity.RatingBarTextListener(starDesView));

        // Container for labels
        labelsContainer = (FlowLayout) root.findViewById(R.id.fl_container_labels);

        // pictures container
        albumView = (AlbumView) root.findViewById(R.id.comment_albums);

        // Content input
        commentInput = (NumberLimitEditView) root.findViewById(R.id.input_write_comment);
        // Product type 1 gets a fixed 1500-character limit. Every other type uses upLimit from
        // KvStore; for example, type 2 with a stored 300 gives 300.
        upLimit = KvStore.getInstance().getInt("mall_comment_up_limit");

        commentInput.setLimit(commentEntity.getProductType() == 1 ? 1500 : upLimit);

        // Pictures container
        picContainer = root.findViewById(R.id.rl_container_pic);

        // Weight and height
        weightInput = (EditViewWithUnit) root.findViewById(R.id.input_weight);
        heightInput = (EditViewWithUnit) root.findViewById(R.id.input_height);
        // The weight and height inputs appear only for product type 3.
        boolean flag = commentEntity.getProductType() == 3;
        weightInput.setVisibility(flag ? View.VISIBLE : View.GONE);
        heightInput.setVisibility(flag ? View.VISIBLE : View.GONE);

        // Shop service rating list
        serviceContainer = root.findViewById(R.id.ll_container_write_service);
        serviceDivider = root.findViewById(R.id.service_divider);
        serviceRatingList = (RecyclerView) root.findViewById(R.id.rv_service_rating_list);
        serviceRatingList.setLayoutManager(new LinearLayoutManager(getContext()));
        shopServiceAdapter = new CommentShopServiceAdapter(getContext());
        serviceRatingList.setAdapter(shopServiceAdapter);
        serviceInput = (NumberLimitEditView) root.findViewById(R.id.input_service);
        // The service text box starts locked and is shown only for shops that are not
        // self-operated.
        serviceInput.lock();
        serviceInput.setVisibility(isSelfSupport() ? View.GONE : View.VISIBLE);

        // loadLabels also calls loadData, so this one call starts both the label request and the
        // service request.
        loadLabels();
    }

    final boolean isSelfSupport() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11305, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The literal comes first in the comparison, so a null shop id gives false instead of
        // throwing.
        return "0".equals(commentEntity.getShopId());
    }

    private void loadLabels() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11306, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The label request runs only when the entity has a category. loadData runs in either
        // case.
        if (!TextUtils.isEmpty(commentEntity.getCategory())) {
            CommentRequest request = new CommentRequest.CommentLabelsRequest(getContext(), commentEntity);
            request.setShowToast(false);
            request.asyncRequest(new WriteCommentSaveCallback(this, request));
        }
        loadData();
    }

    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11308, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A self-operated shop sends a DeliverymanCommentRequest by order id. Other shops send a
        // ShopServiceScoreRequest by shop id and order id. Each request has its own callback.
        if (isSelfSupport()) {
            ApiRequest request = new DeliverymanCommentRequest(getContext(), commentEntity.getOrderId());
            request.setShowToast(false);
            request.asyncRequest(new WriteCommentDataCallback(this, request));
        } else {
            CommentRequest request = new CommentRequest.ShopServiceScoreRequest(getContext(), commentEntity.getShopId(), commentEntity.getOrderId());
            request.setShowToast(false);
            request.asyncRequest(new WriteCommentResultCallback(this, request));
        }
    }

    public final int[] getServiceRatings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11311, new Class[0], int[].class);
        if (result.isSupported) {
            return (int[]) result.result;
        }
        // Gives one rating per child view currently in the list, in child order. Fractional stars
        // are truncated, so 4.5 becomes 4.
        int count = serviceRatingList.getChildCount();
        int[] itemRating = new int[count];
        for (int i = 0; i < count; i++) {
            View serviceItem = serviceRatingList.getChildAt(i);
            RatingBar ratingBar = (RatingBar) serviceItem.findViewById(R.id.rb_star);
            itemRating[i] = (int) ratingBar.getRating();
        }
        return itemRating;
    }

    @Override
    public final void onLazyLoad() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, 11314, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on unchanged to albumView.
        albumView.onActivityResult(requestCode, resultCode, data);
    }

    static final class WriteCommentHandler extends Handler {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * The weak reference lets the fragment be collected while messages are still queued. Once
         * it is collected, queued messages do nothing.
         */
        private WeakReference<WriteCommentFragment> fragmentRef;

        public WriteCommentHandler(WriteCommentFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 11322, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            WriteCommentFragment fragment = fragmentRef.get();
            // Messages are dropped once the fragment is gone or its activity is finishing, so no
            // view is touched after teardown.
            if (fragment != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                switch (msg.what) {
                    case 0:
                        fragment.serviceContainer.setVisibility(View.GONE);
                        fragment.serviceDivider.setVisibility(View.GONE);
                        return;
                    case 1:
                        fragment.serviceContainer.setVisibility(View.VISIBLE);
                        fragment.serviceDivider.setVisibility(View.VISIBLE);
                        // Showing the section also fills its rating rows. Hiding it leaves the
                        // adapter as it is.
                        WriteCommentFragment.fillServiceRatingLabels(fragment);
                        return;
                    case 2:
                        // Message 2 builds the label views, and any other code is ignored.
                        WriteCommentFragment.fillCommentLabels(fragment);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
