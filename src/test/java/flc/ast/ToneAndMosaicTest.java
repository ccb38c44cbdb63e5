/*
 * Robolectric tests of saving from the tone and mosaic screens. Each test hands its input picture
 * to the activity through a static field before Screens.start. It drives the controls, then reads
 * pixels from the bitmap Screens.save returns after a confirm click. Counting Screens.saved()
 * before and after shows whether a confirm wrote anything.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.widget.SeekBar;

import com.stark.imgedit.view.MosaicPaintView;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.activity.PicMosaicActivity;
import flc.ast.activity.PicTonalActivity;

import kobe.kbvsc.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ToneAndMosaicTest {

    @Test
    public void brightnessIsSavedAsTheMatrixSays() {
        // A uniform grey of 100 per channel, so any pixel shows the effect of the adjustment.
        Bitmap grey = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.rgb(100, 100, 100));
        PicTonalActivity.picTonalBitmap = grey;
        PicTonalActivity tonal = Screens.start(PicTonalActivity.class);
        View confirm = tonal.findViewById(R.id.ivPicTonalConfirm);
        // With nothing changed, confirm must show the pic_tonal_tips toast and leave the saved
        // count as it was.
        int before = Screens.saved().length;
        confirm.performClick();
        assertEquals(tonal.getString(R.string.pic_tonal_tips), Screens.toast());
        assertEquals(before, Screens.saved().length);

        ImageViewTouchBase image = tonal.findViewById(R.id.ivPicTonalImage);
        // The slider is moved only once the image has a drawable, so the change applies to a
        // loaded picture.
        Screens.waitFor(() -> image.getDrawable() != null);
        ((SeekBar) tonal.findViewById(R.id.sbBrightness)).setProgress(177);
        // The expected pixel raises every channel of the grey by the same 50, from 100 to 150.
        assertEquals(Color.rgb(150, 150, 150), Screens.save(confirm).getPixel(10, 10));
    }

    @Test
    public void strokePaintsThePatternUnderItAndEraseRemovesIt() throws Exception {
        // A plain white picture, so any non-white pixel in the saved image comes from the mosaic
        // stroke.
        PicMosaicActivity.picMosaicPath = Screens.picture(100, 100, Color.WHITE);
        PicMosaicActivity mosaic = Screens.start(PicMosaicActivity.class);
        ImageViewTouchBase image = mosaic.findViewById(R.id.ivPicMosaicImg);
        MosaicPaintView paint = mosaic.findViewById(R.id.mosaicView);
        // Both the loaded image and the pattern on the paint view are needed; a stroke before the
        // pattern is set would not paint it.
        Screens.waitFor(() -> image.getDrawable() != null && Screens.hasPattern(paint));
        float x = image.getWidth() / 2f, y = image.getHeight() / 2f;
        // A 40-pixel horizontal stroke through the view's centre.
        Screens.stroke(paint, x - 20, y, x + 20, y);
        View confirm = mosaic.findViewById(R.id.ivPicMosaicConfirm);

        Bitmap saved = Screens.save(confirm);
        // The view point under the stroke is mapped into bitmap coordinates, since the saved
        // bitmap's pixels are not laid out like the view.
        Point under = Screens.onBitmap(image, x, y);
        Screens.assertPattern(mosaic, saved.getPixel(under.x, under.y));
        // The corner lies away from the stroke and must stay white, so only the stroked area may
        // change.
        assertEquals(Color.WHITE, saved.getPixel(0, 0));

        // In erase mode the same stroke must clear the pattern, so the pixel under it is white
        // again.
        mosaic.findViewById(R.id.ivPicMosaicErase).performClick();
        Screens.stroke(paint, x - 20, y, x + 20, y);
        assertEquals(Color.WHITE, Screens.save(confirm).getPixel(under.x, under.y));
    }

    @Test
    public void confirmBeforeThePictureLoadsSavesNothing() {
        // A path that never loads leaves no picture; confirm must then open no dialog and save
        // nothing.
        PicMosaicActivity.picMosaicPath = "missing.png";
        PicMosaicActivity mosaic = Screens.start(PicMosaicActivity.class);
        int before = Screens.saved().length;
        mosaic.findViewById(R.id.ivPicMosaicConfirm).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(before, Screens.saved().length);
    }
}
