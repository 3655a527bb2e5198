package com.peltevex.goods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.belnofen.common.model.http.NetConstant;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start example (README): does the host's part under Robolectric. Starts the backend
 * stand-in, creates the app, launches the launcher activity, follows the screens it opens, prints
 * the texts of the last one and, where Robolectric's NATIVE graphics load, saves it as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        NetConstant.BASE_URL = server.getBaseUrl();
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next;
        // An intent without a component, such as an implicit one, ends the loop instead of failing
        // in Class.forName.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
            // asSubclass throws ClassCastException if the started class is not an Activity.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
            // Idling runs work the new screen posts, which may start the next screen.
            ShadowLooper.idleMainLooper();
        }
        System.out.println("Screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            // The bitmap takes the decor view's laid-out size: with the qualifiers, 360x640 dp at
            // xhdpi (2x) gives 720x1280 pixels if the window fills the screen.
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File file = new File(System.getProperty("user.dir"), "target/start.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("PNG: " + file);
        } else {
            System.out.println("PNG: not drawn (Robolectric's NATIVE graphics load on x86_64 Linux only)");
        }
        server.stop();
    }

    /**
     * Depth-first walk that prints the non-empty text of each visible TextView; an invisible or
     * gone view skips its whole subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
