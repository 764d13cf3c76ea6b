package cn.melnoto.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import cn.talroro.pip.PIPManager;
import com.blankj.utilcode.util.PermissionUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.welvovel.base.AppConfig;
import com.zaltelio.core.api.UMNAdManager;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import standin.server.StandInServer;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Runs the app under Robolectric as a device does: its providers, launcher activity and activity stack, the paused
 * main looper run along with real time, and a person's steps (see step()). It adds no behaviour to the app.
 */
public final class AppDriver {
    /** Main-looper work that only redraws, ticks a playing video's clock or turns a banner; it never counts as the app being busy. */
    private static final Pattern REDRAW = Pattern.compile("Choreographer|DisplayEventReceiver|Editor\\$Blink|ScrollabilityCache|BaseVideoController\\$|AvVideoView\\$|Banner\\$AutoLoopTask");
    private static final long FRAME_MS = 50, QUIET_MS = 1500, DUE_MS = 1000, LIMIT_MS = 15000;

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>(); // the task, bottom first
    private final List<IllegalStateException> crashes = new CopyOnWriteArrayList<>();
    private boolean home; // the person is on the home screen (relaunch)
    private NetworkInfo network; // the device's network while it is off
    private int screens, toasts;
    private final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>();
    /** Intents the app started that no activity of its own takes (a chooser, a browser), in order. */
    public final List<Intent> outside = new ArrayList<>();
    private Intent overlayPage; // the system's page where a person lets the app draw over others, while it is open

    /** One activity of the task; its results wait for its next resume, as on a device. */
    private static final class Entry {
        ActivityController<? extends Activity> c;
        Intent intent;
        Entry caller; // set when started for a result
        Intent newIntent; // a singleTask activity's new intent, delivered as it comes back
        List<Runnable> results = new ArrayList<>();
        boolean resumed = true, stopped;

        Activity a() { return c.get(); }
    }

    /** Starts the stand-in server, the app's providers and its launcher activity, and lets the app settle. */
    public static AppDriver start() {
        StandInServer.start();
        // a new process: Robolectric keeps static fields between tests, so an earlier test's shared player, pending permission request, watch history, user, app config and ad SDK start go
        ReflectionHelpers.setStaticField(PIPManager.class, "instance", null);
        VideoViewManager.instance().remove("pip");
        ReflectionHelpers.setStaticField(PermissionUtils.class, "sInstance", null);
        AppConfig.INSTANCE.setMVideoHisBean(null); // the watch history is read again from this test's storage
        AppConfig.INSTANCE.setMVideoHisFile(null);
        AppConfig.INSTANCE.setUserInfo(null); // no user, host, config or started ad SDKs yet
        AppConfig.INSTANCE.setConfigInfo(null);
        AppConfig.INSTANCE.setInHost(false);
        AppConfig.INSTANCE.setBASE_URL("");
        UMNAdManager.getInstance().mConfig = null;
        ReflectionHelpers.setStaticField(TTAdSdk.class, "initSuccess", false); // the ad SDK has not started yet
        // this host has no Fresco native library (libimagepipeline): the app's default pipeline keeps fetched images in Java memory instead
        Fresco.shutDown();
        Fresco.initialize(RuntimeEnvironment.getApplication(), ImagePipelineConfig.newBuilder(RuntimeEnvironment.getApplication()).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
        ReflectionHelpers.setStaticField(jaygoo.library.m3u8downloader.db.M3U8dbManager.class, "instance", null); // its tables are the app's
        AppDriver d = new AppDriver();
        // as on a device, an exception no thread catches ends the app (settle() throws it)
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> d.crashes.add(new IllegalStateException("the app crashed in thread " + t.getName(), e)));
        try {
            ProviderInfo[] providers = d.app.getPackageManager().getPackageInfo(d.app.getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
            // Android creates them when the process starts; Robolectric does not.
            if (providers != null) for (ProviderInfo p : providers) Robolectric.buildContentProvider(load(p.name, ContentProvider.class)).create(p);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a device's shared storage
        // the platform's MediaPlayer takes any source as a one-second stream (Robolectric plays no media); a live one plays on
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(live(ReflectionHelpers.getField(source, "dataSource")) ? Integer.MAX_VALUE : 1000, 0));
        d.open(d.launchIntent(), -1);
        d.settle();
        return d;
    }

    public Activity foreground() { return stack.isEmpty() ? null : top().a(); }

    /** The dialogs showing over the foreground activity (DialogFragments' too), bottom first. */
    public List<Dialog> dialogs() {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Activity owner = activityOf(d.getContext());
            if (d.isShowing() && (owner == null || owner == foreground()) && !out.contains(d)) out.add(d);
        }
        return out;
    }

    /** The view with this id entry name ("sure", "android:button1"; a view without an id: its class name) in the float windows, then the top window, one on screen first; "recycle/tv_hf": one inside the first #recycle. */
    public View find(String idName) {
        int in = idName.lastIndexOf('/');
        String name = idName.substring(in + 1);
        Predicate<View> p = x -> name.equals(idName(x)) || ("android:" + name).equals(idName(x)) || idName(x) == null && name.equals(describe(x));
        View v = in < 0 ? pick(p) : first(find(idName.substring(0, in)), p);
        if (v == null) throw new IllegalStateException("no view #" + idName + where());
        return v;
    }

    /** tap:ID, tap:"Text", taptext:Text, link:Words, type:ID=text, row:ID=N, hold:ID=N, swipe:ID=left|right|up|down, back, permission:allow|deny, wait[:SECONDS], relaunch[:SECONDS], network:off|on; then settle. */
    public void step(String step) {
        String s = step.trim(), arg = s.contains(":") ? s.substring(s.indexOf(':') + 1) : "";
        s = s.contains(":") ? s.substring(0, s.indexOf(':')) : s;
        int eq = arg.indexOf('=');
        if ((s.equals("type") || s.equals("row") || s.equals("hold") || s.equals("swipe")) && eq < 0) throw new IllegalArgumentException("write " + s + ":ID=...");
        switch (s) {
            case "tap":
                tap(arg.length() > 1 && arg.startsWith("\"") && arg.endsWith("\"") ? text(arg.substring(1, arg.length() - 1)) : find(arg));
                break;
            case "taptext": tap(text(arg)); break;
            case "link": link(arg); break;
            case "type":
                EditText field = (EditText) reveal(find(arg.substring(0, eq)));
                field.requestFocus();
                field.setText(arg.substring(eq + 1));
                break;
            case "row": row(find(arg.substring(0, eq)), Integer.parseInt(arg.substring(eq + 1).trim()), false); break;
            case "hold": row(find(arg.substring(0, eq)), Integer.parseInt(arg.substring(eq + 1).trim()), true); break;
            case "swipe": swipe(find(arg.substring(0, eq)), arg.substring(eq + 1).trim()); break;
            case "back": back(); break;
            case "permission": permission(arg.trim().equals("allow")); break;
            case "wait": settle(millis(arg)); return;
            case "relaunch": relaunch(millis(arg)); break;
            case "network": network(!arg.trim().equals("off")); break;
            default: throw new IllegalArgumentException("unknown step '" + step + "' (tap, taptext, link, type, row, hold, swipe, back, permission, wait, relaunch, network)");
        }
        settle();
    }


    /** Runs the main looper along with real time until the app, its network calls included, has been quiet for 1.5 s (at most 15 s). */
    public void settle() { settle(0); }

    /** As settle(), after the app's own clock has moved at least atLeastMs (its timers have run that long). */
    private void settle(long atLeastMs) {
        long start = now(), busy = start, appStart = SystemClock.uptimeMillis();
        while (SystemClock.uptimeMillis() - appStart < atLeastMs || now() - busy < QUIET_MS || appWorkDue(DUE_MS)) {
            if (now() - start > atLeastMs + LIMIT_MS) {
                System.out.println("(the app is still busy after " + (now() - start) / 1000 + " s)");
                return;
            }
            if (appWorkDue(FRAME_MS) || callsInFlight()) busy = now();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
            if (follow()) busy = now();
            if (!crashes.isEmpty()) throw crashes.get(0);
            try {
                Thread.sleep(FRAME_MS); // real time for the app's other threads; SystemClock.sleep only moves the fake clock
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** OkHttp runs an enqueued call on a thread named after its URL until the call's callback has returned. */
    private static boolean callsInFlight() {
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().startsWith("OkHttp http")) return true;
        return false;
    }

    /** The latest toast's words: its text, or for a toast with a view of its own (utilcode's ToastUtils) the first text in that view. */
    private static CharSequence toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        View text = first(toast.getView(), v -> v instanceof TextView);
        return text == null ? null : ((TextView) text).getText();
    }

    /** Prints the foreground activity, new toasts, dialogs and the view trees of the windows; saves a PNG. */
    public void dump(String label) {
        StringBuilder sb = new StringBuilder("\n===== ").append(++screens).append(' ').append(label).append(" =====\nactivity: ");
        Activity fg = foreground();
        sb.append(fg == null ? "none (the app has left the screen)" : fg.getClass().getName());
        for (int i = stack.size() - 2; i >= 0; i--) sb.append(" < ").append(stack.get(i).a().getClass().getSimpleName());
        int shown = shadowOf(app).getShownToasts().size();
        if (shown > toasts) sb.append("\ntoast: \"").append(toastText()).append('"');
        toasts = shown;
        sb.append('\n');
        ShadowActivity.PermissionsRequest asked = fg == null ? null : shadowOf(fg).getLastRequestedPermission();
        if (asked != null && !answered.contains(asked)) sb.append("permission request: ").append(Arrays.toString(asked.requestedPermissions)).append('\n');
        if (overlayPage != null) sb.append("permission request: the system's page \"display over other apps\" (SYSTEM_ALERT_WINDOW)\n");
        if (fg != null) tree(fg.getWindow().getDecorView(), 0, sb);
        for (Dialog d : dialogs()) {
            sb.append("dialog: ").append(d.getClass().getName()).append('\n');
            tree(d.getWindow().getDecorView(), 1, sb);
        }
        for (View w : floatWindows()) {
            sb.append("float window:\n");
            tree(w, 1, sb);
        }
        if (fg != null) sb.append("screen: ").append(png(fg, label)).append('\n');
        System.out.print(sb);
    }

    // ---- the task, as the system keeps it

    private Intent launchIntent() {
        Intent i = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (i == null) throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity");
        return i;
    }

    /** Follows the app: opens the activities it started, drops the finished ones. True if anything changed. */
    private boolean follow() {
        List<IntentForResult> started = new ArrayList<>();
        for (IntentForResult s; (s = shadowOf(app).getNextStartedActivityForResult()) != null; ) started.add(0, s);
        shadowOf(app).clearNextStartedActivities();
        started.forEach(s -> open(s.intent, s.requestCode));
        boolean changed = !started.isEmpty();
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (!e.a().isFinishing()) continue;
            changed = true;
            pause(e);
            stack.remove(i);
            if (e.caller != null && stack.contains(e.caller)) {
                ShadowActivity done = shadowOf(e.a());
                int code = done.getResultCode();
                Intent data = done.getResultIntent();
                e.caller.results.add(() -> shadowOf(e.caller.a()).receiveResult(e.intent, code, data));
            }
            if (i == stack.size()) resumeTop(); // the one below comes back before this one stops
            if (!e.stopped) e.c.stop();
            e.c.destroy();
        }
        return resumeTop() || changed;
    }

    /** Starts the activity that takes the intent on top of the task; a singleTask one already there gets the intent, the ones above it go. */
    private void open(Intent intent, int requestCode) {
        ResolveInfo r = app.getPackageManager().resolveActivity(intent, 0);
        if (r == null || !app.getPackageName().equals(r.activityInfo.packageName)) {
            System.out.println("(no activity in the manifest takes " + intent + ")");
            if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(intent.getAction())) overlayPage = intent; // permission:allow|deny answers it
            outside.add(intent);
            return;
        }
        Entry same = stack.stream().filter(x -> x.a().getClass().getName().equals(r.activityInfo.name)).findFirst().orElse(null);
        if (same != null && r.activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (int i = stack.size() - 1; stack.get(i) != same; i--) stack.get(i).a().finish();
            same.newIntent = intent;
            if (same == top()) pause(same);
            return;
        }
        Entry e = new Entry(), below = stack.isEmpty() ? null : top();
        if (below != null) pause(below);
        e.c = Robolectric.buildActivity(load(r.activityInfo.name, Activity.class), intent);
        if (requestCode >= 0 && below != null) shadowOf(e.a()).setCallingActivity(below.a().getComponentName());
        e.c.setup();
        e.intent = intent;
        e.caller = requestCode >= 0 ? below : null;
        stack.add(e);
        if (below != null && !below.stopped) stop(below);
    }

    private void pause(Entry e) {
        if (e.resumed) e.c.pause();
        e.resumed = false;
    }

    private void stop(Entry e) {
        e.c.stop();
        if (!e.a().isFinishing()) e.c.saveInstanceState(new Bundle());
        e.stopped = true;
    }

    /** Brings the top activity back: onRestart/onStart, results, onResume. */
    private boolean resumeTop() {
        Entry e = stack.isEmpty() ? null : top();
        if (e == null || e.resumed || home || e.a().isFinishing()) return false;
        if (e.newIntent != null) e.c.newIntent(e.newIntent);
        e.newIntent = null;
        if (e.a().isFinishing()) return true;
        if (e.stopped) e.c.restart();
        e.stopped = false;
        e.results.forEach(Runnable::run);
        e.results.clear();
        e.c.resume();
        e.resumed = true;
        return true;
    }

    /** A tap on the app icon: a new launch if the task is empty, else home (for awayMs at least) and back. */
    private void relaunch(long awayMs) {
        if (stack.isEmpty()) {
            open(launchIntent(), -1);
            return;
        }
        home = true;
        top().c.userLeaving();
        pause(top());
        stop(top());
        settle(awayMs);
        home = false;
    }

    private Entry top() { return stack.get(stack.size() - 1); }

    /** The device loses or gets back its network (airplane mode): the system's CONNECTIVITY_ACTION broadcast. */
    private void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() != null) network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? network : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    // ---- the person's steps

    private void tap(View v) {
        reveal(v);
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.isClickable()) {
                if (c.isEnabled()) c.performClick();
                else System.out.println("(" + describe(c) + " is disabled: the tap does nothing)");
                return;
            }
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int n = list.getPositionForView(c);
                list.performItemClick(c, n, list.getItemIdAtPosition(n));
                return;
            }
        }
        touch(v);
    }

    /** A finger down and up at the middle of a view that takes no clicks (a player's surface and the like). */
    private static void touch(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The person's answer in the system's permission dialog to the foreground activity's request. */
    private void permission(boolean allow) {
        Activity a = foreground();
        ShadowActivity.PermissionsRequest r = a == null ? null : shadowOf(a).getLastRequestedPermission();
        if ((r == null || answered.contains(r)) && overlayPage != null) { // the person switches "display over other apps" and comes back
            ShadowSettings.setCanDrawOverlays(allow);
            Intent page = overlayPage;
            overlayPage = null;
            shadowOf(a).receiveResult(page, Activity.RESULT_CANCELED, null);
            return;
        }
        if (r == null || answered.contains(r)) {
            System.out.println("(no permission request on the screen: the answer does nothing)");
            return;
        }
        answered.add(r);
        if (allow) shadowOf(app).grantPermissions(r.requestedPermissions);
        int[] results = new int[r.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
    }

    /** A tap on the middle of these words inside a text: a link (ClickableSpan) there takes it if the text view handles links. */
    private void link(String words) {
        TextView v = (TextView) first(topWindow(), x -> x instanceof TextView && ((TextView) x).getText().toString().contains(words));
        if (v == null) throw new IllegalStateException("no text holding \"" + words + "\"" + where());
        reveal(v);
        int mid = v.getText().toString().indexOf(words) + words.length() / 2;
        ClickableSpan[] links = v.getText() instanceof Spanned ? ((Spanned) v.getText()).getSpans(mid, mid, ClickableSpan.class) : new ClickableSpan[0];
        if (links.length == 0 || !(v.getMovementMethod() instanceof LinkMovementMethod)) System.out.println("(\"" + words + "\" is no link in " + describe(v) + ": the tap does nothing)");
        else links[0].onClick(v);
    }

    private void row(View v, int n, boolean hold) {
        View item;
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            if (list.findViewHolderForAdapterPosition(n) == null) {
                list.scrollToPosition(n);
                relayout(list);
            }
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(n);
            if ((item = h == null ? null : h.itemView) != null && !(hold ? item.performLongClick() : item.performClick())) System.out.println("(row " + n + " takes no " + (hold ? "long press" : "tap") + ")");
        } else if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            if (n < list.getFirstVisiblePosition() || n > list.getLastVisiblePosition()) {
                list.setSelection(n);
                relayout(list);
            }
            if ((item = list.getChildAt(n - list.getFirstVisiblePosition())) != null) list.performItemClick(item, n, list.getItemIdAtPosition(n));
        } else {
            throw new IllegalStateException(describe(v) + " is not a RecyclerView or AdapterView");
        }
        if (item == null) throw new IllegalStateException("no row " + n + " in " + describe(v));
    }

    /** A finger drawn from within the view in the direction (up: the content moves up), across to the screen's edge when vertical. */
    private void swipe(View v, String direction) {
        reveal(v);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        int screen = v.getRootView().getHeight();
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f, dx = 0, dy = 0;
        switch (direction) {
            case "left": dx = -0.8f * v.getWidth(); x += 0.4f * v.getWidth(); break;
            case "right": dx = 0.8f * v.getWidth(); x -= 0.4f * v.getWidth(); break;
            case "up": y = at[1] + 0.9f * v.getHeight(); dy = 1 - y; break;
            case "down": y = at[1] + 0.1f * v.getHeight(); dy = screen - 1 - y; break;
            default: throw new IllegalArgumentException("swipe left, right, up or down, not " + direction);
        }
        View root = v.getRootView();
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) { // the finger moves all the way to the end, then lifts there
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float f = Math.min(i, 10) / 10f;
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx * f, y + dy * f, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** The back key, down and up, to the top window: Dialog/Activity.dispatchKeyEvent → onKeyDown/onKeyUp. */
    private void back() {
        List<Dialog> ds = dialogs();
        if (ds.isEmpty() && stack.isEmpty()) throw new IllegalStateException("the app has no window: relaunch it");
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent e = new KeyEvent(t, t, action, KeyEvent.KEYCODE_BACK, 0);
            if (ds.isEmpty()) foreground().dispatchKeyEvent(e);
            else ds.get(ds.size() - 1).dispatchKeyEvent(e);
        }
    }

    // ---- views and screens

    private View topWindow() {
        List<Dialog> ds = dialogs();
        if (!ds.isEmpty()) return ds.get(ds.size() - 1).getWindow().getDecorView();
        if (stack.isEmpty()) throw new IllegalStateException("the app has no window: relaunch it");
        return foreground().getWindow().getDecorView();
    }

    /** The first matching view in the windows a tap reaches, top first: the app's float windows, then the top dialog or activity. */
    private View pick(Predicate<View> p) {
        for (View w : floatWindows()) {
            View v = first(w, p);
            if (v != null) return v;
        }
        return first(topWindow(), p);
    }

    /** The windows the app added over everything else (TYPE_APPLICATION_OVERLAY: a float window). */
    private List<View> floatWindows() {
        List<View> out = new ArrayList<>();
        for (View w : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews())
            if (((WindowManager.LayoutParams) w.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) out.add(w);
        return out;
    }

    private String where() { return dialogs().isEmpty() ? " on the screen" : " in the dialog on top"; }

    private View text(String text) {
        View v = pick(x -> x instanceof TextView && text.equals(((TextView) x).getText().toString()));
        if (v == null) throw new IllegalStateException("no text \"" + text + "\"" + where());
        return v;
    }

    /** Scrolls the view into sight as a person would (ScrollView and the like), or throws if it can't be seen. */
    private static View reveal(View v) {
        if (v.isShown()) v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        if (!onScreen(v)) throw new IllegalStateException(describe(v) + " is not on screen");
        return v;
    }

    /** The first view of the tree that matches, preferring one on screen. */
    private static View first(View root, Predicate<View> p) {
        List<View> all = new ArrayList<>();
        collect(root, p, all);
        return all.stream().filter(AppDriver::onScreen).findFirst().orElse(all.isEmpty() ? null : all.get(0));
    }

    private static void collect(View v, Predicate<View> p, List<View> out) {
        if (p.test(v)) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), p, out);
    }

    private static boolean onScreen(View v) { return v.isShown() && v.getGlobalVisibleRect(new Rect()); }

    private static void relayout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    private static String idName(View v) {
        int id = v.getId();
        if (id == View.NO_ID || (id >>> 24) == 0) return null; // none, or made by View.generateViewId()
        try {
            Resources r = v.getResources();
            return ("android".equals(r.getResourcePackageName(id)) ? "android:" : "") + r.getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private static String describe(View v) {
        String name = v.getClass().getSimpleName().isEmpty() ? v.getClass().getName() : v.getClass().getSimpleName();
        return name + (idName(v) == null ? "" : " #" + idName(v));
    }

    /** One line a view: class #id "text" hint, [row N] in lists, state, V(isible)/I(nvisible); GONE left out. */
    private static void tree(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() == View.GONE) return;
        sb.append("  ".repeat(depth)).append(describe(v));
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(" \"").append(((TextView) v).getText().toString().replace("\n", "\\n")).append('"');
        if (v instanceof WebView) sb.append(" url=").append(((WebView) v).getUrl());
        if (v instanceof BaseVideoView && ReflectionHelpers.getField(v, "mUrl") != null) sb.append(" url=").append((String) ReflectionHelpers.getField(v, "mUrl"));
        if (v instanceof EditText && ((EditText) v).getHint() != null) sb.append(" hint=\"").append(((EditText) v).getHint()).append('"');
        if (v.getParent() instanceof RecyclerView) sb.append(" [row ").append(((RecyclerView) v.getParent()).getChildAdapterPosition(v)).append(']');
        if (v.getParent() instanceof AdapterView) sb.append(" [row ").append(((AdapterView<?>) v.getParent()).getPositionForView(v)).append(']');
        if (v instanceof Checkable && ((Checkable) v).isChecked()) sb.append(" checked");
        if (!v.isEnabled()) sb.append(" disabled");
        sb.append(v.getVisibility() == View.VISIBLE ? " V\n" : " I\n");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tree(((ViewGroup) v).getChildAt(i), depth + 1, sb);
    }

    /** The screen: the activity's window, then each dialog's window over the dim, placed by its gravity. */
    private File png(Activity fg, String label) {
        DisplayMetrics dm = fg.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        fg.getWindow().getDecorView().draw(canvas);
        for (Dialog d : dialogs()) {
            View decor = d.getWindow().getDecorView();
            WindowManager.LayoutParams lp = d.getWindow().getAttributes();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            Rect at = new Rect();
            Gravity.apply(lp.gravity == 0 ? Gravity.CENTER : lp.gravity, decor.getWidth(), decor.getHeight(), new Rect(0, 0, dm.widthPixels, dm.heightPixels), at);
            canvas.save();
            canvas.translate(at.left, at.top);
            decor.draw(canvas);
            canvas.restore();
        }
        for (View w : floatWindows()) {
            canvas.save();
            canvas.translate(((WindowManager.LayoutParams) w.getLayoutParams()).x, ((WindowManager.LayoutParams) w.getLayoutParams()).y);
            w.draw(canvas);
            canvas.restore();
        }
        File f = new File("target/screens", String.format("%02d-%s.png", screens, label.replaceAll("[^A-Za-z0-9._-]+", "_")));
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return f;
    }

    /** True if the main looper holds work of the app due within ms (the queue is sorted by time). */
    private static boolean appWorkDue(long ms) {
        MessageQueue q = Looper.getMainLooper().getQueue();
        long until = SystemClock.uptimeMillis() + ms;
        synchronized (q) {
            for (Message m = ReflectionHelpers.getField(q, "mMessages"); m != null && m.getWhen() <= until; m = ReflectionHelpers.getField(m, "next")) {
                // a null target is the sync barrier of a coming frame
                if (m.getTarget() != null && !REDRAW.matcher(m.getTarget().getClass().getName()
                        + (m.getCallback() == null ? "" : " " + m.getCallback().getClass().getName())).find()) return true;
            }
        }
        return false;
    }

    private static <T> Class<? extends T> load(String name, Class<T> type) {
        try {
            return Class.forName(name).asSubclass(type);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the manifest names " + name + ", which is not in the build", e);
        }
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** A live stream: an HLS playlist that the server leaves open (no end tag), as a channel's is. */
    private static boolean live(String address) {
        if (!address.startsWith("http") || !address.contains(".m3u8")) return false;
        try (InputStream in = new URL(address).openStream()) {
            String playlist = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return playlist.startsWith("#EXTM3U") && !playlist.contains("#EXT-X-ENDLIST");
        } catch (IOException e) {
            return false;
        }
    }

    private static long millis(String seconds) { return seconds.isBlank() ? 0 : (long) (Double.parseDouble(seconds.trim()) * 1000); }

    private static long now() { return System.nanoTime() / 1_000_000; }
}
