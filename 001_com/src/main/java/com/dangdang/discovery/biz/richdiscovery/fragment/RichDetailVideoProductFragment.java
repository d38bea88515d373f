/*
 * Shows one product linked from a rich discovery video detail page and lets the user open it, add
 * it to the cart or toggle want-read. The host creates it with newInstance and must set the model
 * before onCreateView, because initData reads it only there. It must set the page type and article
 * id before an add-to-cart click. onCreateView inflates the layout, finds the views, fills them
 * from the model and registers this fragment as their click listener. onClick routes by view id to
 * navigation, doAddCart or wantRead, whose async replies go to RichDetailVideoProductFragment$3
 * and $2. Many methods first ask PatchProxy whether a patched body replaces them, and if so they
 * return its result.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichVideoProductModel;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.AddCartRequest;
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

@NBSInstrumented
public class RichDetailVideoProductFragment extends NormalFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView ivDetailProductImage;
    private TextView tvDetailProductTitle;
    private TextView tvProductAuthor;
    private EasyTextView etvAddCart;
    private TextView tvDetailProductPrice;
    /**
     * Package-visible, like richVideoProductModel, because RichDetailVideoProductFragment$2 fades
     * this button and updates the model from its callback.
     */
    EasyTextView etvWantRead;
    private EasyTextView etvWantReaded;
    /**
     * Source for every view and action. While it is null, initData leaves the views at their
     * layout defaults and onClick ignores clicks.
     */
    RichVideoProductModel richVideoProductModel;
    /**
     * pageType and articleId are used only to build the add-to-cart log key; if they are never
     * set, they appear in it as the text null.
     */
    private String pageType;
    private String articleId;

    /**
     * Creates the fragment without an arguments bundle; all its data arrives through the setters.
     */
    public static RichDetailVideoProductFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32026, new Class[0], RichDetailVideoProductFragment.class);
        if (result.isSupported) {
            return (RichDetailVideoProductFragment) result.result;
        }
        return new RichDetailVideoProductFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The begin and end instrumentation calls bracket view creation, so every return path, the
        // patched one included, must call fragmentOnCreateViewEnd.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDetailVideoProductFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 32027, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDetailVideoProductFragment");
            return patchedView;
        }
        // Inflated with a null parent and without attaching, so the fragment machinery adds the
        // view itself; the root's layout parameters are not resolved against container.
        mView = inflater.inflate(R.layout.rich_detail_video_product_fragment, null, false);
        // Consuming every touch on the root keeps taps on blank parts of the card from falling
        // through to whatever lies beneath it.
        mView.setOnTouchListener(new RichDetailVideoProductFragment$1(this));
        // Order matters: initData and initEvent use the view fields that initView fills.
        initView(mView);
        initData();
        initEvent();
        View rootView = mView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDetailVideoProductFragment");
        return rootView;
    }

    private void initView(View contentView) {
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 32028, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        if (contentView == null) {
            return;
        }

        ivDetailProductImage = (ImageView) contentView.findViewById(R.id.iv_detail_product_image);
        tvDetailProductTitle = (TextView) contentView.findViewById(R.id.tv_detail_product_title);
        tvProductAuthor = (TextView) contentView.findViewById(R.id.tv_product_author);
        etvAddCart = (EasyTextView) contentView.findViewById(R.id.etv_add_cart);
        tvDetailProductPrice = (TextView) contentView.findViewById(R.id.tv_detail_product_price);
        etvWantRead = (EasyTextView) contentView.findViewById(R.id.etv_want_read);
        etvWantReaded = (EasyTextView) contentView.findViewById(R.id.etv_want_readed);
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32029, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Nothing in this class applies the model to the views again later, so a model set after
        // onCreateView does not update the card.
        if (richVideoProductModel == null) {
            return;
        }
        ImageLoader.getInstance().load(mContext, richVideoProductModel.videoProductImageUrl, ivDetailProductImage);
        tvDetailProductTitle.setText(richVideoProductModel.videoProductName);
        tvProductAuthor.setText(richVideoProductModel.videoProductAuthor);
        tvDetailProductPrice.setText(richVideoProductModel.videoProductPrice);
        etvWantRead.setAlpha(richVideoProductModel.wanReadAlpha);
    }

    private void initEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32030, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All five views share this fragment as listener, and onClick tells them apart by view id.
        etvAddCart.setOnClickListener(this);
        etvWantRead.setOnClickListener(this);
        tvDetailProductTitle.setOnClickListener(this);
        ivDetailProductImage.setOnClickListener(this);
        tvProductAuthor.setOnClickListener(this);
    }

    public void setRichVideoProductModel(RichVideoProductModel videoProductModel) {
        this.richVideoProductModel = videoProductModel;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each exit from onClick calls onClickEventExit and trackViewOnClick after
        // onClickEventEnter. Any new early return must do the same so the instrumentation stays
        // balanced.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32031, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A click before a model is set does nothing beyond the tracking calls.
        if (richVideoProductModel == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (R.id.tv_product_author == id || R.id.tv_detail_product_title == id || R.id.iv_detail_product_image == id) {
            UrlDispatcher.getInstance().resolveAction(mContext, "product://pid=" + richVideoProductModel.videoProductId).dispatch();
        }
        // This check is separate from the one above, and the ids differ, so a navigation click
        // never also adds to the cart. The cart id is the product id with a .1 suffix, e.g. 123
        // becomes 123.1.
        if (R.id.etv_add_cart == id) {
            // 加购
            String productId = richVideoProductModel.videoProductId + ".1";
            // The log key joins page type, article id and the bare product id, e.g.
            // pageType=video#articleId=42#productId=123.
            String logKey = "pageType=" + pageType + "#articleId=" + articleId + "#productId=" + richVideoProductModel.videoProductId;
            doAddCart(productId, logKey);

        } else if (R.id.etv_want_read == id) {
            wantRead();

        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void wantRead() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32032, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skipped when the fragment has no context, since the request and the later toast both
        // need one.
        if (mContext == null) {
            return;
        }
        // 想读
        SetWantReadRequest richDiscoveryWantReadOperate = new SetWantReadRequest(mContext
                , richVideoProductModel.videoProductId
                , richVideoProductModel.isWantRead ? "0" : "1");
        // The request carries "0" when the item is already marked want-read and "1" otherwise,
        // asking the server for the opposite of the current flag. The local flag flips only in
        // RichDetailVideoProductFragment$2 after success.
        richDiscoveryWantReadOperate.setShowLoading(false);
        // No automatic toast, because the callback shows the server message itself.
        richDiscoveryWantReadOperate.setShowToast(false);
        richDiscoveryWantReadOperate.asyncJsonRequest(new RichDetailVideoProductFragment$2(this, richDiscoveryWantReadOperate));
    }

    private void doAddCart(String productInfo, String logKey) {
        if (PatchProxy.proxy(new Object[]{productInfo, logKey}, this, changeQuickRedirect, false, 32033, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // 记录日志
        AppLogger.logEvent(mContext, 2107, 4031, "", "", 0, logKey);

        // The event is logged above, before this request is built, so it counts taps whether or
        // not the add later succeeds.
        AddCartRequest addCartOperate = new AddCartRequest(mContext, productInfo);
        // Unlike want-read, this request shows a loading indicator. Its automatic toast is off
        // because RichDetailVideoProductFragment$3 shows its own message.
        addCartOperate.setShowToast(false);
        addCartOperate.setShowLoading(true);
        addCartOperate.asyncRequest(new RichDetailVideoProductFragment$3(this, addCartOperate));
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and fragmentOnCreateEnd runs after it, so the
        // measured span covers the base class's work.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // The session pause is reported with the current visibility before super.onPause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The resume hooks wrap the super call with begin and end reports; super must stay between
        // them.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDetailVideoProductFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDetailVideoProductFragment");
    }

    @Override
    public void onStart() {
        // Start uses the same bracketing: the started report comes before super.onStart and
        // fragmentStartEnd follows it.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDetailVideoProductFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDetailVideoProductFragment");
    }
}
