/*
 * Boots the app the way the launcher does, taking the activity class from the package's launch
 * intent instead of naming it, so it follows whichever activity the manifest marks as the
 * launcher. It then prints the names in the grid's cells and renders the window to a PNG.
 */
package com.garrario.callerlocation.nearby;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrario.callerlocation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command, no test: starts the launcher activity under Robolectric as the host would,
 * prints the names in the grid's cells and saves a picture of the screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher entry is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        RecyclerView grid = activity.findViewById(R.id.revPlacesList);
        // getChildCount counts only the cells laid out in the window, so names further down the
        // list are not printed.
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println(((TextView) grid.getChildAt(i).findViewById(R.id.txtPlaceName)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws when the width or height is zero, so this relies on setup() having
        // laid out the window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create the target directory, so it must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
