/*
 * Shows a vertical RecyclerView feed built from a list of WorthInfo entries that travels through
 * the fragment's arguments. newInstance stores the list in a Bundle, onCreate reads it back, and
 * onViewCreated builds a fresh WorthHomeAdapter and fills it. The adapter turns each entry's type
 * string and isTitle flag into one of seven view types, creates one of six holder classes, and
 * binds the entry to that holder. Each hot-sale holder runs its own countdown, and the adapter
 * keeps those holders in a set so the timers can be cancelled when the adapter is replaced or the
 * fragment is destroyed. Most methods first ask PatchProxy for a replacement result and return it
 * when it is reported as supported.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.RecyclerArrayAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.common.model.BaseModel;
import com.dangdang.buy2.common.view.AwaitView;
import com.dangdang.buy2.common.view.BannerView;
import com.dangdang.buy2.common.view.BrandView;
import com.dangdang.buy2.common.view.HotSaleView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.WorthInfo;
import com.dangdang.utils.CountdownHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@NBSInstrumented
public class WorthHomeFragment extends Fragment{
    /**
     * Passed into the fragment's PatchProxy.proxy calls; each nested class declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the arguments in onCreate and handed to every new adapter in onViewCreated.
     */
    private List<WorthInfo> worthList;
    private RecyclerView recyclerView;
    /**
     * Replaced on each onViewCreated; the previous instance's timers are released first.
     */
    private WorthHomeAdapter adapter;
    /**
     * Stays null until setListener is called; no method in this class reads it.
     */
    TitleListener listener;

    /**
     * Callback type for title changes; this class stores one but never invokes it.
     */
    public interface TitleListener{
        void onTitleChanged(String title);
    }

    public static WorthHomeFragment newInstance(List<WorthInfo> worthiestList){
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{worthiestList}, null, changeQuickRedirect, true, 11237, new Class[]{List.class}, WorthHomeFragment.class);
        if(proxy.isSupported){
            return (WorthHomeFragment)proxy.result;
        }
        WorthHomeFragment fragment = new WorthHomeFragment();
        Bundle bundle = new Bundle();
        // The cast requires the list object itself to implement Serializable, as ArrayList does;
        // any other List throws ClassCastException here. A null list is stored as null.
        bundle.putSerializable("worthiest_list", (Serializable)worthiestList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check. fragmentOnCreateEnd then runs on both the patched
        // and the normal path, so every start is matched.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if(PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11238, new Class[]{Bundle.class}, Void.TYPE).isSupported){
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // Without arguments worthList stays null and is passed to adapter.addAll as null.
        Bundle bundle= getArguments();
        if(bundle != null){
            // Unchecked cast: it relies on the value being the list newInstance stored. Any other
            // object under this key fails with ClassCastException.
            worthList = (List<WorthInfo>)bundle.getSerializable("worthiest_list");
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onDestroy() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11239, new Class[0], Void.TYPE).isSupported){
            return;
        }
        super.onDestroy();
        // Stops every hot-sale countdown still running. adapter is null if no view was ever
        // created.
        if(adapter != null){
            adapter.releaseTimers();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The patched path also calls fragmentOnCreateViewEnd, so the begin call here is always
        // closed.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.fragment.WorthHomeFragment", container);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 11240, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if(proxy.isSupported){
            View view = (View)proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.WorthHomeFragment");
            return view;
        }
        // This method only inflates; the list and adapter are wired up in onViewCreated once the
        // view exists.
        View view = inflater.inflate(R.layout.fragment_worth_home, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.WorthHomeFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 11241, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported){
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // A recreated view gets a new adapter, so the old adapter's countdowns are cancelled
        // first. After that the old adapter's holder set is null, so it must not create hot-sale
        // rows again.
        if(adapter != null){
            adapter.releaseTimers();
        }
        adapter = new WorthHomeAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Rows appear in the order of the arguments list.
        adapter.addAll(worthList);
    }

    /**
     * Can be called before or after the view exists; the latest listener replaces any earlier one.
     */
    public final void setListener(TitleListener listener){
        this.listener = listener;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.fragment.WorthHomeFragment");
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11242, new Class[0], Void.TYPE).isSupported){
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.WorthHomeFragment");
            return;
        }
        super.onResume();
        // Logs an event on every resume, after the superclass has resumed.
        DebugLog.logEventDetailed(getActivity(), 1821, 6000, null, null, 0, null);
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.WorthHomeFragment");
    }

    @Override
    public void onPause() {
        // Records whether the fragment was visible at the moment it paused, before the superclass
        // pause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        // The session start is recorded before super.onStart and its end after, bracketing the
        // superclass call.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.fragment.WorthHomeFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.WorthHomeFragment");
    }

    /**
     * Adapter that maps each WorthInfo to a view type from 0 to 6 and tracks its hot-sale holders
     * so their timers can be stopped.
     */
    class WorthHomeAdapter extends RecyclerArrayAdapter<WorthInfo, RecyclerView.ViewHolder>{
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The activity given at construction. It is passed to AdViewHolder.bind, whereas
         * onCreateViewHolder uses the parent's context.
         */
        private Context context;

        /**
         * Holds every HotSaleViewHolder this adapter creates, kept through recycling;
         * releaseTimers sets it to null.
         */
        Set<HotSaleViewHolder> hotSaleHolders = new HashSet<>();
        public WorthHomeAdapter(Context context){
            this.context = context;
        }

        @Override
        public int getItemViewType(int position) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 11255, new Class[]{Integer.TYPE}, Integer.TYPE);
            if(proxy.isSupported){
                return ((Integer)proxy.result).intValue();
            }
            // Matching is by exact, case-sensitive string, and a null or unknown type falls
            // through to 5, the ad layout. For example, "brand" with isTitle true gives 6 and with
            // isTitle false gives 2.
            WorthInfo info = getItem(position);
            String type = info.type;
            if("banner".equals(type)){
                return 0;
            }else if("ad".equals(type)){
                return 5;
            }else if("product".equals(type)){
                return 1;
            }else if("await".equals(type)){
                return 4;
            }else if("brand".equals(type)){
                if(info.isTitle)
                    return 6;//子类型
                return 2;
            }else if("activity".equals(type)){
                if(info.isTitle)
                    return 6;//子类型
                return 3;
            }
            return 5;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 11256, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            if(proxy.isSupported){
                return (RecyclerView.ViewHolder)proxy.result;
            }
            // Stays null only for a viewType outside 0 to 6, which the unpatched getItemViewType
            // never returns.
            RecyclerView.ViewHolder holder = null;
            View view = null;
            Context context = parent.getContext();
            switch (viewType){
                case 0:
                    holder= new BannerViewHolder(new BannerView(context));
                    break;
                case 1:
                    view = LayoutInflater.from(context).inflate(R.layout.item_worth_hot_sale, parent, false);
                    holder= new HotSaleViewHolder(view);
                    // Registered so that releaseTimers can later cancel this holder's countdown.
                    hotSaleHolders.add((HotSaleViewHolder)holder);
                    break;
                case 2:
                    holder = new BrandViewHolder(new BrandView(context));
                    break;
                case 3:
                    // Types 2 and 3 share the same holder and BrandView; they differ only in the
                    // type string that produced them.
                    holder = new BrandViewHolder(new BrandView(context));
                    break;
                case 4:
                    view = LayoutInflater.from(context).inflate(R.layout.item_worth_await, parent, false);
                    holder= new AwaitViewHolder(view);
                    break;
                case 5:
                    view = LayoutInflater.from(context).inflate(R.layout.view_ad, parent, false);
                    holder = new AdViewHolder(view);
                    break;
                case 6:
                    view = LayoutInflater.from(context).inflate(R.layout.item_worth_title, parent, false);
                    holder = new TitleViewHolder(view);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 11257, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported){
                return;
            }
            // The type is recomputed from the position instead of read from the holder. The casts
            // below therefore rely on the item keeping the type it had when the holder was
            // created.
            int type = getItemViewType(position);
            switch (type){
                case 0:
                    BannerViewHolder bannerViewHolder = (BannerViewHolder)holder;
                    bannerViewHolder.bind(getItem(position));
                    break;
                case 1:
                    HotSaleViewHolder hotSaleViewHolder = (HotSaleViewHolder)holder;
                    WorthInfo worthInfo = getItem(position);
                    hotSaleViewHolder.bind(worthInfo);
                    break;
                // The click target is the fixed prefix plus the entry title, so a title "Books"
                // gives "floor=最值当首页-Books". The entry's childProduct is what the BrandView
                // displays.
                case 2:
                    ((BrandViewHolder)holder).brandView.setClickTarget("floor=最值当首页-" +getItem(position).title);
                    ((BrandViewHolder)holder).brandView.bindData(getItem(position).childProduct);
                    break;
                case 3:
                    ((BrandViewHolder)holder).brandView.setClickTarget("floor=最值当首页-" +getItem(position).title);
                    ((BrandViewHolder)holder).brandView.bindData(getItem(position).childProduct);
                    break;
                case 4:
                    AwaitViewHolder awaitViewHolder = (AwaitViewHolder)holder;
                    awaitViewHolder.bind(getItem(position));
                    break;
                case 5:
                    AdViewHolder adViewHolder = (AdViewHolder)holder;
                    // Uses the adapter's stored activity context, not the context of the holder's
                    // view.
                    adViewHolder.bind(context,getItem(position));
                    break;
                case 6:
                    TitleViewHolder titleViewHolder = (TitleViewHolder)holder;
                    WorthInfo childWorthInfo = getItem(position);
                    titleViewHolder.bind(childWorthInfo);
                    break;
            }
        }

        /**
         * Cancels each registered countdown, then clears the set and nulls it. A second call does
         * nothing because of the null check.
         */
        public void releaseTimers() {
            if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11254, new Class[0], Void.TYPE).isSupported){
                return;
            }
            if(hotSaleHolders != null){
                if(hotSaleHolders.size() > 0){
                    for(HotSaleViewHolder holder : hotSaleHolders){
                        if(holder != null){
                            holder.releaseTimer();
                        }
                    }
                }
                hotSaleHolders.clear();
                hotSaleHolders = null;
            }
        }
    }

    /**
     * Wraps a BannerView built in code. Floor tracking and auto-scroll are switched on once per
     * holder in the constructor, not on every bind.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder{
        public static ChangeQuickRedirect changeQuickRedirect;
        BannerView bannerView;
        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerView = (BannerView)itemView;
            bannerView.setTrackFloor();
            bannerView.startScroll();
        }

        public void bind(WorthInfo worthInfo){
            if(PatchProxy.proxy(new Object[]{worthInfo}, this, changeQuickRedirect, false, 11247, new Class[]{WorthInfo.class}, Void.TYPE).isSupported){
                return;
            }
            // With null or empty items, the banner keeps whatever data it last showed, which on a
            // recycled holder belongs to another entry. Otherwise each item's imageUrl becomes a
            // banner image and its extra becomes that banner's link.
            List<BaseModel> items = worthInfo.items;
            if(items != null && items.size() > 0){
                List<BannerPagerAdapter.BannerItem> bannerItems = new ArrayList<>();
                for(BaseModel item : items){
                    BannerPagerAdapter.BannerItem bannerItem = new BannerPagerAdapter.BannerItem();
                    bannerItem.bannerImageUrl = item.imageUrl;
                    bannerItem.bannerLinkUrl = item.extra;
                    bannerItems.add(bannerItem);
                }
                bannerView.setBannerData(bannerItems);
            }
        }
    }

    /**
     * Row showing four products under a title, with an hours, minutes and seconds countdown. As a
     * TickListener it receives ticks from its own CountdownHelper.
     */
    public class HotSaleViewHolder extends RecyclerView.ViewHolder implements CountdownHelper.TickListener{
        /** The fragment whose title listener is told of a click on this row's title. */
        final WorthHomeFragment fragment = WorthHomeFragment.this;
        public static ChangeQuickRedirect changeQuickRedirect;
        View titleLayout;
        TextView titleTv;
        TextView subTitleTv;
        TextView hourTv;
        TextView minTv;
        TextView secondTv;
        HotSaleView hotSaleView1;
        HotSaleView hotSaleView2;
        HotSaleView hotSaleView3 ;
        HotSaleView hotSaleView4;
        View timerLayout;

        /**
         * At most one countdown per holder. It is null before the first successful bind, after
         * releaseTimer, or when offline_time cannot be parsed.
         */
        CountdownHelper timer;

        public HotSaleViewHolder(View itemView) {
            super(itemView);
            titleLayout = itemView.findViewById(R.id.titleLayout);
            titleTv = (TextView)itemView.findViewById(R.id.title_tv);
            subTitleTv = (TextView)itemView.findViewById(R.id.sub_title_tv);
            hourTv = (TextView)itemView.findViewById(R.id.hour_tv);
            minTv = (TextView)itemView.findViewById(R.id.min_tv);
            secondTv = (TextView)itemView.findViewById(R.id.second_tv);
            hotSaleView1 = (HotSaleView)itemView.findViewById(R.id.hot_sale_view1);
            hotSaleView2 = (HotSaleView)itemView.findViewById(R.id.hot_sale_view2);
            hotSaleView3 = (HotSaleView)itemView.findViewById(R.id.hot_sale_view3);
            hotSaleView4 = (HotSaleView)itemView.findViewById(R.id.hot_sale_view4);
            timerLayout = itemView.findViewById(R.id.timer_layout);
        }

        /**
         * Called from the adapter's releaseTimers; cancelling and dropping the countdown stops it
         * from updating this row.
         */
        public void releaseTimer(){
            if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11248, new Class[0], Void.TYPE).isSupported){
                return;
            }
            if(timer != null){
                timer.cancel();
                timer = null;
            }
        }

        public void bind(final WorthInfo worthInfo){
            if(PatchProxy.proxy(new Object[]{worthInfo}, this, changeQuickRedirect, false, 11249, new Class[]{WorthInfo.class}, Void.TYPE).isSupported){
                return;
            }
            titleTv.setText(worthInfo.title);
            subTitleTv.setText(worthInfo.sub_title);
            timerLayout.setVisibility(View.VISIBLE);
            List<BaseModel> items = worthInfo.items;
            // Fewer than four items leaves all four product views untouched, so a recycled row
            // still shows the previous entry's products. Items beyond the fourth are ignored.
            if(items != null && items.size() > 3){
                String floorName = "floor=最值当首页-" + worthInfo.title;
                hotSaleView1.bind(items.get(0));
                hotSaleView2.bind(items.get(1));
                hotSaleView3.bind(items.get(2));
                hotSaleView4.bind(items.get(3));
                hotSaleView1.setTrackInfo(1821, floorName);
                hotSaleView2.setTrackInfo(1821,floorName);
                hotSaleView3.setTrackInfo(1821,floorName);
                hotSaleView4.setTrackInfo(1821,floorName);
            }
            //倒计时结束时间offline_time, 支持小时：分钟：秒
            if(timer != null){
                // The old countdown is cancelled before a new one starts, so a recycled holder
                // never has two timers writing into the same digit views.
                timer.cancel();
                timer = null;
            }
            try{
                // offline_time is read as seconds, and the remaining time is its millisecond value
                // minus now. Example: offline_time "1000" with the clock at 990000 ms gives 10000
                // ms.
                long countDownTimeMilli = Long.parseLong(worthInfo.offline_time)*1000 - System.currentTimeMillis();
                long diff = worthInfo.offsetTime;
                // Both branches shorten the countdown by the size of offsetTime: an offset of 2000
                // or of -2000 turns 10000 into 8000, and zero leaves it unchanged.
                if(diff != 0l){
                    if(diff > 0l){
                        countDownTimeMilli -= diff;
                    }else{
                        countDownTimeMilli += diff;
                    }
                }
                timer = new CountdownHelper(countDownTimeMilli);
                timer.setListener(this);
                timer.start();
            }catch (Exception e){
                e.printStackTrace();
            }
            // A new listener is attached on every bind, so a click refers to the entry now shown.
            titleLayout.setOnClickListener(new HotSaleItemClickListener(this, worthInfo));
        }

        @Override
        public void onTimeUpdated(long dayUntilFinished, long hourUntilFinished, long minuteUntilFinished, long secondUntilFinished) {
            if(PatchProxy.proxy(new Object[]{new Long(dayUntilFinished), new Long(hourUntilFinished), new Long(minuteUntilFinished), new Long(secondUntilFinished)}, this, changeQuickRedirect, false, 11250, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported){
                return;
            }
            // Each field is padded to two digits, so 7 becomes "07" and 12 stays "12", while an
            // hour value of 100 is shown as is. dayUntilFinished is never displayed.
            String hour = String.valueOf(hourUntilFinished);
            if(hour.length() == 1){
                hour = "0" + hour;
            }
            hourTv.setText(hour);
            String min = String.valueOf(minuteUntilFinished);
            if(min.length() == 1){
                min = "0" + min;
            }
            minTv.setText(min);
            String second = String.valueOf(secondUntilFinished);
            if(second.length() == 1){
                second = "0" + second;
            }
            secondTv.setText(second);
        }

        /**
         * Does nothing, so the digits stay as the last onTimeUpdated left them.
         */
        @Override
        public void onFinished() {

        }
    }

    /**
     * Holder for the BrandView rows of view types 2 and 3; the adapter binds it directly through
     * brandView.
     */
    public class BrandViewHolder extends RecyclerView.ViewHolder{
        BrandView brandView;
        public BrandViewHolder(View itemView) {
            super(itemView);
            brandView = (BrandView)itemView;
        }
    }

    /**
     * Title row with up to two AwaitView items, always drawn in the fixed purple colour.
     */
    public class AwaitViewHolder extends RecyclerView.ViewHolder{
        /** The fragment whose title listener is told of a click on this row's title. */
        final WorthHomeFragment fragment = WorthHomeFragment.this;
        public static ChangeQuickRedirect changeQuickRedirect;
        View titleLayout;
        View labelImg;
        TextView titleTv;
        TextView subTitleTv;
        AwaitView awaitView1;
        AwaitView awaitView2;

        public AwaitViewHolder(View itemView) {
            super(itemView);
            titleLayout = itemView.findViewById(R.id.titleLayout);
            labelImg = itemView.findViewById(R.id.label_img);
            titleTv = (TextView)itemView.findViewById(R.id.title_tv);
            subTitleTv = (TextView)itemView.findViewById(R.id.sub_title_tv);
            awaitView1 = (AwaitView)itemView.findViewById(R.id.await_view1);
            awaitView2 = (AwaitView)itemView.findViewById(R.id.await_view2);
        }

        public void bind(WorthInfo worthInfo){
            if(PatchProxy.proxy(new Object[]{worthInfo}, this, changeQuickRedirect, false, 11245, new Class[]{WorthInfo.class}, Void.TYPE).isSupported){
                return;
            }
            titleTv.setText(worthInfo.title);
            labelImg.setBackgroundColor(WorthHomeFragment.this.getResources().getColor(R.color.color_worth_purple));
            titleTv.setTextColor(WorthHomeFragment.this.getResources().getColor(R.color.color_worth_purple));
            subTitleTv.setText(worthInfo.sub_title);
            List<BaseModel> items = worthInfo.items;
            if(items != null){
                // Zero items leaves both AwaitViews as they were, and one item hides the second
                // view. With two or more, the first two are shown and the rest ignored, and the
                // second view is made visible again because a recycled holder may have hidden it.
                int size = items.size();
                if(size == 1){
                    awaitView1.bindData(items.get(0));
                    awaitView2.setVisibility(View.GONE);
                }else if(size >= 2){
                    awaitView1.bindData(items.get(0));
                    awaitView2.bindData(items.get(1));
                    awaitView2.setVisibility(View.VISIBLE);
                }
            }
            titleLayout.setOnClickListener(new AwaitItemClickListener(this, worthInfo));
        }
    }

    /**
     * Single-image row that uses only the first item of its entry.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder{
        public static ChangeQuickRedirect changeQuickRedirect;
        ImageView adImage;
        public AdViewHolder(View itemView) {
            super(itemView);
            adImage = itemView.findViewById(R.id.ad_img);
        }

        public void bind(Context context,WorthInfo worthInfo){
            if(PatchProxy.proxy(new Object[]{context,worthInfo}, this, changeQuickRedirect, false, 11243, new Class[]{Context.class,WorthInfo.class}, Void.TYPE).isSupported){
                return;
            }
            // A null entry or empty items keeps the previous image and click listener of a
            // recycled holder.
            if(worthInfo != null){
                List<BaseModel> items = worthInfo.items;
                if(items != null && items.size() > 0){
                    BaseModel item = items.get(0);
                    String url = item.imageUrl;
                    ImageLoader.getInstance().load(context, url, adImage);
                    adImage.setOnClickListener(new AdItemClickListener(this, context, item));
                }
            }
        }
    }

    /**
     * Section header for brand and activity entries whose isTitle flag is set.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder{
        /** The fragment whose title listener is told of a click on this row's title. */
        final WorthHomeFragment fragment = WorthHomeFragment.this;
        public static ChangeQuickRedirect changeQuickRedirect;
        View titleLayout;
        View labelImg;
        TextView titleTv;
        TextView subTitleTv;
        public TitleViewHolder(View itemView) {
            super(itemView);
            titleLayout = itemView.findViewById(R.id.titleLayout);
            labelImg = itemView.findViewById(R.id.label_img);
            titleTv = (TextView)itemView.findViewById(R.id.title_tv);
            subTitleTv = (TextView)itemView.findViewById(R.id.sub_title_tv);
        }

        public void bind(WorthInfo worthInfo){
            if(PatchProxy.proxy(new Object[]{worthInfo}, this, changeQuickRedirect, false, 11252, new Class[]{WorthInfo.class}, Void.TYPE).isSupported){
                return;
            }
            titleTv.setText(worthInfo.title);
            subTitleTv.setText(worthInfo.sub_title);
            // The unpatched getItemViewType routes only brand and activity entries here, so one
            // colour branch always applies: blue for brand, green for activity.
            if("brand".equals(worthInfo.type)){
                labelImg.setBackgroundColor(WorthHomeFragment.this.getResources().getColor(R.color.color_worth_blue));
                titleTv.setTextColor(WorthHomeFragment.this.getResources().getColor(R.color.color_worth_blue));
            }else if("activity".equals(worthInfo.type)){
                labelImg.setBackgroundColor(WorthHomeFragment.this.getResources().getColor(R.color.color_worth_green));
                titleTv.setTextColor(WorthHomeFragment.this.getResources().getColor(R.color.color_worth_green));
            }
            titleLayout.setOnClickListener(new TitleItemClickListener(this, worthInfo));
        }
    }

}
