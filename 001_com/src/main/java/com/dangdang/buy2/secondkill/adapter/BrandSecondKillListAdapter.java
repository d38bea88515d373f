/*
 * Shows a brand flash-sale list and runs the countdown shown in its header. SuperAdapter asks
 * BrandSecondKillViewTypeProvider for a view type per row, and onBind fills a banner, a brand
 * description, the countdown header or a product row. Binding the header (when the sale is not
 * tomorrow) sends one message to CountdownHandler, which calls startCountdown on the owning
 * BrandSecondKillActivity's adapter. The adapter then posts itself as a Runnable that ticks every
 * second until stopCountdown. The tick writes to the header TextViews captured during binding, so
 * the header must be bound before the first tick.
 */
package com.dangdang.buy2.secondkill.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.contract.TraceListener;
import com.dangdang.buy2.secondkill.activity.BrandSecondKillActivity;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BrandSecondKillProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Is its own one-second tick: run() is posted to the handler and reposts itself, so the countdown
 * state lives in this adapter's fields.
 */
public class BrandSecondKillListAdapter extends SuperAdapter<BrandSecondKillProductInfo> implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private long activityId;
    String source;
    Context context;
    private TextView hourView;
    private TextView minuteView;
    private TextView secondView;
    /**
     * Created in the constructor and set to null by stopCountdown; startCountdown and run check
     * for null, so after a stop no further ticks are scheduled.
     */
    private CountdownHandler handler;
    private View.OnClickListener clickListener = null;
    boolean enabled = true;
    boolean procateStyle;
    String procateType;
    /**
     * Set by enableFloorHighlight and consumed by the first product row bound afterwards, which
     * takes the highlighted floor background.
     */
    private boolean floorHighlightPending;
    /**
     * Stays -1 until a pending highlight is consumed; after that it holds that row's position and
     * never changes again.
     */
    private int selectedFloor = -1;
    /**
     * Guards the header bind so the start message is sent only once, however often the header row
     * is rebound.
     */
    private boolean messageSent;
    private List<BrandSecondKillProductInfo> products;
    /**
     * Seconds left in the sale; each run() tick decrements it by one before rendering.
     */
    private long remainingSeconds;
    /**
     * Defaults to 0, so position 0 gets the bottom-floor style unless a setter says otherwise.
     */
    private int bottomPosition;
    private String marketPriceLabel;
    /**
     * Only ever set to true, by markTomorrow; there is no way to reset it on this adapter.
     */
    private boolean isTomorrow;
    private long currentTimeSeconds;
    private Calendar calendar = Calendar.getInstance();
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    private String hourText;
    private String minuteText;
    private long userKey;
    ItemClickCallback listener;

    /**
     * The context is cast to Activity for the handler, so passing a non-Activity context throws
     * ClassCastException here.
     */
    public BrandSecondKillListAdapter(Context context, List<BrandSecondKillProductInfo> list) {
        super(context, list, null);
        this.context = context;
        // Handler's no-argument constructor binds to the current thread's Looper, so the adapter
        // must be built on a thread that has one, normally the main thread.
        this.handler = new CountdownHandler((Activity)this.context);
        this.marketPriceLabel = this.context.getString(R.string.limit_market_price);
        this.products = list;
    }

    public final void setRemainingSeconds(long seconds) {
        this.remainingSeconds = seconds;
    }

    /**
     * Splits the given epoch time (in seconds) into hour and minute strings for the "tomorrow"
     * header. Example: a time whose local HH:mm is "09:30" gives hourText "09" and minuteText
     * "30".
     */
    public final void setCurrentTime(long timeSeconds) {
        // The Robust PatchProxy call at the top of these methods lets a replacement body run
        // instead: when its result reports isSupported, the original body is skipped and, for
        // methods that return a value, the proxy's result is returned.
        if(!PatchProxy.proxy(new Object[]{Long.valueOf(timeSeconds)}, this, patchRedirect, false, 22431, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            this.currentTimeSeconds = timeSeconds;
            // Seconds are multiplied by 1000 because Calendar works in milliseconds;
            // SimpleDateFormat then formats in the device's default time zone.
            this.calendar.setTimeInMillis(timeSeconds * 1000L);
            String formatted = this.timeFormat.format(this.calendar.getTime());
            // If the formatted text lacks a colon, hourText and minuteText keep their previous
            // values, which are null before the first successful call.
            if(!StringUtils.isEmpty(formatted) && formatted.contains(":")) {
                String[] parts = formatted.split(":");
                this.hourText = parts[0];
                this.minuteText = parts[1];
            }

        }
    }

    public final void setUserKey(long key) {
        this.userKey = key;
    }

    /**
     * Takes effect only while selectedFloor is still -1; once a floor has been chosen, later calls
     * set the flag but no row consumes it.
     */
    public final void enableFloorHighlight() {
        this.floorHighlightPending = true;
    }

    public final void setBottomPosition(int position) {
        this.bottomPosition = position;
    }

    public final void markTomorrow() {
        this.isTomorrow = true;
    }

    public final void setListener(ItemClickCallback callback) {
        this.listener = callback;
    }

    /**
     * Turning the style on also sets procateType to "4"; turning it off leaves procateType as it
     * was.
     */
    public final void setProcateStyle(boolean procateStyle) {
        this.procateStyle = procateStyle;
        if(this.procateStyle) {
            this.procateType = "4";
        }

    }

    public final void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public IMulItemViewType<BrandSecondKillProductInfo> offerMultiItemViewType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22432, new Class[0], IMulItemViewType.class);
        return result.isSupported?(IMulItemViewType<BrandSecondKillProductInfo>)result.result:new BrandSecondKillViewTypeProvider(this);
    }

    @Override
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{convertView, parent, Integer.valueOf(viewType)}, this, patchRedirect, false, 22433, new Class[]{View.class, ViewGroup.class, Integer.TYPE}, SuperViewHolder.class);
        if(result.isSupported) {
            return (SuperViewHolder)result.result;
        } else {
            SuperViewHolder holder = super.onCreate(convertView, parent, viewType);
            // Only type-0 rows get the action-button listener here, once per created holder;
            // onBind treats type 0 as a product row because it falls through to the final branch.
            if(viewType == 0) {
                holder.getView(R.id.text_limit).setOnClickListener(new BrandSecondKillItemClickListener(this, holder));
            }

            return holder;
        }
    }

    // viewType 1: banner, 2: brand description, 3: countdown header, anything else: product item
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, BrandSecondKillProductInfo info) {
        if(!PatchProxy.proxy(new Object[]{holder, Integer.valueOf(viewType), Integer.valueOf(position), info}, this, patchRedirect, false, 22434, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, BrandSecondKillProductInfo.class}, Void.TYPE).isSupported) {
            if(info != null) {
                if(viewType == 1) {
                    LinearLayout bannerLayout = (LinearLayout)holder.getView(R.id.ll_banner_layout);
                    CustomRoundAngleImageView bannerView = (CustomRoundAngleImageView)holder.getView(R.id.iv_banner);
                    // post defers the banner load to a later turn of the view's message queue,
                    // after this bind returns.
                    bannerView.post(new BrandSecondKillBannerLoader(this, bannerView, info));
                    bannerView.setOnClickListener(new BrandSecondKillBannerClickListener(this, info));
                    bannerLayout.setVisibility(View.VISIBLE);
                } else {
                    if(viewType == 2) {
                        ((LinearLayout)holder.getView(R.id.rl_shop_description)).setVisibility(View.VISIBLE);
                        TextView descriptionView = (TextView)holder.getView(R.id.tv_description);
                        descriptionView.setText(info.brandDescription);
                        if(this.procateStyle) {
                            descriptionView.setTextColor(Color.parseColor("#0E48CB"));
                            holder.getView(R.id.rl_shop_layout).setBackgroundResource(R.drawable.shop_procate_description_shape);
                        }

                        // Posted like the banner load, so the check runs after the description
                        // text set above is in place.
                        descriptionView.post(new BrandSecondKillShowMoreChecker(this, descriptionView, holder));
                    } else if(viewType == 3) {
                        // These views are kept in fields so that run() can update them on every
                        // tick; rebinding the header replaces them with the newly bound views.
                        this.hourView = (TextView)holder.getView(R.id.brand_hour_tv);
                        this.minuteView = (TextView)holder.getView(R.id.brand_minute_tv);
                        this.secondView = (TextView)holder.getView(R.id.brand_second_tv);
                        if(this.procateStyle) {
                            this.hourView.setTextColor(Color.parseColor("#2D63E4"));
                            this.minuteView.setTextColor(Color.parseColor("#2D63E4"));
                            this.secondView.setTextColor(Color.parseColor("#2D63E4"));
                        }

                        // For a sale starting tomorrow the header shows a fixed start time from
                        // setCurrentTime instead of a countdown, hides the seconds, and never
                        // sends the start message.
                        if(this.isTomorrow) {
                            holder.setText(R.id.tv_time_pre, "明天 ");
                            this.hourView.setText(this.hourText);
                            this.minuteView.setText(this.minuteText);
                            holder.setVisibility(R.id.tv_time_divider, View.GONE);
                            this.secondView.setVisibility(View.GONE);
                            holder.setVisibility(R.id.tv_time_after, View.VISIBLE);
                        } else if(!this.messageSent) {
                            // asks the activity to start the countdown once
                            this.handler.sendEmptyMessage(1);
                            this.messageSent = true;
                        }
                    } else if(!PatchProxy.proxy(new Object[]{holder, info, Integer.valueOf(position)}, this, patchRedirect, false, 22436, new Class[]{SuperViewHolder.class, BrandSecondKillProductInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        if(info == null) {
                            ViewUtils.hide(holder.itemView);
                            return;
                        }

                        // Rows are recycled, so visibility is reset on every bind.
                        ViewUtils.show(holder.itemView);
                        // onTrace fires on every bind of a product row, including rebinds while
                        // scrolling, whenever the context implements TraceListener.
                        if(this.context instanceof TraceListener) {
                            ((TraceListener)this.context).onTrace(6403, info.trace);
                        }

                        RelativeLayout floorLayout = (RelativeLayout)holder.getView(R.id.limitbuy_view);
                        // Example: after enableFloorHighlight, if the first product row bound is
                        // position 4, selectedFloor becomes 4; later binds give position 4 floor_a
                        // and every other row floor_normal.
                        if(this.selectedFloor == -1) {
                            if(this.floorHighlightPending) {
                                floorLayout.setBackgroundResource(R.drawable.brand_sec_kill_floor_a);
                                this.floorHighlightPending = false;
                                this.selectedFloor = position;
                            } else {
                                floorLayout.setBackgroundResource(R.drawable.brand_sec_kill_floor_normal);
                            }
                        } else if(position == this.selectedFloor) {
                            floorLayout.setBackgroundResource(R.drawable.brand_sec_kill_floor_a);
                        } else {
                            floorLayout.setBackgroundResource(R.drawable.brand_sec_kill_floor_normal);
                        }

                        // Checked after the highlight choice, so the bottom row always ends with
                        // floor_b, even when it is also the selected floor.
                        if(position == this.bottomPosition) {
                            floorLayout.setBackgroundResource(R.drawable.brand_sec_kill_floor_b);
                            holder.getView(R.id.bottom_line).setVisibility(View.INVISIBLE);
                        } else {
                            holder.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
                        }

                        // The click listener set from outside reads the product back from this
                        // tag, because the same listener instance is shared by all rows.
                        floorLayout.setTag(R.id.tag_second_kill_item, info);
                        floorLayout.setOnClickListener(this.clickListener);
                        holder.setText(R.id.product_name, info.productName);
                        ImageView productImage = (ImageView)holder.getView(R.id.danping_back);
                        ImageLoader.getInstance().load(this.context, info.img_url, productImage);
                        ((TextView)holder.getView(R.id.sale_price)).setText(String.format(this.marketPriceLabel, info.sale_price));
                        TextView originalPriceView = (TextView)holder.getView(R.id.text_price);
                        if(TextUtils.isEmpty(info.original_price)) {
                            originalPriceView.setVisibility(View.GONE);
                        } else {
                            originalPriceView.setVisibility(View.VISIBLE);

                            // If building or applying the strikethrough span throws, the original
                            // price is hidden rather than shown unstyled.
                            try {
                                SpannableString originalPrice = new SpannableString(info.original_price);
                                originalPrice.setSpan(new StrikethroughSpan(), 0, originalPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                originalPriceView.setText(originalPrice);
                            } catch (Exception e) {
                                originalPriceView.setVisibility(View.GONE);
                            }
                        }

                        TextView actionButton = (TextView)holder.getView(R.id.text_limit);
                        ProgressBar progressBar = (ProgressBar)holder.getView(R.id.item_secondkill_progressbar);
                        TextView progressText = (TextView)holder.getView(R.id.item_secondkill_progresstext);
                        // Before the sale starts, the progress bar is hidden and the button
                        // toggles between notify and cancel-notify.
                        if(this.isTomorrow) {
                            progressBar.setVisibility(View.GONE);
                            progressText.setText(String.format(this.context.getResources().getString(R.string.secondkill_listitem_btn_progressbar_text_nostart), "明天0:00"));
                            progressText.setTextColor(this.context.getResources().getColor(R.color.secondkill_color_text_progresstext));
                            // The key is activityId and userKey concatenated as decimal text, e.g.
                            // 12 and 345 give "12345"; the stored set holds product ids that
                            // already have a reminder.
                            Set notifiedProducts = KvStore.getStringSet(String.valueOf(this.activityId) + this.userKey);
                            if(notifiedProducts != null && notifiedProducts.contains(info.productId)) {
                                actionButton.setText(R.string.secondkill_listitem_btn_text_notify_cancel);
                                actionButton.setBackgroundResource(R.drawable.shape_secondkill_buyout_selectbg_cancel);
                            } else {
                                actionButton.setText(R.string.secondkill_listitem_btn_text_notify);
                                actionButton.setBackgroundResource(R.drawable.shape_secondkill_buy_selectbg);
                            }

                        } else {
                            double progress;
                            // buying_progress is a boxed value, so null is treated as no progress
                            // sold yet.
                            if(info.buying_progress != null) {
                                progress = info.buying_progress;
                            } else {
                                progress = 0.0D;
                            }

                            // Only values above 1 are clamped. Example: 1.3 becomes 1.0, giving
                            // 100 percent and the sold-out button; 0.456 gives 45, because the
                            // cast truncates.
                            if(progress > 1.0D) {
                                progress = 1.0D;
                            }

                            int percent = (int)(100.0D * progress);
                            progressBar.setProgress(percent);
                            progressBar.setVisibility(View.VISIBLE);
                            if(progress >= 1.0D) {
                                actionButton.setText(R.string.secondkill_listitem_btn_progressbar_text_nohas);
                                actionButton.setBackgroundResource(R.drawable.shape_brandsecondkill_nobuy_selectbg);
                            } else {
                                actionButton.setText(R.string.secondkill_listitem_btn_text_buy);
                                actionButton.setBackgroundResource(R.drawable.shape_brandsecondkill_buy_selectbg);
                            }

                            // In the procate style this replaces the button background chosen just
                            // above, whether or not the item is sold out.
                            if(this.procateStyle) {
                                actionButton.setBackgroundResource(R.drawable.shape_procate_secondkill_nobuy_selectbg);
                                progressBar.setBackgroundResource(R.drawable.brand_procate_secondkill_progressbar_bg);
                                progressBar.setProgressDrawable(this.context.getResources().getDrawable(R.drawable.brand_procate_secondkill_progressbar_progress));
                            }

                            // The text uses the same truncated percent as the bar, so both always
                            // agree.
                            progressText.setText(String.format(this.context.getResources().getString(R.string.secondkill_listitem_btn_progressbar_text_has), String.valueOf(percent)));
                            if(this.procateStyle) {
                                progressText.setTextColor(Color.parseColor("#0E48CB"));
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the product through UrlDispatcher using a deep link built from its id; nothing happens
     * when the id is null or empty. The extra arguments carry the current millisecond time and
     * activityId in a tab marker, and the row position as seckillid.
     */
    public final void trackProductClick(BrandSecondKillProductInfo info, int position) {
        if(!PatchProxy.proxy(new Object[]{info, Integer.valueOf(position)}, this, patchRedirect, false, 22435, new Class[]{BrandSecondKillProductInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            String productId = info.productId;
            if(!TextUtils.isEmpty(productId)) {
                UrlDispatcher.getInstance().resolveAction(this.context, DeepLinkUrls.buildUrl(productId))
                        .open("tab=马上抢", "tab=" + System.currentTimeMillis() + "#activityID=" + this.activityId,
                        "seckillid=" + position, 1406);
            }

        }
    }

    @Override
    public void run() {
        if(!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22437, new Class[0], Void.TYPE).isSupported) {
            // Decremented before rendering, so the first tick after startCountdown already shows
            // one second less than the value given to setRemainingSeconds.
            --this.remainingSeconds;
            long seconds = this.remainingSeconds;
            if(!PatchProxy.proxy(new Object[]{Long.valueOf(seconds)}, this, patchRedirect, false, 22438, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                // Example: 3724 seconds gives 1 hour, 3724 % 3600 = 124 so 2 minutes, and 124 % 60
                // = 4 seconds, each passed to StringUtils.formatTwoDigits.
                if(seconds > 0L) {
                    long hours = seconds / 3600L;
                    long minutes = seconds % 3600L / 60L;
                    long secs = seconds % 3600L % 60L;
                    // the hour field shows two digits at most
                    if(hours >= 100L) {
                        hours = 99L;
                    }

                    this.hourView.setText(StringUtils.formatTwoDigits(hours));
                    this.minuteView.setText(StringUtils.formatTwoDigits(minutes));
                    this.secondView.setText(StringUtils.formatTwoDigits(secs));
                } else {
                    // Zero or negative remaining time renders as all zeros; the tick keeps
                    // rescheduling, so the zeros are rewritten each second until stopCountdown.
                    this.hourView.setText("00");
                    this.minuteView.setText("00");
                    this.secondView.setText("00");
                }
            }

            // Reposting itself gives a one-second loop; stopCountdown ends it by clearing the
            // queue and nulling the handler.
            if(this.handler != null) {
                this.handler.postDelayed(this, 1000L);
            }

        }
    }

    /**
     * Reached through CountdownHandler after the header is bound; post runs the first tick on the
     * handler's thread as soon as the queue allows.
     */
    public final void startCountdown() {
        if(!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22439, new Class[0], Void.TYPE).isSupported) {
            if(this.handler != null) {
                this.handler.post(this);
            }

        }
    }

    public final void stopCountdown() {
        if(!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22440, new Class[0], Void.TYPE).isSupported) {
            if(this.handler != null) {
                // Removing every callback and message with a null token drops any queued tick and
                // an unhandled start message; nulling the field prevents any later start or
                // repost.
                this.handler.removeCallbacksAndMessages(null);
                this.handler = null;
            }

        }
    }

    /**
     * Callback type for item clicks; the adapter only stores it via setListener and does not
     * invoke it itself.
     */
    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    /**
     * Static with a weak reference, so pending messages do not keep the activity alive after it is
     * gone.
     */
    static final class CountdownHandler extends Handler {
        public static ChangeQuickRedirect patchRedirect;
        WeakReference<Activity> activityRef;

        public CountdownHandler(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message message) {
            // Message 1 is the start request sent from the header bind; it is ignored once the
            // activity has been collected.
            if(!PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 22447, new Class[]{Message.class}, Void.TYPE).isSupported) {
                Activity activity = this.activityRef.get();
                // Assumes the activity is a BrandSecondKillActivity and starts the countdown on
                // that activity's adapter field, which is expected to be this adapter.
                if(message.what == 1 && activity != null) {
                    ((BrandSecondKillActivity)activity).adapter.startCountdown();
                }

            }
        }
    }
}
