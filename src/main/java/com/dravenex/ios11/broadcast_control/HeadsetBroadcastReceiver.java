/*
 * Turns presses of the headset hook button into playback commands for ServiceMediaControl, but
 * only while the headset setting read from the song preference manager is on. Each press
 * increments a static counter, and the first and second presses each post a delayed runnable. The
 * first runnable to run reads the count and starts the service with the play, next or previous
 * action for one, two or three presses. It then resets the counter to zero.
 */
package com.dravenex.ios11.broadcast_control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;

import com.dravenex.ios11.manager_control.SharePreSongManagerControl;
import com.dravenex.ios11.service_control.ServiceMediaControl;

public class HeadsetBroadcastReceiver extends BroadcastReceiver {
    /**
     * Static, so presses received by separate receiver instances add to one count.
     */
    static int clickCount = 0;

    @Override
    public void onReceive(final Context context, Intent intent) {
        String intentAction = intent.getAction();
        boolean valueHeadset = SharePreSongManagerControl.getInstanceFavorite(context).getHeadset(context);
        if (Intent.ACTION_MEDIA_BUTTON.equals(intentAction) && valueHeadset == true) {
            KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

            if (keyEvent != null) {
                int action = keyEvent.getAction();

                switch (keyEvent.getKeyCode()) {
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                        if (action == KeyEvent.ACTION_DOWN) {
                            // Only key-down events count, so the matching key-up of each press
                            // does not add a second click.
                            clickCount++;

                            final Handler handler = new Handler();

                            Runnable runnable = new Runnable() {

                                @Override
                                public void run() {
                                    if (clickCount == 1) {
                                        Intent it = new Intent(context, ServiceMediaControl.class);
                                        it.setAction("com.dravenex.ios11.play_noti");
                                        context.startService(it);
                                    }

                                    if (clickCount == 2) {
                                        Intent it = new Intent(context, ServiceMediaControl.class);
                                        it.setAction("com.dravenex.ios11.next_noti");
                                        context.startService(it);
                                    }

                                    if (clickCount == 3) {
                                        Intent it = new Intent(context, ServiceMediaControl.class);
                                        it.setAction("com.dravenex.ios11.prev_noti");
                                        context.startService(it);
                                    }

                                    clickCount = 0;

                                }
                            };

                            // Trace: presses at 0, 200 and 300 ms post runnables for 500 and 700
                            // ms. The first runnable sees a count of 3, sends previous and resets
                            // the count, so the second sees 0 and does nothing.
                            if (clickCount == 1) {
                                handler.postDelayed(runnable, 500);
                            } else if (clickCount == 2) {
                                handler.postDelayed(runnable, 500);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }

    }

}
