/*
 * Robolectric tests of the favourite and confirm buttons on ShowActivity. Each test sets the
 * activity's static show fields and seeds CollectionStore before Screens.start, so the favourite
 * icon's first selected state matches the stored list. The first test adds a sticker favourite and
 * removes it again, checking the stored list and the broadcast. It then confirms and expects
 * SelectPicActivity to receive the same type, title and path through its static fields. The second
 * test seeds duplicate entries and checks which ones one removal takes out.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import data.CollectionStore;

import flc.ast.activity.SelectPicActivity;
import flc.ast.activity.ShowActivity;
import flc.ast.bean.CollectionBean;

import kobe.kbvsc.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowActivityTest {
    private static final String STICKER = "file:///android_asset/sticker/cute/1.png";

    @Test
    public void favouriteTogglesAndConfirmOpensSelection() {
        // Starting from an empty store makes the unselected check meaningful and the later count
        // of exactly 1 possible.
        CollectionStore.saveCollections(new ArrayList<>());
        // These static fields are set before Screens.start so the activity sees them when it is
        // created; a type 6 entry here carries a sticker path and a split path of 0.
        ShowActivity.showType = 6;
        ShowActivity.showTitle = "cute";
        ShowActivity.showStickerPath = STICKER;
        ShowActivity.showSplitPath = 0;
        ShowActivity show = Screens.start(ShowActivity.class);
        View favourite = show.findViewById(R.id.ivShowCollection);
        assertFalse(favourite.isSelected());

        favourite.performClick();
        assertTrue(favourite.isSelected());
        List<CollectionBean> saved = CollectionStore.getCollections();
        assertEquals(1, saved.size());
        assertEquals(STICKER, saved.get(0).getStickerPath());
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // The first broadcast the application has sent must be the add-success action, so adding a
        // favourite is expected to announce itself.
        assertEquals("jason.broadcast.addCollectionSuccess", app.getBroadcastIntents().get(0).getAction());
        // A second click on the now selected icon must remove the entry again, leaving the store
        // empty.
        favourite.performClick();
        assertTrue(CollectionStore.getCollections().isEmpty());

        // Granted before the confirm click, which with the permission in place must reach
        // SelectPicActivity.
        app.grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        show.findViewById(R.id.ivShowConfirm).performClick();
        // The title travels on as the sticker name, alongside the type and the sticker path.
        FramesAndStickersTest.assertOpened(show, SelectPicActivity.class);
        assertEquals(6, SelectPicActivity.selectPicType);
        assertEquals("cute", SelectPicActivity.selectPicStickerName);
        assertEquals(STICKER, SelectPicActivity.selectPicStickerPath);
    }

    @Test
    public void removingAFavouriteRemovesEveryDuplicateOfItsOwnType() {
        // Seeded with two identical type 7 k1 entries, one type 6 sticker and one type 7 k2 entry,
        // four in all.
        CollectionStore.saveCollections(Arrays.asList(new CollectionBean(7, null, R.drawable.k1),
                new CollectionBean(6, STICKER, null), new CollectionBean(7, null, R.drawable.k1),
                new CollectionBean(7, null, R.drawable.k2)));
        ShowActivity.showType = 7;
        // A type 7 entry has no sticker path; its drawable id goes in showSplitPath.
        ShowActivity.showStickerPath = "";
        ShowActivity.showSplitPath = R.drawable.k1;
        ShowActivity show = Screens.start(ShowActivity.class);
        View favourite = show.findViewById(R.id.ivShowCollection);
        // Starts selected because a matching type 7 k1 entry is already stored.
        assertTrue(favourite.isSelected());

        favourite.performClick();
        // Both k1 duplicates go: 4 − 2 = 2, leaving the sticker and k2.
        assertEquals(2, CollectionStore.getCollections().size());

        ShowActivity.showType = 6;
        ShowActivity.showStickerPath = STICKER;
        // A fresh activity for the stored sticker starts selected, so one click removes it: 2 − 1
        // = 1.
        Screens.start(ShowActivity.class).findViewById(R.id.ivShowCollection).performClick();
        List<CollectionBean> left = CollectionStore.getCollections();
        assertEquals(1, left.size());
        // Unboxed so the frame icon is compared as an int value; only the type 7 k2 entry may
        // remain.
        assertEquals(R.drawable.k2, (int) left.get(0).getFrameIcon());
    }
}
