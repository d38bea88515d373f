/*
 * Shows a full-screen dialog with a swipeable pager of product images: one page per color of the
 * current product in mode 0 (built by createWithItem), or one page per related product in mode 1
 * (built by createWithInfo). onAttach takes the presenter from the host activity, and onCreate
 * reads the arguments and the color-to-items map from that presenter. onCreateView then builds the
 * parallel imageUrls and colors lists, fills the pager and opens it on the page of the passed item
 * or product. A label follows the selected page, and the commit button shows only on the opening
 * page. Tapping the backdrop or back view dismisses the dialog, as do saving state and
 * destruction.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.business.product.R;
import com.dangdang.business.product.activity.MagicProductActivity;
import com.dangdang.buy2.magicproduct.button.ColorSizeSelector;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.buy2.magicproduct.widget.ViewPageLastView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Product;
import com.dangdang.model.ProductItem;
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
import java.util.LinkedHashMap;

/**
 * 切换图片的dialog
 */
@NBSInstrumented
public class MagicImageDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Set by the Robust library; each PatchProxy.proxy call below returns the replacement's result
     * when isSupported is true, so the rest of a method body runs only when no replacement is
     * loaded.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Display mode copied from the arguments: 0 pages by color of the current product, 1 pages by
     * related product; it chooses the branch in loadImageData, onCreateView and the page listener.
     */
    int tag;
    Product product;
    /**
     * Related product passed in mode 1; its large image URL picks the opening page and its name is
     * the first label.
     */
    private BaseProductInfo baseProductInfo;
    /**
     * Item passed in mode 0; its color picks the opening page.
     */
    ProductItem productItem;
    
    
    protected View contentView;
    private EasyTextView backView;
    ViewPager viewPager;
    TextView colorText;
    EasyTextView commitButton;
    /**
     * Page image URLs; in mode 0 index i pairs with colors[i], in mode 1 with
     * product.relationproducts[i].
     */
    private ArrayList<String> imageUrls;
    /**
     * Color names in the key order of itemsByColor; filled only in mode 0 and left empty in mode
     * 1.
     */
    ArrayList<String> colors;
    protected MagicProductActivity activity;
    /**
     * Presenter taken from the host activity in onAttach; onCreate and isUnavailable depend on it.
     */
    protected MagicPageView coordinator;
    private LinkedHashMap<String, ArrayList<ProductItem>> itemsByColor; // 按颜色分组，对应的item列表
    /**
     * Page the pager opened on; stays -1 until onCreateView sets it, and the commit button is
     * shown only while the pager is back on this page.
     */
    int currentPosition = -1;

    /**
     * Presenter 4 of the coordinator cast to ColorSizeSelector; set only when the arguments carry
     * a product.
     */
    ColorSizeSelector productData;
    
    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 18184, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        
        // The host must be a MagicProductActivity, or this cast throws ClassCastException.
        // onAttach runs before onCreate, so coordinator is ready when onCreate asks it for the
        // color presenter.
        activity = (MagicProductActivity)context;
        
        //初始化Presenter
        coordinator = activity.getPresenter();
    }
    
    /**
     * Builds a mode 1 dialog: the product and the chosen related product go into the arguments, so
     * they are restored if the fragment is re-created.
     */
    public static MagicImageDialogFragment createWithInfo(Product product,BaseProductInfo baseProductInfo){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{product, 1, baseProductInfo}, null, changeQuickRedirect, true, 18185, new Class[]{Product.class, Integer.TYPE, BaseProductInfo.class}, MagicImageDialogFragment.class);
        if (result.isSupported) {
            return (MagicImageDialogFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", product);
        bundle.putSerializable("baseProductInfo", baseProductInfo);
        bundle.putInt("tag",1);
        MagicImageDialogFragment fragment = new MagicImageDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Builds a mode 0 dialog holding the product and the selected item; the pager opens on that
     * item's color.
     */
    public static MagicImageDialogFragment createWithItem(Product product,ProductItem productItem){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{product, 0, productItem}, null, changeQuickRedirect, true, 18186, new Class[]{Product.class, Integer.TYPE, ProductItem.class}, MagicImageDialogFragment.class);
        if (result.isSupported) {
            return (MagicImageDialogFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", product);
        bundle.putSerializable("productItem", productItem);
        bundle.putInt("tag",0);
        MagicImageDialogFragment fragment = new MagicImageDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    public void onCreate(@Nullable  Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18187, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        } else {
            super.onCreate(savedInstanceState);
            // No-frame Holo Light style; onCreateView then widens the window to fill the screen.
            setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
            Bundle bundle = getArguments();
            if (bundle != null) {
                product= (Product) bundle.getSerializable("product");
                baseProductInfo= (BaseProductInfo) bundle.getSerializable("baseProductInfo");
                // Only the keys written by the chosen factory are present, so the object of the
                // other mode stays null.
                productItem= (ProductItem) bundle.getSerializable("productItem");
                tag=bundle.getInt("tag");
            }
            // Without a product, itemsByColor stays null and mode 0 shows no pages.
            if (product != null) {
                productData = (ColorSizeSelector) coordinator.getItemPresenter(4);
                itemsByColor = productData.colorItems;
            }
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
        }
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.dangdang.buy2.magicproduct.dialog.MagicImageDialogFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 18188, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.magicproduct.dialog.MagicImageDialogFragment");
            return view;
        } else {
            // The title feature has to be requested before the dialog's content is set, which is
            // why this comes ahead of the inflate below.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置无标题栏的style
            getDialog().setCanceledOnTouchOutside(true);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            }
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
            p.gravity = Gravity.CENTER;
            // Only a host that implements ClickListenerBinder receives the presenter's click
            // listener; other hosts are left unchanged.
            if (ClickListenerBinder.class.isAssignableFrom(activity.getClass())) {
                ClickListenerBinder clickBindable = (ClickListenerBinder) activity;
                clickBindable.setClickListener(coordinator.getClickListener());
            }
            p.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度填充屏幕
            p.height = WindowManager.LayoutParams.MATCH_PARENT;//高度填充屏幕
            window.setAttributes(p); //设置生效
            // loadImageData has to run before the adapter is built below, because the adapter
            // takes the imageUrls list that it creates.
            contentView = inflater.inflate(R.layout.dialog_magic_product_image, container);
            loadImageData();
            // A second replaceable block binds the views, sets up the pager and installs the page
            // listener; when a replacement handles it, none of that runs here.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18190, new Class[0], Void.TYPE).isSupported) {
                backView= (EasyTextView) contentView.findViewById(R.id.etv_back);
                backView.setOnClickListener(this);
                viewPager=(ViewPager)contentView.findViewById(R.id.vp_product_image);
                viewPager.setOnClickListener(this);
                colorText=(TextView)contentView.findViewById(R.id.tv_color);

                contentView.findViewById(R.id.rl_image).setOnClickListener(this);
                commitButton = (EasyTextView) contentView.findViewById(R.id.etv_commit);

                // The adapter keeps this same imageUrls list, so its page count equals the number
                // of URLs.
                ViewPagerAdapter adapter=new ViewPagerAdapter(imageUrls);
                viewPager.setAdapter(adapter);
                switch (tag){
                    case 0:
                        if(productItem!=null && colors!=null && colors.size()>0){
                            // Opens on the page of the item's color. Example: colors [red, blue,
                            // black] and item color blue give page 1 and the label blue.
                            viewPager.setCurrentItem(colors.indexOf(productItem.color));
                            colorText.setText(colors.get(viewPager.getCurrentItem()));
                        }
                        break;
                    case 1:
                        if(baseProductInfo!=null && baseProductInfo.image_l_url!=null && imageUrls!=null && imageUrls.size()>0){
                            // Opens on the page whose URL equals the passed product's large image
                            // URL, and the label takes that product's name.
                            viewPager.setCurrentItem(imageUrls.indexOf(baseProductInfo.image_l_url));
                            colorText.setText(baseProductInfo.name);
                        }
                        break;
                }
                // Recorded after setCurrentItem, so it holds the opening page rather than 0.
                currentPosition = viewPager.getCurrentItem();
                viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {}

                    @Override
                    public void onPageSelected(int position) {
                        NBSActionInstrumentation.onPageSelectedEnter(position, this);
                        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 18197, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                            NBSActionInstrumentation.onPageSelectedExit();
                            return;
                        }
                        // Mode 0 labels with the color at the page index, mode 1 with the related
                        // product's name. These line up because loadImageData built imageUrls from
                        // relationproducts in the same order.
                        switch (tag){
                            case 0:
                                colorText.setText(colors.get(viewPager.getCurrentItem()));
                                break;
                            case 1:
                                colorText.setText(product.relationproducts.get(viewPager.getCurrentItem()).name);
                                break;
                        }

                        // Example: opened on page 1, swiping to page 2 hides the commit button and
                        // swiping back to page 1 shows it again.
                        if (currentPosition == viewPager.getCurrentItem()) {
                            ViewUtils.setVisibility(commitButton, View.VISIBLE);
                        } else {
                            ViewUtils.setVisibility(commitButton, View.GONE);
                        }
                        NBSActionInstrumentation.onPageSelectedExit();
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {}
                });
            }
            View view = contentView;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.magicproduct.dialog.MagicImageDialogFragment");
            return view;
        }
    }
    /**
     * Rebuilds imageUrls and colors from scratch on each call; when the source data is null or
     * empty it returns with both lists empty and the pager gets zero pages.
     */
    private void loadImageData(){
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18189, new Class[0], Void.TYPE).isSupported) {
            imageUrls=new ArrayList<>();
            colors=new ArrayList<>();
            switch (tag){
                case 0:
                    if(itemsByColor==null||itemsByColor.size()==0){
                        return;
                    }
                    // Keys come in the LinkedHashMap's insertion order, so pages follow the color
                    // order of itemsByColor. Each color shows its first item's image: the large
                    // URL itemImgLUrl unless it is the empty string, else itemImgUrl.
                    for(String color:itemsByColor.keySet()){
                        if (itemsByColor.get(color).get(0).itemImgLUrl.equals("")){
                            imageUrls.add(itemsByColor.get(color).get(0).itemImgUrl);
                        }else {
                            imageUrls.add(itemsByColor.get(color).get(0).itemImgLUrl);
                        }
                        colors.add(color);
                    }
                    break;
                case 1:
                    if(product.relationproducts==null || product.relationproducts.size()==0){
                        return;
                    }
                    // One page per related product, in list order, using its large image URL;
                    // colors stays empty in this mode.
                    for(BaseProductInfo info:product.relationproducts){
                        imageUrls.add(info.image_l_url);
                    }
                    break;
            }
        }
    }
    /**
     * Pager adapter with one ImageView page per URL; the object it hands the pager for each page
     * is the view itself.
     */
    class ViewPagerAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /** The dialog that owns this adapter; ImageDialogClickListener reads its state. */
        final MagicImageDialogFragment fragment = MagicImageDialogFragment.this;
        /**
         * The constructor replaces this with the caller's list itself, not a copy.
         */
        private ArrayList<String> images=new ArrayList<String>();
        public ViewPagerAdapter(ArrayList<String> images) {
            this.images=images;
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18198, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Zero when the source data was missing, giving an empty pager.
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the added view as the page
            // key.
            return view == object;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.proxy(new Object[]{container, position, object}, this, changeQuickRedirect, false, 18199, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            // Positions inside the list hold ImageViews, whose bitmap is cleared before removal;
            // any other position is treated as a ViewPageLastView.
            if (position < images.size()) {
                ImageView imageView = (ImageView)object;
                imageView.setImageBitmap(null);
                container.removeView(imageView);
            } else {
                container.removeView((ViewPageLastView)object);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{container, position}, this, changeQuickRedirect, false, 18200, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            String url = images.get(position);
            // Pages are created with the host activity as context, so this runs only while
            // activity is still set.
            ImageView view = new ImageView(activity);
            
            // A null or empty URL leaves a blank ImageView in place, so page indexes still match
            // the lists.
            if (url != null && !url.equals("")) {
                ImageLoader.getInstance().load(activity, url, view);
            }
            
            container.addView(view);
            // Each page gets its own listener built around this adapter.
            view.setOnClickListener(new ImageDialogClickListener(this));
            return view;
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            if (PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 18201, new Class[]{DataSetObserver.class}, Void.TYPE).isSupported) {
                return;
            }
            // A null observer is ignored instead of being passed to the superclass.
            if (observer != null) {
               super.unregisterDataSetObserver(observer);
            }
        }
    }
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18191, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Once the host or presenter data is gone, clicks do nothing; both tracking exit calls
        // still run on this path, as on every return.
        if(isUnavailable()){
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        // The backdrop rl_image and the back view dismiss; the pager's own click is registered but
        // takes no action here.
        if (id == R.id.rl_image||id==R.id.etv_back){
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18192, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // activity is cleared before super.onDestroy; dismissIfVisible does not read it.
        activity = null;
        super.onDestroy();
        dismissIfVisible();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 18193, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);
        // Runs after the state is saved, which is why dismissIfVisible uses
        // dismissAllowingStateLoss; a plain dismiss would throw at this point.
        dismissIfVisible();
    }

    private void dismissIfVisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18194, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only a visible dialog is dismissed; state loss is allowed because this also runs after
        // onSaveInstanceState.
        if (isVisible()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        if (PatchProxy.proxy(new Object[]{fm, tag}, this, changeQuickRedirect, false, 18195, new Class[]{FragmentManager.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception from super.show, such as the IllegalStateException raised when the
        // manager's state is already saved, is swallowed and the dialog is simply not shown.
        try {
            super.show(fm, tag);
        } catch (Exception ignored) {}
    }

    /**
     * 检查数据可用性
     *
     * @return true表示已经释放内存了 不需要做刷新操作
     */
    public final boolean isUnavailable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18196, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True when the presenter is missing, the host activity is gone or finishing, or the
        // presenter has no product or no magic product; onClick stops on true.
        return coordinator == null || getActivity() == null || getActivity().isFinishing()
                || coordinator == null || coordinator.getProduct() == null
                || coordinator.getMagicProduct() == null;
    }

    /**
     * This and the lifecycle callbacks below only forward to the superclass and report to the
     * performance and analytics agents; they change no dialog state.
     */
    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this ,hidden);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.magicproduct.dialog.MagicImageDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.magicproduct.dialog.MagicImageDialogFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.magicproduct.dialog.MagicImageDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.magicproduct.dialog.MagicImageDialogFragment");
    }
    
    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
    
    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }


}
