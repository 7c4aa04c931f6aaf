/*
 * Runs the app rather than checking it. With no screen property it starts MainActivity without a
 * login and follows it to LoginActivity. Otherwise it logs in a demo account and starts the named
 * activity. Either way it draws the shown window into a 360 by 640 PNG.
 */
package com.garribex.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.garribex.chat.ui.MainActivity;
import com.garribex.chat.ui.account.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the stand-in server, runs the launcher on a first start (or, logged in,
 * the screen named by -Dscreen=...) and saves the screen it shows to target/screenshots/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartAppTest extends AppTest {

    @Test
    public void startsTheApp() throws Exception {
        // An empty screen property stands for a first start.
        String screen = System.getProperty("screen", "");
        Activity shown;
        if (screen.isEmpty()) {
            MainActivity main = start(MainActivity.class);
            // Without a login MainActivity finishes and starts LoginActivity, so the test waits
            // for the finish before taking the started intent.
            waitFor(main::isFinishing);
            Intent first = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), first.getComponent().getClassName());
            shown = start(LoginActivity.class, first);
        } else {
            login("demo01", "demo123");
            // The property must hold a full class name; asSubclass throws ClassCastException if
            // that class is not an Activity.
            shown = start(Class.forName(screen).asSubclass(Activity.class));
            int[] ticks = {0};
            // The condition is true only on the 201st check, so this is a fixed delay of about 200
            // rounds of 5 ms sleep plus idling.
            waitFor(() -> ++ticks[0] > 200); // lets the screen's first answers from the server arrive
        }
        save(shown.getWindow().getDecorView(), shown.getClass().getSimpleName());
    }

    static void save(View root, String name) throws Exception {
        // Exactly 360 by 640 pixels, which at the mdpi density of @Config (1 px per dp) matches
        // the w360dp-h640dp qualifier and the bitmap size.
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 360, 640);
        Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        // mkdirs returns false when the directory already exists, and that result is not needed.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
