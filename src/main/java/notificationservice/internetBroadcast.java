/*
 * Handles connectivity broadcasts: when mobile data or Wi-Fi is connected or connecting, it starts
 * SendDataToServer, reports stored read and like flags, sends the visit log and schedules another
 * service start an hour later. Every request goes through SendStatusTask, and the database is
 * opened anew on each broadcast.
 */
package notificationservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import ir.telbelio.khorshidesamera.G;

import java.util.ArrayList;

public class internetBroadcast extends BroadcastReceiver {
   MessageDatabase database;
   /**
    * Reused for both the pending messages and the visit records.
    */
   ArrayList messages = new ArrayList();
   /**
    * Milliseconds: 3,600,000 is one hour.
    */
   int interval = 3600000;

   public void onReceive(Context context, Intent intent) {
      this.database = new MessageDatabase(context);
      // A null NetworkInfo for a type counts as disconnected.
      ConnectivityManager conMgr = (ConnectivityManager)G.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
      boolean mobileConnected = false;
      NetworkInfo mobileInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
      if(mobileInfo != null) {
         mobileConnected = mobileInfo.isConnectedOrConnecting();
      }

      NetworkInfo wifiInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      if(mobileConnected || wifiInfo != null && wifiInfo.isConnectedOrConnecting()) {
         context.startService(new Intent(context, SendDataToServer.class));
         this.messages = this.database.getPendingMessages();

         String messageId;
         int i;
         for(i = 0; i < this.messages.size(); ++i) {
            // One message can send both a read and a like report in the same pass, each followed
            // by updateFlags.
            if(((Message)this.messages.get(i)).readFlag.equalsIgnoreCase("1")) {
               messageId = ((Message)this.messages.get(i)).messageId;
               String readUrl = "http://notify.example/?DeviceId=" + G.deviceId + "&MessageId=" + messageId + "&Read=1";
               new SendStatusTask(this).execute(readUrl);
               this.database.updateFlags(messageId, "1", "0");
            }

            if(((Message)this.messages.get(i)).likeFlag.equalsIgnoreCase("1")) {
               messageId = ((Message)this.messages.get(i)).messageId;
               String likeUrl = "http://notify.example/?DeviceId=" + G.deviceId + "&MessageId=" + messageId + "&Like=1";
               new SendStatusTask(this).execute(likeUrl);
               this.database.updateFlags(messageId, "1", "1");
            }
         }

         this.messages = this.database.getVisitRecords();
         this.sendVisitReport(this.messages);
         // The Handler uses the looper of the thread running onReceive; each qualifying broadcast
         // queues its own delayed start.
         new Handler().postDelayed(new StartServiceRunnable(this), this.interval);
      }

   }

   private int sendVisitReport(ArrayList messages) {
      // Example: records (d1, t1) and (d2, t2) give "...&VisitDates=d1_t1,d2_t2" once the trailing
      // comma is cut.
      String report = "http://notify.example/?DeviceId=" + G.deviceId + "&PackId=" + G.appContext.getPackageName() + "&VisitDates=";

      for(int i = 0; i < messages.size(); ++i) {
         report = report + ((Message)messages.get(i)).date + "_" + ((Message)messages.get(i)).time + ",";
      }

      // The base URL has no comma, so trimming happens only when a record was added; with none,
      // the URL ending at "VisitDates=" is still sent.
      if(report.indexOf(",") > 0) {
         report = report.substring(0, report.lastIndexOf(","));
      }

      new SendStatusTask(this).execute(report);
      return 0;
   }
}
