/*
 * Shows a form, sliding in from below, for editing an order's invoice: company title, tax code,
 * address and phone, bank, and one content choice. `newInstance` packs the values into arguments,
 * `onCreate` unpacks them and splits the content options on "/", and `onViewCreated` finds the
 * views, attaches the listeners and fills the form, in that order. Address/phone and bank are
 * shown only for shop "0". The tax-code box is shown only for invoice types "1" and "3" with a
 * non-personal title. `saveInvoice` reads the fields back and sends an `InvoiceEditRequest`, and
 * its result goes to `InvoiceSubmitCallback`. Package-private fields and static forwarders let the
 * listener helper classes read and drive this fragment's state.
 */
package com.dangdang.buy2.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.InvoiceEditRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class UpdateInvoiceFragment extends NormalFragment {
    private String invoiceTitle;
    String invoiceNum;
    String orderId;
    private String shopId;
    private String invoiceType;
    /**
     * Content options from the "/"-separated argument: "A/B/C" becomes ["A", "B", "C"], and with
     * `selectedIndex` 1 the request sends "B".
     */
    List<String> contents = new ArrayList<String>();
    /**
     * Index into `contents`; a value outside its range highlights no tag and makes `saveInvoice`
     * send an empty content.
     */
    int selectedIndex;
    /**
     * The tag currently drawn as selected; it stays null when `selectedIndex` matches no option.
     */
    TextView selectedView;
    /**
     * The fragment's container; it may be null, which `initListener` and `onDestroyView` both
     * check.
     */
    View parentView;
    EditText companyEdit;
    private FlowLayout tagLayout;
    EditText codeEdit;
    EditText addressTelEdit;
    EditText bankEdit;
    private Button saveButton;
    private String addressTel;
    private String bank;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static forwarder that lets the helper classes reach the private `setCodeVisibility`.
     */
    static void updateCodeVisibility(UpdateInvoiceFragment fragment, String invoiceTitle) {
        fragment.setCodeVisibility(invoiceTitle);
    }

    /**
     * Goes back only when there is no redirect, the activity exists and it is not already
     * finishing.
     */
    static void goBack(UpdateInvoiceFragment fragment) {
        if (!PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 13198, new Class[0], Void.TYPE).isSupported
                && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            try {
                fragment.getActivity().onBackPressed();
            } catch (Exception e) {
                // failures of the back navigation are ignored
            }
        }
    }

    // Sends the edited invoice; hidden fields are sent as empty strings.
    static void saveInvoice(UpdateInvoiceFragment fragment) {
        if (PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 13196, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each field reads as "" when its text is null. The tax code is read whatever its
        // visibility, unlike address/phone and bank.
        String company = fragment.companyEdit.getText() != null ? fragment.companyEdit.getText().toString().trim() : "";
        String code = fragment.codeEdit.getText() != null ? fragment.codeEdit.getText().toString().trim() : "";
        // Hidden fields send "", so for any shop other than "0" these two values are always empty.
        String addressTel = fragment.addressTelEdit.getVisibility() == View.VISIBLE && fragment.addressTelEdit.getText() != null
                ? fragment.addressTelEdit.getText().toString().trim() : "";
        String bank = fragment.bankEdit.getVisibility() == View.VISIBLE && fragment.bankEdit.getText() != null
                ? fragment.bankEdit.getText().toString().trim() : "";
        String content = fragment.selectedIndex >= 0 && fragment.selectedIndex < fragment.contents.size()
                ? fragment.contents.get(fragment.selectedIndex) : "";
        // `invoiceNum` is the value passed in the arguments, not one read from the form.
        InvoiceEditRequest request = new InvoiceEditRequest(fragment.mContext, fragment.orderId, company, fragment.invoiceNum, code,
                content, addressTel, bank);
        request.asyncRequest(new InvoiceSubmitCallback(fragment, request));
    }

    public static UpdateInvoiceFragment newInstance(String invoiceTitle, String invoiceNum, String orderId, String shopId, String invoiceType, String invoiceContent, int selectedInvoiceType, String addressTel, String bank) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{invoiceTitle, invoiceNum, orderId, shopId, invoiceType, invoiceContent, new Integer(selectedInvoiceType), addressTel, bank}, null, changeQuickRedirect, true, 13188, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, Integer.TYPE, String.class, String.class}, UpdateInvoiceFragment.class);
        if (result.isSupported) {
            return (UpdateInvoiceFragment) result.result;
        }
        UpdateInvoiceFragment invoice = new UpdateInvoiceFragment();
        // Keys are case-sensitive and must match those read in `onCreate` exactly, e.g.
        // "InvoiceTitle" versus "invoiceNum".
        Bundle mBundle = new Bundle();
        mBundle.putString("InvoiceTitle", invoiceTitle);
        mBundle.putString("invoiceNum", invoiceNum);
        mBundle.putString("orderId", orderId);
        mBundle.putString("shopId", shopId);
        mBundle.putString("invoiceType", invoiceType);
        mBundle.putString("InvoiceContent", invoiceContent);
        mBundle.putInt("SelectedInvoiceType", selectedInvoiceType);
        mBundle.putString("addressTel", addressTel);
        mBundle.putString("bank", bank);
        invoice.setArguments(mBundle);
        return invoice;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13189, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // `getString` with a default also replaces a stored null, so a null passed to
            // `newInstance` arrives as "". This keeps the `equals` calls in `setCodeVisibility`
            // off null.
            invoiceTitle = bundle.getString("InvoiceTitle", "");
            invoiceNum = bundle.getString("invoiceNum", "");
            orderId = bundle.getString("orderId", "");
            shopId = bundle.getString("shopId", "");
            invoiceType = bundle.getString("invoiceType", "");
            addressTel = bundle.getString("addressTel", "");
            bank = bundle.getString("bank", "");
            String invoiceContent = bundle.getString("InvoiceContent", "");
            if (!StringUtils.isEmpty(invoiceContent)) {
                // `String.split` keeps empty middle parts and drops trailing ones: "A//B" gives
                // ["A", "", "B"], while "A/" gives just ["A"].
                String[] ts = invoiceContent.split("/");
                for (int i = 0; i < ts.length; i++) {
                    contents.add(ts[i]);
                }
            }
            // Defaults to the first option when no selection was passed.
            selectedIndex = bundle.getInt("SelectedInvoiceType", 0);
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), UpdateInvoiceFragment.class.getName(), container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13190, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), UpdateInvoiceFragment.class.getName());
            return patchedView;
        }
        // Inflated with a null root, so the layout's root params are ignored; the framework adds
        // the view to the container.
        View view = inflater.inflate(R.layout.dd_update_invoice, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), UpdateInvoiceFragment.class.getName());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 13191, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // `initView` must run first, because the listener and data steps use the views it looks
        // up.
        initView(view);
        initListener(view);
        initData();
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13193, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        parentView = (View) view.getParent();
        companyEdit = (EditText) view.findViewById(R.id.et_company);
        codeEdit = (EditText) view.findViewById(R.id.et_code);
        addressTelEdit = (EditText) view.findViewById(R.id.et_address_tel);
        bankEdit = (EditText) view.findViewById(R.id.et_bank);
        saveButton = (Button) view.findViewById(R.id.btn_save_invoice);
        tagLayout = (FlowLayout) view.findViewById(R.id.invoice_flow_layout);
    }

    private void initListener(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13194, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each helper listener is given this fragment and acts through its package-private state.
        view.findViewById(R.id.fragment_close).setOnClickListener(new InvoiceSubmitClickListener(this));
        view.findViewById(R.id.rl_invoice_update_layout).setOnClickListener(new InvoiceEmptyClickListener(this));

        // The container is made visible here and given its own click listener.
        if (parentView != null) {
            parentView.setVisibility(View.VISIBLE);
            parentView.setOnClickListener(new InvoiceRefreshClickListener(this));
        }

        saveButton.setOnClickListener(new InvoiceSaveClickListener(this));

        companyEdit.addTextChangedListener(new InvoiceTypeTextWatcher(this));
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13192, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        companyEdit.setText(invoiceTitle);
        codeEdit.setText(invoiceNum);
        // Only shop "0" shows address/phone and bank; any other value, including "", hides both.
        if ("0".equals(shopId)) {
            addressTelEdit.setVisibility(View.VISIBLE);
            bankEdit.setVisibility(View.VISIBLE);
        } else {
            addressTelEdit.setVisibility(View.GONE);
            bankEdit.setVisibility(View.GONE);
        }
        // Decides from the initial title whether the tax-code box shows.
        setCodeVisibility(invoiceTitle);

        // Builds one tag view per content option, in order, and stores its position as the view's
        // tag.
        for (int i = 0; i < contents.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(contents.get(i));
            // Only the option at `selectedIndex` gets the selected color and background and is
            // remembered in `selectedView`.
            if (i == selectedIndex) {
                selectedView = tv;
                tv.setTextColor(Color.parseColor("#FF463C"));
                tv.setBackgroundResource(R.drawable.invoice_selected_shape);
            } else {
                tv.setTextColor(Color.parseColor("#353535"));
                tv.setBackgroundResource(R.drawable.invoice_unselected_shape);
            }
            // Padding of 20 dp horizontally and 6 dp vertically, converted to pixels for this
            // context.
            tv.setPadding(StringUtils.dip2px(mContext, 20), StringUtils.dip2px(mContext, 6), StringUtils.dip2px(mContext, 20), StringUtils.dip2px(mContext, 6));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tv.setTag(i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Right and bottom margins of 8 dp space the tags apart in the flow layout.
            layoutParams.setMargins(0, 0, StringUtils.dip2px(mContext, 8), StringUtils.dip2px(mContext, 8));
            tv.setOnClickListener(new InvoiceTypeClickListener(this, tv));
            tagLayout.addView(tv, layoutParams);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim = null;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(transit), new Byte(enter ? (byte) 1 : (byte) 0), new Integer(nextAnim)}, this, changeQuickRedirect, false, 13195, new Class[]{Integer.TYPE, Boolean.TYPE, Integer.TYPE}, Animation.class);
        if (result.isSupported) {
            return (Animation) result.result;
        }
        if (enter) {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_in);
            anim.setAnimationListener(new InvoiceShowAnimationListener(this));
        } else {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.push_top_out);
            anim.setAnimationListener(new InvoiceHideAnimationListener(this));
        }
        return anim;
    }

    private void setCodeVisibility(String invoiceTitle) {
        if (PatchProxy.proxy(new Object[]{invoiceTitle}, this, changeQuickRedirect, false, 13197, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The tax-code box is shown only for invoice type "3" or "1" with a title other than "个人"
        // (personal). Type "1" with title "个人" hides it, and type "2" hides it whatever the title.
        if (invoiceType.equals("3") && !invoiceTitle.equals("个人")) {
            codeEdit.setVisibility(View.VISIBLE);
        } else if (invoiceType.equals("1") && !invoiceTitle.equals("个人")) {
            codeEdit.setVisibility(View.VISIBLE);
        } else {
            codeEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13199, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears the container's background before the view is torn down.
        if (parentView != null) {
            parentView.setBackgroundColor(Color.TRANSPARENT);
        }

        super.onDestroyView();
    }

    /**
     * Set through `setListener` and may stay null; it is package-private so the helper classes can
     * reach it.
     */
    InvoiceUpdateListener listener;

    public final void setListener(InvoiceUpdateListener listener) {
        this.listener = listener;
    }

    public interface InvoiceUpdateListener {
        void onInvoiceUpdated();
    }

    @Override
    public void onPause() {
        // The NBS session hooks bracket each lifecycle call so the tracing sees start, resume and
        // pause for this fragment.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), UpdateInvoiceFragment.class.getName());
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), UpdateInvoiceFragment.class.getName());
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), UpdateInvoiceFragment.class.getName());
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), UpdateInvoiceFragment.class.getName());
    }
}
