/*
 * Answers the picker screen once for each type and checks which screen it starts next and what it
 * hands over in that screen's statics. Type 7 goes to the frame screen, 1 and 6 to the editor, 2
 * to tonal and 3 to mosaic. For type 6 it also starts the editor and checks that the sticker is
 * already placed. After a cancelled pick, the picker intent is the only screen started.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import flc.ast.activity.EditPicActivity;
import flc.ast.activity.FrameActivity;
import flc.ast.activity.PicMosaicActivity;
import flc.ast.activity.PicTonalActivity;
import flc.ast.activity.SelectPicActivity;

import kobe.kbvsc.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SelectPicActivityTest {
    /**
     * An asset sticker that type 6 hands to the editor.
     */
    private static final String STICKER = "file:///android_asset/sticker/cute/1.png";

    @Test
    public void chosenPictureOpensTheScreenOfItsType() throws Exception {
        Uri picture = Uri.fromFile(new File(Screens.picture(40, 30, Color.RED)));
        SelectPicActivity.selectPicType = 7;
        SelectPicActivity.selectPicStickerName = "Ancient";
        SelectPicActivity.selectPicFrameIcon = R.drawable.k6;
        assertEquals(FrameActivity.class.getName(), pick(Activity.RESULT_OK, picture));
        assertEquals(picture.toString(), FrameActivity.framePath);
        assertEquals("Ancient", FrameActivity.frameName);
        assertEquals(R.drawable.k6, (int) FrameActivity.frameIcon);

        SelectPicActivity.selectPicType = 1;
        assertEquals(EditPicActivity.class.getName(), pick(Activity.RESULT_OK, picture));
        assertNull(EditPicActivity.editPicStickerPath);
        SelectPicActivity.selectPicType = 2;
        assertEquals(PicTonalActivity.class.getName(), pick(Activity.RESULT_OK, picture));
        // Type 2 hands over a decoded bitmap rather than a path, 40 pixels wide like the picture.
        assertEquals(40, PicTonalActivity.picTonalBitmap.getWidth());
        SelectPicActivity.selectPicType = 3;
        assertEquals(PicMosaicActivity.class.getName(), pick(Activity.RESULT_OK, picture));
        assertEquals(picture.toString(), PicMosaicActivity.picMosaicPath);

        SelectPicActivity.selectPicType = 6;
        SelectPicActivity.selectPicStickerPath = STICKER;
        assertEquals(EditPicActivity.class.getName(), pick(Activity.RESULT_OK, picture));
        assertEquals(picture.toString(), EditPicActivity.editPicPath);
        EditPicActivity editor = Screens.start(EditPicActivity.class);
        // The sticker is added asynchronously, so the test waits until the bank holds one item. A
        // nonzero mode, here 3, shows that a tool is open.
        Screens.waitFor(() -> editor.mStickerView.getBank().size() == 1);
        assertEquals(3, editor.mode);

        // Cancelled, nothing is started after the picker.
        assertEquals(Intent.ACTION_PICK, pick(Activity.RESULT_CANCELED, null));
    }

    /**
     * Answers the picker of a new SelectPicActivity, and returns the last screen it started.
     */
    private static String pick(int result, Uri picture) {
        // Each call builds a fresh picker screen, which sends its pick intent on start. That
        // intent is read and answered here.
        SelectPicActivity select = Robolectric.buildActivity(SelectPicActivity.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(select);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // A cancelled result carries no data intent.
        shadow.receiveResult(picker, result, picture == null ? null : new Intent().setData(picture));
        // The picker screen finishes whether or not a picture came back.
        assertTrue(select.isFinishing());
        Intent next = shadow.getNextStartedActivity();
        // An intent with no component is reported by its action, as the picker's own intent is
        // after a cancel.
        return next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }
}
