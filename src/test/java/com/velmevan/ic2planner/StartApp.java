/*
 * Resolves the launch intent inside the app's own package, builds the activity it names, and runs
 * the service that activity started, if there is one. It then builds whichever activity the first
 * one started next and draws that one. Only the first started service and the first started
 * activity are followed, and the run fails when the launch resolves to nothing or the first
 * activity starts no other.
 */
package com.velmevan.ic2planner;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.velmevan.ic2planner.util.CleanUpService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android's launcher does, with Robolectric as the host (the README's start
 * command): -Dlink=... opens a link, -Dqualifiers=... sets the device (e.g. sw600dp for a tablet).
 * Prints the activity that shows and writes its screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Set before any activity is built, so every resource lookup below sees the chosen device.
        String qualifiers = System.getProperty("qualifiers", "");
        if (!qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        String link = System.getProperty("link", "");
        // A link arrives as a browsable VIEW intent, the way a browser hands it over; without one,
        // the launcher's MAIN intent is used.
        Intent launch = link.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        launch.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        assertNotNull("no activity handles " + launch, target);
        // The resolved component is written back into the intent, so the activity built below
        // receives an explicit intent naming itself.
        launch.setClassName(target.activityInfo.packageName, target.activityInfo.name);

        Activity startUp = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(target.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        Intent service = shadowOf(startUp).getNextStartedService();
        if (service != null) {
            // The service is created and given one start command, with flags 0 and start id 1, so
            // its work runs before the next screen is built.
            Robolectric.buildService(CleanUpService.class, service).create().startCommand(0, 1);
        }
        Intent next = shadowOf(startUp).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Runs posted main-thread work so the shown screen has settled before it is measured and
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Showing " + shown.getClass().getSimpleName()
                + (next.getData() != null ? " with " + next.getData() : ""));

        View decor = shown.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        File file = new File("target/screen.png");
        // The stream is closed even when compress fails; PNG ignores the quality value of 100.
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot " + file.getAbsolutePath());
    }
}
