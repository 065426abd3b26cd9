/*
 * Boots the app under Robolectric with native graphics, opens whatever activity the manifest's
 * launcher intent names, draws its window into a PNG and prints the visible texts of its view
 * tree. The single test method does the launching and the drawing, then hands the root view to a
 * recursive walk that prints. Nothing is asserted, so the run only fails by an exception.
 */
package com.lanritor.weibilin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanritor.weibilin.utils.Constants;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start (README: bash scripts/start.sh, which starts the service first): does the host's part and no more. Robolectric creates the
 * application the manifest names; this opens the manifest's launcher activity, saves a PNG of its screen to
 * target/start/screen.png and prints the texts it shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName() + ", server: " + Constants.SERVICE);
        // The launch intent comes from the package manager's reading of the manifest, so the
        // launcher activity is found without being named here. getComponent is read at once, so a
        // package with no launcher ends the run with an exception.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass gives the Activity type that buildActivity needs and throws
        // ClassCastException if the component is not an activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through create, start and resume; visible then attaches its
        // window, so the decor view is laid out with the real size the bitmap below is made from.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        // Runs main-thread work the activity posted during startup, so the drawing and the texts
        // reflect it.
        ShadowLooper.idleMainLooper();
        System.out.println("launcher: " + launcher.getName());

        View root = activity.getWindow().getDecorView().getRootView();
        // The bitmap takes the root's laid-out size; in native graphics mode the canvas really
        // rasterizes, so the PNG holds the drawn pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start/screen.png");
        // mkdirs creates target/start when it is absent; its result is not checked, since an
        // existing folder also gives false.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
        printTexts(root);
    }

    /**
     * Walks the tree depth-first in child order. An invisible or gone view ends the walk for its
     * whole subtree, so texts under a hidden container are not printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text wins over the hint: an empty field with hint H prints "[H]", and a view with
            // neither gives "" and is skipped.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) {
                System.out.println("  text: " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
