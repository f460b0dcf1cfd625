package com.meldarex.esaver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import priceserver.PriceServer;

/**
 * Starts the app the way the launcher does, under Robolectric with the price server beside it, and
 * shows the screen it opens: its text on standard output and a picture in target/screen.png.
 * Run by the README's start command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void launch() throws Exception {
        HttpServer server = PriceServer.start(8089, Path.of("stubs/price-server/prices.json"));
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity activity = null;
            while (intent != null) {
                Class<? extends Activity> screen =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(screen, intent).setup().get();
                intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
            }
            System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
            System.out.print(TestScreens.shownText(activity));

            View view = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== picture: target/screen.png");
        } finally {
            server.stop(0);
        }
    }
}
