/*
 * Shows one floor as a horizontal e-book list with a title, a background and up to two footer
 * links, and may open an e-book dialog fragment. bind reuses the floor's AgileEbookModel, or
 * creates one given this holder, and asks it to load by floorId. onEbookData receives the result
 * and binds it only while the floor still matches. bindContent stores the model on the floor and
 * in ebookData, then fills the list, title and footers. It shows the dialog when the data reports
 * more and the static FeatureFlags.enabled is still false, then marks the floor loaded. Every
 * method first offers the call to a Robust patch through PatchProxy.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.MyDDActivity;
import com.dangdang.buy2.agilemydang.adapter.AgileEbookAdapter;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.dangdang.buy2.agilemydang.model.AgileFooterData;
import com.dangdang.buy2.agilemydang.model.AgileEbookModel;
import com.dangdang.buy2.agilemydang.model.EbookDialogData;
import com.dangdang.buy2.agilemydang.fragment.AgileEbookDialogFragment;
import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;
import com.dangdang.buy2.agilemydang.main.FeatureFlags;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Floor holder for a horizontal e-book list with two footer links. It can also open a dialog once
 * per process. It loads AgileEbookModel on first bind.
 */
public class AgileEbookVH extends AgileComponentVH<Object> implements ClickListenerSetter {
    public static ChangeQuickRedirect redirect;
    public WeakReference<Context> contextRef5;
    View.OnClickListener clickListener;
    /**
     * The model last bound or requested; bind replaces it from the floor, and bindContent
     * overwrites it with the data actually shown.
     */
    AgileEbookModel ebookData;
    AgileFloorItem floorItem;
    private View footerView;
    private View rootView;
    private RecyclerView recyclerView;
    private EasyTextView moreText;
    private EasyTextView shareText;
    private String ebookKey;
    private AgileEbookAdapter adapter;
    /**
     * Initial empty list given to the adapter; bound items reach it through setData.
     */
    private List<AgileEbookModel.EbookItem> ebookList = new ArrayList<>();
    /**
     * Created for the first dialog and refilled in place for any later one from this holder.
     */
    private EbookDialogData dialogData;

    public AgileEbookVH(WeakReference weakReference, View itemView) {
        super(weakReference, itemView);
        this.contextRef5 = weakReference;
        View tv_floor_title = itemView.findViewById(R.id.il_agile_floor_title);
        tv_floor_title.setTag(Integer.MIN_VALUE, "HEADVIEW");
        bindHeaderView(tv_floor_title);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_agile_mydd_ebook);
        moreText = (EasyTextView) itemView.findViewById(R.id.tv_agile_ebook_more);
        shareText = (EasyTextView) itemView.findViewById(R.id.tv_agile_ebook_share);
        footerView = itemView.findViewById(R.id.ll_ebook_bottom);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.contextRef5.get());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The adapter is built now but attached to the list only in bindContent, once a non-empty
        // list arrives.
        adapter = new AgileEbookAdapter(this.contextRef5.get(), ebookList, ebookKey);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        rootView = itemView;
    }

    public final void onEbookData(AgileEbookModel data) {
        if (PatchProxy.proxy(new Object[]{data}, this, redirect, false, 7729, new Class[]{AgileEbookModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A result is accepted while the floor has no data, or when it is the same object the
        // floor holds. floorItem must already be set by bind.
        if ((floorItem.data == null) || (data == floorItem.data)) {
            bindContent(data);
        }
    }

    /**
     * Does no work of its own beyond the patch check; the clearing is left to the superclass.
     */
    @Override
    public final void reset() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 7728, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.reset();
    }

    private void bindContent(AgileEbookModel data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, redirect, false, 7730, new Class[]{AgileEbookModel.class}, Void.TYPE).isSupported) {
            // The data is stored first so a rebind can reuse it without loading again. It is the
            // holder's model from now on too: bound again while its first load was out, the holder
            // held a newer model than the one answered, and a reload through that one (the
            // part-in's) was turned away by onEbookData.
            floorItem.data = data;
            ebookData = data;
            // A missing or empty ebook list hides the list and leaves its adapter as it was.
            if ((data.items != null) && (data.items.size() > 0)) {
                ViewUtils.setVisibility(recyclerView, View.VISIBLE);
                adapter.setData(data.items, data.getLabel());
                adapter.setClickListener(new AgileEbookClickListener(this));
                recyclerView.setAdapter(adapter);
            } else {
                ViewUtils.setVisibility(recyclerView, View.GONE);
            }
            if (data.info != null) {
                bindTitle(floorItem, data.info, clickListener);
                rootView.setBackgroundDrawable(buildBackgroundDrawable(data.info.backgroundColor));
            }
            // Both footer links are hidden first, so a rebind whose footer lacks one of them does
            // not keep the link left by the previous data.
            moreText.setVisibility(View.GONE);
            shareText.setVisibility(View.GONE);
            if (data.extra != null) {
                AgileFooterData footerData = data.extra;
                // Each link shows only when its text is non-empty. Its link goes under
                // Integer.MIN_VALUE, a plain tag is set (11 for more, 34 for the sub link), and a
                // floor/title/position string goes under Integer.MAX_VALUE, such as
                // floor=7#title=Books#position=footer.
                if (!TextUtils.isEmpty(footerData.bottomTitle)) {
                    moreText.setVisibility(View.VISIBLE);
                    moreText.setContentText((CharSequence) footerData.bottomTitle);
                    moreText.setTag(Integer.MIN_VALUE, footerData.bottomLink);
                    moreText.setTag(Integer.valueOf(11));
                    moreText.setTag(Integer.MAX_VALUE, "floor=" + floorItem.floorInfo.floorId + "#" + "title=" + floorItem.floorInfo.title + "#" + "position=footer");
                    moreText.setOnClickListener(clickListener);
                }
                if (!TextUtils.isEmpty(footerData.bottomSubTitle)) {
                    shareText.setVisibility(View.VISIBLE);
                    shareText.setContentText((CharSequence) footerData.bottomSubTitle);
                    shareText.setTag(Integer.MIN_VALUE, footerData.bottomSubLink);
                    shareText.setTag(Integer.MAX_VALUE, "floor=" + floorItem.floorInfo.floorId + "#" + "title=" + floorItem.floorInfo.title + "#" + "position=subfooter");
                    shareText.setTag(Integer.valueOf(34));
                    shareText.setOnClickListener(clickListener);
                }
            }
            // The ebook dialog is shown at most once per process
            if ((data.isHasMore()) && (FeatureFlags.enabled ^ true)) {
                // The static flag is set before the dialog is built, so any later call skips this
                // block while the flag stays true.
                FeatureFlags.enabled = true;
                if (dialogData == null) {
                    // Each detail field below is copied into the dialog data, together with the
                    // floor's id and title, before the fragment is created from it.
                    dialogData = new EbookDialogData();
                }
                // getDetail() must be non-null whenever isHasMore() is true, since each
                // field is read from it.
                dialogData.title = data.getDetail().title;
                dialogData.description = data.getDetail().msg;
                dialogData.date = data.getDetail().scope;
                dialogData.url = data.getDetail().btnLink;
                dialogData.floor = floorItem.floorInfo.floorId;
                dialogData.bottomText = data.getDetail().btnTxt;
                dialogData.floorTitle = floorItem.floorInfo.title;
                AgileEbookDialogFragment dialogFragment = AgileEbookDialogFragment.newInstance(dialogData);
                // The holder's context must be a MyDDActivity here, or the cast throws
                // ClassCastException.
                FragmentTransaction transaction = ((MyDDActivity) contextRef5.get()).getSupportFragmentManager().beginTransaction();
                if (!dialogFragment.isVisible()) {
                    transaction.add(dialogFragment, "Ebook");
                    // commitAllowingStateLoss lets the add go through even after the activity has
                    // saved its state, at the cost that the dialog may not be restored with that
                    // state.
                    transaction.commitAllowingStateLoss();
                }
            }
            if (data != null) {
                // Marking the floor loaded makes later binds render from the stored model without
                // a request.
                floorItem.floorInfo.loaded = Boolean.valueOf(true);
            }
        }
    }

    @Override
    public final void bind(int position, Object item) {
        AgileFloorItem floorItem = (AgileFloorItem) item;
        // A floor without floorInfo is skipped, leaving floorItem and ebookData from the previous
        // bind.
        if ((!PatchProxy.proxy(new Object[]{position, floorItem}, this, redirect, false, 7727, new Class[]{Integer.TYPE, AgileFloorItem.class}, Void.TYPE).isSupported) && (floorItem.floorInfo != null)) {
            this.floorItem = floorItem;
            ebookData = (AgileEbookModel) floorItem.data;
            // Three paths: not loaded reuses or creates the floor's model and requests it; loaded
            // with a model binds at once; loaded without one creates, stores and requests a fresh
            // model.
            if (!floorItem.floorInfo.loaded) {
                if (ebookData == null) {
                    ebookData = new AgileEbookModel(this);
                    floorItem.data = ebookData;
                }
                ebookData.loadEbook(floorItem.floorInfo.floorId);
            } else if (ebookData != null) {
                bindContent(ebookData);
            } else {
                ebookData = new AgileEbookModel(this);
                floorItem.data = ebookData;
                ebookData.loadEbook(floorItem.floorInfo.floorId);
            }
            // Floor status and the footer row's background are applied on every path, before any
            // requested data arrives.
            applyFloorStatus(floorItem.floorInfo);
            applyBackground(footerView, floorItem.floorInfo.bgColor);
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener OnClick) {
        this.clickListener = OnClick;
    }
}
