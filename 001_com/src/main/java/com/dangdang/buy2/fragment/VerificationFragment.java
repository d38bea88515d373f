/*
 * Shows a floating sheet of verification choices (bound phone, email, payment password and order
 * phone numbers) built from a parameter map passed to newInstance. The map and two flags travel
 * through the fragment's Bundle, are read back in onCreate, and onCreateView inflates the layout
 * and runs initViews, which finds the views and hands off to setupViews. setupViews reveals only
 * the sections that have data, masks the shown values and pre-checks the option matching
 * "selectModeStr". Checked buttons are tracked in selectedOption, which clearSelection empties,
 * and init reports the chosen mode to PayPwdActivity. Most methods first call PatchProxy.proxy
 * with their own numeric id and, when the result isSupported, return that result instead of
 * running their body.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.PayPwdActivity;
import com.dangdang.buy2.base.BaseFloatFragment;
import com.dangdang.buy2.widget.DragableView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class VerificationFragment extends BaseFloatFragment {
   
   /**
    * Shared by every PatchProxy.proxy call in this class as the redirect to consult before a
    * method body runs.
    */
   public static ChangeQuickRedirect patchRedirect;
   private RelativeLayout phoneTitleLayout;
   private RelativeLayout phoneZoneLayout;
   RadioButton firstOption;
   private RelativeLayout orderTelsTitleLayout;
   private LinearLayout orderTelsLayout;
   private RelativeLayout emailTitleLayout;
   private RelativeLayout emailZoneLayout;
   RadioButton secondOption;
   private RelativeLayout payPwdZoneLayout;
   private RelativeLayout payPwdTitleLayout;
   RadioButton passwordOption;
   /**
    * Raw parameter map from the arguments Bundle; stays null if the fragment was created without
    * arguments, and initViews and setupViews then fail on their first params.get call.
    */
   private Map<String, Object> params;
   private String selectMode;
   private boolean isLoginPwdModify = false;
   /**
    * Attached in onCreateView to the DragableView that holds the sheet content.
    */
   private DragableView.OnDragListener dragListener = new VerificationDragListener(this);
   /**
    * Radio buttons that are currently checked; setupViews adds the pre-checked one, and
    * clearSelection unchecks and removes them all.
    */
   List<RadioButton> selectedOption = new ArrayList();
   boolean isSelectPhone;
   View view;
   Context context;
   boolean enableClick = true;
   String phoneOption;
   boolean isClickPwd;

   /**
    * Static so it can be called with the fragment passed in; the fragment is also handed to
    * PatchProxy as the instance.
    */
   static void clearSelection(VerificationFragment fragment) {
      // Skips the loop when nothing is selected; otherwise unchecks each tracked button and then
      // clears the list so stale buttons are not unchecked again.
      if(!PatchProxy.proxy(new Object[0], fragment, patchRedirect, false, 11221, new Class[0], Void.TYPE).isSupported
              && fragment.selectedOption.size() > 0) {
         for(RadioButton option : fragment.selectedOption) {
            option.setChecked(false);
         }

         fragment.selectedOption.clear();
      }
   }
   
   /**
    * Precondition: paramsMap must hold a Boolean under "isSelectPhone", since it is cast and
    * unboxed, and must be a Serializable map implementation for the cast before putSerializable.
    */
   public static VerificationFragment newInstance(Map<String, Object> paramsMap, boolean loginPwdModify) {
      // PatchProxy receives the boolean argument boxed as a Byte, 1 for true and 0 for false.
      Object[] args = new Object[]{paramsMap, Byte.valueOf((byte)(loginPwdModify?1:0))};
      ChangeQuickRedirect redirect = patchRedirect;
      Class[] paramTypes = new Class[]{Map.class, Boolean.TYPE};
      boolean isStatic = true;

      // Static method, so PatchProxy gets a null instance and the isStatic flag set.
      PatchProxyResult result = PatchProxy.proxy(args, (Object)null, redirect, isStatic, 11215, paramTypes, VerificationFragment.class);
      if(result.isSupported) {
         return (VerificationFragment)result.result;
      } else {
         VerificationFragment fragment = new VerificationFragment();
         Bundle bundle = new Bundle();
         bundle.putBoolean("LOGIN_PWD_MODIFY", loginPwdModify);
         bundle.putSerializable("PARAMS_MAP", (Serializable)paramsMap);
         // The phone flag is copied out of the map into its own Bundle key so onCreate can read it
         // without reaching into the map.
         bundle.putBoolean("SELECTED_PHONE", ((Boolean)paramsMap.get("isSelectPhone")).booleanValue());
         fragment.setArguments(bundle);
         return fragment;
      }
   }
   
   /**
    * Keeps the Context for later use by showWithAnimation, the order-number row inflation and
    * init's PayPwdActivity check.
    */
   public void onAttach(Context context) {
      Object[] args = new Object[]{context};
      ChangeQuickRedirect redirect = patchRedirect;
      Class[] paramTypes = new Class[]{Context.class};
      boolean isStatic = false;

      if(!PatchProxy.proxy(args, this, redirect, isStatic, 11216, paramTypes, Void.TYPE).isSupported) {
         super.onAttach(context);
         this.context = context;
      }
   }
   
   public void onCreate(@Nullable Bundle savedInstanceState) {
      // Tracing starts before the PatchProxy check, so fragmentOnCreateEnd is called on both
      // branches to close it.
      NBSTraceEngine.startTracingInFragment(this.getClass().getName());
      Object[] args = new Object[]{savedInstanceState};
      ChangeQuickRedirect redirect = patchRedirect;
      Class[] paramTypes = new Class[]{Bundle.class};
      boolean isStatic = false;

      PatchProxyResult result = PatchProxy.proxy(args, this, redirect, isStatic, 11217, paramTypes, Void.TYPE);
      if(result.isSupported) {
         NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
      } else {
         super.onCreate(savedInstanceState);
         Bundle arguments = this.getArguments();
         // Arguments are only present when the fragment came from newInstance; without them the
         // fields keep their defaults.
         if(arguments != null) {
            this.isLoginPwdModify = arguments.getBoolean("LOGIN_PWD_MODIFY");
            this.isSelectPhone = arguments.getBoolean("SELECTED_PHONE");
            this.params = (Map)arguments.getSerializable("PARAMS_MAP");
         }

         NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
      }
   }
   
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // As in onCreate, the view tracing begin is matched by fragmentOnCreateViewEnd on both the
      // patched and the normal return path.
      NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.dangdang.buy2.fragment.VerificationFragment", container);
      Object[] args = new Object[]{inflater, container, savedInstanceState};
      ChangeQuickRedirect redirect = patchRedirect;
      Class[] paramTypes = new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class};
      boolean isStatic = false;

      PatchProxyResult result = PatchProxy.proxy(args, this, redirect, isStatic, 11218, paramTypes, View.class);
      if(result.isSupported) {
         View patchedView = (View)result.result;
         NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.fragment.VerificationFragment");
         return patchedView;
      } else {
         // Inflated without a parent so the layout is returned detached; initViews must run after
         // this line because it looks up all widgets under this.view, and context must already be
         // set by onAttach for the animation and row inflation.
         this.view = inflater.inflate(R.layout.fragment_select_verification, (ViewGroup)null);
         ((DragableView)this.view.findViewById(R.id.cart_select_content_layout_)).setOnDragListener(this.dragListener);
         this.initViews();
         this.showWithAnimation(this.view, this.context);
         View createdView = this.view;
         NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.fragment.VerificationFragment");
         return createdView;
      }
   }
   
   private void initViews() {
      Object[] args = new Object[0];
      ChangeQuickRedirect redirect = patchRedirect;
      Class[] paramTypes = new Class[0];
      boolean isStatic = false;

      if(!PatchProxy.proxy(args, this, redirect, isStatic, 11219, paramTypes, Void.TYPE).isSupported) {
         // selectMode holds the value that should start checked: a phone number, an email, or the
         // literal "支付密码" for the payment password option.
         this.selectMode = (String)this.params.get("selectModeStr");
         ((TextView)this.view.findViewById(R.id.select_title)).setText("选择验证方式");
         // The back control uses its own listener that receives this fragment.
         this.view.findViewById(R.id.select_back).setOnClickListener(new ResetVerificationClickListener(this));
         this.phoneTitleLayout = (RelativeLayout)this.view.findViewById(R.id.phone_title);
         this.phoneZoneLayout = (RelativeLayout)this.view.findViewById(R.id.phone_zone);
         this.firstOption = (RadioButton)this.view.findViewById(R.id.phone_radiobutton);
         this.orderTelsTitleLayout = (RelativeLayout)this.view.findViewById(R.id.order_tels_title);
         this.orderTelsLayout = (LinearLayout)this.view.findViewById(R.id.order_tels_zone);
         this.emailTitleLayout = (RelativeLayout)this.view.findViewById(R.id.email_title);
         this.emailZoneLayout = (RelativeLayout)this.view.findViewById(R.id.email_zone);
         this.secondOption = (RadioButton)this.view.findViewById(R.id.email_radiobutton);
         this.payPwdZoneLayout = (RelativeLayout)this.view.findViewById(R.id.paypwd_zone);
         this.payPwdTitleLayout = (RelativeLayout)this.view.findViewById(R.id.paypwd_title);
         this.passwordOption = (RadioButton)this.view.findViewById(R.id.paypwd_radiobutton);
         // setupViews relies on every field assigned above being non-null.
         this.setupViews();
      }

   }
   
   private void setupViews() {
      Object[] args = new Object[0];
      ChangeQuickRedirect redirect = patchRedirect;
      Class[] paramTypes = new Class[0];
      boolean isStatic = false;

      if(!PatchProxy.proxy(args, this, redirect, isStatic, 11220, paramTypes, Void.TYPE).isSupported) {
         // The phone section stays hidden unless the map has a non-empty "phone" string.
         if(!TextUtils.isEmpty((String)this.params.get("phone"))) {
            this.phoneTitleLayout.setVisibility(View.VISIBLE);
            this.phoneZoneLayout.setVisibility(View.VISIBLE);
            this.phoneZoneLayout.setOnClickListener(new ToggleFirstClickListener(this));
            TextView phoneText = (TextView)this.view.findViewById(R.id.phone_radiobutton_txt);
            phoneText.setText(this.maskPhone((String)this.params.get("phone")));
            // The tag keeps the raw number while the label shows the masked one.
            this.firstOption.setTag(this.params.get("phone"));
            // Pre-checked only when isSelectPhone is true; an order number equal to the same value
            // is pre-checked only when it is false, so at most one of the two starts checked.
            if(!TextUtils.isEmpty(this.selectMode) && this.selectMode.equals((String)this.params.get("phone")) && this.isSelectPhone) {
               this.firstOption.setChecked(true);
               this.selectedOption.add(this.firstOption);
            }

            // The listener is attached after the pre-check, so setting the initial state does not
            // trigger it.
            this.firstOption.setOnCheckedChangeListener(new FirstOptionCheckedListener(this));
            String email = (String)this.params.get("email");
            boolean emailEmpty = TextUtils.isEmpty((String)this.params.get("email"));
            Log.i("lz", String.valueOf(email));
            Log.i("lz", String.valueOf(emailEmpty));
         }

         if(!TextUtils.isEmpty((String)this.params.get("email"))) {
            this.emailTitleLayout.setVisibility(View.VISIBLE);
            this.emailZoneLayout.setVisibility(View.VISIBLE);
            this.emailZoneLayout.setOnClickListener(new ToggleSecondClickListener(this));
            TextView emailText = (TextView)this.view.findViewById(R.id.email_radiobutton_txt);
            String email = (String)this.params.get("email");
            Object[] maskArgs = new Object[]{email};
            ChangeQuickRedirect maskRedirect = patchRedirect;
            Class[] maskTypes = new Class[]{String.class};
            boolean maskIsStatic = false;

            // Email masking is routed through PatchProxy under its own id 11223, as if it were a
            // separate method.
            PatchProxyResult maskResult = PatchProxy.proxy(maskArgs, this, maskRedirect, maskIsStatic, 11223, maskTypes, String.class);
            String maskedEmail;
            if(maskResult.isSupported) {
               maskedEmail = (String)maskResult.result;
            } else {
               // Values without "@", empty values and local parts of 1–2 characters are shown
               // unchanged.
               maskedEmail = email;
               if(!TextUtils.isEmpty(email)) {
                  maskedEmail = email;
                  if(email.contains("@")) {
                     String localPart = email.substring(0, email.indexOf("@"));
                     maskedEmail = email;
                     if(localPart.length() > 2) {
                        if(localPart.length() <= 5) {
                           maskedEmail = this.getString(R.string.dd_format_email, new Object[]{localPart.substring(0, 3), email.substring(localPart.length())});
                        } else {
                           maskedEmail = this.getString(R.string.dd_format_email, new Object[]{localPart.substring(0, 3), email.substring(localPart.length() - 2)});
                        }
                     }
                  }
               }
            }

            emailText.setText((CharSequence)maskedEmail);
            this.secondOption.setTag(this.params.get("email"));
            // Unlike the phone case, the email is pre-checked without depending on isSelectPhone.
            if(!TextUtils.isEmpty(this.selectMode) && this.selectMode.equals((String)this.params.get("email"))) {
               this.secondOption.setChecked(true);
               this.selectedOption.add(this.secondOption);
            }

            this.secondOption.setOnCheckedChangeListener(new SecondOptionCheckedListener(this));
         }

         // The payment password option appears only when the fragment was created with
         // loginPwdModify set.
         if(this.isLoginPwdModify) {
            this.payPwdZoneLayout.setVisibility(View.VISIBLE);
            this.payPwdTitleLayout.setVisibility(View.VISIBLE);
            this.payPwdZoneLayout.setOnClickListener(new ToggleThirdClickListener(this));
            if(!TextUtils.isEmpty(this.selectMode) && this.selectMode.equals("支付密码")) {
               this.passwordOption.setChecked(true);
               this.selectedOption.add(this.passwordOption);
            }

            this.passwordOption.setOnCheckedChangeListener(new PasswordOptionCheckedListener(this));
         }

         // Each element is cast to String for masking and compared to selectMode, so the list must
         // hold strings.
         List orderTels = (List)this.params.get("order_tels");
         if(orderTels != null && orderTels.size() > 0) {
            this.orderTelsTitleLayout.setVisibility(View.VISIBLE);
         }

         // The null check in the loop condition lets a missing list skip the loop, matching the
         // title guard above.
         for(int i = 0; orderTels != null && i < orderTels.size(); ++i) {
            // One row per order number is inflated and appended to orderTelsLayout in list order;
            // each row gets its own click and checked listeners bound to its button.
            View item = LayoutInflater.from(this.context).inflate(R.layout.id_verification_item, (ViewGroup)null);
            RadioButton button = (RadioButton)item.findViewById(R.id.order_tels_radiobutton);
            item.setOnClickListener(new RadioToggleClickListener(this, button));
            button.setTag(orderTels.get(i));
            if(!TextUtils.isEmpty(this.selectMode) && this.selectMode.equals(orderTels.get(i)) && !this.isSelectPhone) {
               button.setChecked(true);
               this.selectedOption.add(button);
            }

            button.setOnCheckedChangeListener(new VerificationCheckedListener(this, button));
            ((TextView)item.findViewById(R.id.order_tels_txt)).setText(this.maskPhone((String)orderTels.get(i)));
            this.orderTelsLayout.addView(item);
         }
      }

   }
   
   /**
    * Only 11-character values are masked: "13812345678" formats dd_format_phone with "138" and
    * "5678"; other lengths, empty and null come back unchanged.
    */
   private String maskPhone(String phone) {
      Object[] args = new Object[]{phone};
      ChangeQuickRedirect redirect = patchRedirect;
      Class[] paramTypes = new Class[]{String.class};
      boolean isStatic = false;

      PatchProxyResult result = PatchProxy.proxy(args, this, redirect, isStatic, 11222, paramTypes, String.class);
      if(result.isSupported) {
         return (String)result.result;
      } else {
         return !TextUtils.isEmpty(phone) && phone.length() == 11?this.getString(R.string.dd_format_phone, new Object[]{phone.substring(0, 3), phone.substring(7, phone.length())}):phone;
      }
   }
   
   @Override
   public final void init() {
      Object[] args = new Object[0];
      ChangeQuickRedirect redirect = patchRedirect;
      Class[] paramTypes = new Class[0];
      boolean isStatic = false;

      if(!PatchProxy.proxy(args, this, redirect, isStatic, 11224, paramTypes, Void.TYPE).isSupported) {
         // Does nothing unless the attached context is a PayPwdActivity; it then forwards whether
         // the password option was clicked, whether the phone was selected and phoneOption.
         if(this.context instanceof PayPwdActivity) {
            ((PayPwdActivity)this.context).switchVerifyMode(this.isClickPwd, this.isSelectPhone, this.phoneOption);
         }
      }
   }

   public void onPause() {
      // The pause, resume and start callbacks only wrap the superclass calls with session tracing
      // and have no PatchProxy check.
      NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
      super.onPause();
   }

   public void onResume() {
      NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.dangdang.buy2.fragment.VerificationFragment");
      super.onResume();
      NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.buy2.fragment.VerificationFragment");
   }

   public void onStart() {
      NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.dangdang.buy2.fragment.VerificationFragment");
      super.onStart();
      NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.buy2.fragment.VerificationFragment");
   }
}
