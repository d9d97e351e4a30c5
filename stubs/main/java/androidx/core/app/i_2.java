/*
 * Each call goes straight to the framework's Notification.Builder. None of the compatibility
 * handling across Android versions that androidx's builder adds takes place.
 */
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for androidx's notification helper, under the shortened names that the code calls. Its
 * builder hands each call on to the framework's Notification.Builder.
 */
public class i_2 {

    /** The builder. */
    public static class e_2 {
        private final Notification.Builder mBuilder;

        public e_2(Context context) {
            mBuilder = new Notification.Builder(context);
        }

        /** Sets the title. */
        public e_2 b(CharSequence title) {
            mBuilder.setContentTitle(title);
            return this;
        }

        /** Sets the text. */
        public e_2 a(CharSequence text) {
            mBuilder.setContentText(text);
            return this;
        }

        /** Sets the small icon. */
        public e_2 e(int icon) {
            mBuilder.setSmallIcon(icon);
            return this;
        }

        /** Sets the large icon. */
        public e_2 a(Bitmap icon) {
            mBuilder.setLargeIcon(icon);
            return this;
        }

        /** Sets the ticker. */
        public e_2 c(CharSequence tickerText) {
            mBuilder.setTicker(tickerText);
            return this;
        }

        /** Sets whether touching the notification cancels it. */
        public e_2 a(boolean autoCancel) {
            mBuilder.setAutoCancel(autoCancel);
            return this;
        }

        /** Sets the defaults: sound, vibration, lights. */
        public e_2 b(int defaults) {
            mBuilder.setDefaults(defaults);
            return this;
        }

        /** Sets the intent sent when the notification is touched. */
        public e_2 a(PendingIntent intent) {
            mBuilder.setContentIntent(intent);
            return this;
        }

        /** Builds the notification. */
        public Notification a() {
            return mBuilder.build();
        }
    }
}
