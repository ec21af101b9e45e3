package notificationservice;

import android.content.Intent;

import ir.telbelio.khorshidesamera.G;

final class StartServiceRunnable implements Runnable {
    final internetBroadcast broadcast;

    StartServiceRunnable(internetBroadcast broadcast) {
        this.broadcast = broadcast;
    }

    public final void run() {
        Intent serviceIntent = new Intent(G.appContext, SendDataToServer.class);
        G.appContext.startService(serviceIntent);
    }
}
