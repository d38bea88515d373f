/*
 * Runs the gift pack part of a checkout dialog, whose pages are child fragments added into a
 * container of an inflated root layout. getContentView inflates that layout and finds the
 * container and a big-image view. It also builds currectGiftPackEntity from the order's gift
 * package in the presenter and reads the "giftpack" option list from the adapter bundle.
 * bindContentView creates a GiftPackController and shows the page named by pageIndex, while
 * setEnterPage switches pages at once. Each of the four page fragments reaches the controller
 * through bindLogic, and the prepared state is exposed through getCurrectGiftPackEntity and
 * getGiftList. showBigImage opens the big-image view that a click hides, and back removes the
 * topmost child fragment while more than one is shown.
 */
package com.dangdang.buy2.checkout.checkoutdialog.dialogadapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.callback2.GiftPackController;
import com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutEditCardFragment;
import com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutGiftPackFragment;
import com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutGreenPackPreviewFragment;
import com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSelectGiftPackFragment;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CurrectGiftPackEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftPackageListEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.OrdersEntity;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

/**
 * <p>
 * pageIndex传入到adapter
 */
@NBSInstrumented
public class CheckoutGiftPackAdapter extends CheckoutDialogBaseAdapter implements View.OnClickListener {

    /**
     * Handle passed to every PatchProxy.proxy call below; whenever the proxy reports a call as
     * supported, that method returns the proxy result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Controller shared with the page fragments through bindLogic; replaced on each
     * bindContentView.
     */
    GiftPackController mGiftPackVM;

    /**
     * Gift pack options read from the adapter bundle under the key "giftpack"; null until initData
     * reads them.
     */
    private ArrayList<GiftPackageListEntity> giftList;
    /**
     * Current package and greeting card choice built by initData; stays null when the presenter,
     * the list model or its gift package is missing.
     */
    private CurrectGiftPackEntity currectGiftPackEntity;
    private GiftPackageListEntity giftPackageListEntity;
    /**
     * Gift package of this order, taken from the presenter's list model at getPosition().
     */
    private OrdersEntity.GiftPackageEntity oGiftPackageEntity;
    private View view;
    private Context mContext;
    /**
     * checkGiftPackRootView is the container that page fragments are added to; ilBigImage is the
     * big-image view, holding ivBigImage.
     */
    private View checkGiftPackRootView, ilBigImage;
    private ImageView ivBigImage;
    /**
     * Fragment tags are these constants' string values, so look pages up through the constants.
     */
    public static final String GIFT_PACK = "GIFT_PACK";
    public static final String SELECT_GIFT_PACK = "SELECT_GIFT_PACK";
    public static final String EDIT_GIFT_CARD = "EDIT_GIFT_CARD";
    public static final String PREVIEW_BIG_IMAGE = "PREVIEW_BAG_IMAGE"; // 预览大图
    private String pageIndex = GIFT_PACK;
    /**
     * Set by switchPageFragment; while it is still null, onKey does not consume back.
     */
    private FragmentManager manager;


    public interface IBindLogic {

        GiftPackController bind();
    }

    /**
     * Creates the controller if none exists yet, so fragments always get a non-null one, and
     * returns the same instance until bindContentView replaces it.
     */
    private IBindLogic bindLogic = new IBindLogic() {
        @Override
        public GiftPackController bind() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8075,
                    new Class[0], GiftPackController.class);
            if(result.isSupported){
                return (GiftPackController) result.result;
            }
            if (mGiftPackVM == null) {
                mGiftPackVM = new GiftPackController(CheckoutGiftPackAdapter.this);
            }
            return mGiftPackVM;
        }
    };


    public CheckoutGiftPackAdapter(CheckoutContract.Presenter<CheckoutListModel> presenter, int position) {
        super(presenter, position);
    }

    @Override
    public View getContentView(Context context, ViewGroup parentView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context,parentView}, this, changeQuickRedirect, false,
                8063, new Class[]{Context.class, ViewGroup.class}, View.class);
        if(result.isSupported){
            return (View) result.result;
        }
        // Kept for the ImageLoader call in showBigImage.
        mContext = context;
        // Inflated against the parent for layout parameters but not attached here.
        view = LayoutInflater.from(context).inflate(R.layout.check_dialog_gift_pack_root_view, parentView, false);
        // initView must run before initEvent, which sets listeners on the views it finds.
        initView();
        //初始化数据
        initData();
        initEvent();
        return view;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Two sources fill the package: when the order already names a package, the order's own
        // values are used; otherwise the first bundle entry gives image, id, name and price, while
        // the selection flag, green package url and tips still come from the order. The greeting
        // card fields then come from the order in both cases.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8064, new Class[0], void.class).isSupported){
            return;
        }
        // Leaves currectGiftPackEntity as it was, null on the first run, when presenter, list
        // model or its gift package is missing.
        if (getPresenter() == null || getPresenter().getListModel(getPosition()) == null || getPresenter().getListModel(getPosition()).getProductOrder().getGiftPackage() == null) {
            return;
        }
        currectGiftPackEntity = new CurrectGiftPackEntity();
        oGiftPackageEntity = getPresenter().getListModel(getPosition()).getProductOrder().getGiftPackage();
        if(!TextUtils.isEmpty(oGiftPackageEntity.getGiftPackageName())){
            giftList = (ArrayList<GiftPackageListEntity>) getBundle()
                    .getSerializable("giftpack");
            currectGiftPackEntity.setIsSelectGiftPackage(oGiftPackageEntity.isSelectGiftPackage())
            .setBigImageUrl(oGiftPackageEntity.getPackageBigImageUrl())
                    .setPackageTypeId("" + oGiftPackageEntity.getGiftPackageTypeId())
                    .setPackageName(oGiftPackageEntity.getGiftPackageName())
                    .setPackagePrice(oGiftPackageEntity.getGiftPackagePrice())
                    .setLittleImageUrl(oGiftPackageEntity.getPackageLittleImageUrl());
            currectGiftPackEntity.setGreenPackageUrl(oGiftPackageEntity.getGreenPackageUrl());
            currectGiftPackEntity.setPackageTips(oGiftPackageEntity.getPackageTips());
        }else {
            //包装名称为空时取列表第一项
            Bundle bundle = getBundle();
            // Without a bundle or with an empty list, returns before the greeting card fields are
            // copied, so the new entity keeps only its defaults.
            if (bundle == null) return;
            giftList = (ArrayList<GiftPackageListEntity>) bundle
                    .getSerializable("giftpack");
            if (giftList == null || giftList.size() <= 0) return;
        // E.g. for options [A, B], A's id, name, price and images become the current package.
        giftPackageListEntity = giftList.get(0);
        if (giftPackageListEntity != null) {
        currectGiftPackEntity.setIsSelectGiftPackage(oGiftPackageEntity.isSelectGiftPackage())
                .setBigImageUrl(giftPackageListEntity.getBigImageUrl())
                .setPackageTypeId("" + giftPackageListEntity.getPackageId())
                .setPackageName(giftPackageListEntity.getPackageName())
                .setPackagePrice(giftPackageListEntity.getPackagePrice())
                .setLittleImageUrl(giftPackageListEntity.getLittleImageUrl());
        currectGiftPackEntity.setGreenPackageUrl(oGiftPackageEntity.getGreenPackageUrl());
        currectGiftPackEntity.setPackageTips(oGiftPackageEntity.getPackageTips());
        }
        }
        if (oGiftPackageEntity.isSelectGreetingCard()) {
            currectGiftPackEntity.setIsSelectGreetingCard(true);
        } else {
            currectGiftPackEntity.setIsSelectGreetingCard(false);
        }
        // Greeting card values and the order sequence id are copied whichever branch filled the
        // package.
        currectGiftPackEntity
                .setCardLittleImageUrl(oGiftPackageEntity.getCardLittleImageUrl())
                .setGreetingCardPrice(oGiftPackageEntity.getGreetingCardPrice())
                .setGreetingCardMessage(oGiftPackageEntity.getGreetingCardMessage())
                .setGreetingCardReceiver(oGiftPackageEntity.getGreetingCardReceiver())
                .setGreetingCardSender(oGiftPackageEntity.getGreetingCardSender())
                .setCardBigImageUrl(oGiftPackageEntity.getCardBigImageUrl())
                .setOrderSeqId(oGiftPackageEntity.getOrderSequenceId());
    }

    private void initEvent() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8065, new Class[0], void.class).isSupported){
            return;
        }
        // Only a click on the big-image view has an effect in onClick; the container's listener
        // just takes its clicks.
        ilBigImage.setOnClickListener(this);
        checkGiftPackRootView.setOnClickListener(this);
    }

    private void initView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8066, new Class[0], void.class).isSupported){
            return;
        }
        checkGiftPackRootView = view.findViewById(R.id.check_gift_pack_root_view);
        ilBigImage = view.findViewById(R.id.il_big_image);
        ivBigImage = (ImageView) ilBigImage.findViewById(R.id.iv_big_image);
    }

    /**
     * Unlike bindContentView, this switches the page right away; a null or empty index is only
     * stored.
     */
    public void setEnterPage(String index) {
        if(PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 8067, new Class[]{String.class},
                void.class).isSupported){
            return;
        }
        this.pageIndex = index;
        if (!CommonUtils.isEmptyString(pageIndex)) {
            switchPageFragment(pageIndex);
        }

    }

    @Override
    public void bindContentView(View contentView) {
        if(PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 8068, new Class[]{View.class},
                void.class).isSupported){
            return;
        }
        // A new controller on every bind; fragments built after this share it.
        mGiftPackVM = new GiftPackController(this);
        if (!CommonUtils.isEmptyString(pageIndex)) {
            switchPageFragment(pageIndex);
        }
    }

    /**
     * Maps four known tags to four page fragments; any other tag returns with nothing changed. A
     * fragment already holding the same tag is removed in the same transaction, so each page
     * appears at most once in the container.
     */
    public void switchPageFragment(String page) {
        if(PatchProxy.proxy(new Object[]{page}, this, changeQuickRedirect, false, 8069, new Class[]{String.class},
                void.class).isSupported){
            return;
        }
        NormalFragment dialogFragment = null;
        switch (page) {
            case GIFT_PACK:

                dialogFragment = CheckoutGiftPackFragment.newInstance().setBindLogic(bindLogic);

                break;
            case SELECT_GIFT_PACK:

                dialogFragment = CheckoutSelectGiftPackFragment.newInstance().setBindLogic(bindLogic);

                break;
            case EDIT_GIFT_CARD:

                dialogFragment = CheckoutEditCardFragment.newInstance().setBindLogic(bindLogic);
                break;
            case PREVIEW_BIG_IMAGE:
                dialogFragment = CheckoutGreenPackPreviewFragment.newInstance().setBindLogic(bindLogic);
                break;
        }

        if (dialogFragment == null) return;
        // Kept so onKey can inspect the shown pages.
        manager = getDialogFragment().getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment localfrag = manager.findFragmentByTag(page);
        if(localfrag!=null){
            transaction.remove(localfrag);
        }
        transaction.add(R.id.check_gift_pack_root_view, dialogFragment, page);
        // Committing while allowing state loss lets the switch run after the host has saved its
        // state, but the change is then not kept if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * An unknown tag finds no fragment and commits an empty transaction.
     */
    public void removePage(String tag) {
        //移除当前页面
        if(PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 8070, new Class[]{String.class},
                void.class).isSupported){
            return;
        }
        FragmentTransaction localFragmentTransaction =  getDialogFragment().getChildFragmentManager()
                .beginTransaction();
        Fragment localFragment =  getDialogFragment().getChildFragmentManager().findFragmentByTag(tag);
        if (null != localFragment)
            localFragmentTransaction.remove(localFragment);
        localFragmentTransaction.commitAllowingStateLoss();
    }


    @Override
    public void onClick(View v) {
        // Enter and exit calls bracket the click; the exit call also runs on the early return so
        // each enter is matched.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8071, new Class[]{View.class},
                void.class).isSupported){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (v.getId() == R.id.il_big_image) {
            // Tapping the shown big image hides it again.
            ViewUtils.setVisibility(ilBigImage, View.GONE);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public CurrectGiftPackEntity getCurrectGiftPackEntity() {
        // Null until initData has built it.
        return currectGiftPackEntity;
    }

    public ArrayList<GiftPackageListEntity> getGiftList() {
        // Null until initData reads the bundle, and stays null when the bundle lacks "giftpack".
        return giftList;
    }

    public void onClose() {
        //关闭
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8072, new Class[0], void.class).isSupported){
            return;
        }
        closeDialog();
    }

    @Override
    public boolean isEnableBackgroundTouchClose() {
        // Touching outside the dialog closes it.
        return true;
    }

    /**
     * 展示大图
     */
    public void showBigImage(String url) {
        if(PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 8073, new Class[]{String.class},
                void.class).isSupported){
            return;
        }
        // Shows the view first, then loads the url into ivBigImage with the context saved in
        // getContentView, so getContentView must have run before this.
        ViewUtils.setVisibility(ilBigImage, View.VISIBLE);
        ImageLoader.getInstance().load(mContext, url, ivBigImage);
    }

    @Override
    public boolean onKey(int replyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{replyCode, event}, this, changeQuickRedirect, false, 8074,
                new Class[]{int.class, KeyEvent.class}, boolean.class);
        if(result.isSupported){
            return (Boolean) result.result;
        }
        // Back is consumed only when two or more child fragments exist: e.g. gift pack page plus
        // edit card page, the last entry is removed and true returned; with one page left, false
        // lets the dialog handle back.
        if (replyCode == KeyEvent.KEYCODE_BACK) {
            if (manager != null && manager.getFragments().size() > 1) {
                removePage(manager.getFragments().get(manager.getFragments().size() - 1).getTag());
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

}
