/*
 * Account security page listing items for password, payment password, identity, mobile,
 * third-party accounts and account deletion. The fragment registers with the default EventBus in
 * onCreate and unregisters in onDestroy, and any SettingBaseStub event in between reruns loadData.
 * loadData creates a fresh SecuritySettingPresenter with this fragment as its listener and asks it
 * to load. The results come back through onSecuritySettingLoaded, onIdentifyResult and
 * onLogoutResult, which fill in the items' side text. bindListeners wires every item once except
 * the deletion item, whose listener depends on each logout result.
 */
package com.dangdang.setting.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.UserIdentifyInfo;
import com.dangdang.setting.R;
import com.dangdang.setting.bindphone.SecuritySettingPresenter;
import com.dangdang.setting.contract.AccountSecurityContract;
import com.dangdang.setting.stub.SettingBaseStub;
import com.dangdang.setting.model.LogoutInfo;
import com.dangdang.setting.model.SecuritySettingBean;
import com.dangdang.setting.widget.SecurityCenterItemView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public class NewSecurityCenterFragment extends AbstractFragment implements AccountSecurityContract.AccountSecurityListener {

    /**
     * Redirect handed to every PatchProxy call in this class, together with a per-method id.
     */
    public static ChangeQuickRedirect securityCenterPatchRedirect;
    /**
     * Replaced by a new presenter on every loadData, including reloads triggered by events.
     * modifyPasswordSetting uses whichever presenter is current.
     */
    AccountSecurityContract.AccountSecurityPresenter presenter;
    /**
     * Holds the most recent result passed to onIdentifyResult.
     */
    UserIdentifyInfo identifyInfo;
    private boolean isLoaded = false;
    private boolean isRefreshing = false;
    private boolean isDirty = false;
    private EasyTextView backView;
    private SecurityCenterItemView modifyPwdItem;
    private SecurityCenterItemView modifyPayPwdItem;
    private SecurityCenterItemView identifyItem;
    private SecurityCenterItemView mobileItem;
    private SecurityCenterItemView thirdAccountItem;
    private SecurityCenterItemView logoutItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, securityCenterPatchRedirect, false, 38180, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The guard matters because the greenrobot EventBus throws if the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, securityCenterPatchRedirect, false, 38181, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Pairs with the registration in onCreate, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus 2 finds this method by its name and calls it on the main thread. The event's
     * content is ignored, so any SettingBaseStub triggers a full reload.
     */
    public void onEventMainThread(SettingBaseStub settingBaseStub) {
        if (PatchProxy.proxy(new Object[]{settingBaseStub}, this, securityCenterPatchRedirect, false, 38182, new Class[]{SettingBaseStub.class}, Void.TYPE).isSupported) {
            return;
        }
        loadData();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_security_center_new;
    }

    @Override
    public final void initViews(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this,
                securityCenterPatchRedirect, false, 38183, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        // findView reads rootView, which the base class stores just before it calls initViews.
        backView = (EasyTextView) findView(R.id.etv_back);
        modifyPwdItem = (SecurityCenterItemView) findView(R.id.sctv_modify_pwd);
        modifyPayPwdItem = (SecurityCenterItemView) findView(R.id.sctv_modify_pay_pwd);
        identifyItem = (SecurityCenterItemView) findView(R.id.sctv_identify);
        mobileItem = (SecurityCenterItemView) findView(R.id.sctv_mobile);
        thirdAccountItem = (SecurityCenterItemView) findView(R.id.sctv_third_account);
        logoutItem = (SecurityCenterItemView) findView(R.id.sctv_logout);
    }

    @Override
    public final void loadData() {
        if (PatchProxy.proxy(new Object[]{},
                this, securityCenterPatchRedirect, false, 38184, new Class[]{},
                Void.TYPE).isSupported) {
            return;
        }
        // Passing this fragment makes it the receiver of the three result callbacks below.
        this.presenter = new SecuritySettingPresenter(this);
        presenter.loadSecuritySettings();

        if (presenter.hasSetPassword(activity)) {
            presenter.logout(activity);
            presenter.openSetPassword(activity);
            presenter.openBindPhone(activity);
        }
    }

    @Override
    public final void bindListeners() {
        if (PatchProxy.proxy(new Object[]{},
                this, securityCenterPatchRedirect, false, 38185, new Class[]{},
                Void.TYPE).isSupported) {
            return;
        }
        // Each listener gets this fragment. The deletion item is left out here because
        // onLogoutResult decides whether it is clickable.
        backView.setOnClickListener(new SecurityCenterBackListener(this));
        modifyPwdItem.setOnClickListener(new SecurityItemOneClickListener(this));
        modifyPayPwdItem.setOnClickListener(new SecurityItemTwoClickListener(this));
        identifyItem.setOnClickListener(new SecurityItemThreeClickListener(this));
        mobileItem.setOnClickListener(new BindMobileEntryClickListener(this));
        thirdAccountItem.setOnClickListener(new ThirdAccountClickListener(this));
    }

    @Override
    public final void onSecuritySettingLoaded(SecuritySettingBean securitySettingBean) {
        if (PatchProxy.proxy(new Object[]{securitySettingBean}, this,
                securityCenterPatchRedirect, false, 38186, new Class[]{SecuritySettingBean.class},
                Void.TYPE).isSupported) {
            return;
        }
        if (securitySettingBean.isPaymentPwdIsSetFlag) {
            modifyPayPwdItem.setMoreText("");
        } else {
            modifyPayPwdItem.setMoreText("");
        }
        // The bindingphone value from the loaded settings goes to the mobile item.
        modifyPasswordSetting(securitySettingBean.bindingphone);
    }

    @Override
    public final void onIdentifyResult(UserIdentifyInfo result) {
        if (PatchProxy.proxy(new Object[]{result}, this,
                securityCenterPatchRedirect, false, 38187, new Class[]{UserIdentifyInfo.class},
                Void.TYPE).isSupported) {
            return;
        }
        identifyInfo = result;
        // Cases 2, 4 and 5 form one group and cases 1 and 3 another. Any other value leaves the
        // item's text unchanged.
        switch (identifyInfo.isIdentify) {
            case 2:
            case 4:
            case 5:
                identifyItem.setMoreText("");
                break;
            case 1:
            case 3:
                identifyItem.setMoreText("");
                break;
        }
    }

    @Override
    public final void onLogoutResult(LogoutInfo logoutInfo) {
        if (PatchProxy.proxy(new Object[]{logoutInfo}, this,
                securityCenterPatchRedirect, false, 38188, new Class[]{LogoutInfo.class},
                Void.TYPE).isSupported) {
            return;
        }
        // An applyStatus of 1 shows the submitted text and removes the click listener, so the item
        // no longer responds. Any other number attaches a listener that carries this result. A
        // null or non-numeric applyStatus makes parseInt throw NumberFormatException.
        if (Integer.parseInt(logoutInfo.applyStatus) == 1) {
            logoutItem.setMoreText("注销申请已提交");
            logoutItem.setOnClickListener(null);
        } else {
            logoutItem.setMoreText("");
            logoutItem.setOnClickListener(new LogoutClickListener(this, logoutInfo));
        }
    }

    /**
     * Shows the presenter's masked form of the phone on the mobile item. A null or empty phone
     * clears the text instead.
     */
    private void modifyPasswordSetting(String phone) {
        if (PatchProxy.proxy(new Object[]{phone}, this, securityCenterPatchRedirect, false, 38189, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (phone == null || TextUtils.isEmpty(phone)) {
            mobileItem.setMoreText("");
        } else {
            if (!StringUtils.isEmpty(phone)) {
                mobileItem.setMoreText(this.presenter.maskPhone(phone));
            } else {
                mobileItem.setMoreText("");
            }
        }
    }
}
