package com.melnovia.tanim.melnovia.dortevo;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovia.tanim.melnovia.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ProbeTest {
    private BackendServer server;

    @Before
    public void startServer() {
        server = new BackendServer(8765);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static void dump(View v, String indent) {
        String id = "";
        try { if (v.getId() != View.NO_ID) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { id = "?"; }
        String extra = v instanceof RecyclerView ? " items=" + (((RecyclerView) v).getAdapter() == null ? "noadapter" : ((RecyclerView) v).getAdapter().getItemCount()) : "";
        if (v instanceof android.widget.TextView) extra += " '" + ((android.widget.TextView) v).getText() + "'";
        System.out.println("DUMP " + indent + v.getClass().getSimpleName() + " #" + id + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + extra);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    static RecyclerView findRv(View v, String name) {
        if (!v.isShown()) return null;
        if (v instanceof RecyclerView && v.getId() != View.NO_ID && v.getResources().getResourceEntryName(v.getId()).equals(name)) return (RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { RecyclerView r = findRv(((ViewGroup) v).getChildAt(i), name); if (r != null) return r; }
        return null;
    }

    @Test
    public void probe() throws Exception {
        AppRun run = AppRun.launch();
        run.logIn("01712345678", "secret123");
        for (String t : System.getProperty("probe", "navigation_exams").split(",")) {
            if (t.startsWith("item:")) {
                String[] p = t.split(":");
                RecyclerView rv = findRv(run.activity.getWindow().getDecorView(), p[1]);
                rv.findViewHolderForAdapterPosition(Integer.parseInt(p[2])).itemView.performClick();
                run.idle();
            } else if (t.startsWith("dialog:")) {
                android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                int id = run.activity.getResources().getIdentifier(t.substring(7), "id", run.activity.getPackageName());
                System.out.println("DIALOG " + d + " showing=" + d.isShowing());
                dump(d.getWindow().getDecorView(), "D ");
                d.findViewById(id).performClick();
                run.idle();
            } else if (t.startsWith("wait")) { Thread.sleep(1000); run.idle(); }
            else run.tap(t);
        }
        System.out.println("SHOWN " + run.shown() + " dest=" + run.nav().getCurrentDestination());
        dump(run.shown().getView(), "");
        System.out.println("TEXTS " + run.texts());
        View root = run.activity.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/probe.png")) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
