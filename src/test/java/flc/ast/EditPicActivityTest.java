/*
 * Drives the picture editor under Robolectric. Each test writes a solid picture, opens the editor
 * on it, picks a tool from the tool list, uses it, and confirms to read back the main bitmap. The
 * helpers open, tool and apply share the editor field, so every test calls open first. As the
 * tests use them, tool positions 0 to 5 are sticker, filter, tune, text, paint and mosaic, and
 * mode 0 means the tool list is showing.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.EditPicActivity;

import kobe.kbvsc.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditPicActivityTest {
    private EditPicActivity editor;

    @Test
    public void stickerIsDrawnIntoThePicture() throws Exception {
        open(Color.WHITE);
        tool(0);
        RecyclerView stickers = editor.findViewById(R.id.rvPicSticker);
        FramesAndStickersTest.item(stickers, 0).performClick();
        assertEquals(1, editor.mStickerView.getBank().size());
        Point centre = centre();
        // The sticker asset's own pixel at (0, 0) is expected at the picture's centre once the
        // sticker is applied.
        int sticker = BitmapFactory.decodeStream(editor.getAssets().open("sticker/cute/1.png")).getPixel(0, 0);
        assertEquals(sticker, apply().getPixel(centre.x, centre.y));
        // Confirming empties the bank, so the sticker is now drawn into the bitmap and no longer a
        // movable item.
        assertTrue(editor.mStickerView.getBank().isEmpty());

        // Back with a tool open returns to the tool list at mode 0. A second back, with no tool
        // open, finishes the editor.
        tool(0);
        editor.onBackPressed();
        assertEquals(0, editor.mode);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rvEditPicFunc).getVisibility());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void filterChangesPixelsAndOriginalRestores() throws Exception {
        Bitmap original = open(Color.rgb(200, 100, 50));
        tool(1);
        RecyclerView filters = editor.findViewById(R.id.rvPicFilter);
        FramesAndStickersTest.item(filters, 1).performClick();
        // The filter runs in the background, so the test waits until the view shows a different
        // bitmap object.
        Screens.waitFor(() -> shown() != original);
        // Filter 1 turns the (200, 100, 50) picture into grey 117.
        assertEquals(Color.rgb(117, 117, 117), shown().getPixel(1, 1));
        FramesAndStickersTest.item(filters, 0).performClick();
        // Position 0 brings back the very same original object, and confirming keeps that object
        // as the main bitmap.
        assertSame(original, shown());
        assertSame(original, apply());

        // Opening the tool again and confirming filter 1 checks that the filtered pixels survive
        // confirm, and not only the preview.
        tool(1);
        FramesAndStickersTest.item(filters, 1).performClick();
        Screens.waitFor(() -> shown() != original);
        assertEquals(Color.rgb(117, 117, 117), apply().getPixel(1, 1));
    }

    @Test
    public void tuneBrightensThePicture() throws Exception {
        open(Color.rgb(100, 100, 100));
        tool(2);
        ((SeekBar) editor.findViewById(R.id.sbBrightness)).setProgress(177);
        assertEquals(Color.rgb(150, 150, 150), apply().getPixel(1, 1));
    }

    @Test
    public void typedTextIsDrawnAndEmptyTextRefused() throws Exception {
        open(Color.WHITE);
        tool(3);
        View place = editor.findViewById(R.id.tvPicTextConfirm);
        // With the field empty, confirming only shows the hint toast.
        place.performClick();
        assertEquals(editor.getString(R.string.et_text_content_tips), Screens.toast());
        ((EditText) editor.findViewById(R.id.etPicTextContent)).setText("Hello");
        place.performClick();
        Bitmap result = apply();
        // Counts pixels whose red channel is under 100. On a white picture only drawn text can
        // lower it, and more than 20 such pixels count as text being present.
        int dark = 0;
        for (int x = 0; x < result.getWidth(); x++) {
            for (int y = 0; y < result.getHeight(); y++) {
                dark += Color.red(result.getPixel(x, y)) < 100 ? 1 : 0;
            }
        }
        assertTrue(dark > 20);
    }

    @Test
    public void paintStrokeInTheChosenColourAndEraserRemovesIt() throws Exception {
        open(Color.WHITE);
        tool(4);
        // Colour position 3 is expected to paint #E12D2D.
        FramesAndStickersTest.item(editor.findViewById(R.id.rvPicPaintColor), 3).performClick();
        float x = editor.mImgView.getWidth() / 2f, y = editor.mImgView.getHeight() / 2f;
        // The stroke at y stays. The one at y + 20 is then covered by a longer eraser stroke.
        Screens.stroke(editor.mPaintView, x - 20, y, x + 20, y);
        Screens.stroke(editor.mPaintView, x - 20, y + 20, x + 20, y + 20);
        editor.findViewById(R.id.ivPicPaintBrushErase).performClick();
        Screens.stroke(editor.mPaintView, x - 30, y + 20, x + 30, y + 20);
        // Touches are in view coordinates, and onBitmap maps them through the inverse image matrix
        // to pixels of the result.
        Point painted = Screens.onBitmap(editor.mImgView, x, y);
        Point erased = Screens.onBitmap(editor.mImgView, x, y + 20);
        Bitmap result = apply();
        assertEquals(Color.parseColor("#E12D2D"), result.getPixel(painted.x, painted.y));
        assertEquals(Color.WHITE, result.getPixel(erased.x, erased.y));
    }

    @Test
    public void mosaicStrokePaintsThePattern() throws Exception {
        open(Color.WHITE);
        tool(5);
        // The pattern loads in the background, so the stroke waits until the view's brush has its
        // shader.
        Screens.waitFor(() -> Screens.hasPattern(editor.mMosaicView));
        float x = editor.mImgView.getWidth() / 2f, y = editor.mImgView.getHeight() / 2f;
        Screens.stroke(editor.mMosaicView, x - 20, y, x + 20, y);
        Point centre = centre();
        // Each channel may be off by up to 2, since the pattern can come back from a lossy cache.
        Screens.assertPattern(editor, apply().getPixel(centre.x, centre.y));
    }

    @Test
    public void confirmWithNoToolSavesThePicture() throws Exception {
        // With a path that has no file behind it, confirm must open no dialog.
        EditPicActivity.editPicPath = "missing.png";
        Screens.start(EditPicActivity.class).findViewById(R.id.ivEditPicConfirm).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        // On a real picture with no tool open, confirm saves the bitmap unchanged at its full
        // width.
        Bitmap original = open(Color.BLUE);
        Bitmap saved = Screens.save(editor.findViewById(R.id.ivEditPicConfirm));
        assertEquals(original.getWidth(), saved.getWidth());
        assertEquals(Color.BLUE, saved.getPixel(1, 1));
    }

    /**
     * Clears the sticker path so no sticker is preloaded, and waits because the picture loads
     * asynchronously.
     */
    private Bitmap open(int color) throws Exception {
        EditPicActivity.editPicPath = Screens.picture(120, 90, color);
        EditPicActivity.editPicStickerPath = null;
        editor = Screens.start(EditPicActivity.class);
        Screens.waitFor(() -> editor.getMainBit() != null);
        return editor.getMainBit();
    }

    /**
     * A nonzero mode after the click shows that the tool actually opened.
     */
    private void tool(int position) {
        FramesAndStickersTest.item(editor.findViewById(R.id.rvEditPicFunc), position).performClick();
        Screens.idle();
        assertNotEquals(0, editor.mode);
    }

    /**
     * Confirms the open tool and waits until the editor is back at its tool list.
     */
    private Bitmap apply() {
        editor.findViewById(R.id.ivEditPicConfirm).performClick();
        // Waits for both the mode and the visible tool list, so the bitmap is read only once the
        // editor is fully back.
        Screens.waitFor(() -> editor.mode == 0 && editor.findViewById(R.id.rvEditPicFunc).isShown());
        return editor.getMainBit();
    }

    /**
     * The bitmap on screen, which differs from the main bitmap while a filter is only previewed.
     */
    private Bitmap shown() {
        return ((BitmapDrawable) editor.mImgView.getDrawable()).getBitmap();
    }

    /**
     * The bitmap pixel under the centre of the image view.
     */
    private Point centre() {
        return Screens.onBitmap(editor.mImgView, editor.mImgView.getWidth() / 2f, editor.mImgView.getHeight() / 2f);
    }
}
