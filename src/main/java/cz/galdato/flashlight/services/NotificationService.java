/*
 * Shows and clears one status-bar notification about the flashlight. The constructor prepares a
 * single builder with the app name as title, icons, and a tap action that opens
 * NotificationActivity. notifyFlashOn fills in the text and ticker, then builds and posts the
 * notification, and removeNotification cancels it. Both use id 0, so each post replaces the one
 * before.
 */
package cz.galdato.flashlight.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import cz.galdato.flashlight.NotificationActivity;
import cz.galdato.flashlight.R;

public class NotificationService {
    
    private final NotificationManager notificationManager;
    
    /**
     * Reused across calls; only the text and ticker change, so each notifyFlashOn overwrites the
     * values set by the call before it.
     */
    private final NotificationCompat.Builder builder;
    
    private final Context context;
    
    private final String appName;
    
    public NotificationService(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        
        Intent openActivityIntent = new Intent(context, NotificationActivity.class);
        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take this intent's extras
        // instead of keeping its old ones.
        PendingIntent openActivityPendingIntent = PendingIntent.getActivity(context, 0, openActivityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // labelRes is 0 when the label is a literal rather than a string resource, so the
        // non-localized label is read instead.
        appName = stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
        
        builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(appName);
        builder.setContentIntent(openActivityPendingIntent);
        builder.setSmallIcon(R.drawable.ic_light_on);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
    }
    
    public void notifyFlashOn(boolean flashOn, String autoOffTime) {
        StringBuilder text = new StringBuilder();
        if (flashOn) {
            text.append(context.getString(R.string.flash_on));
        }
        
        // With flashOn false and autoOffTime null, the content text stays empty.
        if (autoOffTime != null) {
            text.append(context.getString(R.string.app_close)).append(autoOffTime);
        }
        
        builder.setContentText(text.toString());
        builder.setTicker(flashOn ? context.getString(R.string.flash_on) : appName);
        Notification notification = builder.build();
        notificationManager.notify(0, notification);
    }
    
    public void removeNotification() {
        notificationManager.cancel(0);
    }
    
}
