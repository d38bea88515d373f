/*
 * Shows the red-envelope sheet of the checkout dialog. It reads the red-envelope sub-page from the
 * master presenter's model and lists the envelope details in a RecyclerView. It also shows the
 * optional use checkbox and a partly colored account line, and hides the rule link when there are
 * no rule tips. Data is read once, in onViewCreated through findViews, so the
 * CheckoutDialogController must be handed in with setPresenter before the view is created. Clicks
 * on the confirm button, rule link and close button are passed back to that controller, and
 * onDestroyView releases the presenter, adapter and RecyclerView references.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.presenter.CheckoutDialogController;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.HighLightInfoEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.RedEnvelopeDetailEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.RedEnvelopeEntity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Fragment placed inside the checkout dialog; its only state is its views, the detail list and
 * rule tips read from the presenter's model, and the injected presenter.
 */
@NBSInstrumented
public class CheckoutRedEnvelopeFragment extends NormalFragment implements View.OnClickListener {

    /**
     * Hook for the Robust patch library: when it is set and supports a method, that method's
     * leading PatchProxy check runs the patch and skips the body below, here and in every method
     * that carries the check.
     */
    public static ChangeQuickRedirect patchRedirect;
    private TextView ruleView;
    private EasyTextView closeView;
    private RecyclerView recyclerView;
    private TextView cardButton;
    private CheckBox checkBox;
    /**
     * Holds the red-envelope info text; setSpan fills it, with highlighted ranges colored.
     */
    private TextView accountText;

    /**
     * Detail rows from the sub-page model; stays null when the presenter, model or sub-page is
     * missing, and then no rows are added.
     */
    private List<RedEnvelopeDetailEntity> redEnvelopeDetails;

    /**
     * Set in onAttach; the item decoration uses it to convert dp to pixels.
     */
    Context context;

    /**
     * Injected through setPresenter and cleared in onDestroyView; while it is null, initData loads
     * nothing and every click action is skipped.
     */
    private CheckoutDialogController presenter;

    //规则提示，点击规则时在弹窗中展示
    private String ruleTips;

    /**
     * Takes no arguments; all data comes later from the presenter.
     */
    public static CheckoutRedEnvelopeFragment newInstance() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], null, patchRedirect, true, 9723, new Class[]{}, CheckoutRedEnvelopeFragment.class)) {
            return (CheckoutRedEnvelopeFragment) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, 9723, new Class[]{}, CheckoutRedEnvelopeFragment.class);
        }
        CheckoutRedEnvelopeFragment fragment = new CheckoutRedEnvelopeFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, 9724, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, 9724, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Stored before super.onAttach so later callbacks, such as the item decoration, can use
        // it.
        this.context = context;
        super.onAttach(context);
    }

    /**
     * Created in initViews with a single view-holder factory, and set to null in onDestroyView.
     */
    DDCommonAdapter<RedEnvelopeDetailEntity> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutRedEnvelopeFragment", container);
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 9725, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            View patchedView = (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 9725, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutRedEnvelopeFragment");
            return patchedView;
        }
        // Only inflates the layout; view lookup and data binding happen in onViewCreated.
        View view = inflater.inflate(R.layout.checkout_red_envelope_fragment, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutRedEnvelopeFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 9726, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 9726, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // findViews goes on to initViews, initData and setListeners, so binding runs again each
        // time the view is created.
        findViews(view);
    }

    private void findViews(View view) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 9727, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 9727, new Class[]{View.class}, Void.TYPE);
            return;
        }
        accountText = (TextView) view.findViewById(R.id.etv_checkout_red_envelope_account);
        ruleView = (TextView) view.findViewById(R.id.tv_checkout_dialog_rule);
        closeView = (EasyTextView) view.findViewById(R.id.etv_checkout_dialog_close);
        checkBox = (CheckBox) view.findViewById(R.id.cb_checkout_red_envelope);
        recyclerView = (RecyclerView) view.findViewById(R.id.rcy_checkout_red_envelope);
        cardButton = (TextView) view.findViewById(R.id.tv_checkout_card_btn);
        // Order matters: every view must be found first, initViews creates the adapter that
        // initData fills, and listeners come last.
        initViews();
        initData();
        setListeners();
    }

    private void initViews() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9729, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9729, new Class[0], Void.TYPE);
            return;
        }
        adapter = new DDCommonAdapter<>(getContext());
        // RedEnvelopeVHCreator gets this fragment, so the row views it builds can reach back to
        // it.
        adapter.addFactory(new RedEnvelopeVHCreator(this));
        recyclerView.setAdapter(adapter);
        // Adds top spacing to the first two rows only. Example with three rows: position 0 gets
        // 11dp, position 1 gets 20dp, and position 2 gets none; a view with no adapter position
        // (-1) also gets none.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (patchRedirect != null && PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 9735, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 9735, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
                    return;
                }
                int pos = parent.getChildAdapterPosition(view);
                // Reads the adapter field at layout time, so the decoration depends on the adapter
                // still being set.
                int count = adapter.getItemCount();
                if (count > 0 && pos == 0) {
                    outRect.top = StringUtils.dipToPx(context, 11);
                } else if (count > 1 && pos == 1) {
                    outRect.top = StringUtils.dipToPx(context, 20);
                }
            }
        });
    }

    private void initData() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9730, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9730, new Class[0], Void.TYPE);
            return;
        }
        // Without a presenter, the rule link, checkbox and account line keep their layout defaults
        // and no rows are shown.
        if (presenter != null) {
            CheckoutContract.Presenter<CheckoutListModel> present = presenter.getMasterPresenter();
            if (present != null && present != null && present.getModel() != null) {
                RedEnvelopeEntity model = present.getModel().getRedEnvelope();
                if (model != null && model.getSubPage() != null) {
                    // Kept in a field so the rule click can pass the tips to the notice dialog.
                    ruleTips = model.getSubPage().getRuleTips();
                    // The rule link is shown only when there is non-empty tip text.
                    if (StringUtils.isEmpty(ruleTips)) {
                        ruleView.setVisibility(View.GONE);
                    } else {
                        ruleView.setVisibility(View.VISIBLE);
                    }

                    redEnvelopeDetails = model.getSubPage().getRedEnvelopeDetail();
                    if (model.getSubPage().getRedEnvelopeInfo() != null) {
                        boolean showCheck = model.getSubPage().getRedEnvelopeInfo().isShowCheck();
                        String info = model.getSubPage().getRedEnvelopeInfo().getInfo();
                        // The checkbox is shown only when there is info text and isShowCheck is
                        // true, and its checked state follows isCheck. onClick later uses this
                        // visibility to choose between closing the sheet and using or cancelling
                        // the envelope.
                        if (!StringUtils.isEmpty(info) && showCheck) {
                            checkBox.setVisibility(View.VISIBLE);
                            if (model.getSubPage().getRedEnvelopeInfo().isCheck()) {
                                checkBox.setChecked(true);
                            } else {
                                checkBox.setChecked(false);
                            }
                        } else {
                            checkBox.setVisibility(View.GONE);
                        }
                        List<HighLightInfoEntity> highLightInfos = model.getSubPage().getRedEnvelopeInfo().getHighLightInfo();
                        // Runs even when info is empty; setSpan then hides the account line or
                        // leaves it as it was.
                        setSpan(info, highLightInfos);
                    }
                }
            }
        }
        // Rows are added only when ListUtils reports the detail list as non-empty.
        if (!ListUtils.isEmpty(redEnvelopeDetails))
            adapter.addAll(redEnvelopeDetails);
    }

    /**
     * Without highlight entries, shows the plain info text, or hides the line when info is empty.
     * With entries, each one colors info from idx for len characters, and a range that starts
     * below zero or runs past the end is skipped. Example: for info of length 10, idx 3 and len 4
     * color characters 3 to 6, while idx 8 and len 4 end at 12 and are skipped.
     */
    private void setSpan(String info, List<HighLightInfoEntity> highLightInfos) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{info, highLightInfos}, this, patchRedirect, false, 9731, new Class[]{String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info, highLightInfos}, this, patchRedirect, false, 9731, new Class[]{String.class, List.class}, Void.TYPE);
            return;
        }
        if (ListUtils.isEmpty(highLightInfos)) {
            if (!StringUtils.isEmpty(info)) {
                accountText.setText(info);
                accountText.setVisibility(View.VISIBLE);
            } else {
                accountText.setVisibility(View.GONE);
            }
        } else {
            // In this branch, an empty info leaves the account line's text and visibility
            // unchanged.
            if (!StringUtils.isEmpty(info)) {
                int stringLen = info.length();
                SpannableString spannableString = new SpannableString(info);
                for (HighLightInfoEntity highLightStyleEntity : highLightInfos) {
                    // An entry with an empty color uses the fixed fallback color; a non-empty
                    // color must be a string Color.parseColor accepts.
                    int color = StringUtils.isEmpty(highLightStyleEntity.getColor()) ? Color.parseColor("#353533") : Color.parseColor(highLightStyleEntity.getColor());
                    int idx = highLightStyleEntity.getIdx();
                    int len = highLightStyleEntity.getLen();
                    int endIndex = idx + len;
                    if (idx >= 0 && endIndex <= stringLen) {
                        spannableString.setSpan(new ForegroundColorSpan(color), idx, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                accountText.setText(spannableString);
            }
        }

    }


    /**
     * Only the button, rule link and close view take clicks; the checkbox toggles by itself and is
     * read when the button is clicked.
     */
    private void setListeners() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9728, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9728, new Class[0], Void.TYPE);
            return;
        }
        cardButton.setOnClickListener(this);
        ruleView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Click-tracing hooks wrap the handler, and the patched path calls the exit hooks too.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 9732, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 9732, new Class[]{View.class}, Void.TYPE);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The checks below are separate ifs, but each compares v with a different view, so at most
        // one branch runs per click.
        if (ruleView == v && null != presenter) {
            presenter.showRedEnvelopeNoticeDialog(ruleTips);
        }
        // When the checkbox is hidden, the button makes the same closeRedEnvelopeAdapter(false)
        // call as the close view; otherwise, a checked box uses the envelope and an unchecked one
        // cancels it.
        if (cardButton == v && null != presenter) {
            if (null != checkBox) {
                if (checkBox.getVisibility() != View.VISIBLE) {
                    presenter.closeRedEnvelopeAdapter(false);
                } else if (checkBox.isChecked()) {
                    presenter.useRedEnvelope();
                } else {
                    presenter.cancelUseRedEnvelope();
                }
            }
        }

        if (closeView == v && null != presenter) {
            presenter.closeRedEnvelopeAdapter(false);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onDestroyView() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9733, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9733, new Class[0], Void.TYPE);
            return;
        }
        // Detaches the adapter from the list before dropping both references.
        if (null != recyclerView) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (null != adapter) {
            adapter = null;
        }
        // After this, setPresenter must be called again before the view is recreated, because
        // initData reads the presenter.
        if (null != presenter) {
            presenter = null;
        }
        super.onDestroyView();
    }

    /**
     * Must be called before onViewCreated for any data to load; being final, subclasses cannot
     * override it.
     */
    public final void setPresenter(CheckoutDialogController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // From here on, the lifecycle methods only wrap the super call with performance-session
        // hooks and have no patch check.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutRedEnvelopeFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutRedEnvelopeFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutRedEnvelopeFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutRedEnvelopeFragment");
    }
}
