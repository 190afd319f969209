// Host part: the device's side of a run under Robolectric: media store over a copy of stubs/music, the launcher start, services, activities, looper and background work, a finger's long press, a rotation, and the texts on screen.
package com.dravenex.ios11.host;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

public final class AppHost {

    /** The copy of stubs/music that the media store serves (the app may delete from it). */
    public static File music;
    /** AsyncTask's background threads: run by pump(). */
    public static PausedExecutorService background;

    private static final List<Screen> stack = new ArrayList<>();
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private static final Map<String, IBinder> binders = new HashMap<>();
    private static final List<Object[]> binds = new ArrayList<>();
    private static Application running;
    /**
     * One start id counter serves every service and is not reset by start(), so ids keep rising
     * across services and runs. On Android, each service counts its own start ids from 1.
     */
    private static int startId;

    private static class Screen {
        ActivityController<? extends Activity> controller;
        int requestCode;
        boolean stopped;
    }

    private AppHost() {
    }

    /** Starts the launcher activity over a media store of stubs/music and lets the start settle. */
    public static Activity start() {
        resetStatics();
        stack.clear();
        services.clear();
        binders.clear();
        binds.clear();
        music = copyMusic(new File(System.getProperty("host.music", "stubs/music")));
        MediaStoreProvider.install(music);
        background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        Application app = RuntimeEnvironment.getApplication();
        running = app;
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        pump(1000);
        return top();
    }

    /** A device starts each run in a new process: clear what the app keeps in statics from a run before. */
    private static void resetStatics() {
        String[] classes = {"service_control.ServiceMediaControl", "fragment_control.PlaylistFragmentControl",
                "fragment_control.ThemeFragmentControl", "manager_control.SharePreRecentSearchControl",
                "manager_control.SongManagerControl", "manager_control.MusicPlayerControl",
                "manager_control.SharePreSongManagerControl", "manager_control.SharePreRecentlyManagerControl",
                "broadcast_control.HeadsetBroadcastReceiver", "theme_control.sharepremanager.SharePreThemeManagerControl",
                "theme_control.controler.SharePreBackgroundThemeControl", "theme_control.controler.ThemeControllerControl"};
        for (String name : classes) {
            for (Field f : classOf("com.dravenex.ios11." + name, Object.class).getDeclaredFields()) {
                // Non-final statics go back to null, false or 0 rather than to their initialisers,
                // and final statics keep their values. A new process on a device runs each class's
                // static initialisation again.
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
                f.setAccessible(true);
                try {
                    f.set(null, !f.getType().isPrimitive() ? null : f.getType() == boolean.class ? (Object) false : (Object) 0);
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public static Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Service> T service(Class<T> cls) {
        ServiceController<? extends Service> c = services.get(cls.getName());
        return c == null ? null : (T) c.get();
    }

    /** Lets time pass on the main looper, 100 ms a step, settling after each step. */
    public static void pump(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - t)));
            pump();
        }
    }

    /** Runs what is due now: started services, binds, started and finished activities, AsyncTasks, the main looper, and waits for Glide's threads. */
    public static void pump() {
        int quiet = 0;
        for (int i = 0; i < 300 && quiet < 3; i++) {
            boolean busy = step();
            if (background.hasQueuedTasks()) {
                background.runAll();
                busy = true;
            }
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                busy = true;
            }
            if (busy) {
                quiet = 0;
            } else {
                quiet++;
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    private static boolean step() {
        boolean busy = false;
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Services of other apps (the ads library binds the store's billing) are not on this device.
        for (Intent intent; (intent = app.getNextStartedService()) != null; ) {
            if (!own(intent)) continue;
            serviceFor(intent).withIntent(intent).startCommand(0, ++startId);
            busy = true;
        }
        while (!binds.isEmpty()) {
            Object[] bind = binds.remove(0);
            Intent intent = (Intent) bind[0];
            ServiceController<? extends Service> c = serviceFor(intent);
            IBinder binder = binders.get(intent.getComponent().getClassName());
            if (binder == null) {
                binder = c.get().onBind(intent);
                binders.put(intent.getComponent().getClassName(), binder);
            }
            ((ServiceConnection) bind[1]).onServiceConnected(intent.getComponent(), binder);
            busy = true;
        }
        while (own(app.peekNextStartedActivity())) {
            app.getNextStartedActivity();
            ShadowActivity.IntentForResult started = app.getNextStartedActivityForResult();
            open(started.intent, started.requestCode);
            busy = true;
        }
        // Only the top activity is closed when it finishes. A finishing activity lower in the
        // stack stays there, while Android destroys it as well.
        if (!stack.isEmpty() && top().isFinishing()) {
            close();
            busy = true;
        }
        return busy;
    }

    /** Called by ShadowHostContextImpl: the bind is served by the next pump, as the system serves it after the caller returns. */
    static boolean bindRequested(Intent intent, ServiceConnection connection) {
        if (running != RuntimeEnvironment.getApplication() || !own(intent)) return false;
        binds.add(new Object[]{intent, connection});
        return true;
    }

    private static boolean own(Intent intent) {
        ComponentName c = intent == null ? null : intent.getComponent();
        return c != null && c.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName());
    }

    private static ServiceController<? extends Service> serviceFor(Intent intent) {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> c = services.get(name);
        if (c == null) {
            c = Robolectric.buildService(classOf(name, Service.class), intent).create();
            services.put(name, c);
        }
        return c;
    }

    private static void open(Intent intent, int requestCode) {
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) below.controller.pause();
        Screen screen = new Screen();
        screen.requestCode = requestCode;
        screen.controller = Robolectric.buildActivity(classOf(intent.getComponent().getClassName(), Activity.class), intent).setup();
        stack.add(screen);
        TypedArray a = screen.controller.get().getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        if (below != null && !a.getBoolean(0, false)) {
            below.controller.stop();
            below.stopped = true;
        }
        a.recycle();
    }

    private static void close() {
        Screen screen = stack.remove(stack.size() - 1);
        Activity activity = screen.controller.get();
        screen.controller.pause();
        if (!stack.isEmpty()) {
            Screen below = stack.get(stack.size() - 1);
            if (screen.requestCode >= 0) {
                shadowOf(below.controller.get()).callOnActivityResult(screen.requestCode,
                        shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
            if (below.stopped) below.controller.restart();
            below.stopped = false;
            below.controller.resume();
        }
        screen.controller.stop().destroy();
    }

    private static <T> Class<? extends T> classOf(String name, Class<T> type) {
        try {
            return Class.forName(name).asSubclass(type);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static File copyMusic(File from) {
        try {
            File dir = Files.createTempDirectory("music").toFile();
            dir.deleteOnExit();
            for (File f : from.listFiles()) {
                File to = new File(dir, f.getName());
                Files.copy(f.toPath(), to.toPath());
                to.deleteOnExit();
            }
            return dir;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Rotates the device: the top activity is rebuilt from its saved state, as the system rebuilds it. */
    public static Activity rotate() {
        Screen screen = stack.get(stack.size() - 1);
        Configuration config = new Configuration(screen.controller.get().getResources().getConfiguration());
        config.orientation = config.orientation == Configuration.ORIENTATION_LANDSCAPE ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        screen.controller.configurationChange(config);
        pump();
        return top();
    }

    /** A finger on the centre of v, through its window: pressed, held past the long-press time, lifted. */
    public static void longPress(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        pump(ViewConfiguration.getLongPressTimeout() + 100);
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        pump();
    }

    /** The texts on the top activity's screen, top to bottom. */
    public static List<String> screen() {
        return texts(top().getWindow().getDecorView());
    }

    /** The non-empty texts of the TextViews shown on screen under root (not hidden behind an opaque view drawn later), top to bottom, left to right. */
    public static List<String> texts(View root) {
        final Map<TextView, Rect> shown = new LinkedHashMap<>();
        collect(root, shown);
        List<TextView> views = new ArrayList<>(shown.keySet());
        Collections.sort(views, (a, b) -> shown.get(a).top != shown.get(b).top ? shown.get(a).top - shown.get(b).top : shown.get(a).left - shown.get(b).left);
        List<String> texts = new ArrayList<>();
        for (TextView v : views) texts.add(v.getText().toString());
        return texts;
    }

    private static void collect(View v, Map<TextView, Rect> shown) {
        final Rect r = new Rect();
        if (v.getVisibility() != View.VISIBLE || v.getAlpha() == 0 || !v.getGlobalVisibleRect(r)) return;
        if (v.getBackground() != null && v.getBackground().getOpacity() == PixelFormat.OPAQUE) {
            shown.values().removeIf(r::contains);
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) shown.put((TextView) v, r);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), shown);
        }
    }
}
