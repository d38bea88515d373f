/*
 * Base class for the magic product page tabs; it delays building their content until the tab is
 * both created and visible to the user. onCreateView either inflates getLayoutId at once when
 * isLazyStub is false, or returns a FrameLayout holding a ViewStub. loadContent then inflates the
 * stub and calls onCreateContent, triggered by setUserVisibleHint or by onCreateView, whichever
 * comes second. The visibleToUser, viewCreated, contentLoaded and paused flags are shared across
 * lifecycle callbacks. isInactive and isDataMissing let subclasses and their listeners skip work
 * when the tab is hidden, paused or detached, or has no product data.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.business.product.activity.MagicProductActivity;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.buy2.magicproduct.player.ProductDetailView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public abstract class ProductBaseFragment extends NormalFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is the page model; productInfo below is its detail view, and setProductData sets both
     * together.
     */
    protected MagicPageView productData;
    protected ProductDetailView productInfo;
    /**
     * Set in onAttach and null before attach, which isDataMissing treats as missing data.
     */
    public Context context;
    protected View contentView; // 整个 View 对象.
    // true if user saw this fragment
    protected boolean visibleToUser = false;
    // true if view creation flow is done
    protected boolean viewCreated;
    // true if view is created and loaded
    protected boolean contentLoaded;
    // true for fragment is paused
    protected boolean paused = false;

    /**
     * Kept so that a later lazy load can hand onCreateContent the same bundle that onCreateView
     * received.
     */
    protected Bundle savedArgs;    // onCreateView 的 savedInstanceState

    /**
     * Created only on the lazy path of onCreateView; loadContent dereferences it.
     */
    protected ViewStub contentStub;// The contentStub use for lazy load View
    protected LayoutInflater inflater;  // LayoutInflater for Fragment

    public final void setProductData(MagicPageView productData) {
        if (PatchProxy.proxy(new Object[]{productData}, this, changeQuickRedirect, false, 18599, new Class[]{MagicPageView.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null productData clears this field but leaves productInfo at its previous value.
        this.productData = productData;
        if (productData != null) productInfo = productData.getDetailView();
    }

    public final boolean isInactive() {
        // True when hidden or paused: a visible but stopped fragment gives true, and only a
        // visible, running fragment gives false.
        return !visibleToUser || paused;
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.ProductBaseFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18600, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.ProductBaseFragment");
            return;
        }

        // Cleared before super, so a restarted fragment counts as active again.
        paused = false;
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.ProductBaseFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 18601, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Stored after super. A true hint while a view already exists triggers the lazy load; a
        // hint that arrives before onCreateView is picked up there instead.
        this.visibleToUser = isVisibleToUser;
        if (isVisibleToUser && viewCreated) {
            loadContent();
        }
    }

    private void loadContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18602, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Repeat calls return here, so onCreateContent runs at most once per instance.
        if (contentLoaded) {
            return;
        }

        // With the default NO_ID, the method returns before contentLoaded is set, so each later
        // call checks again.
        if (getLayoutId() == View.NO_ID) {
            return;
        }

        // An inflated ViewStub removes itself from its parent, so a null parent means the stub has
        // already been replaced and must not be inflated again.
        if (contentStub.getParent() != null) {
            if (contentStub.getParent() instanceof ViewGroup) {
                View inflatedView = contentStub.inflate();
                onCreateContent(inflatedView, savedArgs);
            }
        }
        // Marked as loaded even when the parent check skipped inflation.
        contentLoaded = true;
    }

    @Override
    public void onPause() {
        NBSFragmentSession session = NBSFragmentSession.getInstance();
        session.fragmentSessionPause(getClass().getName(), isVisible());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18603, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // paused is set after the base pause completes; onStart and onResume clear it.
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.ProductBaseFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18604, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.ProductBaseFragment");
            return;
        }

        super.onResume();
        paused = false;
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.ProductBaseFragment");
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18605, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A stop also counts as paused for isInactive.
        paused = true;
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 18606, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onAttach(context);
        // Stored after super; isDataMissing, non-lazy inflation and the presenter lookup in
        // onCreateView all use it.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.ProductBaseFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 18607, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.ProductBaseFragment");
            return patchedView;
        }
        Log.i("MAGIC_DEBUG", "onCreateView");
        // Runs only when no data has been set and the host is a MagicProductActivity; the host's
        // presenter then becomes the page model.
        if (productData == null && context != null && context instanceof MagicProductActivity) {
            setProductData(((MagicProductActivity) context).getPresenter());
        }

        this.inflater = inflater;
        // Saved for the lazy path, where onCreateContent may run later from setUserVisibleHint.
        this.savedArgs = savedInstanceState;
        // On the non-lazy path the layout is inflated unless a patch handles that step or
        // getLayoutId is NO_ID. In those cases contentView keeps its earlier value, null the first
        // time, and is still passed to onCreateContent. Both flags are then set, so loadContent
        // never inflates anything.
        if (this.isLazyStub() == false) {
            // 非懒加载时直接创建内容 View
            if (!PatchProxy.proxy(new Object[]{container}, this, changeQuickRedirect, false, 18608, new Class[]{ViewGroup.class}, View.class).isSupported
                    && getLayoutId() != View.NO_ID) {
                this.contentView = LayoutInflater.from(context).inflate(getLayoutId(), container, false);
            }
            this.onCreateContent(this.contentView, savedInstanceState);
            viewCreated = true;
            contentLoaded = true;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.ProductBaseFragment");
            return contentView;
        } else if (this.contentView != null) {
            viewCreated = true;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.ProductBaseFragment");
            return contentView;
        }

        Context context = inflater.getContext();
        // The wrapper FrameLayout fills its parent and holds the stub at MATCH_PARENT, so the
        // inflated layout takes the full size.
        FrameLayout frameLayout = new FrameLayout(context);
        contentStub = new ViewStub(context, null);
        contentStub.setLayoutResource(getLayoutId());
        frameLayout.addView(contentStub, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ViewGroup.LayoutParams frameLLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(frameLLayoutParams);
        contentView = frameLayout;

        viewCreated = true;
        // If the tab is already visible, the content loads now; otherwise a later
        // setUserVisibleHint(true) loads it.
        if (visibleToUser) {
            loadContent();
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.magicproduct.fragment.ProductBaseFragment");
        return contentView;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18609, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cleared so that visibility hints arriving after the view is gone do not trigger
        // loadContent.
        viewCreated = false;
        super.onDestroyView();
    }

    /**
     * 确定数据是否有误，保障 NPE 问题
     *
     * @return true if the fragment is detached or finishing, or required data is missing.
     */
    public final boolean isDataMissing() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18610, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Checks run in order: missing context, an absent or finishing activity, then an absent
        // page model, product or magic product; any one of them gives true.
        if (context == null) {
            return true;
        }

        if (getActivity() == null || getActivity().isFinishing()) {
            return true;
        }
        return productData == null || productData.getProduct() == null || productData.getMagicProduct() == null;
    }

    /**
     * Receives the inflated content view; on the non-lazy path it may be null when getLayoutId is
     * NO_ID.
     */
    public abstract void onCreateContent(View contentView, Bundle savedInstanceState);

    /**
     * Subclasses override this to name their content layout; NO_ID makes loadContent skip
     * inflation.
     */
    public int getLayoutId() {
        return View.NO_ID;
    }

    /**
     * Returning false makes onCreateView inflate the content right away instead of using the stub.
     */
    public boolean isLazyStub() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }
}
