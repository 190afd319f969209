// Host part: the system's service binding; an app's bindService goes to AppHost, which creates the service and hands the connection its binder.
package com.dravenex.ios11.host;

import android.content.Intent;
import android.content.ServiceConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ShadowHostContextImpl extends ShadowContextImpl {

    @Implementation
    @Override
    protected boolean bindService(Intent service, ServiceConnection conn, int flags) {
        return AppHost.bindRequested(service, conn) || super.bindService(service, conn, flags);
    }
}
