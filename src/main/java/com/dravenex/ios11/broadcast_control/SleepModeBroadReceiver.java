/*
 * Ends sleep mode when its broadcast arrives. It asks ServiceMediaControl to run its
 * stopforeground action, then stores 0 as the sleep mode through the song preference manager.
 */
package com.dravenex.ios11.broadcast_control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravenex.ios11.manager_control.SharePreSongManagerControl;
import com.dravenex.ios11.service_control.ServiceMediaControl;

public class SleepModeBroadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent serviceIntent = new Intent(context, ServiceMediaControl.class);
        serviceIntent.setAction("com.dravenex.ios11.stopforeground");
        context.startService(serviceIntent);

        SharePreSongManagerControl.getInstanceFavorite(context).putSleepMode(context, 0);

    }
}
