package flc.ast;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.stark.imgedit.view.CustomPaintView;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import kobe.kbvsc.camera.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Starts screens and waits for their background work.
 */
public class Screens {

    public static <T extends Activity> T start(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).setup().get();
        idle();
        return activity;
    }

    /**
     * Idles the main looper until the condition holds, for ten seconds at the most.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /**
     * Runs what the main looper has, layout and drawing frames included.
     */
    public static void idle() {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    public static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes a solid picture of the given size and colour, and returns its path.
     */
    public static String picture(int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("picture", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * The pictures saved to the album, for the test to count or read.
     */
    public static File[] saved() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        return files == null ? new File[0] : files;
    }

    /**
     * Clicks a confirm control and reads the picture that it saves to the album.
     */
    public static Bitmap save(View confirm) {
        List<File> before = Arrays.asList(saved());
        ShadowToast.reset();
        confirm.performClick();
        String success = confirm.getContext().getString(R.string.save_album_success);
        waitFor(() -> success.equals(toast()));
        for (File file : saved()) {
            if (!before.contains(file)) {
                return BitmapFactory.decodeFile(file.getPath());
            }
        }
        throw new AssertionError("nothing saved");
    }

    /**
     * The text of the latest toast, or null.
     */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * A finger's stroke across the view, from (x1, y1) to (x2, y2).
     */
    public static void stroke(View view, float x1, float y1, float x2, float y2) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /**
     * Where a point of the image view falls on its bitmap.
     */
    public static Point onBitmap(ImageViewTouchBase image, float x, float y) {
        Matrix inverse = new Matrix();
        image.getImageViewMatrix().invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return new Point(Math.round(point[0]), Math.round(point[1]));
    }

    /**
     * Whether the mosaic view has its pattern, which it loads in the background.
     */
    public static boolean hasPattern(CustomPaintView view) {
        try {
            Field brush = CustomPaintView.class.getDeclaredField("mPaint");
            brush.setAccessible(true);
            return ((Paint) brush.get(view)).getShader() != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Fails unless the colour is the first mosaic pattern's. Glide may hand the app the pattern
     * from its disk cache, where it is stored lossily, so each channel may be a step or two off.
     */
    public static void assertPattern(Context context, int color) {
        int pattern = BitmapFactory.decodeResource(context.getResources(), R.drawable.m1).getPixel(0, 0);
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((pattern >> shift & 0xff) - (color >> shift & 0xff)) > 2) {
                throw new AssertionError("expected about " + Integer.toHexString(pattern) + " but was " + Integer.toHexString(color));
            }
        }
    }
}
