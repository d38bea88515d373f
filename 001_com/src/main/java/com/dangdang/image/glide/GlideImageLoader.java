/*
 * Implements ImageEngine on Glide: each load method builds a chain from
 * GlideManagers.getGlideRequests(context). The chain ends in an ImageView or in one of this
 * package's listener and target classes, which hold this loader and the caller's LoadListener.
 * Every method first offers its arguments to PatchProxy and returns at once if the call is taken
 * over. loadWithOptions and the four-argument loadUrl fall back to plain loads on a null
 * RequestBuilder and cast build() to Glide's RequestOptions. Cache clearing and trimming go to the
 * Glide singleton through GlideManagers.getRequestManager.
 */
package com.dangdang.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.dangdang.image.ImageEngine;
import com.dangdang.image.LoadListener;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 使用第三方图片加载框架com.bumptech.glide进行图片加载处理
 */
public final class GlideImageLoader implements ImageEngine
{
    /**
     * Static and shared by all instances; it is passed to every PatchProxy.proxy call, and a
     * result marked isSupported makes the method skip its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 从网络加载图片, 加载完成后回调listener
     *
     */
    @Override
    public final void loadWithListener(Context context, String imgUrl, ImageView imgView, final LoadListener listener) {
        if(PatchProxy.proxy(new Object[]{context, imgUrl, imgView, listener}, this, changeQuickRedirect, false, 29016, new Class[]{Context.class, String.class, ImageView.class, LoadListener.class}, Void.TYPE).isSupported){
            return;
        }
        // DrawableCallbackListener is called before Glide fills imgView and returns false, so the
        // image is still shown; a null listener is simply ignored.
        GlideManagers.getGlideRequests(context)
            .loadUrl(imgUrl).c(new DrawableCallbackListener(this, listener)).a(imgView);

    }

    /**
     * 加载只播放一次的Gif动画
     * @param context
     * @param imgUrl
     * @param imgView
     */
    @Override
    public final void loadUrl(Context context, String imgUrl, ImageView imgView) {
        if(PatchProxy.proxy(new Object[]{context, imgUrl, imgView, 1}, this, changeQuickRedirect, false, 29018, new Class[]{Context.class, String.class, ImageView.class, Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        // Only a GIF result reaches imgView, through GifSingleLoopTarget, and it loops once.
        GlideManagers.getGlideRequests(context).loadUrl(imgUrl).a(new GifSingleLoopTarget(this, 1, imgView));
    }


    /**
     * 根据自定义options从网络或缓存加载图片
     *
     * @param listener  load listener
     * @param requestBuilder {@link RequestBuilder}
     */
    @Override
    public final void loadWithOptions(Context context, String imgUrl, ImageView imgView, @Nullable RequestBuilder requestBuilder, @Nullable LoadListener listener) {
        if(PatchProxy.proxy(new Object[]{context, imgUrl, imgView, requestBuilder, listener}, this, changeQuickRedirect, false, 29019, new Class[]{Context.class, String.class, ImageView.class, RequestBuilder.class, LoadListener.class}, Void.TYPE).isSupported){
            return;
        }
        // A null builder routes to loadWithListener, so the listener is still called on success,
        // through DrawableCallbackListener instead of DrawableCompletionListener.
        if(null == requestBuilder) {
            loadWithListener(context, imgUrl, imgView, listener);
            return;
        }
        // build() must return a Glide RequestOptions, or the cast throws ClassCastException before
        // any request starts.
        GlideManagers.getGlideRequests(context)
                .loadUrl(imgUrl)
                .c((RequestOptions) requestBuilder.build())
                .c(new DrawableCompletionListener(this, listener))
                .a(imgView);
    }

    /**
     * 加载图片缩略图
     */
    @Override
    public final void loadThumbnail(Context context, String imgUrl, ImageView imgView) {
        if(PatchProxy.proxy(new Object[]{context, imgUrl, imgView, null}, this, changeQuickRedirect, false, 29020, new Class[]{Context.class, String.class, ImageView.class, LoadListener.class}, Void.TYPE).isSupported){
            return;
        }
        // NullDrawableListener stores null whatever it is given, so no callback is made; imgView
        // still gets the image because the listener returns false.
        GlideManagers.getGlideRequests(context)
        .loadUrl(imgUrl)
        .K()
        .c(new NullDrawableListener(this, null)).a(imgView);
    }

    /**
     * 以 Bitmap 形式加载图片
     * @param imgUrl
     * @param imgView
     */
    @Override
    public final void loadLowRes(Context context, String imgUrl, ImageView imgView) {
        if(PatchProxy.proxy(new Object[]{context, imgUrl, imgView, null}, this, changeQuickRedirect, false, 29021, new Class[]{Context.class, String.class, ImageView.class, LoadListener.class}, Void.TYPE).isSupported){
            return;
        }
        // The Bitmap path uses BitmapDrawableListener with a null listener, so nothing is called
        // back and the Bitmap is still shown in imgView.
        GlideManagers.getGlideRequests(context)
                .asBitmap()
                .b(imgUrl)
                .c(new BitmapDrawableListener(this, null))
                .a(imgView);

    }


    /**
     * 获取到原始图片, 失败时返回null
     */
    @Override
    public final Bitmap loadBitmap(Context context, String url)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 29022, new Class[]{Context.class, String.class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        // Any Throwable from the chain, errors as well as exceptions, is printed and swallowed, so
        // a null return is the only failure signal.
        try
        {
            // 阻塞等待图片加载完成
            return GlideManagers.getGlideRequests(context).asBitmap()
                    .b(url).b().get();

        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 加载图片回调listener
     */
    @Override
    public final void loadWithCallback(Context context, String imgUrl, final LoadListener loadListener) {
        if(PatchProxy.proxy(new Object[]{context, imgUrl, loadListener}, this, changeQuickRedirect, false, 29023, new Class[]{Context.class, String.class, LoadListener.class}, Void.TYPE).isSupported){
            return;
        }
        // With no view involved, the result reaches the caller only through CallbackTarget, which,
        // unlike the listener-based methods, also reports failures.
        GlideManagers.getGlideRequests(context)
                .loadUrl(imgUrl)
                .a(new CallbackTarget(this, loadListener));
    }

    /**
     * The drawable goes to ViewBackgroundTarget with a plain View rather than an ImageView, so any
     * View type can be the destination.
     */
    @Override
    public final void loadInto(Context context, String imgUrl, View view) {
        if(PatchProxy.proxy(new Object[]{context, imgUrl, view}, this, changeQuickRedirect, false, 29024, new Class[]{Context.class, String.class, View.class}, Void.TYPE).isSupported){
            return;
        }
        //加载背景图片
        GlideManagers.getGlideRequests(context).asDrawable().b(imgUrl).a(new ViewBackgroundTarget(this, view));
    }

    @Override
    public final void loadResource(Context context, int resourceId, ImageView imgView) {
        if(PatchProxy.proxy(new Object[]{context, Integer.valueOf(resourceId), imgView}, this, changeQuickRedirect, false, 29025, new Class[]{Context.class, Integer.TYPE, ImageView.class}, Void.TYPE).isSupported){
            return;
        }
        // A resource id is loaded straight into imgView with no options, listener or custom
        // target.
        GlideManagers.getGlideRequests(context).loadResource(Integer.valueOf(resourceId)).a(imgView);
    }

    @Override
    public final void loadResourceWithOptions(Context context, int resourceId, ImageView imgView, RequestBuilder options) {
        if(PatchProxy.proxy(new Object[]{context, Integer.valueOf(resourceId), imgView, options}, this, changeQuickRedirect, false, 29026, new Class[]{Context.class, Integer.TYPE, ImageView.class, RequestBuilder.class}, Void.TYPE).isSupported){
            return;
        }
        // options is not checked for null, unlike in the four-argument loadUrl, so a null builder
        // throws NullPointerException at build().
        GlideManagers.getGlideRequests(context).loadResource(Integer.valueOf(resourceId)).c((RequestOptions) options.build()).a(imgView);
    }

    /**
     * 重复播放Gif图片
     * @param loopCount The repeat count of Gif playback
     */
    @Override
    public final void loadResourceWithSize(Context context, int resourceId, ImageView imgView, int loopCount) {
        if(PatchProxy.proxy(new Object[]{context, Integer.valueOf(resourceId), imgView, Integer.valueOf(loopCount)}, this, changeQuickRedirect, false, 29027, new Class[]{Context.class, Integer.TYPE, ImageView.class, Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        // loopCount reaches GifLoopTarget unchanged; if the resource is not a GIF, nothing is put
        // into imgView.
        GlideManagers.getGlideRequests(context).loadResource(Integer.valueOf(resourceId))
                .a(new GifLoopTarget(this, loopCount, imgView));
    }

    @Override
    public final void loadDefault(Context context, String imgUrl, ImageView imgView) {
        if(PatchProxy.proxy(new Object[]{context, imgUrl, imgView}, this, changeQuickRedirect, false, 29028, new Class[]{Context.class, String.class, ImageView.class}, Void.TYPE).isSupported){
            return;
        }
        // Simplest URL load, with no options or listener; also the fallback of the four-argument
        // loadUrl.
        GlideManagers.getGlideRequests(context).loadUrl(imgUrl).a(imgView);
    }

    @Override
    public final void loadUrl(Context context, String imgUrl, ImageView imgView, RequestBuilder requestBuilder) {
        if(PatchProxy.proxy(new Object[]{context, imgUrl, imgView, requestBuilder}, this, changeQuickRedirect, false, 29029, new Class[]{Context.class, String.class, ImageView.class, RequestBuilder.class}, Void.TYPE).isSupported){
            return;
        }
        // With a null builder, loadUrl(ctx, url, view, null) behaves exactly like loadDefault(ctx,
        // url, view).
        if(requestBuilder == null) {
            loadDefault(context, imgUrl, imgView);
            return;
        }
        GlideManagers.getGlideRequests(context).loadUrl(imgUrl)
                .c((RequestOptions) requestBuilder.build()).a(imgView);

    }

    /**
     * 请求处于暂停状态时恢复图片请求
     */
    @Override
    public final void resumeRequests(Context context) {
        if(PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 29030, new Class[]{Context.class}, Void.TYPE).isSupported){
            return;
        }
        // Resume and pause test the same condition on the request manager and act on opposite
        // outcomes; each fetches the manager again for its second call.
        if(!GlideManagers.getGlideRequests(context).a()){
            GlideManagers.getGlideRequests(context).b();
        }
    }

    @Override
    public final void pauseRequests(Context context) {
        if(PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 29031, new Class[]{Context.class}, Void.TYPE).isSupported){
            return;
        }
        if(GlideManagers.getGlideRequests(context).a()){
            GlideManagers.getGlideRequests(context).c();
        }
    }

    @Override
    public final void clearRequests(Context context) {
        if(PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 29032, new Class[]{Context.class}, Void.TYPE).isSupported){
            return;
        }
        // Glide requires clearMemory to be called on the main thread.
        GlideManagers.getRequestManager(context).clearMemory();
    }

    @Override
    public final void trimMemory(Context context, int level) {
        if(PatchProxy.proxy(new Object[]{context, Integer.valueOf(level)}, this, changeQuickRedirect, false, 29033, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        // Glide.trimMemory, like clearMemory, must be called on the main thread.
        GlideManagers.getRequestManager(context).trimMemory(level);
    }

    @Override
    public final void destroyRequests(Context context) {
        if(PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 29034, new Class[]{Context.class}, Void.TYPE).isSupported){
            return;
        }
        // Glide's clearDiskCache must run on a background thread and throws if called from the
        // main thread; it removes cached files rather than cancelling requests.
        GlideManagers.getRequestManager(context).clearDiskCache();
    }

}
