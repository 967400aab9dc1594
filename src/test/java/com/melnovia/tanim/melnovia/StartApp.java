package com.melnovia.tanim.melnovia;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * The app's start on its host here: starts the backend replacement, launches MainActivity under
 * Robolectric as the launcher would, applies the taps named in -Dtaps (comma-separated view id
 * names or visible texts, or menu items of the toolbar that shows; hint=text types into the field
 * with that hint; enter presses its keyboard action key; back; long:text long-presses; -Daction
 * and -Dextras start it as a push message's tap), then prints what the screen shows (the popup,
 * dialog or sheet on top, if one shows, and the latest toast) and
 * writes it to -Dscreen (PNG), the dialogs drawn over the activity as a person sees them.
 * Run: mvn -q test -Dtest=StartApp -Dtaps=... (see README). Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer(8765);
        server.start();
        try {
            AppRun.animationsOff();
            // -Daction (and -Dextras=key=value,...): started as a tap on a push message with that data.
            android.content.Intent push = null;
            String action = System.getProperty("action", "");
            String extras = System.getProperty("extras", "");
            if (!action.isEmpty() || !extras.isEmpty()) {
                push = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                        com.melnovia.tanim.melnovia.common.MainActivity.class);
                if (!action.isEmpty()) push.putExtra("action", action);
                for (String extra : extras.split(",")) {
                    int is = extra.indexOf('=');
                    if (is > 0) push.putExtra(extra.substring(0, is).trim(), extra.substring(is + 1));
                }
            }
            AppRun run = AppRun.launch(push);
            String taps = System.getProperty("taps", "");
            for (String tap : taps.split(",")) {
                int typed = tap.indexOf('=');
                if (typed > 0) {
                    run.type(tap.substring(0, typed).trim(), tap.substring(typed + 1));
                } else if (!tap.trim().isEmpty()) {
                    run.tap(tap.trim());
                }
            }
            View root = run.activity.getWindow().getDecorView();
            System.out.println("Title: " + run.title());
            for (String text : run.texts()) {
                System.out.println("Text: " + text);
            }
            if (AppRun.toast() != null) {
                System.out.println("Toast: " + AppRun.toast());
            }
            String screen = System.getProperty("screen", "target/screen.png");
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            java.util.List<View> windows = new java.util.ArrayList<>();
            for (Dialog dialog : run.dialogs()) {
                windows.add(dialog.getWindow().getDecorView());
            }
            View popup = run.popup();
            if (popup != null) windows.add(popup);
            for (View window : windows) {
                WindowManager.LayoutParams attrs = (WindowManager.LayoutParams) window.getLayoutParams();
                if ((attrs.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (attrs.dimAmount * 255), 0, 0, 0));
                }
                Rect at = new Rect();
                Gravity.apply(attrs.gravity, window.getWidth(), window.getHeight(),
                        new Rect(0, 0, root.getWidth(), root.getHeight()), attrs.x, attrs.y, at);
                canvas.save();
                canvas.translate(at.left, at.top);
                window.draw(canvas);
                canvas.restore();
            }
            try (FileOutputStream out = new FileOutputStream(screen)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + screen);
        } finally {
            server.stop();
        }
    }
}
