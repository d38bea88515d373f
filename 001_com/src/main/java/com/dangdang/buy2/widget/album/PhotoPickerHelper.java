/*
 * Builds and launches PhotoPickerActivity. newBuilder returns a PhotoPickerBuilder, whose setters
 * write options into one Bundle under the extra keys setUpPicker reads. createIntent targets
 * PhotoPickerActivity and copies that Bundle into the builder's single Intent. Both launch methods
 * start that Intent for a result with request code 233. Every method first offers the call to
 * PatchProxy.proxy and returns the proxy's result instead when it is supported.
 */
package com.dangdang.buy2.widget.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public final class PhotoPickerHelper {
    /**
     * Redirect handed to PatchProxy.proxy by newBuilder; the nested builder keeps its own.
     */
    public static ChangeQuickRedirect patchRedirect;

    public static PhotoPickerBuilder newBuilder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 26227, new Class[0], PhotoPickerBuilder.class);
        if (proxy.isSupported) {
            return (PhotoPickerBuilder) proxy.result;
        }
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        public static ChangeQuickRedirect patchRedirect = null;
        /**
         * Options collected by the setters. They are copied into intent only when createIntent
         * runs, so setters called afterwards need another createIntent or launch.
         */
        private Bundle extras;
        /**
         * One Intent per builder, reused by every createIntent call rather than rebuilt.
         */
        private Intent intent;

        public PhotoPickerBuilder() {
            intent = new Intent();
            extras = new Bundle();
        }

        /**
         * Starts the picker from an activity, whose onActivityResult receives requestCode 233.
         */
        public final void launch(@NonNull Activity activity) {
            if (PatchProxy.proxy(new Object[]{activity, new Integer(233)}, this, patchRedirect, false, 26228, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            activity.startActivityForResult(createIntent(activity), 233);
        }

        /**
         * The context only supplies the Intent's target; the fragment starts the activity, so the
         * fragment's own onActivityResult receives requestCode 233.
         */
        public final void launch(@NonNull Context activity, @NonNull Fragment fragment) {
            if (PatchProxy.proxy(new Object[]{activity, fragment, new Integer(233)}, this, patchRedirect, false, 26229, new Class[]{Context.class, Fragment.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            fragment.startActivityForResult(createIntent(activity), 233);
        }

        public final Intent createIntent(@NonNull Context context) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 26231, new Class[]{Context.class}, Intent.class);
            if (proxy.isSupported) {
                return (Intent) proxy.result;
            }
            // putExtras merges the Bundle into any extras already on the intent, so repeated calls
            // overwrite matching keys and keep the rest.
            intent.setClass(context, PhotoPickerActivity.class);
            intent.putExtras(extras);
            return intent;
        }

        public final PhotoPickerBuilder setMaxCount(int maxCount) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(maxCount)}, this, patchRedirect, false, 26234, new Class[]{Integer.TYPE}, PhotoPickerBuilder.class);
            if (proxy.isSupported) {
                return (PhotoPickerBuilder) proxy.result;
            }
            // setUpPicker reads this into maxCount and falls back to 9 when this setter is never
            // called.
            extras.putInt("MAX_COUNT", maxCount);
            return this;
        }

        public final PhotoPickerBuilder setShowGif(boolean showGif) {
            // PatchProxy receives the boolean boxed as a Byte, 1 for true and 0 for false, while
            // the declared parameter type stays Boolean.TYPE.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(showGif ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 26236, new Class[]{Boolean.TYPE}, PhotoPickerBuilder.class);
            if (proxy.isSupported) {
                return (PhotoPickerBuilder) proxy.result;
            }
            this.extras.putBoolean("SHOW_GIF", showGif);
            return this;
        }

        public final PhotoPickerBuilder setShowCamera(boolean showCamera) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(showCamera ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 26237, new Class[]{Boolean.TYPE}, PhotoPickerBuilder.class);
            if (proxy.isSupported) {
                return (PhotoPickerBuilder) proxy.result;
            }
            this.extras.putBoolean("SHOW_CAMERA", showCamera);
            return this;
        }

        public final PhotoPickerBuilder setOriginalPhotos(ArrayList<String> list) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 26238, new Class[]{ArrayList.class}, PhotoPickerBuilder.class);
            if (proxy.isSupported) {
                return (PhotoPickerBuilder) proxy.result;
            }
            // The list is stored as given; a null list yields a null originalPhotos field in the
            // activity.
            extras.putStringArrayList("ORIGINAL_PHOTOS", list);
            return this;
        }

        /**
         * Only turns preview off; no setter turns it back on, and PREVIEW_ENABLED defaults to true
         * in setUpPicker.
         */
        public final PhotoPickerBuilder disablePreview() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{(byte) 0}, this, patchRedirect, false, 26239, new Class[]{Boolean.TYPE}, PhotoPickerBuilder.class);
            if (proxy.isSupported) {
                return (PhotoPickerBuilder) proxy.result;
            }
            extras.putBoolean("PREVIEW_ENABLED", false);
            return this;
        }

        public final PhotoPickerBuilder setDirectlyPick(boolean directlyPick) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(directlyPick ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 26240, new Class[]{Boolean.TYPE}, PhotoPickerBuilder.class);
            if (proxy.isSupported) {
                return (PhotoPickerBuilder) proxy.result;
            }
            extras.putBoolean("DIRECTLY_PICK", directlyPick);
            return this;
        }

        /**
         * Sets IS_VIDEO to true, which makes setUpPicker attach VideoPickerFragment instead of
         * PhotoPickerFragment and pass none of the photo options to it.
         */
        public final PhotoPickerBuilder setVideo() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{(byte) 1}, this, patchRedirect, false, 26241, new Class[]{Boolean.TYPE}, PhotoPickerBuilder.class);
            if (proxy.isSupported) {
                return (PhotoPickerBuilder) proxy.result;
            }
            extras.putBoolean("IS_VIDEO", true);
            return this;
        }
    }
}
