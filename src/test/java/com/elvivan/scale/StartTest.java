/*
 * Launches the app as Android does. It takes the launch intent from the package manager, builds
 * the activity that intent names, and checks that the real LineApplication is running and that the
 * dashboard comes up. It then draws the window's decor view into a bitmap and writes it as a PNG.
 * The graphics mode is NATIVE, so the bitmap holds real pixels.
 */
package com.elvivan.scale;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.scale.base.LineApplication;
import com.elvivan.scale.view.DashboardActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Starts the app as Android does: the manifest's launcher intent, through the real application.
 * It also saves a picture of the first screen as target/start.png (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void launcherOpensDashboard() throws Exception {
        // This turns Bluetooth on and grants permissions; the application is the one Robolectric
        // created from the manifest.
        Application app = new ScalePlayer(null).app;
        assertTrue(app instanceof LineApplication);
        // The intent comes from the manifest's launcher entry, so a change of launcher activity
        // shows up in this test.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<?> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch);
        controller.setup();
        ScalePlayer.idle();
        assertEquals(DashboardActivity.class, controller.get().getClass());

        View root = controller.get().getWindow().getDecorView();
        // After setup() the decor view has been laid out, so its width and height are not zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory the test runs in.
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // A non-empty file shows the PNG was written.
        assertTrue(out.length() > 0);
    }
}
