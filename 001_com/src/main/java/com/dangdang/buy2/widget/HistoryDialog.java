/*
 * Shows the user's browsing history as a top-anchored dialog. A ViewPager pages one product card
 * per entry, a "我的足迹(k/N)" counter sits above it, and an empty-state view appears when no product
 * remains. Products are loaded from BrowseHistoryManager at creation and again on every later
 * show(). showExcluding first stores an id whose product refreshViews drops before it installs a
 * fresh MyPageAdapter and resets the counter to page 1. HistoryPageChangeListener keeps the
 * counter in step while swiping, and HistoryTransformer scales and fades the off-centre cards.
 * Most methods first ask PatchProxy to take the call and return at once when it does.
 */
package com.dangdang.buy2.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.utils.BrowseHistoryManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *********************************************************************
 * @Package: com.dangdang.buy2.widget
 * @Description:
 *
 * 我的足迹弹框
 *********************************************************************
 */
@NBSInstrumented
public final class HistoryDialog extends Dialog implements View.OnClickListener {

    /**
     * Passed to every PatchProxy.proxy call made by this class's own methods; when a call is
     * reported as supported, the method returns without running its body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private MyPageAdapter adapter;
    SmoothViewPager pager;
    TextView countText;
    View pageContainer;
    Activity activity;
    private View emptyView;
    /**
     * Replaced wholesale by initDatas and show(), and trimmed in place by removeExcluded. The
     * adapter and the page-change listener read its size, so it has to match the pages shown.
     */
    List<BaseProductInfo> products;
    /**
     * Id of the product to leave out, compared with each product's id in removeExcluded;
     * showExcluding sets it just before showing.
     */
    private String excludedId;

    /**
     * The list and id are set here so refreshViews and removeExcluded never meet null before the
     * first load.
     */
    private HistoryDialog(Activity context, int theme) {
        super(context, theme);
        this.products = new ArrayList<BaseProductInfo>();
        this.excludedId = "";
        this.activity = context;
    }

    public HistoryDialog(Activity activity) {
        this(activity, R.style.history_dialog);
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 25097, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, otherwise Android rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.history_dialog);
        // Full-width, content-height window pinned to the top of the screen, with the decor
        // padding cleared so the content reaches both edges.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.TOP);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Views must be bound before initDatas, because refreshViews writes to countText, pager
        // and emptyView.
        initView();
        initDatas();
    }

    /**
     * 获取状态栏高度
     */
    public final int getStatusBarHeight() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25098, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int result = 0;//默认为0
        // getIdentifier returns 0 when the platform has no status_bar_height dimension, and the
        // method then returns 0.
        int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
            result = getContext().getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    /**
     * 初始化页面
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25100, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setCanceledOnTouchOutside(true);
        setOnShowListener(new HistoryDialogShowListener(this));
        emptyView = findViewById(R.id.tv_nodata);
        emptyView.setOnClickListener(this);
        pager = (SmoothViewPager) (findViewById(R.id.vp_history));
        countText = (TextView) findViewById(R.id.tv_num);
        pageContainer = findViewById(R.id.viewpage_container);
        pageContainer.setOnTouchListener(new HistoryDialogTouchListener(this));
        // Keeps up to three pages on each side of the current one attached, so instantiateItem
        // does not rebuild them on every swipe.
        pager.setOffscreenPageLimit(3);
        pager.setPageMargin(getContext().getResources().getDimensionPixelSize(R.dimen.history_page_margin));
        // true draws the pages in reverse order; the transformer then sizes and fades each page by
        // its offset from the centre.
        pager.setPageTransformer(true, new HistoryTransformer());
        adapter = new MyPageAdapter();
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new HistoryPageChangeListener(this));
    }

    /**
     * 通过实现 PagerAdapter 辅助 ViewPager 实现滑动功能.
     */
    class MyPageAdapter extends PagerAdapter {

        public static ChangeQuickRedirect patchRedirect;
        /** The dialog whose pages these are; its page click listeners read it. */
        final HistoryDialog dialog = HistoryDialog.this;

        @Override
        public int getCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25111, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            // A null list counts as no pages.
            return products == null ? 0 : products.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the card view itself as the page key, so an identity check
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{container, position}, this, patchRedirect, false, 25112, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            if (proxyResult.isSupported) {
                return proxyResult.result;
            }
            View item = View.inflate(getContext(), R.layout.product_history_item, null);
            item.setBackgroundResource(R.drawable.shadow_history);
            ImageView img = (ImageView) item.findViewById(R.id.iv_product_img);
            TextView name = (TextView) item.findViewById(R.id.tv_product_name);
            TextView price = (TextView) item.findViewById(R.id.tv_price);
            BaseProductInfo product = products.get(position);
            ImageLoader.getInstance().load(activity, product.image_url, img);
            name.setText(product.name);
            price.setText(product.price);
            // Starts the card at the 0.85 scale and 0.3 alpha that HistoryTransformer gives pages
            // away from the centre, so it does not appear at full size before the transformer
            // runs.
            item.setScaleX(0.85f);
            item.setScaleY(0.85f);
            item.setAlpha(0.3f);
            // Keeps the page position under key Integer.MAX_VALUE, apart from the view's plain
            // tag.
            item.setTag(Integer.MAX_VALUE, Integer.valueOf(position));
            item.setOnClickListener(new HistoryPageClickListener(this));
            container.addView(item);
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int pos, Object obj) {
            if (PatchProxy.proxy(new Object[]{container, Integer.valueOf(pos), obj}, this, patchRedirect, false, 25113, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            container.removeView((View) obj);
        }
    }

    /**
     * 设置ViewPager切换效果
     */
    class HistoryTransformer implements ViewPager.PageTransformer {

        public static ChangeQuickRedirect patchRedirect;
        /**
         * Smallest scale a page near the centre reaches; it also sets the bottom of the alpha
         * range.
         */
        final static float MIN_SCALE = 0.85f;

        @Override
        @SuppressLint("NewApi")
        public void transformPage(View page, float position) {
            if (PatchProxy.proxy(new Object[]{page, Float.valueOf(position)}, this, patchRedirect, false, 25110, new Class[]{View.class, Float.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            int pageWidth = page.getWidth();
            int pageHeight = page.getHeight();
            if (position < -1) { // [-Infinity,-1)
                page.setAlpha(0.3f);
            } else if (position <= 1) { // [-1,1]
                // Example: position 0.1 on a 300×400 page gives scale max(0.85, 0.9) = 0.9,
                // vertMargin 20 and horzMargin 15.
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                if (position < 0) {
                    // Shifts a left-hand page to the right, towards the centre; with the numbers
                    // above, the mirrored branch gives -15 + 10 = -5.
                    page.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    page.setTranslationX(-horzMargin + vertMargin / 2);
                }
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // Maps scale 0.85..1 onto alpha 0.5..1; scale 0.9 gives 0.5 + (0.05 / 0.15) × 0.5
                // ≈ 0.67. Beyond ±1 only the alpha changes.
                page.setAlpha(0.5f + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * 0.5f);
            } else {
                page.setAlpha(0.3f);
            }
        }
    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25099, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs once from onCreate; show() repeats the load on later shows.
        products = BrowseHistoryManager.getHistory(activity);
        refreshViews();
    }

    /**
     * 点击空数据提示隐藏窗口
     */
    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // The NBS enter and exit calls must pair on both paths, so the early return also exits and
        // reports the click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25101, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the empty-state view is registered with this listener here.
        if (v.getId() == R.id.tv_nodata) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public final void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25102, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // While the host activity is finishing, the dismissal is skipped.
        if (!activity.isFinishing()) {
            super.dismiss();
        }
    }

    /**
     * 显示产品历史信息
     */
    public final void showExcluding(String excluding) {
        if (PatchProxy.proxy(new Object[]{excluding}, this, patchRedirect, false, 25103, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The id has to be stored before show(), because show() refreshes the list with it.
        this.excludedId = excluding;
        show();
    }

    /*
     * 重写show 实现  在显示窗口前，提前展示最新的产品信息
    */
    @Override
    public final void show() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25104, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Before the first show, onCreate has not run and these views are null. Dialog.show then
        // calls onCreate, and its initDatas loads the list instead.
        if (countText != null && pager != null) {
            products = BrowseHistoryManager.getHistory(activity);
            refreshViews();
        }
        super.show();
    }

    private void refreshViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25105, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Trimming comes before the size check, so excluding the only product shows the empty
        // view.
        removeExcluded();
        if (products.size() == 0) {
            countText.setVisibility(View.GONE);
            pager.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // Example: five products left after trimming give "我的足迹(1/5)".
            countText.setText("我的足迹(1/" + products.size() + ")");
            // A new adapter rebuilds every page from the updated list, and setCurrentItem(0)
            // matches the "1/" in the counter.
            pager.setAdapter(new MyPageAdapter());
            pager.setCurrentItem(0);
            emptyView.setVisibility(View.GONE);
            countText.setVisibility(View.VISIBLE);
            pager.setVisibility(View.VISIBLE);
        }
    }

    private void removeExcluded() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25106, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Scans the whole list and keeps the last product whose id equals excludedId. equals is
        // called on excludedId, so a product with a null id does not throw.
        BaseProductInfo found = null;
        Iterator<BaseProductInfo> iterator = products.iterator();
        while (iterator.hasNext()) {
            BaseProductInfo p = iterator.next();
            if (excludedId.equals(p.id)) {
                found = p;
            }
        }
        if (found != null) {
            // Removing after the loop avoids a ConcurrentModificationException from changing the
            // list while it is being iterated.
            products.remove(found);
        }
    }
}
