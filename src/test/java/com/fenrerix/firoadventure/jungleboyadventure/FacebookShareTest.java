/*
 * Shares a link through FacebookHelper and checks that the started share intent carries the link,
 * hashtag and quote. Two results are then fed back through the activity, so
 * AppActivity.onActivityResult must pass each one to FacebookHelper.
 */
package com.fenrerix.firoadventure.jungleboyadventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenrerix.NativeInterface.Facebook.FacebookHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FacebookShareTest {

    @Test
    public void shareLinkStartsTheShareAndItsResultReachesTheCallback() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ShadowLog.clear();

        FacebookHelper.shareLink("https://example.com/jungle", "#JungleBoy", "I beat level 3!");

        // The share is started for a result, which is what lets its answer come back through
        // onActivityResult.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_SEND, started.intent.getAction());
        String text = started.intent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("https://example.com/jungle"));
        assertTrue(text.contains("#JungleBoy"));
        assertTrue(text.contains("I beat level 3!"));

        // RESULT_OK is expected to end in onSuccess and RESULT_CANCELED in onCancel, logged in
        // that order.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);

        // The logged request code must be the one the share was started with.
        assertEquals("request " + started.requestCode + ": onSuccess", ShadowLog.getLogsForTag("CallbackManager").get(0).msg);
        assertEquals("request " + started.requestCode + ": onCancel", ShadowLog.getLogsForTag("CallbackManager").get(1).msg);
    }
}
