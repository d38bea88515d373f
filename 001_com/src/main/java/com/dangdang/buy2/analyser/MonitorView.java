/*
 * A draggable floating panel that lists recorded HTTP requests by URL and can show one response's
 * text over that list. The constructor inflates the layout, wires the switch icon and fills the
 * list through UrlAdapter. onTouchEvent moves the panel through the WindowManager, so the panel
 * must already be added to it as a window view. A URL row click starts a ContentLoadTask, whose
 * onPostExecute toggles the list and, for non-empty content, shows the cover. The switch icon
 * closes an open cover before it ever toggles the list.
 */
package com.dangdang.buy2.analyser;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.model.HttpContent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class MonitorView extends LinearLayout implements View.OnClickListener {
   public static ChangeQuickRedirect patchRedirect;
   private Context context;
   /**
    * Root of the inflated monitor_view layout, and also the view searched for cover_view.
    */
   private View contentView;
   /**
    * Looked up the first time content is shown and null until then, which onClick checks before
    * reading its visibility.
    */
   private View coverView;
   private ListView urlList;
   private UrlAdapter urlAdapter;
   private WindowManager windowManager;
   /**
    * Created on the first drag and reused afterwards. Only x and y are set here.
    */
   private WindowManager.LayoutParams layoutParams;
   private Display display;
   /**
    * Touch offset inside the view recorded at ACTION_DOWN, and reset to 0 at ACTION_UP.
    */
   private float downX;
   private float downY;
   /**
    * Screen position of the latest event, updated before the action is examined.
    */
   private float rawX;
   private float rawY;

   public MonitorView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.context = context;
      this.windowManager = (WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
      // Setup runs only when no patch takes over. Otherwise display, contentView, urlList and
      // urlAdapter stay null.
      if(!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6719, new Class[0], Void.TYPE).isSupported) {
         DisplayMetrics metrics = new DisplayMetrics();
         this.display = ((WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
         this.display.getMetrics(metrics);
         // Inflated with no parent so that it can be added below as this layout's child.
         this.contentView = LayoutInflater.from(this.context).inflate(R.layout.monitor_view, (ViewGroup)null);
         this.urlList = (ListView)this.contentView.findViewById(R.id.url_list);
         ((ImageView)this.contentView.findViewById(R.id.iv_switch)).setOnClickListener(this);
         this.urlAdapter = new MonitorView.UrlAdapter(this.context);
         this.urlList.setAdapter(this.urlAdapter);
         this.addView(this.contentView);
      }

   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 6721, new Class[]{MotionEvent.class}, Boolean.TYPE);
      if(!result.isSupported) {
         this.rawX = event.getRawX();
         this.rawY = event.getRawY();
         switch(event.getAction()) {
         case MotionEvent.ACTION_DOWN:
            this.downX = event.getX();
            this.downY = event.getY();
            break;
         case MotionEvent.ACTION_UP:
            this.downX = this.downY = 0.0F;
            break;
         case MotionEvent.ACTION_MOVE:
            // Drag the floating view along with the finger
            if(!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6722, new Class[0], Void.TYPE).isSupported) {
               if(this.layoutParams == null) {
                  this.layoutParams = new WindowManager.LayoutParams();
               }

               // The view keeps the touch point under the finger. For example, pressed at (20, 30)
               // inside the view and now at screen (300, 500), the window moves to x=280 and
               // y=470.
               this.layoutParams.x = (int)(this.rawX - this.downX);
               this.layoutParams.y = (int)(this.rawY - this.downY);
               this.windowManager.updateViewLayout(this, this.layoutParams);
            }
            break;
         case MotionEvent.ACTION_CANCEL:
         default:
            break;
         }
         // The event is always consumed, so MOVE and UP events keep arriving after DOWN.
         return true;
      }

      return ((Boolean)result.result).booleanValue();
   }

   @Override
   public void onClick(View view) {
      NBSActionInstrumentation.onClickEventEnter(view, this);
      if(!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6723, new Class[]{View.class}, Void.TYPE).isSupported) {
         if(view.getId() == R.id.iv_switch) {
            // An open cover is closed first. The list is toggled only when no cover is showing.
            if(this.coverView != null && this.coverView.getVisibility() == View.VISIBLE) {
               this.coverView.setVisibility(View.GONE);
            } else {
               this.toggleVisibility(this.urlList);
            }
         }

      }
      NBSActionInstrumentation.onClickEventExit();
   }

   final void toggleVisibility(View view) {
      if(!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6724, new Class[]{View.class}, Void.TYPE).isSupported) {
         // Nothing happens while urlList is null, which is the case when a patch replaced
         // construction. Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE.
         if(this.urlList != null) {
            if(view.getVisibility() == View.VISIBLE) {
               view.setVisibility(View.GONE);
            } else {
               view.setVisibility(View.VISIBLE);
            }
         }

      }
   }

   /**
    * Task started from a URL click. doInBackground does no work, so onPostExecute on the main
    * thread makes the visible changes.
    */
   final class ContentLoadTask extends AsyncTask<String, Void, Void> {
      public static ChangeQuickRedirect patchRedirect;
      // Enclosing view, reached from the listener classes
      final MonitorView monitorView = MonitorView.this;
      /**
       * Text for the cover. It starts empty.
       */
      private String content;

      ContentLoadTask() {
         this.content = "";
      }

      @Override
      public final Void doInBackground(String... params) {
         return null;
      }

      @Override
      public final void onPostExecute(Void result) {
         if(!PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 6728, new Class[]{Void.class}, Void.TYPE).isSupported) {
            super.onPostExecute(result);
            // The list is toggled before the cover is considered. With empty content, this toggle
            // is the only change.
            MonitorView.this.toggleVisibility(MonitorView.this.urlList);
            if(!TextUtils.isEmpty(this.content)) {
               if(MonitorView.this.coverView == null) {
                  // Found once and cached, so later runs reuse the same cover view.
                  MonitorView.this.coverView = MonitorView.this.contentView.findViewById(R.id.cover_view);
               }

               ((TextView)MonitorView.this.coverView.findViewById(R.id.tv_content)).setText(this.content);
               MonitorView.this.coverView.setVisibility(View.VISIBLE);
               ((TextView)MonitorView.this.coverView.findViewById(R.id.tv_content)).setOnLongClickListener(new ContentLongClickListener(this));
            }

         }
      }
   }

   /**
    * Backs the URL list with HttpContent items. Resource id 0 is passed because getView builds
    * each row itself.
    */
   final class UrlAdapter extends ArrayAdapter<HttpContent> {
      public static ChangeQuickRedirect patchRedirect;
      // Enclosing view, reached from the listener classes
      final MonitorView monitorView = MonitorView.this;
      private Context context;


      public UrlAdapter(Context context) {
         // The byte argument only selects the private constructor.
         this(context, (byte)0);
      }

      private UrlAdapter(Context context, byte marker) {
         super(context, 0);
         this.context = context;
      }

      @Override
      public final View getView(int position, View convertView, ViewGroup parent) {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, patchRedirect, false, 6726, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
         if(result.isSupported) {
            return (View)result.result;
         } else {
            // A new TextView is built on each call, and convertView is not reused.
            HttpContent item = this.getItem(position);
            TextView textView = new TextView(this.context);
            textView.setText(item.getUrl());
            textView.setTextColor(this.context.getResources().getColor(R.color.limit_blue));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)this.context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_10px));
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Only rows with non-empty content get a click listener. getContent() must not return
            // null here, or this line throws.
            if(!item.getContent().isEmpty()) {
               textView.setOnClickListener(new UrlClickListener(this, item));
            }

            return textView;
         }
      }
   }
}
