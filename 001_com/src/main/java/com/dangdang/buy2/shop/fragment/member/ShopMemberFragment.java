/*
 * Shows a shop's membership page in one of three states: a login prompt, a member card with
 * per-level benefits, or a non-member card with general benefits. Benefits appear in a four-column
 * grid. initData looks up the views, sets up the grid and wires the login prompt. loadData fetches
 * the member record and chooses the state. The benefits list is shared between the adapter and
 * showBenefits, which refills it in place. Returning from login reloads the data, and tapping a
 * benefit opens a dialog with its description.
 */
package com.dangdang.buy2.shop.fragment.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.fragment.base.BaseShopFragment;
import com.dangdang.buy2.shop.model.member.ShopMember;
import com.dangdang.buy2.shop.request.ShopMemberRequest;
import com.dangdang.buy2.shop.view.ShopMemberLayout;
import com.dangdang.buy2.shop.view.ShopNoMemberLayout;
import com.dangdang.buy2.widget.lottie.ActionCallback;
import com.dangdang.buy2.widget.lottie.LottieEmptyView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class ShopMemberFragment extends BaseShopFragment {
    public static ChangeQuickRedirect quickRedirect;
    LottieEmptyView emptyView;
    ShopMemberLayout memberLayout;
    ShopNoMemberLayout noMemberLayout;
    /**
     * Set by bindMember; showLevelBenefits reads its levels, so it must be bound before any level
     * change is handled.
     */
    ShopMember member;
    /**
     * Container of the member content, swapped with emptyView depending on login state.
     */
    ViewGroup rootView2;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_shop_member;
    }

    @Override
    public final void initViews() {

    }

    private RecyclerView interestsView;
    private ShopMemberAdapter adapter;
    /**
     * Backing list of the grid adapter. It is cleared and refilled rather than replaced, so the
     * adapter always reads the same list.
     */
    private ArrayList<ShopMember.MemberBenefit> benefits = new ArrayList<>();
    private ViewGroup benefitLayout;
    private GridLayoutManager layoutManager;

    /**
     * The shop id travels in the fragment arguments under the key shop_id.
     */
    public static ShopMemberFragment newInstance(String shopId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{shopId}, null, quickRedirect, true, 23386, new Class[]{String.class}, ShopMemberFragment.class);
        if (proxy.isSupported) {
            return (ShopMemberFragment) proxy.result;
        }
        ShopMemberFragment fragment = new ShopMemberFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shop_id", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void initData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23387, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The loadData callback and bindMember use these fields, so they rely on initData having
        // run before a response arrives.
        rootView2 = (ViewGroup) rootView.findViewById(R.id.shop_member_root);
        emptyView = (LottieEmptyView) rootView.findViewById(R.id.shop_member_login_view);
        memberLayout = (ShopMemberLayout) rootView.findViewById(R.id.shop_member_layout);
        noMemberLayout = (ShopNoMemberLayout) rootView.findViewById(R.id.shop_no_member_layout);
        interestsView = (RecyclerView) rootView.findViewById(R.id.shop_member_interests_layout);
        benefitLayout = (ViewGroup) rootView.findViewById(R.id.shop_benefit_layout);

        // Four spans per row, so six benefits fill one row of four and a second row of two.
        layoutManager = new GridLayoutManager(getContext(), 4) {


        };
        interestsView.setFocusable(false);
        // Nested scrolling is off, so the grid does not scroll on its own inside the page.
        interestsView.setNestedScrollingEnabled(false);
        interestsView.setFocusable(false);
        interestsView.setNestedScrollingEnabled(false);
        adapter = new ShopMemberAdapter();
        interestsView.setLayoutManager(layoutManager);
        interestsView.setAdapter(adapter);
        emptyView.setActionListener(new ActionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAction() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23394, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Login is started with request code 4132, and its outcome comes back through
                // onActivityResult.
                UrlDispatcher.getInstance().resolveAction(getContext(), "login://").setRequestCode(4132).dispatch();
            }
        });
    }


    @Override
    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23388, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final ShopMemberRequest request = new ShopMemberRequest(getContext(), shopId);
        // No toast is shown on failure, and a loading indicator is shown while the request runs.
        request.setShowToast(false);
        request.setShowLoading(true);
        request.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23395, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Results that arrive after the activity is gone are dropped, so no views of a
                // dead screen are touched.
                if (isActivityAlive()) {
                    // This code is tested before checkResponse, so it leads to the login prompt
                    // instead of the generic refresh path.
                    if (request.getErrorCode() == 96) {
                        // show the login prompt instead of the member content
                        emptyView.setVisibility(View.VISIBLE);
                        rootView2.setVisibility(View.GONE);
                    } else if (!request.checkResponse() || request.member == null) {
                        // Any other failure, or a response without a member record, goes to
                        // notifyRefresh instead of binding.
                        notifyRefresh();
                    } else {
                        ShopMemberFragment.this.bindMember(request.member);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, quickRedirect, false, 23389, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Data reloads on RESULT_OK, or on any result while a user is logged in, whatever the
        // requestCode. A cancelled login with no session leaves the prompt showing.
        if (resultCode == Activity.RESULT_OK) {
            loadData();
        } else if (DataHelper.isUserLoggedIn(getContext())) {
            loadData();
        }
    }

    private void bindMember(ShopMember member) {
        if (PatchProxy.proxy(new Object[]{member}, this, quickRedirect, false, 23390, new Class[]{ShopMember.class}, Void.TYPE).isSupported) {
            return;
        }
        // Shows the member content and hides the login prompt before filling one of the two
        // layouts.
        this.member = member;
        rootView2.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // Only isMember == 1 uses the member layout with its level listener and the current
        // level's benefits. Any other value uses the non-member layout and the record's general
        // benefits.
        if (member.isMember == 1) {
            memberLayout.setMember(member, levelChangeListener);
            showLevelBenefits(member.levelIndex);

        } else {
            noMemberLayout.bindMember(member);
            showBenefits(member.memberBenefits);
        }
    }

    /**
     * Passed to memberLayout, which reports the selected level index so the grid shows that
     * level's benefits.
     */
    OnLevelChangeListener levelChangeListener = new OnLevelChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final void onLevelChanged(int num) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(num)}, this, changeQuickRedirect, false, 23393, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            ShopMemberFragment.this.showLevelBenefits(num);
        }
    };

    private void showLevelBenefits(int levelIndex) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(levelIndex)}, this, quickRedirect, false, 23391, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With no levels, the method returns and the grid keeps whatever it showed before.
        if (member.memberLevels.size() > 0) {
            ShopMember.MemberLevel memberLevel;
            try {
                // An index outside the list throws, and the first level is used instead. For
                // example, with 3 levels, index 5 or -1 falls back to level 0.
                memberLevel = member.memberLevels.get(levelIndex);
            } catch (Throwable th) {
                memberLevel = member.memberLevels.get(0);
            }
            showBenefits(memberLevel.memberBenefits);
        }
    }

    private void showBenefits(ArrayList<ShopMember.MemberBenefit> memberBenefits) {
        if (PatchProxy.proxy(new Object[]{memberBenefits}, this, quickRedirect, false, 23392, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list hides the section without clearing benefits, so the old items stay
        // in the adapter while hidden.
        if (memberBenefits == null || memberBenefits.isEmpty()) {
            benefitLayout.setVisibility(View.GONE);
            return;
        }
        // Clear, then add, then notify, so the grid always redraws from the complete new list.
        benefits.clear();
        benefitLayout.setVisibility(View.VISIBLE);
        benefits.addAll(memberBenefits);
        adapter.notifyDataSetChanged();
    }

    public interface OnLevelChangeListener {
        void onLevelChanged(int item);
    }

    /**
     * Draws the benefits list of the outer fragment, one icon-and-title cell per benefit.
     */
    class ShopMemberAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        ShopMemberAdapter() {
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 23396, new Class[]{ViewGroup.class, Integer.TYPE}, MemberHolder.class);
            if (proxy.isSupported) {
                return (MemberHolder) proxy.result;
            }
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.shop_member_vh, parent, false);
            return new MemberHolder(itemView);
        }

        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            MemberHolder memberHolder = (MemberHolder) holder;
            if (!PatchProxy.proxy(new Object[]{memberHolder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 23397, new Class[]{MemberHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                // The position indexes benefits directly. getItemCount returns benefits.size(), so
                // valid positions stay in range.
                ShopMember.MemberBenefit member = benefits.get(position);
                ImageLoader.getInstance().load(getContext(), member.icon, memberHolder.iconView);
                memberHolder.titleView.setText(member.title);
                // A new listener is set on each bind, which replaces the one from the holder's
                // earlier use. It captures this position's benefit, named member here, which is a
                // MemberBenefit and not the fragment's member field.
                memberHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23399, new Class[]{View.class}, Void.TYPE).isSupported) {
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // The dialog gets the benefit's description and its text ranges and is
                        // shown under the tag shop_member_dialog.
                        ShopMemberDialogFragment.newInstance(false, member.desc, member.textRanges).show(getFragmentManager(), "shop_member_dialog");
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }

        public int getItemCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23398, new Class[0], Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            return benefits.size();
        }

        /**
         * Looks up the icon and title views once when the holder is created, so binding does not
         * search the view tree again.
         */
        class MemberHolder extends RecyclerView.ViewHolder {
            public ImageView iconView;
            public TextView titleView;

            public MemberHolder(View itemView) {
                super(itemView);
                iconView = (ImageView) itemView.findViewById(R.id.member_benefit_icon);
                titleView = (TextView) itemView.findViewById(R.id.member_benefit_text);
            }
        }
    }
}
