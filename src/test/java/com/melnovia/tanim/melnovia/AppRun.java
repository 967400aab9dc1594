package com.melnovia.tanim.melnovia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.melnovia.tanim.melnovia.common.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: the app as its start runs it on this host. Launches MainActivity as the launcher
 * would, follows the activity's own restarts (finishAffinity, then the same intent again), and
 * runs the work the app enqueues; works the screen by view id names, visible texts and field hints,
 * on the dialog or sheet on top when one shows, else on the activity.
 */
public class AppRun {
    private static App workManagerFor;

    public MainActivity activity;
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;
    private EditText typed;

    public static AppRun launch() throws InterruptedException {
        return launch(null);
    }

    /**
     * Animations off, as UI tests on a device run: on this host each frame an animation asks for
     * moves the clock on, so the quiz's animated countdown would run out while the looper idles.
     */
    public static void animationsOff() {
        android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        android.animation.ValueAnimator.setDurationScale(0f);
    }

    /** Launches MainActivity with that intent (null: the launcher's), as a push message's tap does. */
    public static AppRun launch(Intent intent) throws InterruptedException {
        App app = (App) RuntimeEnvironment.getApplication();
        if (workManagerFor != app) {
            // The host runs the work the app enqueues at once, with the app's worker factory, as a
            // device would in the background.
            WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder()
                    .setExecutor(new SynchronousExecutor())
                    .setWorkerFactory(app.getWorkManagerConfiguration().getWorkerFactory())
                    .build());
            workManagerFor = app;
            // The Room database is a singleton that outlives one test's Application on this host:
            // each new Application starts from empty tables, as a new install would.
            Thread clear = new Thread(() -> app.getAppComponent().getSessionManager().getDatabase().clearAllTables());
            clear.start();
            clear.join();
        }
        AppRun run = new AppRun();
        run.start(intent);
        run.idle();
        return run;
    }

    /** Lets the main looper and the background calls to the backend replacement run. */
    public void idle() throws InterruptedException {
        idle(0);
    }

    private void start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent);
        activity = controller.setup().get();
    }

    private void idle(int restarts) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // The app recreates the activity (a night mode set): the new one is the controller's.
        activity = controller.get();
        Intent next = activity.isFinishing() ? shadowOf(activity).peekNextStartedActivity() : null;
        if (next != null && next.getComponent() != null
                && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            if (restarts == 3) {
                throw new IllegalStateException("MainActivity keeps restarting itself");
            }
            shadowOf(activity).getNextStartedActivity();
            start(next);
            idle(restarts + 1);
        }
    }

    /**
     * Logs in through the login screen as a user would, and waits for the app's restart; the
     * dialogs that cover the screen before and after (update prompt, notice) are closed.
     */
    public AppRun logIn(String userId, String password) throws InterruptedException {
        submitLogIn(userId, password);
        closeDialogs();
        return this;
    }

    /** The login form filled and sent after the start's dialogs are closed; what shows after it stays. */
    public void submitLogIn(String userId, String password) throws InterruptedException {
        closeDialogs();
        type(activity.getString(R.string.login_id_hint), userId);
        type(activity.getString(R.string.login_password_hint), password);
        tap(activity.getString(R.string.login_button));
    }

    /** Closes the dialogs and sheets on top as a person would: their Close or Cancel button, else back. */
    public void closeDialogs() throws InterruptedException {
        for (int i = 0; i < 5 && dialog() != null; i++) {
            Button close = dialog() instanceof AlertDialog
                    ? ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE) : null;
            tap(close != null && close.isShown() ? close.getText().toString() : "back");
        }
    }

    /**
     * A view id name or a visible text: the view, or its nearest clickable parent, is clicked; "back"
     * presses back; "pull" pulls the list on the screen down to refresh it; "long:" before the name
     * long-presses. A second passes first, as between a person's taps.
     */
    public void tap(String name) throws InterruptedException {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Dialog top = dialog();
        if (name.equals("back")) {
            if (top != null) top.onBackPressed(); else activity.onBackPressed();
            idle();
            return;
        }
        if (name.equals("pull")) {
            // The swipe's end: the refresh listener the screen set, as the layout calls it.
            try {
                java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
                listener.setAccessible(true);
                ((SwipeRefreshLayout.OnRefreshListener) listener.get(find(screen(), shown -> shown instanceof SwipeRefreshLayout))).onRefresh();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            idle();
            return;
        }
        if (name.equals("enter")) {
            // The keyboard's action key (search, done, ...) on the field typed into last.
            typed.onEditorAction(typed.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
            idle();
            return;
        }
        boolean longPress = name.startsWith("long:");
        if (longPress) name = name.substring(5);
        View root = screen();
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        // getIdentifier reads a number ("1", a quiz level) as an id itself: such a name is a text.
        View target = id != 0 ? root.findViewById(id) : null;
        String text = name;
        // A toolbar's title is read, not tapped: a tab's or button's name may be the title too.
        if (target == null) target = find(root, shown -> named(shown, text, false) && !(shown.getParent() instanceof Toolbar));
        if (target == null && !longPress) {
            // An item of the menu of the toolbar that shows, opened and tapped as a person would.
            java.util.Set<View> bars = new java.util.HashSet<>();
            for (View bar; (bar = find(root, shown -> shown instanceof Toolbar && !bars.contains(shown))) != null; bars.add(bar)) {
                android.view.Menu menu = ((Toolbar) bar).getMenu();
                android.view.MenuItem item = id != 0 ? menu.findItem(id) : null;
                for (int i = 0; item == null && i < menu.size(); i++) {
                    item = menuItem(menu.getItem(i), name);
                }
                if (item != null && item.isVisible() && item.isEnabled()) {
                    menu.performIdentifierAction(item.getItemId(), 0);
                    idle();
                    return;
                }
            }
        }
        if (target == null) {
            throw new IllegalArgumentException("Nothing on the screen is called " + name + "; it shows " + texts());
        }
        while (!(longPress ? target.isLongClickable() : target.isClickable()) && target.getParent() instanceof View) {
            if (target.getParent() instanceof android.widget.AbsListView) {
                // A row of a list (a popup menu's items): the list's item click, as a tap on the row.
                android.widget.AbsListView list = (android.widget.AbsListView) target.getParent();
                int row = list.getPositionForView(target);
                list.performItemClick(target, row, list.getItemIdAtPosition(row));
                idle();
                return;
            }
            target = (View) target.getParent();
        }
        if (longPress) target.performLongClick(); else target.performClick();
        idle();
    }

    /** Types into the shown field whose hint is the given one. */
    public void type(String hint, String text) {
        View field = find(screen(), hint, true);
        if (field == null) {
            throw new IllegalArgumentException("No field on the screen is called " + hint);
        }
        typed = (EditText) field;
        typed.setText(text);
    }

    /** The dialogs and sheets of this activity that show, the one on top last. */
    public List<Dialog> dialogs() {
        List<Dialog> out = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            out.remove(dialog);
            if (dialog.isShowing() && activityOf(dialog.getContext()) == activity) out.add(dialog);
        }
        return out;
    }

    private static Context activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** The popup window on top that takes the taps (a popup menu's list, a spinner's; not a field's error), or null. */
    public View popup() {
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View root = windows.getRootView(names[i]);
            android.view.WindowManager.LayoutParams attrs = (android.view.WindowManager.LayoutParams) root.getLayoutParams();
            if (attrs.type >= android.view.WindowManager.LayoutParams.FIRST_SUB_WINDOW
                    && attrs.type <= android.view.WindowManager.LayoutParams.LAST_SUB_WINDOW
                    && (attrs.flags & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0
                    && root.isShown() && activityOf(root.getContext()) == activity) {
                return root;
            }
        }
        return null;
    }

    /** The dialog or sheet on top, or null. */
    public Dialog dialog() {
        List<Dialog> shown = dialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** The window a person works on: the popup on top, else the dialog or sheet on top's, else the activity's. */
    public View screen() {
        View popup = popup();
        if (popup != null) return popup;
        Dialog top = dialog();
        return top != null ? top.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    public NavController nav() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /** The fragment the navigation host shows now. */
    public Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The title of the toolbar that shows: on the dialog or sheet on top, else on the activity. */
    public String title() {
        Dialog top = dialog();
        View bar = top == null ? null : find(top.getWindow().getDecorView(), shown -> shown instanceof Toolbar);
        if (bar == null) bar = find(activity.getWindow().getDecorView(), shown -> shown instanceof Toolbar);
        CharSequence title = bar == null ? null : ((Toolbar) bar).getTitle();
        return title == null ? "" : title.toString();
    }

    /** The text of the latest toast, or null. */
    public static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The texts shown on the screen (the dialog or sheet on top, else the activity), in layout order. */
    public List<String> texts() {
        return texts(screen(), new ArrayList<>());
    }

    /** The backend replacement's seed, as stubs/server/seed.json holds it. */
    public static com.google.gson.JsonObject seed() throws java.io.IOException {
        try (java.io.Reader in = java.nio.file.Files.newBufferedReader(java.nio.file.Path.of("stubs/server/seed.json"))) {
            return com.google.gson.JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Stops the running backend replacement and starts one on its port from the given seed. */
    public static backend.BackendServer restartWith(backend.BackendServer running, com.google.gson.JsonObject seed)
            throws java.io.IOException {
        java.nio.file.Path copy = java.nio.file.Files.createTempFile("seed", ".json");
        java.nio.file.Files.writeString(copy, seed.toString());
        running.stop();
        backend.BackendServer server = new backend.BackendServer(running.port(), copy);
        server.start();
        return server;
    }

    /** Runs a suspend call to its end on this thread, as runBlocking does. */
    @SuppressWarnings("unchecked")
    public static <T> T await(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope,
            kotlin.coroutines.Continuation<? super Object>, Object> block) throws InterruptedException {
        return (T) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, block);
    }

    /** Runs the main looper until the value is set and passes the check (view models and work report there). */
    public static <T> T awaitOnMain(java.util.function.Supplier<T> value, java.util.function.Predicate<T> done)
            throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T current = value.get();
            if (current != null && done.test(current)) {
                return current;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out; last value " + value.get());
    }

    /** The shown view under this one whose text (or, with hint, an EditText's hint) is the given one. */
    public static View find(View view, String text, boolean hint) {
        return find(view, shown -> named(shown, text, hint));
    }

    private static boolean named(View shown, String text, boolean hint) {
        CharSequence label = !(shown instanceof TextView) ? null
                : hint ? ((TextView) shown).getHint() : ((TextView) shown).getText();
        return (!hint || shown instanceof EditText) && label != null && text.contentEquals(label);
    }

    /** The first shown view under this one (itself included), in layout order, that passes the test. */
    public static View find(View view, java.util.function.Predicate<View> test) {
        if (!view.isShown()) {
            return null;
        }
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static android.view.MenuItem menuItem(android.view.MenuItem item, String title) {
        if (item.getTitle() != null && title.contentEquals(item.getTitle())) {
            return item;
        }
        for (int i = 0; item.hasSubMenu() && i < item.getSubMenu().size(); i++) {
            android.view.MenuItem found = menuItem(item.getSubMenu().getItem(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts shown under this view, in layout order, added to out. */
    public static List<String> texts(View view, List<String> out) {
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
        return out;
    }
}
