package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.e_2;
import com.facebook.h_2;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

/**
 * Stand-in for the Facebook SDK's share dialog, under the shortened names that the code calls.
 * Facebook is not here: showing a link starts an activity for result with a plain-text share
 * intent that carries the quote, the hashtag and the link, and the result comes back through the
 * registered callback manager.
 */
public class c {
    public static final int REQUEST_CODE = 0xface;

    /** The modes of showing. */
    public enum d_2 {
        AUTOMATIC
    }

    private final Activity mActivity;

    public c(Activity activity) {
        mActivity = activity;
    }

    /** Registers the callback of this dialog's results. */
    public void a(e_2 callbackManager, h_2<com.facebook.share.c.a> callback) {
        callbackManager.register(REQUEST_CODE, callback);
    }

    /** Shows the content. */
    public void a(ShareContent content, d_2 mode) {
        // Only link content works here: other content throws on this cast, while the SDK's dialog
        // also shares photos and videos.
        ShareLinkContent link = (ShareLinkContent) content;
        String text = link.getQuote() + " " + link.getShareHashtag().getHashtag() + " " + link.getContentUrl();
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
        mActivity.startActivityForResult(intent, REQUEST_CODE);
    }
}
