/*
 * Shows one comment in detail: a product header, a RecyclerView of comment models, a bottom bar
 * with praise and reply controls, and a floating back-to-top button. Loading and user actions go
 * to a BookCommentActions presenter built in onCreate, and the presenter reports back through the
 * BookCommentHost methods showCommentData, onCommentFailed and onCommentCountChanged. The
 * presenter must exist before findView runs, because the adapter receives it as its callback;
 * initData then hands the launch intent to the presenter and starts the first load. The two
 * onEventMainThread handlers and the error-layout retry all go through the same reload path, and
 * list scrolling drives the show and hide animations of the back-to-top button.
 */
package com.dangdang.buy2.comment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.entity.ProductState;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.AddCartActivity;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.comment.adapter2.CommentAdapter;
import com.dangdang.buy2.comment.commit.BookCommentActions;
import com.dangdang.buy2.comment.commit.BookCommentHost;
import com.dangdang.buy2.comment.commit.BookCommentPresenter;
import com.dangdang.buy2.comment.event.CommentDraft;
import com.dangdang.buy2.comment.model.BaseCommentModel;
import com.dangdang.buy2.comment.model.CommentDetailModel;
import com.dangdang.buy2.comment.model.CommentProductModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.utils.AnimationInterpolators;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public class CommentDetailActivity extends NormalActivity implements View.OnClickListener, BookCommentHost {
    /**
     * Static redirect consulted by the PatchProxy.proxy call at the top of most methods; when the
     * proxy reports the call as supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private EasyTextView addCartView;
    private DDCommonAdapter adapter;
    private RecyclerView commentList;

    /**
     * Owns loading and every comment action (praise, reply dialog, share, popup menu); assigned in
     * onCreate before findView so that injectCallback receives a non-null object.
     */
    private BookCommentActions presenter;
    private View productLayout;
    private RoundedImageView productImage;
    private TextView productTitle, productAuthor;
    private EasyTextView productPrice;
    private EasyTextView praiseView;
    private EasyTextView replyView;
    private View bottomLayout;
    private boolean shareEnabled;
    private ImageView shareButton;
    private EasyTextView moreButton;
    private EasyTextView backButton;
    private View cartLayout;
    /**
     * Back-to-top button; setToTopVisible reads its visibility to decide whether an animation may
     * start, and the click handler hides it directly.
     */
    View toTopLayout;
    /**
     * Both animator sets are built lazily on first use and then reused; each direction cancels the
     * other before starting, so the two never run together.
     */
    private AnimatorSet hideAnimatorSet = null;
    private AnimatorSet showAnimatorSet = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // Tracing starts before the proxy check so that activityCreateEndIns is reached on both
        // the redirected path and the normal path.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 10848, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be inflated before findView, because every findViewById there depends on
        // it.
        setContentView(R.layout.activity_comment_detail);
        presenter = BookCommentPresenter.create(this);
        findView();
        initData();
        initListener();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Reads the launch intent into the presenter, then loads; a null intent skips initialisation
     * but still triggers the load. errorLayoutOnClick also calls this, so a retry re-reads the
     * intent.
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10850, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            presenter.initFromIntent(intent);
        }
        refresh();
    }

    /**
     * Binds the views and builds the list: DDCommonAdapter uses one CommentAdapter as both item
     * factory and model binder, receives the presenter as its callback, and the scroll listener is
     * attached to drive the back-to-top button.
     */
    private void findView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10851, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        productImage = (RoundedImageView) findViewById(R.id.riv_product);
        addCartView = (EasyTextView) findViewById(R.id.add_cart_iv);
        productTitle = (TextView) findViewById(R.id.tv_product_title);
        productAuthor = (TextView) findViewById(R.id.tv_product_author);
        productPrice = (EasyTextView) findViewById(R.id.product_price_tv);
        commentList = (RecyclerView) findViewById(R.id.rv_comment_detail);
        commentList.setLayoutManager(new LinearLayoutManager(this.mContext));
        productLayout = findViewById(R.id.rl_product);
        adapter = new DDCommonAdapter(this.mContext);
        CommentAdapter delegation = new CommentAdapter();
        adapter.addFactory(delegation)
                .setModelBinder(delegation);
        // Depends on the presenter already being assigned in onCreate; reordering onCreate would
        // inject null.
        adapter.injectCallback(presenter);
        commentList.setAdapter((RecyclerView.Adapter) adapter);

        praiseView = (EasyTextView) findViewById(R.id.etv_praise);
        replyView = (EasyTextView) findViewById(R.id.etv_reply_num);
        bottomLayout = findViewById(R.id.ll_bottom);
        shareButton  = (ImageView)findViewById(R.id.share_btn);
        moreButton = (EasyTextView)findViewById(R.id.more_btn);
        backButton = (EasyTextView)findViewById(R.id.back_btn);
        cartLayout = findViewById(R.id.ll_cart_image);
        toTopLayout = findViewById(R.id.ll_mydd_to_top_image);
        // Only onScrollStateChanged in this listener does work; it decides whether the back-to-top
        // button is shown.
        commentList.addOnScrollListener(scrollListener);
    }

    /**
     * Makes this activity the click handler for the fixed controls. replyView, addCartView and
     * productLayout are not wired here; they get their listeners when data arrives.
     */
    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10849, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        praiseView.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        cartLayout.setOnClickListener(this);
        toTopLayout.setOnClickListener(this);
    }

    @Override
    public final Context getContext() {
        return this.mContext;
    }

    @Override
    public final void showCommentData(List<BaseCommentModel> models, CommentDetailModel commentDetailModel) {
        if (PatchProxy.proxy(new Object[]{models, commentDetailModel}, this, patchRedirect, false, 10852, new Class[]{List.class, CommentDetailModel.class}, Void.TYPE).isSupported) {
            return;
        }
        renderProductInfo(models);
        adapter.setData(models);
        if (presenter.canReply()) {
            replyView.setLabelText("");
            replyView.setIconText(this.mContext.getResources().getString(R.string.icon_font_64c));
            replyView.setOnClickListener(this);
            if (commentDetailModel != null) {
                praiseView.setIconColor(Color.parseColor(commentDetailModel.anonymous ? "" : ""));
                praiseView.setLabelColor(Color.parseColor(commentDetailModel.anonymous ? "" : ""));
                // A non-zero count is shown as its number in text form; zero uses the fixed
                // alternative label instead.
                praiseView.setLabelText(commentDetailModel.starCount == 0 ? "" : "" + commentDetailModel.starCount);
            } else {
                praiseView.setLabelText("");
            }
        } else {
            // Replaces the listener set in the other branch, so switching between the two modes on
            // a later refresh rebinds the reply button correctly.
            replyView.setOnClickListener(view -> onReplyClick(view));
            replyView.setIconText(this.mContext.getResources().getString(R.string.icon_font_message_center));
            if (commentDetailModel != null) {
                praiseView.setIconColor(Color.parseColor(commentDetailModel.anonymous ? "" : ""));
                praiseView.setLabelColor(Color.parseColor(commentDetailModel.anonymous ? "" : ""));
                praiseView.setLabelText(commentDetailModel.starCount == 0 ? "" : "" + commentDetailModel.starCount);
                replyView.setLabelText(commentDetailModel.badCount == 0 ? "" : "" + commentDetailModel.badCount);
            } else {
                replyView.setLabelText("");
                praiseView.setLabelText("");
            }
        }
    }

    @SensorsDataInstrumented
    private void onReplyClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 10868, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        presenter.showReplyDialog();
        AppLogger.logEvent(this.mContext, 1939, 7702, "", "", 0, "");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Fills the product header only when the first model is a CommentProductModel; any other first
     * item, or an empty list, hides the header. If that model carries no product info, the header
     * keeps whatever visibility it already had.
     */
    private void renderProductInfo(List<BaseCommentModel> models) {
        if (PatchProxy.proxy(new Object[]{models}, this, patchRedirect, false, 10853, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!ListUtils.isEmpty(models) && models.get(0) instanceof CommentProductModel) {
            CommentProductModel commentProductModel = (CommentProductModel) models.get(0);
            BaseProductInfo baseProductInfo = commentProductModel.getProductInfo();
            if (baseProductInfo != null) {
                // An empty product name hides the whole header, but the image, texts and listeners
                // below are still bound.
                if (TextUtils.isEmpty(baseProductInfo.name)) {
                    productLayout.setVisibility(View.GONE);
                } else {
                    productLayout.setVisibility(View.VISIBLE);
                }
                ImageLoader.getInstance().load(this, baseProductInfo.image_url, productImage);
                // Without an author line the title may wrap to two lines; with one, the title is
                // cut to a single line so the author fits beneath it.
                if (TextUtils.isEmpty(baseProductInfo.authorname)) {
                    productTitle.setMaxLines(2);
                    productAuthor.setVisibility(View.GONE);
                } else {
                    productTitle.setMaxLines(1);
                    productAuthor.setVisibility(View.VISIBLE);
                    productAuthor.setText(baseProductInfo.authorname);
                }
                productTitle.setText(baseProductInfo.name);
                if (TextUtils.isEmpty(baseProductInfo.price)) {
                    productPrice.setVisibility(View.GONE);
                } else {
                    productPrice.setVisibility(View.VISIBLE);
                    String saleTimePrice = baseProductInfo.price;
                    productPrice.setLabel(saleTimePrice);
                }
                // Both listeners are replaced on each render and capture the current product, so
                // after a refresh they act on the latest data.
                addCartView.setOnClickListener(view -> onAddCartClick(baseProductInfo, view));
                productLayout.setOnClickListener(view -> onProductClick(baseProductInfo, view));
            }
        } else {
            productLayout.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    private void onAddCartClick(BaseProductInfo baseProductInfo, View view) {
        if (PatchProxy.proxy(new Object[]{baseProductInfo, view}, this, patchRedirect, false, 10867, new Class[]{BaseProductInfo.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }


        Bundle bundle = new Bundle();
        bundle.putString("product_id", baseProductInfo.id);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, AddCartActivity.class);
        startActivityForResult(intent, 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onProductClick(BaseProductInfo baseProductInfo, View view) {
        if (PatchProxy.proxy(new Object[]{baseProductInfo, view}, this, patchRedirect, false, 10866, new Class[]{BaseProductInfo.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        UrlDispatcher.getInstance().route(this, DeepLinkUrls.buildProductUrl(baseProductInfo.id)).open();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The draft payload is ignored; any CommentDraft event simply reloads the comment so the list
     * reflects the new state.
     */
    public void onEventMainThread(CommentDraft draft) {
        if (PatchProxy.proxy(new Object[]{draft}, this, patchRedirect, false, 10854, new Class[]{CommentDraft.class}, Void.TYPE).isSupported) {
            return;
        }
        refresh();
    }

    /**
     * As with drafts, the ProductState contents are not read; the event only triggers a reload.
     */
    public void onEventMainThread(ProductState state) {
        if (PatchProxy.proxy(new Object[]{state}, this, patchRedirect, false, 10855, new Class[]{ProductState.class}, Void.TYPE).isSupported) {
            return;
        }
        refresh();
    }

    /**
     * Single reload path shared by initData, both event handlers and, through initData, the error
     * retry; the null guard makes it a no-op if the presenter is not yet set.
     */
    private void refresh() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10856, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presenter != null) {
            presenter.loadComment();
        }
    }

    @Override
    public final void onCommentFailed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10857, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        visibleErrorLayout();
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10858, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        initData();
    }

    @Override
    public final void onCommentCountChanged(int commentCount) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(commentCount)}, this, patchRedirect, false, 10859, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        praiseView.setIconColor(Color.parseColor(""));
        praiseView.setLabelColor(Color.parseColor(""));
        praiseView.setLabelText(String.valueOf(commentCount));
    }

    @SuppressLint({"NonConstantResourceId"})
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10861, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.share_btn:
                AppLogger.logEvent(mContext, 1939, 6304, "", "" ,0, "");
                // shareEnabled is passed through unchanged; the presenter decides what the share
                // action does with it.
                presenter.showShare(shareEnabled);
                break;
            case R.id.more_btn:
                presenter.showPopupMenu(v);
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.etv_praise:
                presenter.praise();
                AppLogger.logEvent(mContext, 1939, 6985, "", "",0, "");
                break;
            case R.id.etv_reply_num:
                AppLogger.logEvent(mContext, 1939, 7702, "", "",0, "");
                // The comment may not have loaded yet, so both the presenter and its comment are
                // checked before routing to the comment's scene.
                if (presenter != null && presenter.getComment() != null) {
                    UrlDispatcher.getInstance().route(this, presenter.getComment().scene).open();
                }
                break;
            case R.id.ll_bottom:
                AppLogger.logEvent(mContext, 1939, 7705, "", "",0, "");
                presenter.showReplyDialog();
                break;
            case R.id.ll_cart_image:
                UrlDispatcher.getInstance().route(this, "cart://").open();
                break;
            case R.id.ll_mydd_to_top_image:
                if (commentList != null) {
                    // Jumps without smooth scrolling; the button is then hidden at once, without
                    // the hide animation, and later scroll state changes decide again.
                    commentList.scrollToPosition(0);
                }
                toTopLayout.setVisibility(View.GONE);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Animates the back-to-top button in or out. Showing slides it up from 65 dp below its place
     * while fading alpha from 0 to 1 over 300 ms; hiding runs the reverse. Repeated calls during
     * scrolling do not restart an animation, because each start needs the set to be idle and the
     * view to be in the opposite visibility state.
     */
    public final void setToTopVisible(boolean visible) {
        // A missing button makes the whole call a no-op, so neither animator set is ever built
        // against a null view.
        if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 10862, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported || toTopLayout == null) {
            return;
        }
        if (visible) {
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10863, new Class[0], Void.TYPE).isSupported) {
                if (showAnimatorSet == null) {
                    // The slide distance is 65 dp converted to pixels for the current screen, so
                    // the offset looks the same across densities.
                    int length = StringUtils.dip2px(this.mContext, 65);
                    ObjectAnimator tranlationAnimator = ObjectAnimator.ofFloat(toTopLayout, "translationY", length, 0.0f);
                    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(toTopLayout, "alpha", 0.0f, 1.0f);
                    showAnimatorSet = new AnimatorSet();
                    ShowOnAnimationStartListener onAnimationStartListener = new ShowOnAnimationStartListener(this);
                    showAnimatorSet.addListener(onAnimationStartListener);
                    showAnimatorSet.play(tranlationAnimator).with(alphaAnimator);
                    showAnimatorSet.setDuration(300L);
                    showAnimatorSet.setInterpolator(AnimationInterpolators.showInterpolator());
                }
                // Cancelling a running hide first lets a show request during the hide take over
                // instead of both animating the same properties.
                if (hideAnimatorSet != null) {
                    hideAnimatorSet.cancel();
                }
                // Starts only from GONE, so asking to show while the button is already visible
                // does nothing.
                if (!showAnimatorSet.isRunning() && toTopLayout.getVisibility() == View.GONE)
                    showAnimatorSet.start();
            }
        } else {
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10864, new Class[0], Void.TYPE).isSupported) {
                if (hideAnimatorSet == null) {
                    int length = StringUtils.dip2px(this.mContext, 65);
                    ObjectAnimator tranlationAnimator = ObjectAnimator.ofFloat(toTopLayout, "translationY", 0.0f, length);
                    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(toTopLayout, "alpha", 1.0f, 0.0f);
                    hideAnimatorSet = new AnimatorSet();
                    hideAnimatorSet.play(tranlationAnimator).with(alphaAnimator);
                    hideAnimatorSet.setDuration(300L);
                    hideAnimatorSet.setInterpolator(AnimationInterpolators.hideInterpolator());
                    HideOnAnimationEndListener onAnimationEndListener = new HideOnAnimationEndListener(this);
                    hideAnimatorSet.addListener(onAnimationEndListener);
                }
                // The same cancel rule in reverse: a show in progress stops before the hide
                // begins.
                if (showAnimatorSet != null) {
                    showAnimatorSet.cancel();
                }
                // Starts only from VISIBLE, so asking to hide an already hidden button does
                // nothing.
                if (!hideAnimatorSet.isRunning() && toTopLayout.getVisibility() == View.VISIBLE)
                    hideAnimatorSet.start();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, patchRedirect, false, 10865, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            cartLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scroll callbacks that control the back-to-top button; only state changes are used, so the
     * check runs when scrolling starts, settles or stops, not on every pixel.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Only passes through to the superclass; no per-pixel visibility work is done here.
            if (!PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, patchRedirect, false, 10870, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                super.onScrolled(recyclerView, dx, dy);
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, patchRedirect, false, 10869, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // The cast relies on findView having installed a LinearLayoutManager; a different
                // manager would throw here.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                // Index 5 (the sixth row) or beyond shows the button, 4 hides it; an empty list
                // yields -1, which also hides it.
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // The back-to-top button shows once the list is scrolled past the fifth item
                setToTopVisible(lastVisibleItem >= 5);
            }
        }
    };

    @Override
    public final FragmentActivity getFragmentActivity() {
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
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
