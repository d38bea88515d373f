/*
 * Shows the gift packages supplied by a bound logic object in a looping banner, with a strip of
 * small thumbnails below it that mirrors the same list. onViewCreated reads the package list and
 * the current pack from bindLogic, picks the matching index as selectedIndex, wires the banner,
 * and then builds one thumbnail per package with buildSmallPreviews. The thumbnails in packViews
 * share the list's order and one click listener, and each carries its index as a tag. The static
 * helpers act on a given fragment: one passes a chosen package back through bindLogic, and the
 * other resets every thumbnail highlight. setBindLogic must be called before the view is created,
 * or the screen stays empty.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutGiftPackAdapter;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.PreviewAdapter;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftPackageListEntity;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CheckoutGreenPackPreviewFragment extends NormalFragment {
    /**
     * Redirect passed to every PatchProxy.proxy call in this class. When a call reports
     * isSupported, the method body is skipped, and the proxy's result is used where the method
     * returns a value.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Gives access to the package list, the current pack, selectGiftPack and removePageName. If it
     * is null, onViewCreated stops before building anything.
     */
    CheckoutGiftPackAdapter.IBindLogic bindLogic;
    Banner banner;
    List<GiftPackageListEntity> giftPackages;
    private PreviewAdapter previewAdapter;
    private LinearLayout smallPreviewLayout;
    /**
     * One inflated thumbnail per package, in the same order as giftPackages. clearSelectionFrames
     * walks this list, so it must match what is shown in smallPreviewLayout.
     */
    List<View> packViews = new ArrayList();
    /**
     * Index of the package whose id matches the current pack's type id. It stays 0 when nothing
     * matches, so the first package is highlighted and shown.
     */
    int selectedIndex = 0;
    /**
     * A single instance shared by every thumbnail. Each view tells itself apart only by the
     * Integer index set as its tag in buildSmallPreviews.
     */
    private View.OnClickListener itemClickListener = new GreenPackItemClickListener(this);

    // Hands the chosen gift package to the bound logic
    static void onPackageSelected(CheckoutGreenPackPreviewFragment fragment, GiftPackageListEntity entity) {
        // bindLogic is dereferenced without a null check, so it must already be set when this
        // runs.
        if (!PatchProxy.proxy(new Object[]{entity}, fragment, patchRedirect, false, 9685, new Class[]{GiftPackageListEntity.class}, Void.TYPE).isSupported) {
            fragment.bindLogic.bind().selectGiftPack(entity);
        }
    }

    // Removes the highlight from every small preview
    static void clearSelectionFrames(CheckoutGreenPackPreviewFragment fragment) {
        // Sets every view in packViews back to normal_select. If packViews is empty, nothing
        // changes.
        if (!PatchProxy.proxy(new Object[0], fragment, patchRedirect, false, 9686, new Class[0], Void.TYPE).isSupported) {
            int size = fragment.packViews.size();
            for (int i = 0; i < size; i++) {
                ((FrameLayout) fragment.packViews.get(i).findViewById(R.id.select_frame)).setBackgroundResource(R.drawable.normal_select);
            }
        }
    }

    public static CheckoutGreenPackPreviewFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 9680, new Class[0], CheckoutGreenPackPreviewFragment.class);
        // Builds a bare instance with no arguments. The data arrives later through setBindLogic.
        return result.isSupported ? (CheckoutGreenPackPreviewFragment) result.result : new CheckoutGreenPackPreviewFragment();
    }

    /**
     * Returns this so it can be chained onto newInstance. It only stores the reference; nothing is
     * loaded until onViewCreated.
     */
    public final CheckoutGreenPackPreviewFragment setBindLogic(CheckoutGiftPackAdapter.IBindLogic iBindLogic) {
        this.bindLogic = iBindLogic;
        return this;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutGreenPackPreviewFragment", viewGroup);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, 9681, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutGreenPackPreviewFragment");
            return view;
        }
        // Inflated with a null parent, so the layout params of the layout's root are not applied
        // by the inflater.
        View inflate = layoutInflater.inflate(R.layout.checkout_green_pack_preview, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutGreenPackPreviewFragment");
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, patchRedirect, false, 9682, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        // Either early return leaves banner and smallPreviewLayout unset, and the fragment shows
        // only its empty layout.
        if (this.bindLogic == null) {
            return;
        }
        this.giftPackages = this.bindLogic.bind().getGiftPackageList();
        if (this.giftPackages == null) {
            return;
        }
        // Linear search for the current pack. The package id is turned into a String so it can be
        // compared with getPackageTypeId. For example, id 7 becomes "7" and matches a type id of
        // "7". The first match wins.
        int size = this.giftPackages.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                break;
            } else if (new StringBuilder().append(this.giftPackages.get(i).getPackageId()).toString().equals(this.bindLogic.bind().currentGiftPack().getPackageTypeId())) {
                this.selectedIndex = i;
                break;
            } else {
                i++;
            }
        }
        // Second PatchProxy gate around the view setup. When it is handled, the banner and
        // thumbnails are not built here.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9683, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.banner = (Banner) view.findViewById(R.id.preview);
            this.smallPreviewLayout = (LinearLayout) view.findViewById(R.id.small_preview);
            // The adapter gets the same list and bindLogic, so banner pages and thumbnails share
            // indices.
            this.previewAdapter = new PreviewAdapter(this.giftPackages, this.bindLogic, getContext());
            this.banner.setAdapter(this.previewAdapter);
            this.banner.setInfiniteLoop(true);
            // updateData runs after setAdapter and setInfiniteLoop, and setCurrentItem runs last,
            // so the banner opens on selectedIndex with the data already loaded.
            this.banner.updateData();
            // Thumbnails are built after selectedIndex is known, so the matched one gets the
            // choose_pack background from the start.
            buildSmallPreviews();
            this.banner.setSelectedListener(new GreenPackPageSelectedListener(this));
            this.banner.setCurrentItem(this.selectedIndex, false);
            view.setOnClickListener(new GreenPackPreviewTrackListener(this));
        }
    }

    private void buildSmallPreviews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9684, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is built without a context or when the list is null or empty. In that case
        // packViews keeps its previous contents.
        if (getContext() != null && this.giftPackages != null && this.giftPackages.size() > 0) {
            if (this.smallPreviewLayout != null) {
                // Clearing the old views and packViews first keeps a rebuild from adding
                // duplicates and keeps packViews in step with the layout.
                this.smallPreviewLayout.removeAllViews();
                if (this.packViews != null) {
                    this.packViews.clear();
                }
            }
            int size = this.giftPackages.size();
            for (int i = 0; i < size; i++) {
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.checkout_green_pack_small_preview_content_view, this.smallPreviewLayout, false);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.icon);
                ImageLoader.getInstance().load(imageView.getContext(), this.giftPackages.get(i).getBigImageUrl(), imageView);
                // The index tag is the only link from a tapped thumbnail back to its entry in
                // giftPackages.
                inflate.setTag(Integer.valueOf(i));
                FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.select_frame);
                // Only the view at selectedIndex gets choose_pack. Every other view gets
                // normal_select, the same background clearSelectionFrames uses.
                if (this.selectedIndex == i) {
                    frameLayout.setBackgroundResource(R.drawable.choose_pack);
                } else {
                    frameLayout.setBackgroundResource(R.drawable.normal_select);
                }
                inflate.setOnClickListener(this.itemClickListener);
                this.smallPreviewLayout.addView(inflate);
                this.packViews.add(inflate);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9687, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9688, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // When logic is bound, the "GIFT_PACK" page name is removed from it as the fragment is
        // destroyed.
        if (this.bindLogic != null) {
            this.bindLogic.bind().removePageName("GIFT_PACK");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutGreenPackPreviewFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutGreenPackPreviewFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutGreenPackPreviewFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutGreenPackPreviewFragment");
    }
}
