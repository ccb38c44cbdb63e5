// Stand-in for the maker's image-editing library (com.stark.imgedit), which no registry serves:
// colour filters 1..11 applied in place through a colour matrix.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

public class PhotoProcessing {
    public static void applyFilter(Bitmap bitmap, int filter) {
        ColorMatrix cm = new ColorMatrix();
        switch (filter) {
            case 1: // Grey
                cm.setSaturation(0);
                break;
            case 2: // Sepia
                cm.set(new float[]{
                        0.393f, 0.769f, 0.189f, 0, 0,
                        0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0,
                        0, 0, 0, 1, 0});
                break;
            case 3: // Invert
                cm.set(rgb(-1, -1, -1, 255, 255, 255));
                break;
            case 4: // Warm
                cm.setScale(1.2f, 1, 0.8f, 1);
                break;
            case 5: // Cool
                cm.setScale(0.8f, 1, 1.2f, 1);
                break;
            case 6: // Bright
                cm.set(rgb(1, 1, 1, 40, 40, 40));
                break;
            case 7: // Dark
                cm.set(rgb(1, 1, 1, -40, -40, -40));
                break;
            case 8: // Vivid
                cm.setSaturation(1.6f);
                break;
            case 9: // Faded
                cm.setSaturation(0.5f);
                cm.postConcat(new ColorMatrix(rgb(1, 1, 1, 30, 30, 30)));
                break;
            case 10: // Contrast
                cm.set(rgb(1.5f, 1.5f, 1.5f, -64, -64, -64));
                break;
            case 11: // Night
                cm.setSaturation(0);
                cm.postConcat(new ColorMatrix(rgb(1, 1, 1, -20, 0, 40)));
                break;
            default:
                return;
        }
        float[] m = cm.getArray();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int a = p >>> 24, r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
            int nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]);
            int ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]);
            int nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
            pixels[i] = (a << 24) | (nr << 16) | (ng << 8) | nb;
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    // Per-channel scale and offset, alpha untouched.
    private static float[] rgb(float sr, float sg, float sb, float or, float og, float ob) {
        return new float[]{
                sr, 0, 0, 0, or,
                0, sg, 0, 0, og,
                0, 0, sb, 0, ob,
                0, 0, 0, 1, 0};
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }
}
