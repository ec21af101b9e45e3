/*
 * Starts SendDataToServer from the application context; internetBroadcast posts it with an hour's
 * delay after handling a connectivity change.
 */
package notificationservice;

import android.content.Intent;

import ir.telbelio.khorshidesamera.G;

final class StartServiceRunnable implements Runnable {
    final internetBroadcast broadcast;

    StartServiceRunnable(internetBroadcast broadcast) {
        this.broadcast = broadcast;
    }

    public final void run() {
        G.appContext.startService(new Intent(G.appContext, SendDataToServer.class));
    }
}
