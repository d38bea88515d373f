/*
 * Shows the gift cards available in a checkout dialog as a RecyclerView list and reports the
 * user's choice back through a VCardContract. The contract must be set before the view is created:
 * init() reads the master presenter's main model, and buildVCardModels() turns its GiftCardEntity
 * into row models, which go into CheckoutVCardListAdapter. buildVCardModels() also records
 * selectedIndex, and the confirm button reads it later. onSelected() rebuilds the rows from a new
 * GiftCardEntity, and onDestroyView() releases the adapter, list and contract.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.callback.VCardContract;
import com.dangdang.buy2.checkout.checkoutdialog.recycleradapter.CheckoutVCardListAdapter;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.dangdang.buy2.checkout.models.CheckoutVCardModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftCardEntity;
import com.dangdang.buy2.widget.BottomOffsetDivider;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Functions: 结算弹窗中的礼品卡列表页面
 */
@NBSInstrumented
public class CheckoutVCardListFragment extends NormalFragment implements View.OnClickListener, VCardContract.GiftCardCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerView;
    CheckoutVCardListAdapter adapter;
    /**
     * Holds the rows from the last build; card rows come first and are in card order, so
     * selectedIndex can index into this list directly.
     */
    List<CheckoutVCardModel> vCardModels;
    /**
     * Read in init() and by each click branch. Every use checks it for null, so a missing contract
     * quietly disables those actions.
     */
    VCardContract contract;
    /**
     * Index of the card row counted as selected, or -1 for none. It is written only by
     * buildVCardModels() and read by the confirm button.
     */
    int selectedIndex = -1;

    /**
     * Assigns the same field as setContract(). It must be called before onViewCreated(), or init()
     * finds no model and hides the list.
     */
    public final void setVCardContract(VCardContract contract) {
        this.contract = contract;
    }

    /**
     * Created along with the fragment and passed to each new adapter in onViewCreated().
     */
    private CheckoutVCardListAdapter.OnPositionClickListener selectListener = new VCardListSelectListener(this);

    public static CheckoutVCardListFragment newInstance() {
        // When PatchProxy reports the call as supported, its result replaces the body; every
        // method here opens with the same check.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8368, new Class[0], CheckoutVCardListFragment.class);
        if (result.isSupported) {
            return (CheckoutVCardListFragment) result.result;
        }
        return new CheckoutVCardListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutVCardListFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8369, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutVCardListFragment");
            return view;
        }
        // Inflates without attaching (false), so the fragment framework adds the view to the
        // container itself.
        View view = inflater.inflate(R.layout.checkout_v_card_fragment, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutVCardListFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 8370, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (RecyclerView) view.findViewById(R.id.rcy_checkout_card);
        // Giving the root view this click listener lets taps on empty areas reach onClick(); their
        // ids match no case, so nothing happens.
        view.setOnClickListener(this);
        View btnBindCard = view.findViewById(R.id.tv_checkout_dialog_bind);
        View btnBuyDijiaCard = view.findViewById(R.id.tv_checkout_card_btn);
        View btnCloseDialog = view.findViewById(R.id.etv_checkout_dialog_close);
        btnCloseDialog.setOnClickListener(this);
        btnBindCard.setOnClickListener(this);
        btnBuyDijiaCard.setOnClickListener(this);
        // With no item animator, replaceItems() on a selection change redraws rows without change
        // animations.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new BottomOffsetDivider(getResources().getDimensionPixelOffset(R.dimen.dd_dimen_24px)));
        adapter = new CheckoutVCardListAdapter(getContext());

        adapter.setListener(selectListener);
        recyclerView.setAdapter(adapter);
        // Runs last because it uses the adapter created above and the recyclerView looked up at
        // the start.
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8371, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each link in the chain contract → presenter → main model → gift card may be null. Any
        // null leaves vCardModels unchanged, so the list is hidden unless an earlier build filled
        // it.
        if (contract != null) {
            CheckoutContract.Presenter<CheckoutListModel> presenter = contract.getMasterPresenter();
            if (presenter != null && presenter.getMainModel() != null) {
                CheckoutMainModel checkoutListModel = presenter.getMainModel();
                GiftCardEntity vCard = checkoutListModel.getVCard();
                if (vCard != null) {
                    vCardModels = buildVCardModels(vCard);
                }
            }
        }
        if (!ListUtils.isEmpty(vCardModels)) {
            adapter.replaceItems(vCardModels);
            ViewUtils.show(recyclerView);
        } else {
            ViewUtils.hide(recyclerView);
        }
    }

    /**
     * Returns an empty list when the entity has no sub-page, and the callers then hide the list.
     * Otherwise it adds card rows, or a single placeholder row, followed by an optional tips row.
     */
    private List<CheckoutVCardModel> buildVCardModels(@NonNull GiftCardEntity vCard) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vCard}, this, changeQuickRedirect, false, 8372, new Class[]{GiftCardEntity.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<CheckoutVCardModel> vCardModels = new ArrayList<>();
        // Reset here rather than in the callers, so every rebuild starts from "no selection",
        // including onSelected().
        selectedIndex = -1;
        if (vCard.getSubPage() != null) {
            List<GiftCardEntity.SubPageEntity.CardListEntity> cardList = vCard.getSubPage().getCardList();
            if (!ListUtils.isEmpty(cardList)) {
                int index = 0;
                for (GiftCardEntity.SubPageEntity.CardListEntity item : cardList) {
                    CheckoutVCardModel checkoutVCardModel = new CheckoutVCardModel();
                    // View type 1 marks a card row: its checked and available flags and its entity
                    // come straight from the card item.
                    checkoutVCardModel.setViewType(1);
                    checkoutVCardModel.setChecked(item.isUsed());
                    checkoutVCardModel.setAvailable(item.isAvailable());
                    checkoutVCardModel.setVCardEntity(item);
                    // Only a card that is both available and used counts as selected. If several
                    // qualify, the last one wins. selectedIndex is reset to -1 first, so it stays
                    // -1 when no card qualifies.
                    if (item.isAvailable() && item.isUsed()) {
                        selectedIndex = index;
                    }
                    vCardModels.add(checkoutVCardModel);
                    index++;
                }
            } else {
                // An empty or null card list gives one view-type-2 row with no entity. That keeps
                // the list non-empty, so it is still shown.
                CheckoutVCardModel checkoutVCardModel = new CheckoutVCardModel();
                checkoutVCardModel.setViewType(2);
                vCardModels.add(checkoutVCardModel);
            }
            // The tips row (view type 3) is added only when the tips text is non-empty. It always
            // sits after the card rows, so card indexes stay valid.
            GiftCardEntity.SubPageEntity.FriendlyTipsEntity friendlyTips = vCard.getSubPage().getFriendlyTips();
            if (friendlyTips != null && !TextUtils.isEmpty(friendlyTips.getTips())) {
                CheckoutVCardModel checkoutVCardModel = new CheckoutVCardModel();
                checkoutVCardModel.setViewType(3);
                checkoutVCardModel.setTipSpanString(buildTipSpan(friendlyTips.getTips(), friendlyTips.getEvents()));
                checkoutVCardModel.setUnSupportTips(vCard.getSubPage().getUnSupportTips());
                vCardModels.add(checkoutVCardModel);
            }
        }
        return vCardModels;
    }

    /**
     * Appends the tag after each event's highlighted range and widens the range to cover it. Empty
     * tips give null, and tips with no events come back plain and unstyled.
     */
    private SpannableString buildTipSpan(String tips, List<GiftCardEntity.SubPageEntity.FriendlyTipsEntity.EventsEntity> events) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tips, events}, this, changeQuickRedirect, false, 8373, new Class[]{String.class, List.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        if (TextUtils.isEmpty(tips)) {
            return null;
        } else if (ListUtils.isEmpty(events)) {
            return new SpannableString(tips);
        } else {
            List<GiftCardEntity.SubPageEntity.FriendlyTipsEntity.EventsEntity> newEvents = new ArrayList<>();
            // Built once and inserted after every event. The widened length below treats the tag
            // as one character.
            Spanned tag = Html.fromHtml("&#xe669;");
            StringBuilder strBuilder = new StringBuilder(tips);
            // Events are handled in list order, and each earlier insertion pushes later text right
            // by one. Example: tips "abcdefgh" with events (start 1, len 2) and (start 5, len 1).
            // The first puts the tag at 3, giving "abcTdefgh" with range 1..4 over "bcT". The
            // second moves to start 6 and puts the tag at 7, giving range 6..8 over "fT". The
            // shift is right only when events are sorted by start and do not overlap.
            int len = events.size();

            for (int i = 0; i < len; ++i) {
                GiftCardEntity.SubPageEntity.FriendlyTipsEntity.EventsEntity event = events.get(i);
                int start = event.getStart();
                // shift by the number of icons already inserted before this event
                start += i;
                // StringBuilder.insert throws StringIndexOutOfBoundsException if start plus length
                // is past the current text, so event offsets must lie inside the tips.
                strBuilder.insert(start + event.getLength(), tag);
                GiftCardEntity.SubPageEntity.FriendlyTipsEntity.EventsEntity newEvent = new GiftCardEntity.SubPageEntity.FriendlyTipsEntity.EventsEntity();
                newEvent.setColor(event.getColor());
                newEvent.setStart(start);
                // One more than the original length, so the color and link spans also cover the
                // inserted tag.
                newEvent.setLength(event.getLength() + 1);
                newEvent.setLinkUrl(event.getLinkUrl());
                newEvents.add(newEvent);
            }

            return this.buildSpannable(strBuilder.toString(), newEvents);
        }
    }

    /**
     * Applies each event's span to content using the offsets already shifted by buildTipSpan().
     * Empty content gives null.
     */
    private SpannableString buildSpannable(String content, List<GiftCardEntity.SubPageEntity.FriendlyTipsEntity.EventsEntity> events) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content, events}, this, changeQuickRedirect, false, 8374, new Class[]{String.class, List.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        } else if (TextUtils.isEmpty(content)) {
            return null;
        } else {
            int contentLen = content.length();
            SpannableString spannableString = new SpannableString(content);
            // events must not be null here; buildTipSpan() only calls this with the list it builds
            // itself.
            for (GiftCardEntity.SubPageEntity.FriendlyTipsEntity.EventsEntity item : events) {
                int start = item.getStart();
                int end = start + item.getLength();
                // A range is styled only if it starts at 0 or later and ends no later than the
                // end of content. A range beyond the end of content is skipped, not clamped.
                if (start >= 0 && end <= contentLen) {
                    // A link span is added only for an event with a non-empty link URL, while
                    // every in-range event gets a color span. The link span is attached first, so
                    // the color span is layered on top of it.
                    if (!TextUtils.isEmpty(item.getLinkUrl())) {
                        VCardListLinkSpan span = new VCardListLinkSpan(this, item);
                        spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // Color.RED is passed to parseColorOr as the alternative to the event's color
                    // string.
                    int color = CommonUtils.parseColorOr(item.getColor(), Color.RED);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                    spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return spannableString;
        }
    }

    /**
     * Called through VCardContract.GiftCardCallback with a refreshed entity. It rebuilds the rows
     * and selectedIndex, then shows the list when rows exist and hides it otherwise. The adapter
     * is checked for null because this can run when no view exists.
     */
    @Override
    public final void onSelected(GiftCardEntity cardEntity) {
        if (PatchProxy.proxy(new Object[]{cardEntity}, this, changeQuickRedirect, false, 8376, new Class[]{GiftCardEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        vCardModels = buildVCardModels(cardEntity);
        if (!ListUtils.isEmpty(vCardModels)) {
            if (adapter != null) {
                adapter.replaceItems(vCardModels);
            }

            ViewUtils.show(recyclerView);
        } else {
            ViewUtils.hide(recyclerView);
        }

    }

    /**
     * Clears the adapter, detaches it from the RecyclerView and nulls both references and the
     * contract before the superclass teardown. After this, click handlers and init() no longer
     * reach the contract.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8377, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (adapter != null) {
            adapter.clearItems();
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        adapter = null;
        contract = null;
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8378, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The ids come from the close, bind and confirm buttons wired in onViewCreated(); any
        // other view, such as the root, matches no case.
        switch (v.getId()) {
            case R.id.etv_checkout_dialog_close:
                if (contract != null) {
                    contract.closeVCardAdapter(false);
                }
                break;
            case R.id.tv_checkout_card_btn:
                // The confirm action has its own PatchProxy check, and when that check is
                // supported the whole branch is skipped.
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8375, new Class[0], Void.TYPE).isSupported) {
                    // A selected card passes its input amount to useVCard. With no selection (-1),
                    // cancelUseVCard is called instead, so confirming with nothing checked clears
                    // any gift-card use.
                    if (selectedIndex != -1) {
                        // Bounds check against the current rows. It also ensures the index points
                        // at a card row, because card rows come before the placeholder and tips
                        // rows.
                        if (selectedIndex >= 0 && selectedIndex < ListUtils.size(vCardModels)) {
                            CheckoutVCardModel selectedCardModel = vCardModels.get(selectedIndex);
                            if (selectedCardModel.getVCardEntity() != null && contract != null) {
                                contract.useVCard(selectedCardModel.getVCardEntity().getInputAmt());
                            }
                        }
                    } else if (contract != null) {
                        contract.cancelUseVCard();
                    }
                }
                break;
            case R.id.tv_checkout_dialog_bind:
                if (contract != null) {
                    contract.addBindingFragment();
                }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Same effect as setVCardContract(); either one supplies the contract used by init() and the
     * click handlers.
     */
    public final void setContract(VCardContract contract) {
        this.contract = contract;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate() and the create-end mark comes after it, so the
        // measured span covers the superclass work.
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
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutVCardListFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutVCardListFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutVCardListFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutVCardListFragment");
    }
}
