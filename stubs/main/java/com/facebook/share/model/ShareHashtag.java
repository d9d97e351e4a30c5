package com.facebook.share.model;

/**
 * Stand-in for the Facebook SDK's hashtag, under the shortened names that the code calls.
 */
public class ShareHashtag {
    private final String mHashtag;

    private ShareHashtag(String hashtag) {
        mHashtag = hashtag;
    }

    public String getHashtag() {
        return mHashtag;
    }

    /** The builder. */
    public static class b {
        private String mHashtag;

        /** Sets the hashtag. */
        public b a(String hashtag) {
            mHashtag = hashtag;
            return this;
        }

        public ShareHashtag a() {
            return new ShareHashtag(mHashtag);
        }
    }
}
