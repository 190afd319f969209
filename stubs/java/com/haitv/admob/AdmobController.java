// Stands in for com.haitv.admob.AdmobController (not served by any registry): no ad network here,
// it only counts the screens that ask and logs when a full-screen ad would be due.
package com.haitv.admob;

import android.content.Context;
import android.util.Log;

public class AdmobController {

    private static int sCalls;

    // An ad is due on call number `first`, then every `every` calls after it.
    public static void adFullScreen(String appId, String unitId, Context context, int first, int every) {
        sCalls++;
        if (sCalls >= first && (sCalls - first) % every == 0) {
            Log.d("AdmobController", "full-screen ad due (" + unitId + "), call " + sCalls);
        }
    }
}
