/*
 * Supplies the checkout red-envelope dialog: it inflates a layout, sizes the fragment container
 * from the screen width, and hosts a CheckoutRedEnvelopeFragment that receives this adapter as its
 * controller. The fragment calls back into useRedEnvelope or cancelUseRedEnvelope. Each of these
 * sends an async request built from the presenter's params. A valid response stores the returned
 * model in the presenter and closes the dialog, and a failed one shows the error as a toast.
 * getContentView must run before bindContentView, because it stores the context that the sizing
 * and the toasts read. Most methods first ask PatchProxy whether a replacement is supported and,
 * if so, return without running their own body.
 */
package com.dangdang.buy2.checkout.checkoutdialog.dialogadapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutRedEnvelopeFragment;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.contract.CheckoutDialogController;
import com.dangdang.buy2.checkout.models.CheckoutBaseModel;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.dangdang.buy2.checkout.payment.RedEnvelopeCancelRequest;
import com.dangdang.buy2.checkout.payment.RedEnvelopeUseRequest;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CheckoutRedEnvelopeAdapter extends CheckoutDialogBaseAdapter implements CheckoutDialogController {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Same value as the literal tag passed in addRedEnvelopeFragment.
     */
    private static final String TAG_LIST_FRAGMENT = "list_fragment";
    /**
     * Set in bindContentView and cleared in onDestroy; addRedEnvelopeFragment does nothing while
     * it is null.
     */
    private FragmentManager mFragmentManager;
    /**
     * Set only by getContentView; later read for the screen width and for toasts in the request
     * callbacks.
     */
    Context mContext;

    public CheckoutRedEnvelopeAdapter(CheckoutContract.Presenter<CheckoutListModel> presenter, int i) {
        super(presenter, i);
    }

    @Override
    public View getContentView(Context context, ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, viewGroup}, this, changeQuickRedirect, false, 9518, new Class[]{Context.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Stored before inflating, since bindContentView and both request callbacks depend on this
        // context.
        this.mContext = context;
        // attachToRoot is false, so the parent only supplies layout params and the caller attaches
        // the view.
        return LayoutInflater.from(context).inflate(R.layout.checkout_dialog_red_envelope_layout, viewGroup, false);
    }

    @Override
    public void bindContentView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9519, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mFragmentManager = getFragmentManager();
        View findViewById = view.findViewById(R.id.fragment_container);
        // With a 1080-pixel-wide screen the height is 1080 × 1.26 = 1360.8, which the int cast
        // truncates to 1360.
        ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
        // Container height follows the screen width at a fixed ratio
        layoutParams.height = (int) (this.mContext.getResources().getDisplayMetrics().widthPixels * 1.26d);
        findViewById.setLayoutParams(layoutParams);
        view.findViewById(R.id.view_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, CheckoutRedEnvelopeAdapter.this, changeQuickRedirect, false, 9528, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view2);
                    return;
                }
                // The cancel view only closes the dialog and does not change the red envelope
                // selection.
                CheckoutRedEnvelopeAdapter.this.closeDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(view2);
            }
        });
        // Runs after the container is sized and the fragment manager is stored, both of which the
        // fragment placement relies on.
        addRedEnvelopeFragment();
    }

    private void addRedEnvelopeFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9520, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FragmentManager fragmentManager = this.mFragmentManager;
        if (fragmentManager != null) {
            // A new fragment on each bind; giving it this adapter routes its use and cancel
            // actions back here.
            CheckoutRedEnvelopeFragment newInstance = CheckoutRedEnvelopeFragment.newInstance();
            newInstance.setPresenter(this);
            // replace removes any fragment already in the container, so binding again does not
            // stack them; commitAllowingStateLoss lets the commit go through even after state has
            // been saved.
            fragmentManager.beginTransaction().replace(R.id.fragment_container, newInstance, "list_fragment").commitAllowingStateLoss();
        }
    }

    @Override
    public CheckoutContract.Presenter<CheckoutListModel> getMasterPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9521, new Class[0], CheckoutContract.Presenter.class);
        // Hands the fragment the base-class presenter, which owns the checkout params and models.
        return result.isSupported ? (CheckoutContract.Presenter) result.result : getPresenter();
    }

    @Override
    public void closeRedEnvelopeAdapter(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9522, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Passing true refreshes the whole checkout before closing; false only closes.
        if (z && getPresenter() != null) {
            getPresenter().refreshCheckout();
        }
        close();
    }

    @Override
    public void showRedEnvelopeNoticeDialog(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 9523, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty message shows no dialog at all.
        if (!StringUtils.isEmpty(str)) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.checkout_red_envelope_notice_content, (ViewGroup) null);
            ((TextView) inflate.findViewById(R.id.msg_tv)).setText(str);
            // 18 dp converted to pixels, used as padding on all four sides of the content.
            int a = StringUtils.dip2px(getContext(), 18);
            // A single-button dialog hosted by the dialog fragment's activity; its only button
            // just dismisses it.
            new CommonDialog.CommonDialogBuilder(getDialogFragment().getActivity()).setTitle("使用规则").setTitleSize(15.0f).setTitleColor(Color.parseColor("#222222")).setContentPadding(a, a, a, a).setTitleMargin(StringUtils.dip2px(getContext(), 27)).setContentView(inflate).setButtonTextColor(Color.parseColor("#ff463c")).setSingleButton().setButtonTextSize(15.0f).setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 9529, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                        return;
                    }
                    dialogInterface.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                }
            }).show();
        }
    }

    @Override
    public void useRedEnvelope() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9524, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The request params come from the presenter, so nothing is sent without one.
        if (getPresenter() == null) {
            return;
        }
        final RedEnvelopeUseRequest redEnvelopeUseRequest = new RedEnvelopeUseRequest(getContext(), getPresenter().getParams());
        redEnvelopeUseRequest.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9530, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The result is dropped when the activity is gone or finishing, so no UI is
                // touched after it closes.
                if (CheckoutRedEnvelopeAdapter.this.getActivity() != null && !CheckoutRedEnvelopeAdapter.this.getActivity().isFinishing()) {
                    // A valid response applies the server's checkout model and closes the dialog;
                    // otherwise the dialog stays open and the error message is shown.
                    if (redEnvelopeUseRequest.checkResponse()) {
                        CheckoutRedEnvelopeAdapter.this.refreshMainListAndClose(redEnvelopeUseRequest.getResult());
                    } else {
                        ToastManager.getInstance(CheckoutRedEnvelopeAdapter.this.mContext).showToast(redEnvelopeUseRequest.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    public void cancelUseRedEnvelope() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9525, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Follows the same path as useRedEnvelope, but sends the cancel request.
        if (getPresenter() == null) {
            return;
        }
        final RedEnvelopeCancelRequest redEnvelopeCancelRequest = new RedEnvelopeCancelRequest(getContext(), getPresenter().getParams());
        redEnvelopeCancelRequest.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9531, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Same activity check as in useRedEnvelope, for the same reason.
                if (CheckoutRedEnvelopeAdapter.this.getActivity() != null && !CheckoutRedEnvelopeAdapter.this.getActivity().isFinishing()) {
                    if (redEnvelopeCancelRequest.checkResponse()) {
                        CheckoutRedEnvelopeAdapter.this.refreshMainListAndClose(redEnvelopeCancelRequest.getResult());
                    } else {
                        ToastManager.getInstance(CheckoutRedEnvelopeAdapter.this.mContext).showToast(redEnvelopeCancelRequest.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * Receives the checkout model returned by either request.
     */
    final void refreshMainListAndClose(CheckoutBaseModel<CheckoutMainModel> checkoutBaseModel) {
        if (PatchProxy.proxy(new Object[]{checkoutBaseModel}, this, changeQuickRedirect, false, 9526, new Class[]{CheckoutBaseModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null model or a missing presenter skips the update, but the dialog still closes.
        if (checkoutBaseModel != null && getPresenter() != null) {
            // The data part is stored as the main model before the whole response is stored as the
            // base model.
            getPresenter().setMainModel(checkoutBaseModel.getData());
            getPresenter().setBaseModel(checkoutBaseModel);
        }
        close();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9527, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Dropping the manager makes any later addRedEnvelopeFragment call a no-op.
        this.mFragmentManager = null;
        super.onDestroy();
    }

    @Override
    public boolean isEnableBackgroundTouchClose() {
        // A tap outside the content closes this dialog.
        return true;
    }
}
