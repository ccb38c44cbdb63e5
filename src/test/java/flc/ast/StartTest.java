/*
 * Robolectric smoke test of HomeActivity's tab switching. It checks that FrameFragment fills the
 * container at start. It then writes a PNG of the whole window to target/home.png and prints its
 * path. After that it clicks the sticker and mine tabs in turn and checks which fragment the
 * container holds.
 */
package flc.ast;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import flc.ast.fragment.FrameFragment;
import flc.ast.fragment.MineFragment;
import flc.ast.fragment.StickerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void homeOpensWithItsTabs() throws Exception {
        HomeActivity home = Screens.start(HomeActivity.class);
        assertTrue(shown(home) instanceof FrameFragment);
        // Made absolute so the printed path points at the file whatever the working directory is.
        File file = new File("target/home.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Screens.draw(home.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of HomeActivity: " + file);

        home.findViewById(kobe.kbvsc.camera.R.id.tvHomeSticker).performClick();
        assertTrue(shown(home) instanceof StickerFragment);
        home.findViewById(kobe.kbvsc.camera.R.id.tvHomeMine).performClick();
        assertTrue(shown(home) instanceof MineFragment);
    }

    private static Fragment shown(HomeActivity home) {
        // Clicks commit fragment transactions that may still be pending; without this flush the
        // lookup could return the previous fragment.
        home.getSupportFragmentManager().executePendingTransactions();
        return home.getSupportFragmentManager().findFragmentById(kobe.kbvsc.camera.R.id.flHomeContainer);
    }
}
