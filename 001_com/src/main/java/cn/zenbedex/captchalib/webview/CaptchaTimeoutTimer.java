package cn.zenbedex.captchalib.webview;

import android.os.CountDownTimer;
import android.webkit.WebView;

import cn.zenbedex.captchalib.codec.ResultCodes;
import cn.zenbedex.captchalib.view.CaptchaView;

/**
 * Timer that reports error 3003 to the captcha view when it finishes, unless the
 * page has already loaded or an error has already been reported.
 */
public class CaptchaTimeoutTimer extends CountDownTimer {

    final CaptchaWebViewClient session;
    final WebView webView;

    /**
     * The webView must be a CaptchaView, or onFinish throws ClassCastException.
     */
    CaptchaTimeoutTimer(CaptchaWebViewClient session, long ms, long step, WebView webView) {
        super(ms, step);
        this.session = session;
        this.webView = webView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // A load or an earlier error cancels the timeout.
        if (session.pageLoaded || session.errorReported) {
            return;
        }

        // Set the flag before reporting so no other path in this session reports a second error.
        session.errorReported = true;
        ((CaptchaView) webView).onError(3003,
                ResultCodes.lookupString(3003));
    }

}
