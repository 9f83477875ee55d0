/*
 * Drives the whole app under Robolectric with native graphics and prints what a user would see.
 * The service is started before the activity is built. The looper is then advanced in virtual time
 * so that delayed posts run. The onboarding is left by pressing back until the sticker list is
 * shown. Then the window is laid out at its own size, drawn into a bitmap and written as a PNG.
 */
package br.com.as2.aplicativos.stickersgratidao;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would: the starter service is created and started, then the launcher activity main; the
 * main looper runs for a few seconds. A first start opens the onboarding: its texts are printed, then the user leaves
 * it with the back key. The main page is saved to target/screen.png and the texts shown are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    @Test
    public void run() throws Exception {
        Robolectric.buildService(starter.class).create().startCommand(0, 1);
        main activity = Robolectric.buildActivity(main.class).setup().get();
        // Advancing the main looper by three seconds of virtual time runs every runnable posted
        // with a delay up to that long. Without it the screen would still hold only what onCreate
        // built.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View screen = activity.getWindow().getDecorView();
        System.out.println("First start, the onboarding shows:");
        printTexts(screen);
        // The main page's list view already exists here, only hidden while the onboarding is up.
        // Its being shown is the sign that the onboarding is gone.
        View list = (View) b4xpages._getmainpage(null).mainPage._clvsticker._asview().getObject();
        // Back is pressed at most four times. A returning user, whose list is already shown, skips
        // the loop. If the list is still hidden after four presses, the screenshot is taken
        // anyway.
        for (int page = 0; page < 4 && !list.isShown(); page++) {
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Measuring and laying out with EXACTLY specs at the window's size completes any pending
        // layout, so the bitmap matches the current state.
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The main page is saved to target/screen.png. Texts shown:");
        printTexts(screen);
    }

    private static void printTexts(View v) {
        // Hidden or gone subtrees are skipped whole, so a hidden page's texts are not printed.
        // Empty texts are skipped too.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("  " + ((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
