/*
 * Finds the app's launcher activity from the manifest's intent filters, builds it with Robolectric
 * and follows it to MainActivity, asserting that the first screen finishes itself. It then lays
 * the main window out at a fixed size, draws it into a bitmap and writes that bitmap as a PNG,
 * printing the screen name and the file path.
 */
package com.nordefen.pandaman.start;

import com.nordefen.pandaman.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.nordefen.pandaman.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The app's start (job A1), and the README's start command: boots the launcher activity that the
 * manifest names, against the backend stand-in, follows it to the screen it opens, prints that
 * screen's name and saves its screenshot as target/screenshots/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTestBase {

    @Test
    public void launcherOpensTheMainScreenAndFinishes() throws Exception {
        // Limiting the intent to the app's own package means only activities this manifest
        // declares can match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, PackageManager.MATCH_ALL);
        // Exactly one launcher entry is expected. Its class is loaded by name, so the test never
        // names the first screen itself.
        assertEquals(1, found.size());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> splashClass =
                (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
        // The launcher intent is passed on, so the activity sees the same action and category a
        // real launch gives it.
        Activity splash = Robolectric.buildActivity(splashClass, launcher).setup().get();

        MainActivity main = next(splash, MainActivity.class);
        // The first screen has to close itself after handing over, or Back would return to it.
        assertTrue(splash.isFinishing());
        System.out.println("Screen reached: " + main.getClass().getName());

        View root = main.getWindow().getDecorView();
        // A view that is never measured and laid out has zero size and draws nothing. The exact
        // 360 × 640 pixel specs match the bitmap, so the whole window fits on it.
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 360, 640);
        Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/start.png");
        // Creates target/screenshots when it is missing. If that fails, the FileOutputStream below
        // throws.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // compress returns false when it fails, which fails the test. PNG is lossless, so the
            // quality argument of 100 has no effect.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
