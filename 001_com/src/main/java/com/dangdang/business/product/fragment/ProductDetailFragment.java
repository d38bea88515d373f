/*
 * Product detail tab. Once the view exists and the tab is visible, loadData builds a
 * ProductDetailPresenter and requests the detail. It then configures the menu and customer-service
 * entries from the MagicPageView data source, which setDataSource must supply first. The
 * presenter's callback reaches onDetailLoaded, which rebuilds the adapter list as a blank head,
 * the detail floors linked to their neighbours and a bottom footer. It then builds the
 * quick-navigation menu on the shared MagicProduct. The menu dialog, back-to-top and talk actions
 * read the same recyclerView, adapter and magicProduct state that loading fills in.
 */
package com.dangdang.business.product.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dangdang.business.product.R;
import com.dangdang.business.product.adapter.ProductDetailAdapter;
import com.dangdang.business.product.detail.ProductDetailCallbacks;
import com.dangdang.business.product.detail2.ProductDetailPresenter;
import com.dangdang.business.product.model.BaseProductDetailBean;
import com.dangdang.business.product.model.ProductDetailBean;
import com.dangdang.business.product.viewholder.ProductVideoVH;
import com.dangdang.buy2.magicproduct.fragment.MagicMenuDialogFragment;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.buy2.magicproduct.player.ProductDetailView;
import com.dangdang.buy2.magicproduct.widget.MagicRecyclerView;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ProductDetailFragment extends AbstractProductFragment implements ProductDetailCallbacks.DetailBeanCallback {
    /*===================================================================---- 常量和变量 ----========================================================*/
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String menuTag;
    /**
     * One listener instance is shared by the back-to-top, menu and talk views.
     */
    private View.OnClickListener clickListener;

    MagicRecyclerView recyclerView;
    ProductDetailAdapter adapter;
    LinearLayout talkLayout;
    TextView talkText;
    protected boolean loaded;
    private ProgressBar progressBar;
    private TextView emptyView;
    MagicProduct magicProduct;
    protected ProductDetailView menuHelper;
    private Product product;
    private LinearLayout backTopLayout;
    /**
     * Replaced with a fresh ProductDetailPresenter on each load.
     */
    ProductDetailCallbacks.DetailMenuCallback detailPresenter;


    private View tv_loading;
    /**
     * Time in milliseconds of the last click isFastClick let through; 0 until the first.
     */
    private long lastClickTime;
    private boolean refresh;
    private View menuLayout;
    private String customerServiceType;
    /**
     * Must be set through setDataSource before loadData runs, because loadData reads product data
     * from it without a null check.
     */
    protected MagicPageView dataSource;


    /*===================================================================---- 函数 ----========================================================*/
    public ProductDetailFragment() {
        this.loaded = false;
        this.customerServiceType = "0";
        this.menuTag = "MENU";
        this.clickListener = new ProductDetailClickListener(this);
    }

    // 弹出快速导航菜单
    void showMenuDialog() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2121, new Class[0], Void.TYPE).isSupported) {
            FragmentManager fragmentManager = getFragmentManager();
            // Without a fragment manager or a menu built by onDetailLoaded, there is nothing to
            // show.
            if (fragmentManager == null || this.magicProduct.detailMenu == null) {
                return;
            }
            // Copies the talk entry's current state into the menu so the dialog can show the same
            // customer-service label.
            this.magicProduct.detailMenu.isShowTalk = this.talkLayout.getVisibility() == View.VISIBLE;
            this.magicProduct.detailMenu.talkStr = this.talkText.getText().toString();
            LinearLayoutManager layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // The last fully visible row decides which section the menu highlights; -1 when no
                // row is fully shown, which findMenuIndex turns into entry 0 unless a menu index
                // is empty.
                int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                this.magicProduct.detailMenu.curSelect = this.detailPresenter.findMenuIndex(this.adapter.getData(), lastVisiblePosition, this.magicProduct.detailMenu.items);
            }
            MagicMenuDialogFragment menuDialog = MagicMenuDialogFragment.newInstance(this.magicProduct.detailMenu);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Any earlier dialog under the MENU tag is removed in the same transaction, so only
            // one stays attached.
            Fragment oldMenu = fragmentManager.findFragmentByTag("MENU");
            menuDialog.setListener(new AnchorScrollListener(this));
            if (oldMenu != null) {
                transaction.remove(oldMenu);
            }
            // The back-stack entry lets the back key close the dialog; commitAllowingStateLoss
            // does not throw if state was already saved, but the change can be lost on restore.
            transaction.addToBackStack(null);
            transaction.add(R.id.rl_detail_root, menuDialog, "MENU").commitAllowingStateLoss();
        }
    }

    // 客服入口点击
    void openTalk() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2123, new Class[0], Void.TYPE).isSupported) {
            // Marks a pending event on the product, then starts the customer-service contact
            // through the page's adapter helper.
            this.dataSource.getMagicProduct().setPendEvent(43);
            this.dataSource.getAdapterHelper().contactCustomerService();
        }
    }

    // 回到顶部
    void backToTop() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2122, new Class[0], Void.TYPE).isSupported) {
            // Resets the menu highlight so a later menu opens on the first entry.
            if (this.magicProduct.detailMenu != null) {
                this.magicProduct.detailMenu.curSelect = 0;
            }
            // Jumps to the top without animation.
            this.recyclerView.scrollToPosition(0);
        }
    }
    /*===================================================================---- overriding method ----========================================================*/

    @Override
    public final int getLayoutId() {
        return R.layout.product_fragment_product_detail;
    }

    @Override
    public final void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2114, new Class[0], Void.TYPE).isSupported) {
            // Each id must exist in product_fragment_product_detail; findView casts to whatever
            // field type receives it.
            this.talkLayout =findView(R.id.ll_talk);
            this.talkText = findView(R.id.tv_talk_tag);
            this.backTopLayout = findView(R.id.ll_back_top);
            this.tv_loading = findView(R.id.tv_loading);
            this.menuLayout = findView(R.id.ll_menu);
            this.progressBar =findView(R.id.pro_product);
            this.emptyView =findView(R.id.empty_view);


             this.recyclerView =findView(R.id.rv_product_detail);
            // mContext was set in onAttach; showMenuDialog later casts this manager back to
            // LinearLayoutManager.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            this.recyclerView.setLayoutManager(linearLayoutManager);
        }
    }

    @Override
    public final void bindListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2116, new Class[0], Void.TYPE).isSupported) {
            // The talk entry gets its listener in loadData instead, and only when it is shown.
            this.backTopLayout.setOnClickListener(this.clickListener);
            this.menuLayout.setOnClickListener(this.clickListener);

        }
    }

    @Override
    public final void loadData() {
        // Proceeds only when the view exists and the tab is visible, so whichever of
        // onActivityCreated or setUserVisibleHint(true) arrives second does the load. If patch
        // slot 2117 takes over, the flags keep their values.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2117, new Class[0], Void.TYPE).isSupported && this.viewCreated && this.userVisible) {



            // Patch slot 2115 can replace the load itself; the flags below are still cleared.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2115, new Class[0], Void.TYPE).isSupported) {
                this.detailPresenter = new ProductDetailPresenter(this);
                this.product = this.dataSource.getProduct();
                this.magicProduct = this.dataSource.getMagicProduct();
                // Concatenation with an empty string gives the service type's text form, for
                // example 1 becomes "1", for the comparisons below.
                this.customerServiceType = "" + this.dataSource.getMagicProduct().costomerServiceType;
                this.detailPresenter.openProduct(this.mContext, this.product, this.customerServiceType);
                this.adapter = new ProductDetailAdapter(new ProductDetailListener(this));
                // Only book products show the quick-navigation menu button; a null magicProduct
                // hides it.
                if (this.magicProduct == null || !this.magicProduct.isBook) {
                    this.menuLayout.setVisibility(View.GONE);
                } else {
                    this.menuLayout.setVisibility(View.VISIBLE);

                }
                this.recyclerView.setAdapter(this.adapter);
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2119, new Class[0], Void.TYPE).isSupported) {
                    // "0" hides the talk entry, "1" labels it 智能客服, and any other value labels it
                    // 在线客服; the listener is attached only when the entry is shown.
                    if (TextUtils.equals(this.customerServiceType, "0")) {
                        ViewUtils.setVisibility(this.talkLayout,  View.GONE);
                    } else {
                        String str;
                        ViewUtils.setVisibility(this.talkLayout, View.VISIBLE);
                        if (TextUtils.equals(this.customerServiceType, "1")) {
                            str = "智能客服";
                        } else {
                            str = "在线客服";
                        }
                        this.talkText.setText(str);
                        this.talkLayout.setOnClickListener(this.clickListener);
                    }
                }
            }
            // Clearing both flags makes this a one-time load: another load needs a new
            // onViewCreated and a new visible hint.
            this.viewCreated = false;
            this.userVisible = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!PatchProxy.proxy(new Object[]{ isVisibleToUser? (byte)1:(byte)0}, this, changeQuickRedirect, false, 2118, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // This runs AbstractProductFragment's version, which already records visibility and
            // calls loadData. The second call below then finds the flags cleared if the first one
            // loaded, yet userVisible is left true again.
            super.setUserVisibleHint(isVisibleToUser);
            if (isVisibleToUser) {
                this.userVisible = true;
                loadData();
            } else {
                this.userVisible = false;
            }
        }
    }

    /**
     * Returns true when less than 500 ms have passed since the last accepted click; only a false
     * result moves lastClickTime. Example: after a click accepted at 1000, a call at 1300 gives
     * true and keeps 1000, and a call at 1600 gives false and records 1600. A zero gap also counts
     * as not fast, and Math.abs treats a clock stepping back like a forward gap.
     */
    public final boolean isFastClick() {
        boolean z = true;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2120, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            z=(Boolean)proxy.result;
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            long abs = Math.abs(currentTimeMillis - this.lastClickTime);
            if (0 >= abs || abs >= 500) {
                z = false;
                this.lastClickTime = currentTimeMillis;
            }
        }
        return z;
    }

    public final void markRefreshPending() {
        this.refresh = true;
    }

    public final void setDataSource( MagicPageView magicPageView) {
        if (!PatchProxy.proxy(new Object[]{magicPageView}, this, changeQuickRedirect, false, 2124, new Class[]{MagicPageView.class}, Void.TYPE).isSupported) {
            this.dataSource = magicPageView;
            // A null source leaves menuHelper at its previous value.
            if (magicPageView != null) {
                this.menuHelper = magicPageView.getDetailView();
            }
        }
    }


    public static ProductDetailFragment newInstance() {
        // Static patch slot 2125, so no instance is passed to PatchProxy.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2125, new Class[0], ProductDetailFragment.class);
        ProductDetailFragment productDetailFragment;
        if (proxy.isSupported) {
            productDetailFragment= (ProductDetailFragment)proxy.result;
        } else {
            productDetailFragment = new ProductDetailFragment();
        }

        return productDetailFragment;
    }

    @Override
    public final void onDetailLoaded(ProductDetailBean productDetailBean) {
        if (!PatchProxy.proxy(new Object[]{productDetailBean}, this, changeQuickRedirect, false, 2126, new Class[]{ProductDetailBean.class}, Void.TYPE).isSupported) {
            this.recyclerView.setVisibility(View.VISIBLE);
            // The list is rebuilt from scratch on each reply, giving position 0 to the blank head,
            // 1 to n to the floors and n+1 to the footer; findMenuIndex works on these same
            // positions.
            this.adapter.clear();
            // 页头顶部空白区域

            BaseProductDetailBean blankhead = new BaseProductDetailBean();
            blankhead.floor_type = "detail_blank_head";
            this.adapter.addItem(blankhead);


            String previousFloorType = "";
            // A null bean, a null detail list or an empty list shows one detail_empty floor
            // between head and footer.
            if (productDetailBean == null || productDetailBean.detail == null || productDetailBean.detail.size() <= 0) {
                BaseProductDetailBean empty = new BaseProductDetailBean();
                empty.floor_type = "detail_empty";
                this.adapter.addItem(empty);

            } else {
                for (int i = 0; i < productDetailBean.detail.size(); i++) {
                    String floorType = productDetailBean.detail.get(i).floor_type;
                    // 记录上一个楼层类型
                    productDetailBean.detail.get(i).lastFloorType = previousFloorType;
                    this.adapter.addItem(productDetailBean.detail.get(i));
                    // nextFloorType is set only when a next floor exists, so the last floor keeps
                    // whatever the parsed bean held. Example: floors A, B, C get last/next of
                    // ""/B, A/C and B/unset.
                    if (i + 1 < productDetailBean.detail.size()) {
                        productDetailBean.detail.get(i).nextFloorType = productDetailBean.detail.get(i + 1).floor_type;
                    }
                    //把值换成当前
                    previousFloorType = floorType;
                }
            }

            // 底部推荐文字Item
            ProductDetailBean.DetailBean detailBean = new ProductDetailBean.DetailBean();
            detailBean.floor_type = "detail_bottom";
            detailBean.content = "上拉查看推荐商品";
            this.adapter.addItem(detailBean);

            // 适配器进行数据刷新
            this.adapter.notifyDataSetChanged();
            // 快捷导航
            if (productDetailBean != null) {
                // buildMenu returns an existing menu unchanged, so the menu comes from the first
                // reply's menu beans; magicProduct must be non-null here.
                this.magicProduct.detailMenu = this.detailPresenter.buildMenu(this.magicProduct.detailMenu, productDetailBean.menu);
            }
        }
    }

    public final void refreshVideoItems() {
        // Rebinds each detail_video floor whose holder is currently attached; off-screen positions
        // return null and are skipped.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2127, new Class[0], Void.TYPE).isSupported) {
            List<BaseProductDetailBean> beans = this.adapter.getData();
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i) instanceof ProductDetailBean.DetailBean) {
                    ProductDetailBean.DetailBean detailBean = (ProductDetailBean.DetailBean) beans.get(i);
                    if ("detail_video".equals(detailBean.floor_type)) {
                        // The cast relies on detail_video positions being bound to ProductVideoVH
                        // holders.
                        ProductVideoVH productVideoVH = (ProductVideoVH)
                                this.recyclerView.findViewHolderForAdapterPosition(i);
                        // When patch slot 2195 on the holder claims the call, bind is not invoked
                        // from here.
                        if (!(productVideoVH == null || PatchProxy.proxy(new Object[]{detailBean}, productVideoVH, ProductVideoVH.changeQuickRedirect, false, 2195, new Class[]{BaseProductDetailBean.class}, Void.TYPE).isSupported)) {
                            productVideoVH.bind(detailBean);
                        }
                    }
                }
            }
        }
    }
}
