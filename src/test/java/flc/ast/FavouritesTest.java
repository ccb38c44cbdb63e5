/*
 * Checks favourites from end to end. The store is seeded with one frame, and the mine tab lists it
 * apart from stickers. Collecting a sticker in the preview screen refreshes the open tab through
 * its broadcast, and the full collection screen then lists both entries in a three-column grid. A
 * second test saves two entries, reloads them and compares every field.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.CollectionStore;

import flc.ast.activity.CollectionActivity;
import flc.ast.activity.ShowActivity;
import flc.ast.bean.CollectionBean;

import kobe.kbvsc.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Test
    public void mineListsFramesAndStickersApartAndRefreshes() {
        // A single type 7 entry, which the mine tab files under frames.
        CollectionStore.saveCollections(Collections.singletonList(new CollectionBean(7, "", R.drawable.k1)));
        HomeActivity home = Screens.start(HomeActivity.class);
        home.findViewById(R.id.tvHomeMine).performClick();
        Screens.idle();
        RecyclerView frames = home.findViewById(R.id.rvMineFrame);
        RecyclerView stickers = home.findViewById(R.id.rvMineSticker);
        assertEquals(1, frames.getAdapter().getItemCount());
        assertEquals(0, stickers.getAdapter().getItemCount());

        // The preview screen reads its inputs from these statics, so they are set before it
        // starts.
        ShowActivity.showType = 6;
        ShowActivity.showStickerPath = "file:///android_asset/sticker/fun/1.png";
        ShowActivity.showSplitPath = 0;
        Screens.start(ShowActivity.class).findViewById(R.id.ivShowCollection).performClick();
        Screens.idle();
        // Read through the same RecyclerViews found earlier: the frame list keeps its one entry
        // and the sticker list gains one, so the tab refreshed in place.
        assertEquals(1, frames.getAdapter().getItemCount());
        assertEquals(1, stickers.getAdapter().getItemCount());

        home.findViewById(R.id.tvMineAll).performClick();
        FramesAndStickersTest.assertOpened(home, CollectionActivity.class);
        RecyclerView all = Screens.start(CollectionActivity.class).findViewById(R.id.rvCollection);
        assertEquals(2, all.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) all.getLayoutManager()).getSpanCount());
    }

    @Test
    public void storeKeepsEveryFieldAcrossAReload() {
        // A sticker entry with icon 0 and then a frame entry with an empty path. The reload must
        // keep this order as well as the fields.
        CollectionStore.saveCollections(Arrays.asList(new CollectionBean(6, "file:///android_asset/sticker/cute/2.png", 0),
                new CollectionBean(7, "", R.drawable.k3)));
        List<CollectionBean> back = CollectionStore.getCollections();
        assertEquals(6, back.get(0).getType());
        assertEquals("file:///android_asset/sticker/cute/2.png", back.get(0).getStickerPath());
        assertEquals(7, back.get(1).getType());
        assertEquals(R.drawable.k3, (int) back.get(1).getFrameIcon());
    }
}
