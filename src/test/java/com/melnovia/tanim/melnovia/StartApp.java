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
 * names or visible texts; hint=text types into the field with that hint; back; long:text
 * long-presses), then prints what the screen shows (the dialog or sheet on top, if one shows) and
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
            AppRun run = AppRun.launch();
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
            String screen = System.getProperty("screen", "target/screen.png");
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            for (Dialog dialog : run.dialogs()) {
                WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
                if ((attrs.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (attrs.dimAmount * 255), 0, 0, 0));
                }
                View window = dialog.getWindow().getDecorView();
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
