/*
 * Shows no layout of its own. onCreate at once opens the system picker for one image. When the
 * result arrives, onActivityResult hands the picture to open and then always finishes, so a
 * cancelled pick just returns to the previous screen. open branches on selectPicType. It copies
 * the picture and the matching selectPic statics into the target screen's statics, then starts
 * that screen. Types not listed start nothing.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.io.FileNotFoundException;

/**
 * Lets the user choose one picture on the device, then opens the screen that the type names with
 * it: 7 a frame, 6 a sticker in the editor, 1 the editor, 2 tonal, 3 mosaic. The statics must be
 * set before this screen starts.
 */
public class SelectPicActivity extends AppCompatActivity {
    private static final int REQUEST_PICK = 1;

    public static int selectPicType;
    public static int selectPicNumber;
    public static String selectPicStickerName;
    public static String selectPicStickerPath;
    public static Integer selectPicFrameIcon;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result skips open, but finish below still closes the
        // screen.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            open(data.getData());
        }
        finish();
    }

    private void open(Uri picture) {
        switch (selectPicType) {
            case 7:
                FrameActivity.framePath = picture.toString();
                FrameActivity.frameName = selectPicStickerName;
                FrameActivity.frameIcon = selectPicFrameIcon;
                startActivity(new Intent(this, FrameActivity.class));
                break;
            case 6:
            case 1:
                EditPicActivity.editPicPath = picture.toString();
                // Only type 6 passes a sticker. Type 1 clears the field, because a static keeps
                // the value from the previous launch.
                EditPicActivity.editPicStickerPath = selectPicType == 6 ? selectPicStickerPath : null;
                startActivity(new Intent(this, EditPicActivity.class));
                break;
            case 2:
                try {
                    // Decodes the whole picture here, before the tonal screen starts. If the
                    // stream cannot be opened, the method returns without starting that screen.
                    PicTonalActivity.picTonalBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(picture));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                startActivity(new Intent(this, PicTonalActivity.class));
                break;
            case 3:
                PicMosaicActivity.picMosaicPath = picture.toString();
                startActivity(new Intent(this, PicMosaicActivity.class));
                break;
        }
    }
}
