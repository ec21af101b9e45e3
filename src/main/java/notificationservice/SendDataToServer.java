/*
 * Runs as a started service that pings the notification server when created and draws custom
 * notifications for message data. onCreate sends the device id and package name through
 * NotificationPingTask. showNotification picks one of three layouts, fills images from the
 * download directory plus the title and text, then posts it. The notification's random id is
 * written back into the shared notifications list at the given index, and that index also keys the
 * PendingIntent that opens ShowTextActivity.
 */
package notificationservice;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.widget.RemoteViews;

import ir.telbelio.khorshidesamera.G;
import ir.telbelio.khorshidesamera.R;
import ir.telbelio.khorshidesamera.ShowTextActivity;

import java.util.ArrayList;
import java.util.Random;

public class SendDataToServer extends Service {
    /**
     * Static, so it outlives any one service instance; showNotification needs idx to be a valid
     * index into it.
     */
    public static ArrayList notifications = new ArrayList();
    /**
     * Texts already notified by this instance; it starts empty each time the service is created.
     */
    ArrayList shownTexts = new ArrayList();

    public void onCreate() {
        super.onCreate();
        String url = "http://notify.example/?DeviceId=" + G.deviceId + "&PackId=" + getPackageName() + "&SoftwareVer=1.2&AppName=" + getPackageName();
        new NotificationPingTask(this).execute(url);
    }

    public final void showNotification(NotificationData data, int idx) {
        // A text that was already shown is not notified again
        if (this.shownTexts.indexOf(data.text) >= 0) {
            return;
        }
        this.shownTexts.add(data.text);
        RemoteViews rv;
        // "0" and "1", in any case, pick their own layouts; any other value falls through to
        // layout 2.
        if (data.layoutType.equalsIgnoreCase("0")) {
            rv = new RemoteViews(getPackageName(), R.layout.custom_notification0);
        } else if (data.layoutType.equalsIgnoreCase("1")) {
            rv = new RemoteViews(getPackageName(), R.layout.custom_notification1);
        } else {
            rv = new RemoteViews(getPackageName(), R.layout.custom_notification2);
        }
        // Both images are decoded when either URL is longer than four characters.
        if (data.backgroundUrl.length() > 4 || data.logoUrl.length() > 4) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // The name after the last slash gives the same path FileDownloadRunnable writes for
            // that URL; decodeFile returns null when the file is missing or can't be decoded.
            Bitmap bg = BitmapFactory.decodeFile(G.downloadDir + "/" + data.backgroundUrl.substring(data.backgroundUrl.lastIndexOf("/") + 1, data.backgroundUrl.length()), opts);
            Bitmap logo = BitmapFactory.decodeFile(G.downloadDir + "/" + data.logoUrl.substring(data.logoUrl.lastIndexOf("/") + 1, data.logoUrl.length()), opts);
            if (data.layoutType.equalsIgnoreCase("0")) {
                rv.setImageViewBitmap(R.id.background_notify_notification0, bg);
                rv.setImageViewBitmap(R.id.n_L_notification0, logo);
            } else if (data.layoutType.equalsIgnoreCase("1")) {
                rv.setImageViewBitmap(R.id.background_notify_notification1, bg);
                rv.setImageViewBitmap(R.id.n_L_notification1, logo);
            } else {
                rv.setImageViewBitmap(R.id.background_notify_notification2, bg);
                rv.setImageViewBitmap(R.id.n_L_notification2, logo);
            }
        }
        if (data.layoutType.equalsIgnoreCase("0")) {
            rv.setTextViewText(R.id.n_title_notification0, data.title);
            rv.setTextViewText(R.id.n_text_notification0, data.text);
        } else if (data.layoutType.equalsIgnoreCase("1")) {
            rv.setTextViewText(R.id.n_title_notification1, data.title);
            rv.setTextViewText(R.id.n_text_notification1, data.text);
        } else {
            rv.setTextViewText(R.id.n_title_notification2, data.title);
            rv.setTextViewText(R.id.n_text_notification2, data.text);
        }
        // iconType must parse as an integer; 1 selects the app icon and any other number the
        // alternate drawable.
        int icon = Integer.parseInt(data.iconType) == 1 ? R.drawable.icon : R.drawable.noti;
        long when = System.currentTimeMillis();
        Notification notification = new Notification(icon, data.title, when);
        notification.contentView = rv;
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The id falls in 1 to 10000 and is stored on the list entry at idx.
        int notifyId = new Random().nextInt(10000) + 1;
        Intent notificationIntent = new Intent(this, ShowTextActivity.class);
        ((NotificationData) notifications.get(idx)).notificationId = notifyId;
        // ShowTextActivity receives the index under the extra name "size".
        notificationIntent.putExtra("size", idx);
        // Using idx as request code keeps one PendingIntent per index; FLAG_CANCEL_CURRENT
        // replaces an older one for that index so the new extras apply.
        notification.contentIntent = PendingIntent.getActivity(this, idx, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // Lights and vibration follow the system defaults.
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        nm.notify(notifyId, notification);
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    public IBinder onBind(Intent intent) {
        return null;
    }
}
