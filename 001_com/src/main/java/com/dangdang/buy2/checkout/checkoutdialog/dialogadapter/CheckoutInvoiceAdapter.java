/*
 * Drives the checkout invoice dialog. It inflates the dialog body, loads invoice data through
 * InvoiceLoader, and shows it as per-order invoice rows under a header. The header holds
 * title-type tabs, company name, taxpayer id and phone inputs, and a list of saved company titles.
 * After a load, initInvoiceInfo pre-selects rows and fills default categories; then
 * bindInvoiceInfo builds the header and hands the rows to InvoiceAdapter. The shared fields
 * isPersonal and hasEleInvoice are set by tab clicks and by updateInvoiceStatus, and they decide
 * which inputs show and what is submitted. The OK button validates the inputs and posts one JSON
 * entry per row through InvoiceSubmitRequest.
 */
package com.dangdang.buy2.checkout.checkoutdialog.dialogadapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.checkoutdialog.recycleradapter.InvoiceAdapter;
import com.dangdang.buy2.checkout.checkoutdialog.recycleradapter.InvoiceCompanyHistoryAdapter;
import com.dangdang.buy2.checkout.request.InvoiceLoader;
import com.dangdang.buy2.checkout.request.InvoiceSubmitRequest;
import com.dangdang.buy2.checkout.models.CheckoutInvoiceModel;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.CheckoutReceiptType;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.SimpleTextWatcher;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@summary 结算发票弹窗Adapter}
 *
 */
@NBSInstrumented
public class CheckoutInvoiceAdapter extends CheckoutDialogBaseAdapter
        implements View.OnClickListener {
    /**
     * Every method and callback here first passes its arguments to PatchProxy with this field;
     * when the returned result is marked supported, that result is used and the rest of the body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only when the loader returns a valid response, so it is null until then.
     * initInvoiceInfo, checkInvoiceTitle and showInvoiceNotice check for null, while
     * initHeaderView and resetDeleteStatus expect it to be set already.
     */
    CheckoutInvoiceModel mInvoiceModel; // 发票信息

    /**
     * Starts on the personal side and is overwritten from the model's isCompanyTitle in
     * bindInvoiceInfo. It decides whether the company name and taxpayer id are shown and sent.
     */
    private boolean isPersonal = true;// 是个人还是单位

    /**
     * Recomputed from scratch on every updateInvoiceStatus call: true when any checked row has
     * category 3. It controls the phone row's visibility and whether a phone number is required on
     * submit.
     */
    private boolean hasEleInvoice = false; // 是否包含选中的电子发票
    /**
     * These two hold the company name and taxpayer id while the personal tab is shown, so
     * switching back to the company tab refills the inputs. They are seeded from the model when
     * its title is a company title, and captured from the inputs just before a switch to personal.
     */
    private String mDefCompanyName = "";
    private String mDefTaxpayerId = "";
    /**
     * 记录上次操作顶部list是否需要重置
     */
    boolean histroyNeedReset;
    /**
     * Dismissible tip bar in the header. It is hidden once presenter flag 8 is set, which its
     * close button sets, so the choice survives a rebuild of the header.
     */
    private View rlTip;
    private EasyTextView etvClose;
    private TextView tvTip;

    /**
     * The position is kept by the base class and is handed back to the presenter through
     * getPosition() after a successful submit.
     */
    public CheckoutInvoiceAdapter(CheckoutContract.Presenter<CheckoutListModel> presenter,
            int position) {
        super(presenter, position);
    }

    /**
     * Inflates with attachToRoot false, so the caller attaches the returned view itself.
     */
    @Override
    public View getContentView(Context context, ViewGroup parent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, parent}, this, changeQuickRedirect,
                false, 8079, new Class[]{Context.class, ViewGroup.class}, View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return LayoutInflater.from(context)
                .inflate(R.layout.checkout_dialog_invoice_layout, parent, false);
    }

    /**
     * Wires the fixed buttons to this listener and sets up the row list with a custom divider.
     * mInvoiceAdapter must exist before the load's callback runs bindInvoiceInfo, which fills it.
     */
    @Override
    public void bindContentView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect,
                false, 8080, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        mNoticeTv = (TextView) view.findViewById(R.id.affirm_tv);

        rv = (RecyclerView) view.findViewById(R.id.invoice_rv);

        view.findViewById(R.id.close_tv).setOnClickListener(this);
        view.findViewById(R.id.shadow_view).setOnClickListener(this);
        view.findViewById(R.id.ok_tv).setOnClickListener(this);
        mNoticeTv.setOnClickListener(this);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getContext().getResources()
                .getDrawable(R.drawable.shape_checkout_fragment_divider));
        rv.addItemDecoration(dividerItemDecoration);
        // With no item animator, replaceAll and notify calls redraw rows at once without change
        // animations.
        rv.setItemAnimator(null);

        mInvoiceAdapter = new InvoiceAdapter(getContext(), getPresenter());

        mInvoiceAdapter.setFragmentManager(getFragmentManager());
        // Row type choices report back through mCheckInvoiceType, so the phone row and taxpayer
        // hint follow each selection.
        mInvoiceAdapter.setTypeCheckListener(mCheckInvoiceType);

        rv.setAdapter(mInvoiceAdapter);

        // The load starts last, after the adapter is attached, because its callback fills that
        // adapter.
        getInvoiceInfo();
    }

    private void getInvoiceInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 8081, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The presenter's checkout parameters are used as the request parameters.
        InvoiceLoader loader = new InvoiceLoader(getContext(), getPresenter().getParams());
        loader.setShowLoading(true);
        loader.asyncJsonRequest(new ApiRequest.RequestCallback2() {
            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this,
                        changeQuickRedirect, false, 8093, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The response is dropped once the dialog fragment is gone, so no views of a
                // closed dialog are touched.
                if (getDialogFragment() == null) return;

                // When the response check fails, nothing is bound and the model stays as it was.
                if (loader.checkResponse()) {
                    mInvoiceModel = loader.getInvoiceModel();
                    // initInvoiceInfo must run before bindInvoiceInfo, because binding reads the
                    // saved company values and the isChecked and category fields that it sets.
                    initInvoiceInfo();
                    bindInvoiceInfo(mInvoiceModel);
                }
            }
        });
    }

    /**
     * 处理发票信息
     */
    final void initInvoiceInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 8082, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The loop below changes the model objects in place. The same InvoiceInfo objects are
        // later handed to the adapter, so these defaults are what the rows show and what submit
        // reads.
        if (mInvoiceModel == null) return;

        // Only a company title seeds the saved company values; for a personal title they stay
        // empty strings.
        if (mInvoiceModel.isCompanyTitle) {
            mDefCompanyName = mInvoiceModel.invoiceTitle;
            mDefTaxpayerId = mInvoiceModel.taxpayerId;
        }
        if (!ListUtils.isEmpty(mInvoiceModel.invoiceInfoList)) {
            for (CheckoutInvoiceModel.InvoiceInfo info : mInvoiceModel.invoiceInfoList) {
                // A row with no restriction tip is pre-checked. A row with a tip starts unchecked,
                // and unless it is checked later it is sent with category 0 and empty content.
                if (TextUtils.isEmpty(info.restrictTips)) {
                    info.isChecked = true;
                    // Category 0 means none chosen yet, so the first receipt type supplies it. For
                    // example, a row with category 0 whose first receipt type has category 3 and
                    // first content named A becomes category 3, with content A on both the row and
                    // the receipt type.
                    if (info.category == 0 && !ListUtils.isEmpty(info.receiptTypeList)) {
                        CheckoutReceiptType receiptType = info.receiptTypeList.get(0);
                        info.category = receiptType.category;
                        if (!ListUtils.isEmpty(receiptType.contents)) {
                            receiptType.content = info.content = receiptType.contents.get(0).name;
                        }
                    }
                } else {
                    info.isChecked = false;
                }
            }
        }
    }

    /**
     * 绑定发票信息
     *
     * @param invoiceModel 数据源
     */
    final void bindInvoiceInfo(CheckoutInvoiceModel invoiceModel) {

        if (PatchProxy.proxy(new Object[]{invoiceModel}, this, changeQuickRedirect,
                false, 8083, new Class[]{CheckoutInvoiceModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (invoiceModel == null) return;

        // The notice link goes INVISIBLE rather than GONE when there is no notice, so it keeps its
        // layout space and takes no clicks.
        if (!CommonUtils.isEmptyString(invoiceModel.notice)) {
            mNoticeTv.setVisibility(View.VISIBLE);
        } else {
            mNoticeTv.setVisibility(View.INVISIBLE);
        }

        // The header must be built before checkInvoiceTitle, which sets state on the header's tabs
        // and inputs.
        initHeaderView();

        isPersonal = !invoiceModel.isCompanyTitle;
        // On the company side this also writes the saved company name and id into the inputs and
        // fills the history list.
        checkInvoiceTitle(isPersonal);

        // Rows are replaced before updateInvoiceStatus, because that method reads the adapter's
        // data rather than the model.
        mInvoiceAdapter.replaceAll(invoiceModel.invoiceInfoList);


        updateInvoiceStatus();
    }

    /**
     * Header view fields are reassigned each time initHeaderView runs, so the listeners that read
     * them refer to the most recently inflated header.
     */
    private RecyclerView rv;
    private InvoiceAdapter mInvoiceAdapter;
    private TextView mNoticeTv;

    private TextView mPersonalTv;
    private TextView mCompanyTv;
    EditText mCompanyNameEt;
    EditText mIdentifyNumEt;
    private EditText mPhoneNumEt;
    private View mCompanyNameLayout;
    private View mIdentifyNumLayout;
    private View mPhoneNumLayout;
    View mClearCompanyNameTv;
    View mClearIdentifyNumTv;
    View mClearPhoneNumTv;
    private RecyclerView mHistoryRv; // 历史发票抬头
    InvoiceCompanyHistoryAdapter mHistoryAdapter;     // adapter

    /**
     * Reads mInvoiceModel.tips, so it may only run after the model is set.
     */
    private void initHeaderView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                8084, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View headerView = LayoutInflater.from(getContext())
                .inflate(R.layout.checkout_dialog_invoice_header, null);
        mPersonalTv = (TextView) headerView.findViewById(R.id.personal_tv);
        mCompanyTv = (TextView) headerView.findViewById(R.id.company_tv);
        mCompanyNameEt = (EditText) headerView.findViewById(R.id.company_name_et);
        mIdentifyNumEt = (EditText) headerView.findViewById(R.id.identify_num_et);
        mPhoneNumEt = (EditText) headerView.findViewById(R.id.phone_num_et);
        mCompanyNameLayout = headerView.findViewById(R.id.company_name_layout);
        mIdentifyNumLayout = headerView.findViewById(R.id.identify_num_layout);
        mPhoneNumLayout = headerView.findViewById(R.id.phone_num_layout);
        mClearCompanyNameTv = headerView.findViewById(R.id.clear_company_name_tv);
        mClearIdentifyNumTv = headerView.findViewById(R.id.clear_identify_num_tv);
        mClearPhoneNumTv = headerView.findViewById(R.id.clear_phone_num_tv);
        mHistoryRv = (RecyclerView) headerView.findViewById(R.id.history_rv); // 历史发票抬头

        rlTip = headerView.findViewById(R.id.rl_tip);
        if (getPresenter().isFlag(8)) {
            ViewUtils.hide(rlTip);
        } else {
            ViewUtils.show(rlTip);
        }
        etvClose = headerView.findViewById(R.id.etv_close);
        tvTip = headerView.findViewById(R.id.tv_tip);
        // With no tips text, the close button keeps the visibility set in its layout; with tips,
        // it shows only when tipsCanClose is true.
        if (CommonUtils.isEmptyString(mInvoiceModel.tips)){
            ViewUtils.hide(tvTip);
        } else {
            ViewUtils.show(tvTip);
            tvTip.setText(mInvoiceModel.tips);
            if (mInvoiceModel.tipsCanClose){
                ViewUtils.show(etvClose);
            } else {
                ViewUtils.hide(etvClose);
            }
        }

        etvClose.setOnClickListener(this);

        mPersonalTv.setOnClickListener(this);
        mCompanyTv.setOnClickListener(this);
        mClearCompanyNameTv.setOnClickListener(this);
        mClearIdentifyNumTv.setOnClickListener(this);
        mClearPhoneNumTv.setOnClickListener(this);

        // Each input's clear button tracks that input's text, invisible when empty and visible
        // otherwise. Typing, the clear buttons and programmatic setText all fire these watchers.
        mCompanyNameEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s},
                        this, changeQuickRedirect, false, 8099, new Class[]{Editable.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                super.afterTextChanged(s);
                mClearCompanyNameTv.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        mIdentifyNumEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s},
                        this, changeQuickRedirect, false, 8100, new Class[]{Editable.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                super.afterTextChanged(s);
                mClearIdentifyNumTv.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        mPhoneNumEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s},
                        this, changeQuickRedirect, false, 8101, new Class[]{Editable.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                super.afterTextChanged(s);
                mClearPhoneNumTv.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
            }
        });

        // 头部视图只添加一次
        if (!mInvoiceAdapter.hasHeaderView()) {
            mInvoiceAdapter.addHeaderView(headerView);
        }

        /**********实现历史发票抬头的显示和删除*************/
        mHistoryAdapter = new InvoiceCompanyHistoryAdapter(getContext());
        mHistoryAdapter.setCheckoutCallback(getPresenter());
        mHistoryRv.setAdapter(mHistoryAdapter);
        mHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int viewType, int position) {
                if (PatchProxy.proxy(new Object[]{v, viewType, position},
                        this, changeQuickRedirect, false, 8102, new Class[]{View.class,
                                int.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Ignores positions outside the adapter's items, such as a stale index after the
                // list shrank.
                if (position < 0 || position >= mHistoryAdapter.getCount()) {
                    return;
                }
                CheckoutInvoiceModel.InvoiceHistory history = mHistoryAdapter
                        .getItem(position);
                // Picking a saved title fills both company inputs and leaves the phone input as it
                // is.
                mCompanyNameEt.setText(history.invoiceTitle);
                mIdentifyNumEt.setText(history.taxpayerId);
                log("历史发票抬头");
                resetDeleteStatus();
            }
        });
        // The history adapter's boolean result is stored as histroyNeedReset, and
        // resetDeleteStatus acts only while it is true; dialogType is not used.
        mHistoryAdapter.setBooleanCallback(new ResultCallback2<Boolean>() {
            @Override
            public void callback(@Nullable Boolean result, int dialogType) {
                if (PatchProxy.proxy(new Object[]{result, dialogType},
                        this, changeQuickRedirect, false, 8103, new Class[]{Boolean.class,
                                int.class}, Void.TYPE).isSupported) {
                    return;
                }
                histroyNeedReset = result;
            }
        });
        // Scrolling, touching or clicking either the history list or the row list calls
        // resetDeleteStatus.
        mHistoryRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy},
                        this, changeQuickRedirect, false, 8104, new Class[]{RecyclerView.class,
                                int.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                resetDeleteStatus();
            }
        });
        mHistoryRv.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,
                        false, 8105, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                resetDeleteStatus();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Returning false leaves the touch unconsumed, so scrolling and item clicks still work
        // after the reset.
        mHistoryRv.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, android.view.MotionEvent event) {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(
                        new Object[]{v, event}, this, changeQuickRedirect,
                        false, 8106, new Class[]{View.class, android.view.MotionEvent.class},
                        Boolean.TYPE);
                if (patchProxyResult.isSupported) {
                    return (Boolean) patchProxyResult.result;
                }
                resetDeleteStatus();
                return false;
            }
        });
        // This listener also returns false so the row list still receives its own touches.
        rv.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, android.view.MotionEvent event) {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(
                        new Object[]{v, event}, this, changeQuickRedirect,
                        false, 8094, new Class[]{View.class, android.view.MotionEvent.class},
                        Boolean.TYPE);
                if (patchProxyResult.isSupported) {
                    return (Boolean) patchProxyResult.result;
                }
                resetDeleteStatus();
                return false;
            }
        });
        rv.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,
                        false, 8095, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                resetDeleteStatus();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 点击其他地方取消历史发票抬头删除按钮状态
     */
    final void resetDeleteStatus() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 8085, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the first event after the flag is set resets the rows and redraws; the flag is
        // cleared first, so later events do nothing. mInvoiceModel and its historyList must be
        // non-null at that point.
        if (histroyNeedReset) {
            histroyNeedReset = false;
            // Every saved title goes back to not-confirmed and deletable, then the whole history
            // list redraws.
            for (CheckoutInvoiceModel.InvoiceHistory data : mInvoiceModel.historyList){
                data.isAffirm = false;
                data.canDelete = true;
            }
            mHistoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles both the dialog's fixed buttons and the header views by view id. The instrumentation
     * enter and exit calls bracket every path, including the early return.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,
                false, 8086, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {

            case R.id.close_tv:
            case R.id.shadow_view:
                log("关闭");
                close();
                break;
            case R.id.affirm_tv:
                showInvoiceNotice();
                log("发票须知");

                break;
            case R.id.personal_tv:
                // The company inputs are captured before switching to personal, so
                // checkInvoiceTitle can restore them when the company tab is chosen again.
                mDefCompanyName = mCompanyNameEt.getText().toString();
                mDefTaxpayerId = mIdentifyNumEt.getText().toString();
                clickInvoiceTitle(true);
                log("个人");

                break;
            case R.id.company_tv:
                clickInvoiceTitle(false);
                log("单位");

                break;
            case R.id.ok_tv:
                submitInvoiceTitle();
                log("确定");

                break;
            case R.id.etv_close:
                // Sets presenter flag 8 so that initHeaderView keeps the tip hidden on later
                // header builds.
                if (rlTip != null){
                    getPresenter().setFlag(8);
                    ViewUtils.hide(rlTip);
                }
                break;
            case R.id.clear_company_name_tv:
                // Clearing the text also hides the clear button through the input's watcher.
                mCompanyNameEt.setText("");
                break;
            case R.id.clear_identify_num_tv:
                mIdentifyNumEt.setText("");
                break;
            case R.id.clear_phone_num_tv:
                mPhoneNumEt.setText("");
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 点击个人和单位
     *
     * @param isPersonalClick true 代表点击了个人
     */
    private void clickInvoiceTitle(boolean isPersonalClick) {
        if (PatchProxy.proxy(new Object[]{isPersonalClick ? Byte.valueOf((byte) 1) : Byte.valueOf((byte) 0)},
                this, changeQuickRedirect, false, 8087, new Class[]{boolean.class},
                Void.TYPE).isSupported) {
            return;
        }
        // 点击了同一个按钮
        if (isPersonal == isPersonalClick) return;
        // updateInvoiceStatus runs before checkInvoiceTitle and changes the taxpayer hint and
        // enabled state only when isPersonal is false, so the new value must be stored first.
        isPersonal = isPersonalClick;
        updateInvoiceStatus();
        checkInvoiceTitle(isPersonalClick);

    }

    /**
     * Applies one tab to the header: the chosen tab gets the selected state and bold text. The
     * company tab also shows the name and id inputs, writes the saved company values into them,
     * and shows the history list only when the model has entries; the personal tab hides all
     * three. The phone row follows hasEleInvoice either way, so that value must be current before
     * this runs.
     */
    private void checkInvoiceTitle(boolean isPersonal) {
        if (PatchProxy.proxy(new Object[]{isPersonal ? Byte.valueOf((byte) 1) : Byte.valueOf((byte) 0)},
                this, changeQuickRedirect, false, 8088, new Class[]{boolean.class},
                Void.TYPE).isSupported) {
            return;
        }
        if (isPersonal) {
            mPersonalTv.setSelected(true);
            mPersonalTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mCompanyTv.setSelected(false);
            mCompanyTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            mCompanyNameLayout.setVisibility(View.GONE);
            mIdentifyNumLayout.setVisibility(View.GONE);
            mHistoryRv.setVisibility(View.GONE);
        } else {
            mPersonalTv.setSelected(false);
            mPersonalTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mCompanyTv.setSelected(true);
            mCompanyTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            mCompanyNameLayout.setVisibility(View.VISIBLE);
            mIdentifyNumLayout.setVisibility(View.VISIBLE);

            // Restoring from the saved values overwrites what the inputs hold. For example, after
            // typing X, tapping personal saves X and tapping company then restores X.
            mCompanyNameEt.setText(mDefCompanyName);
            mIdentifyNumEt.setText(mDefTaxpayerId);

            if (mInvoiceModel != null) {
                if (ListUtils.isEmpty(mInvoiceModel.historyList)) {
                    mHistoryRv.setVisibility(View.GONE);
                } else {
                    mHistoryAdapter.replaceAll(mInvoiceModel.historyList);
                    mHistoryRv.setVisibility(View.VISIBLE);
                }
            }
        }
        if (hasEleInvoice) {
            mPhoneNumLayout.setVisibility(View.VISIBLE);
        } else {
            mPhoneNumLayout.setVisibility(View.GONE);
        }

    }


    /****
     * 发票类型点击 cb注册
     */
    private InvoiceAdapter.TypeCheckListener mCheckInvoiceType = new InvoiceAdapter.TypeCheckListener() {
        @Override
        public void checkType() {
            if (PatchProxy.proxy(new Object[0], this,
                    changeQuickRedirect, false, 8096, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Called by the row adapter after a type choice, so hasEleInvoice, the phone row and
            // the taxpayer hint follow the new selection.
            updateInvoiceStatus();
        }

    };
    /*******
     * 更新 电子发票的 手机输入框
     */
    final void updateInvoiceStatus() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 8089, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Scans the adapter's rows rather than the model, so it sees the current checked state.
        int paperInvoiceCount = 0;
        String tel = "";

        hasEleInvoice = false;
        List<CheckoutInvoiceModel.InvoiceInfo> infoList = mInvoiceAdapter.getData();
        for (CheckoutInvoiceModel.InvoiceInfo data : infoList) {//判断是否包含电子、纸质、电子纸质发票..
            // Paper rows (category 1) that cannot carry a taxpayer id are counted whether checked
            // or not, and one such row is enough to lock the taxpayer input.
            if (data.category == 1) { //纸质
                if (!data.isSupportPaperTaxpayerId) {//纸质发票不含纳税人识别码
                    paperInvoiceCount++;
                }
            }
            // Only a checked category-3 row counts as electronic. For example, rows {category 3,
            // unchecked} and {category 1, checked} leave hasEleInvoice false and hide the phone
            // row.
            if (data.isChecked && data.category == 3) { //判断电子发票

                hasEleInvoice = true;
            }
            // tel ends up as the first non-empty tel among the rows in list order; rows with tels
            // "", T1 and T2 give T1.
            if (TextUtils.isEmpty(tel)) {
                tel = data.tel;
            }
        }
        //纳税人识别码
        if (!isPersonal) {//选择单位
            if (paperInvoiceCount > 0) {//存在不支持纳税人识别号的纸质发票
                //纳税人禁止输入
                mIdentifyNumEt.setHint("不支持填写纳税人识别号");
                mIdentifyNumEt.setHintTextColor(Color.parseColor("#c7c7c7"));
                mIdentifyNumEt.setEnabled(false);
                mIdentifyNumLayout.setEnabled(false);
            } else {
                //纳税人输入框恢复可输入
                mIdentifyNumEt.setHint("请填写纳税人识别号");
                mIdentifyNumEt.setHintTextColor(Color.parseColor("#ff463c"));
                mIdentifyNumEt.setEnabled(true);
                mIdentifyNumLayout.setEnabled(true);
            }
        }
        //联系方式
        if (TextUtils.isEmpty(mPhoneNumEt.getText())) {
            mPhoneNumEt.setText(tel);
        }
        mPhoneNumLayout.setVisibility(hasEleInvoice ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示发票须知
     */
    private void showInvoiceNotice() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 8090, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing opens without notice text.
        if (mInvoiceModel == null || CommonUtils.isEmptyString(mInvoiceModel.notice)) return;

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.checkout_invoice_notice_content, null);
        TextView noticeTv = (TextView) contentView.findViewById(R.id.msg_tv);
        noticeTv.setText(mInvoiceModel.notice);


        // Padding and margin are given in dp and converted to pixels for the current screen
        // density.
        int padding = CommonUtils.dpToPx(getContext(), 18);
        // The builder needs the fragment's activity, so the dialog fragment must still be attached
        // here.
        new CommonDialog.CommonDialogBuilder(getDialogFragment().getActivity())
                .setHeaderText("发票须知").setHeaderTextSize(15.0F).setHeaderTextColor(Color.parseColor("#222222"))
                .setPadding(padding, padding, padding, padding)
                .setHorizontalMargin(CommonUtils.dpToPx(getContext(), 27))
                .setContentView(contentView)
                .setPositiveTextColor(Color.parseColor("#ff463c")).setPositiveBold()
                .setButtonTextSize()
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.proxy(new Object[]{dialog, which},
                                this, changeQuickRedirect, false, 8097, new Class[]{DialogInterface.class,
                                        int.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The single button dismisses only the notice dialog; the invoice dialog
                        // stays open.
                        dialog.dismiss();
                    }
                }).show2();
    }


    /**
     * 提交当前发票信息 点击确定按钮时候 调用
     *
     */
    private void submitInvoiceTitle() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 8091, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Validation stops at the first failure with a toast, in this order. The phone is checked
        // only when an electronic invoice is checked, then the company name only on the company
        // tab; the taxpayer id is never required.
        String phoneNum = "";
        if (hasEleInvoice) {
            phoneNum = mPhoneNumEt.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNum)) {
                ToastManager.getInstance(getContext()).showText("请填写收票人手机号");
                return;
            }
            // A number passes if it starts with 1 and has at least 11 characters. For example,
            // 1381234567 has 10 characters and is rejected, and 23812345678 is rejected for its
            // first digit.
            if (!phoneNum.startsWith("1") || phoneNum.length() < 11) {
                ToastManager.getInstance(getContext()).showText("请输入正确的手机号");
                return;
            }
        }

        if (!isPersonal && TextUtils.isEmpty(
                mCompanyNameEt.getText().toString().trim())) {
            ToastManager.getInstance(getContext()).showText("请填写单位名称");
            return;
        }

        // A personal title sends the fixed text 个人 with an empty taxpayer id, and the phone goes
        // out only when an electronic invoice is checked.
        String invoiceTitle = isPersonal ? "个人" : mCompanyNameEt.getText().toString().trim();
        String taxpayerId = isPersonal ? "" : mIdentifyNumEt.getText().toString().trim();
        String tel = hasEleInvoice ? phoneNum : "";

        JSONObject jsonObject = new JSONObject();
        // Adds one entry per row, keyed by its orderSequenceId, so a duplicate id overwrites the
        // earlier entry. Unchecked rows get category 0 and empty content. For example, a checked
        // row S1 with category 3 and content A, on the personal tab with phone P, gives
        // {"S1":{"invoiceTitle":"个人","invoiceTel":"P","taxpayerId":"","invoiceCategory":3,"invoiceContent":"A"}}.
        List<CheckoutInvoiceModel.InvoiceInfo> infoList = mInvoiceAdapter.getData();
        for (CheckoutInvoiceModel.InvoiceInfo data : infoList) {
            try {
                JSONObject object = new JSONObject();
                object.put("invoiceTitle", invoiceTitle);
                object.put("invoiceTel", tel);
                object.put("taxpayerId", taxpayerId);
                object.put("invoiceCategory", data.isChecked ? data.category : 0);
                object.put("invoiceContent", data.isChecked ? String.valueOf(data.content) : "");
                jsonObject.put(data.orderSequenceId, object);
            } catch (JSONException e) {
                DebugLog.debug(e.getMessage());
            }
        }
        // The JSON is sent as a string together with the presenter's checkout parameters.
        final InvoiceSubmitRequest submitRequest = new InvoiceSubmitRequest(getDialogFragment().getActivity(),
                getPresenter().getParams(), NBSJSONObjectInstrumentation.toString(jsonObject));
        submitRequest.setShowLoading(true);
        // Automatic toasts are off, so on failure the callback below shows the server's error
        // message itself.
        submitRequest.setShowToast(false);
        submitRequest.asyncJsonRequest(new ApiRequest.RequestCallback2() {
            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this,
                        changeQuickRedirect, false, 8098, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (submitRequest.checkResponse()) {
                    // On success the presenter is told the result with this dialog's position and
                    // the response's error code, and then the dialog closes. On failure the dialog
                    // stays open and the inputs are kept.
                    getPresenter().onDialogResult(null, 8,
                            getPosition(), true, submitRequest.getErrorCode());
                    close();
                    return;
                }
                ToastManager.getInstance(getContext()).showText(submitRequest.getErrorMsg());
            }


        });
    }


    /**
     * Sends a click event with the fixed ids 2204 and 7512 and a detail string of the form
     * floor=发票#type=<type>; for example, the OK button logs type 确定.
     */
    final void log(String type) {
        if (PatchProxy.proxy(new Object[]{type}, this,
                changeQuickRedirect, false, 8092, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        DebugLog.logEventDetailed(getContext(), 2204, 7512,
                "", "", 0, "floor=发票" + "#type=" + type);
    }
}
