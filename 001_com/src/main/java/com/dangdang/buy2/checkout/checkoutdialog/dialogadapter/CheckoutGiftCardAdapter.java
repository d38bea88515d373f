/*
 * Runs the gift card part of a checkout dialog by swapping child fragments inside the dialog
 * fragment's R.id.rootView container. bindContentView creates a GiftCardController and shows the
 * page named by pageIndex. That page is the card list unless setEnterPage chose another.
 * switchPageFragment builds the list or bind fragment from the presenter's gift card model and
 * registers it with the controller as a dialog or page callback. It also replaces any fragment
 * with the same tag. Fragments reach the current controller through bindLogic, and the back key
 * removes the topmost child fragment while more than one is shown.
 */
package com.dangdang.buy2.checkout.checkoutdialog.dialogadapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.checkout.callback.CardContract;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.callback2.GiftCardController;
import com.dangdang.buy2.checkout.checkoutdialog.fragment.BindGiftCardFragment;
import com.dangdang.buy2.checkout.checkoutdialog.fragment.GiftCardListFragment;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftCardEntity;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 对话框的适配器
 */
public class CheckoutGiftCardAdapter extends CheckoutDialogBaseAdapter{

    /**
     * Handle passed to every PatchProxy.proxy call below; whenever the proxy reports a call as
     * supported, that method returns the proxy result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Child fragment manager of the dialog, set only once switchPageFragment gets past its null
     * checks; while it is still null, onKey does not consume back.
     */
    private FragmentManager manager;
    private FragmentTransaction transaction;
    GiftCardController vLogic;


    public static final String CARD_LIST = "CARD_LIST";
    public static final String CARD_BIND = "CARD_BIND";

      /**
       * Tag of the page that bindContentView opens; defaults to the card list.
       */
      private  String pageIndex=CARD_LIST;

    public interface IBindLogic {

        GiftCardController bind();
    }

    /**
     * Hands fragments the adapter's controller, creating one if none exists yet, so callers always
     * get a non-null controller; later calls return that instance until bindContentView replaces
     * it.
     */
    private IBindLogic bindLogic= new IBindLogic() {
        @Override
        public GiftCardController bind() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8062,
                    new Class[0], GiftCardController.class);
            if(result.isSupported){
              return (GiftCardController) result.result;
            }
            if(vLogic==null){
                vLogic=new GiftCardController(CheckoutGiftCardAdapter.this);
            }
            return vLogic;
        }
    };


    public CheckoutGiftCardAdapter(CheckoutContract.Presenter<CheckoutListModel> presenter, int position) {
        super(presenter,position);

    }

    /**
     * Only records the page; nothing is shown until bindContentView runs.
     */
    public void setEnterPage(String index){
        this.pageIndex=index;
    }

    @Override
       public View getContentView(Context context, ViewGroup parentView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context,parentView}, this, changeQuickRedirect, false, 8056,
                new Class[]{Context.class, ViewGroup.class}, View.class);
         if(result.isSupported){
            return (View) result.result;
        }
        View v = new View(context);
        return v;
    }

    @Override
    public void bindContentView(View contentView) {
        if(PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 8057, new Class[]{View.class},
                void.class).isSupported){
            return;
        }
        // A new controller on every bind; fragments built after this and later bindLogic calls
        // share this instance.
        vLogic = new GiftCardController(this);
        if(!CommonUtils.isEmptyString(pageIndex)){
            switchPageFragment(pageIndex);
        }
    }


    /**
     * Shows CARD_LIST or CARD_BIND; any other tag builds no fragment and leaves the dialog
     * unchanged. Before switching, main model, gift card, sub page and card list must all be
     * non-null, otherwise the dialog is closed instead.
     */
    public void switchPageFragment(String page) {
        if(PatchProxy.proxy(new Object[]{page}, this, changeQuickRedirect, false, 8058, new Class[]{String.class},
                void.class).isSupported){
            return;
        }
        NormalFragment dialogFragment = null;

        if (getPresenter().getMainModel() == null || getPresenter().getMainModel().getGiftCard() == null ||
                getPresenter().getMainModel().getGiftCard().getSubPage() == null ||
                getPresenter().getMainModel().getGiftCard().getSubPage().getCardList() == null) {
                //错误页面关闭
                onClose();
            return;
        }


            GiftCardEntity giftCardEntity = getPresenter().getMainModel().getGiftCard();
            switch (page) {

                case CARD_LIST:
                    //礼品卡列表页面
                    dialogFragment = GiftCardListFragment
                            .newInstance(vLogic.buildCardModels(giftCardEntity)).setBindLogic(bindLogic);
                    //绑定弹窗层调度器
                    vLogic.setDialogCallback((CardContract.CardView2) dialogFragment);

                    break;
                case CARD_BIND:
                    //礼品卡 绑定页
                    dialogFragment = BindGiftCardFragment.
                            newInstance(vLogic.buildBindModel(giftCardEntity)).setBindLogic(bindLogic);  //绑定礼品卡ui model
                    //绑定逻辑层调度器
                    vLogic.setPageCallback((CardContract.CardCallback) dialogFragment);
                    break;
            }
            if (dialogFragment == null) return;
            manager = getDialogFragment().getChildFragmentManager();
            manager.getBackStackEntryCount();
            transaction = manager.beginTransaction();
            // Removing a fragment with the same tag in the same transaction keeps at most one
            // instance per page, e.g. opening CARD_BIND twice replaces the old bind page instead
            // of stacking a second one.
            Fragment frag = manager.findFragmentByTag(page);
            if (frag != null) {
                transaction.remove(frag);
            }
            transaction.add(R.id.rootView, dialogFragment, page);
            // Committing while allowing state loss lets the switch run even after the host has
            // saved its state, but the change is then not kept if that state is restored.
            transaction.commitAllowingStateLoss();
    }

    public void onClose() {
        //关闭
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8059, new Class[0], void.class).isSupported){
            return;
        }
        closeDialog();
    }

    /**
     * An unknown tag finds no fragment and commits an empty transaction.
     */
    public void removePage(String tag){
        //移除当前页面
        if(PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 8060, new Class[]{String.class},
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
    public boolean isEnableBackgroundTouchClose(){
        // Touching outside the dialog closes it.
        return true;
    }

    @Override
    public boolean onKey(int replyCode, KeyEvent event)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{replyCode, event}, this, changeQuickRedirect, false, 8061,
                new Class[]{int.class, KeyEvent.class}, boolean.class);
        if(result.isSupported){
            return (Boolean) result.result;
        }
        // Back is consumed only when two or more child fragments exist: with list and bind page
        // shown, the last entry (bind page) is removed and true returned; with only the list left,
        // false lets the dialog handle back.
        if(replyCode==KeyEvent.KEYCODE_BACK){
            if(manager==null)return false;
            if(manager.getFragments()==null)return false;
            int size=manager.getFragments().size();
            if(manager==null||manager.getFragments().size()<=1){
                return false;
            }else{
                removePage(manager.getFragments().get(size-1).getTag());
                return true;
            }
        }
        return false;
    }

}
