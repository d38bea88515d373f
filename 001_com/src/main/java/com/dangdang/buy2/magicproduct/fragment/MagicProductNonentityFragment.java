/*
 * Shows the detail page for a product without physical goods: a back button, a "more" popup and a
 * two-column RecyclerView of floors fed from floorModels. onCreateView inflates the layout, then
 * initView wires up the adapter and grid. initData then reads productId from the arguments, resets
 * the floors to a single type-1 floor and starts an async request. With a productId it asks for
 * similar products, and without one for payment recommendations; the response goes to
 * NonentityResponseCallback, which is given this fragment. addProductFloors appends header and
 * product floors built from products, and refreshData hands floorModels to the adapter, which
 * exists only after initView.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.item.FloorItem;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.magicproduct.model.MagicProductNonetityFloorModel;
import com.dangdang.buy2.magicproduct.widget.MagicProductNonentitySpanSize;
import com.dangdang.buy2.magicproduct.widget.TitleMenuPopup;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.util.ReflectUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.PaymentRecommendRequest;
import com.dangdang.request.SimilarProductRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 无实物商品详情
 */
@NBSInstrumented
public class MagicProductNonentityFragment extends NormalFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView backView;   // 返回商品详情页
    private EasyTextView moreView;  // 更多弹窗
    private RecyclerView recyclerView;  // 楼层列表
    /**
     * The adapter is created in initView and stays null until then; refreshData does nothing while
     * it is null.
     */
    private DDCommonAdapter<MagicProductNonetityFloorModel> adapter;
    /**
     * initData clears this list and adds the first floor, addProductFloors appends the rest, and
     * refreshData passes the list to the adapter.
     */
    List<MagicProductNonetityFloorModel> floorModels = new ArrayList<>();

    /**
     * addProductFloors reads this list from the fragment passed to it.
     */
    List<BaseProductInfo> products;   //商品
    String productId;   // 商品id
    String extraInfo;
    /**
     * The request is kept in this field after initData starts it; its subclass depends on whether
     * productId is empty.
     */
    ApiRequest dataRequest;   // 数据请求

    /**
     * Appends a header floor, then one product floor per product, then hands the list to the
     * adapter. Returns without change when products is null or empty, so an empty result adds no
     * header either. Floors are only appended here; initData clears floorModels before rebuilding.
     */
    static void addProductFloors(MagicProductNonentityFragment fragment) {
        // The fragment argument stands in the receiver position for the patch; a handled patch
        // skips all floor building.
        if (PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 18590, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (fragment.products == null || fragment.products.size() == 0) {
            return;
        }
        MagicProductNonetityFloorModel headerModel = new MagicProductNonetityFloorModel();
        // The header floor gets view type -9996, and each product floor below gets -9997.
        headerModel.setViewType(-9996);
        if (fragment.floorModels != null) {
            fragment.floorModels.add(headerModel);
        }
        for (int i = 0; i < fragment.products.size(); i++) {
            MagicProductNonetityFloorModel productModel = new MagicProductNonetityFloorModel();
            productModel.setViewType(-9997);
            // Conversion goes by reflection through a static method on DDModelTransformUtil. If
            // that call throws, the stack trace is printed and only that product is skipped; the
            // loop continues with the next one.
            try {
                // 通过反射把商品转换为猜你喜欢模型
                productModel.setGuessLikeModel((FloorItem) ReflectUtils.invokeStaticMethod("com.dangdang.utils.DDModelTransformUtil",
                        "BaseProductInfoToGuessLikeModel", new Class[]{BaseProductInfo.class}, fragment.products.get(i)));
                if (fragment.floorModels != null) {
                    fragment.floorModels.add(productModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Called once after the loop, so the adapter receives the header and every converted
        // product together.
        fragment.refreshData();
    }

    public static MagicProductNonentityFragment newInstance(String productId) {
        // The productId stored under the "productId" key in the arguments is what initData reads
        // back.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productId}, null, changeQuickRedirect, true, 18584, new Class[]{String.class}, MagicProductNonentityFragment.class);
        if (result.isSupported) {
            return (MagicProductNonentityFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        MagicProductNonentityFragment fragment = new MagicProductNonentityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicProductNonentityFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 18585, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicProductNonentityFragment");
            return patchedView;
        }
        // Inflation uses mContext rather than the supplied inflater. initView runs before initData
        // so the adapter and grid exist before the request starts.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.magic_product_nonentity_fragment, container, false);
        initView(layout);
        initData();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicProductNonentityFragment");
        return layout;
    }

    private void initView(View layout) {
        if (PatchProxy.proxy(new Object[]{layout}, this, changeQuickRedirect, false, 18586, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null layout leaves adapter null, and refreshData then returns without effect.
        if (layout == null) {
            return;
        }
        moreView = (EasyTextView) layout.findViewById(R.id.etv_more);
        backView = (TextView) layout.findViewById(R.id.tv_back);
        backView.setOnClickListener(this);
        adapter = new DDCommonAdapter(mContext);   // 楼层适配器
        adapter.setModelBinder(new NonentityFloorAdapter(this));
        // The grid has two spans per row; MagicProductNonentitySpanSize, built from the adapter,
        // decides how many spans each floor takes.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setSpanSizeLookup(new MagicProductNonentitySpanSize(adapter));
        recyclerView = (RecyclerView) layout.findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        moreView.setOnClickListener(this);
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18588, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, productId stays null, which selects the payment recommendation
            // request below.
            productId = (String) bundle.get("productId");
        }
        MagicProductNonetityFloorModel model1 = new MagicProductNonetityFloorModel();
        model1.setViewType(1);
        if (floorModels != null) {
            // Clearing before adding the type-1 floor keeps a repeated call from stacking
            // duplicate floors.
            floorModels.clear();
            floorModels.add(model1);
        }
        // An empty or null productId picks PaymentRecommendRequest; otherwise
        // SimilarProductRequest is built for that id. Both requests get an empty title.
        if (TextUtils.isEmpty(productId)) {
            String title = "";
            dataRequest = new PaymentRecommendRequest(getContext(), title);
        } else {
            String title = "";
            dataRequest = new SimilarProductRequest(getContext(), productId, title);
        }
        // Toasts are switched off for this request, so its failures show no toast message from it.
        dataRequest.setShowToast(false);
        // The result arrives asynchronously, and the callback holds a reference to this fragment.
        dataRequest.asyncRequest(new NonentityResponseCallback(this));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patched early return still closes the click instrumentation opened above.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18587, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_back) {   // 返回商品详情页
            // getActivity is null once the fragment is detached, and the back tap then does
            // nothing.
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (id == R.id.etv_more) {   // 更多弹窗
            TitleMenuPopup popup = new TitleMenuPopup(mContext, productId);
            int[] location = new int[2];
            v.getLocationInWindow(location);
            // The popup is anchored at the window's top right: x is 13dp in from the right edge,
            // and y is the view's top plus its height plus 8dp. Example at density 3 with a top of
            // 100px and a height of 120px: y = 100 + 120 + 24 = 244px.
            popup.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, DensityUtils.dp2px(mContext, 13.0F), (location[1] + v.getHeight() + DensityUtils.dp2px(mContext, 8.0F)));
            // Logs the popup opening with page 1010, event 6300 and the product id as pid.
            AppLogger.logEvent(mContext, 1010, 6300, "", "pid=" + productId, 0, "");
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    final void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18591, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (adapter == null || floorModels == null) {
            return;
        }
        // Replaces the adapter's data with the full floor list on each call.
        adapter.setData(floorModels);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These lifecycle overrides only wrap the base calls with fragment session timing.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession session = NBSFragmentSession.getInstance();
        session.fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicProductNonentityFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicProductNonentityFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession session = NBSFragmentSession.getInstance();
        session.fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicProductNonentityFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.MagicProductNonentityFragment");
    }
}
