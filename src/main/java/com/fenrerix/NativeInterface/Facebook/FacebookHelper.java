/*
 * Holds static state for link sharing: doOnCreate stores the activity and builds mShareDialog,
 * registered with callbackManager and shareCallbackResult. doOnActivityResult passes activity
 * results to callbackManager, and shareLink builds link content and hands it to mShareDialog on
 * the UI thread. shareLink does nothing until doOnCreate has run, because both static fields start
 * null. The three onShareCallback methods and the methods of shareCallbackResult have empty
 * bodies, so share outcomes are not acted on.
 */
package com.fenrerix.NativeInterface.Facebook;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.e_2;
import com.facebook.h_2;
import com.facebook.l;
import com.facebook.share.c;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;

public class FacebookHelper {
    private static Activity mActivity;

    /**
     * Registered with mShareDialog in doOnCreate; its three overrides do nothing.
     */
    private static final h_2<c.a> shareCallbackResult = new h_2<c.a>() {
        @Override
        public void onSuccess(c.a result) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(l error) {
        }
    };

    private static final e_2 callbackManager = e_2.a.a();
    private static com.facebook.share.widget.c mShareDialog;

    public FacebookHelper() {}

    public static void doOnActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public static void onShareCallbackCancel() {}

    public static void onShareCallbackError() {}

    public static void onShareCallbackSuccess() {}

    public static void doOnCreate(Activity activity) {
        mActivity = activity;

        mShareDialog = new com.facebook.share.widget.c(mActivity);
        mShareDialog.a(callbackManager, shareCallbackResult);
    }

    public static void shareLink(final String contentURL, final String hashtag, final String quote) {
        // This guard turns a call made before doOnCreate into a silent no-op instead of a
        // NullPointerException.
        if (mShareDialog != null && mActivity != null) {
            final ShareLinkContent content = new ShareLinkContent.b()
                    .a(Uri.parse(contentURL))
                    .a((new ShareHashtag.b()).a(hashtag).a())
                    .d(quote)
                    .a();

            // The content is built on the caller's thread, and only the show call is posted to the
            // UI thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mShareDialog.a(content, com.facebook.share.widget.c.d_2.AUTOMATIC);
                }
            });
        }
    }
}
