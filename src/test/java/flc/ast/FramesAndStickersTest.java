/*
 * Checks that clicking a frame or a sticker on the home screen opens the preview screen with the
 * right values in ShowActivity's statics: type 7 and a drawable for frames, type 6, the category
 * title and an asset path for stickers. The item and assertOpened helpers are also used by the
 * other test classes.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.ShowActivity;

import kobe.kbvsc.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FramesAndStickersTest {

    @Test
    public void frameClickOpensItsPreview() {
        HomeActivity home = Screens.start(HomeActivity.class);
        RecyclerView fashion = home.findViewById(R.id.rvFrameFashion);
        assertEquals(4, ((RecyclerView) home.findViewById(R.id.rvFrameAncients)).getAdapter().getItemCount());
        assertEquals(3, fashion.getAdapter().getItemCount());

        item(fashion, 1).performClick();
        assertOpened(home, ShowActivity.class);
        assertEquals(7, ShowActivity.showType);
        assertEquals(home.getString(R.string.fashion_name), ShowActivity.showTitle);
        assertEquals(R.drawable.k11, (int) ShowActivity.showSplitPath);

        // A fixed image control outside the lists opens the preview in the same way as a list
        // item.
        home.findViewById(R.id.ivFrameSimple2).performClick();
        assertOpened(home, ShowActivity.class);
        assertEquals(home.getString(R.string.simple_name), ShowActivity.showTitle);
        assertEquals(R.drawable.k2, (int) ShowActivity.showSplitPath);
    }

    @Test
    public void stickerClickOpensItsPreview() {
        HomeActivity home = Screens.start(HomeActivity.class);
        home.findViewById(R.id.tvHomeSticker).performClick();
        Screens.idle();
        RecyclerView categories = home.findViewById(R.id.rvSticker);
        assertEquals(2, categories.getAdapter().getItemCount());
        // Each category row holds its own inner list, and row 1 is the fun category.
        RecyclerView fun = item(categories, 1).findViewById(R.id.rvStickerChild);
        assertEquals(2, fun.getAdapter().getItemCount());

        item(fun, 1).performClick();
        assertOpened(home, ShowActivity.class);
        assertEquals(6, ShowActivity.showType);
        assertEquals("fun", ShowActivity.showTitle);
        assertEquals("file:///android_asset/sticker/fun/2.png", ShowActivity.showStickerPath);
    }

    /**
     * Idles first so that the rows are laid out. A position that was never laid out has no view
     * holder, and this then throws a NullPointerException.
     */
    static View item(RecyclerView list, int position) {
        Screens.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks the next screen
     * started since the last check. If nothing was started, this throws.
     */
    static void assertOpened(Activity from, Class<?> screen) {
        assertEquals(screen.getName(), Shadows.shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
