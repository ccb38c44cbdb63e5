/*
 * Opens the frame screen on a solid red 200 by 200 picture in the ancients group, picks the second
 * frame and saves. The saved image must show red at its centre and a pixel of frame resource kk7
 * at its corner, so both layers of FrameView were drawn.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.FrameActivity;
import flc.ast.adapter.FrameAdapter;
import flc.ast.view.FrameView;

import kobe.kbvsc.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrameActivityTest {

    @Test
    public void picturePickedFrameAndSavedTogether() throws Exception {
        FrameActivity.framePath = Screens.picture(200, 200, Color.RED);
        FrameActivity.frameName = RuntimeEnvironment.getApplication().getString(R.string.ancients_name);
        FrameActivity.frameIcon = R.drawable.k6;
        FrameActivity screen = Screens.start(FrameActivity.class);
        // Passing the ancients name selects that group's tab on start.
        assertTrue(screen.findViewById(R.id.tvFrameAncients).isSelected());
        RecyclerView list = screen.findViewById(R.id.rvFrameList);
        assertEquals(4, list.getAdapter().getItemCount());

        FramesAndStickersTest.item(list, 1).performClick();
        assertTrue(((FrameAdapter) list.getAdapter()).getItem(1).isSelected());
        FrameView frameView = screen.findViewById(R.id.frameView);
        // The picture loads asynchronously, so the save waits until the lower image view has a
        // drawable.
        Screens.waitFor(() -> frameView.getTfImgView().getDrawable() != null);

        Bitmap saved = Screens.save(screen.findViewById(R.id.ivFrameConfirm));
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        // Reads a border pixel of the frame resource and expects it in the saved image's corner.
        int frame = BitmapFactory.decodeResource(screen.getResources(), R.drawable.kk7).getPixel(5, 5);
        assertEquals(frame, saved.getPixel(2, 2));
    }
}
