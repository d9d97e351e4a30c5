package com.facebook.share.model;

import android.net.Uri;

/**
 * Stand-in for the Facebook SDK's link content, under the shortened names that the code calls.
 */
public class ShareLinkContent extends ShareContent {
    private final Uri mContentUrl;
    private final ShareHashtag mHashtag;
    private final String mQuote;

    private ShareLinkContent(Uri contentUrl, ShareHashtag hashtag, String quote) {
        mContentUrl = contentUrl;
        mHashtag = hashtag;
        mQuote = quote;
    }

    public Uri getContentUrl() {
        return mContentUrl;
    }

    public ShareHashtag getShareHashtag() {
        return mHashtag;
    }

    public String getQuote() {
        return mQuote;
    }

    /** The builder. */
    public static class b {
        private Uri mContentUrl;
        private ShareHashtag mHashtag;
        private String mQuote;

        /** Sets the link. */
        public b a(Uri contentUrl) {
            mContentUrl = contentUrl;
            return this;
        }

        /** Sets the hashtag. */
        public b a(ShareHashtag hashtag) {
            mHashtag = hashtag;
            return this;
        }

        /** Sets the quote. */
        public b d(String quote) {
            mQuote = quote;
            return this;
        }

        public ShareLinkContent a() {
            return new ShareLinkContent(mContentUrl, mHashtag, mQuote);
        }
    }
}
