/*
 * Holds the editor screen's views. Each is looked up by id once in the constructor, and the final
 * fields never change after that. EditPicActivity copies the five editing views into its own
 * public fields and uses the rest for its buttons, tool list and tool panel.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.CustomPaintView;
import com.stark.imgedit.view.MosaicPaintView;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import kobe.kbvsc.camera.R;

/** Views of activity_edit_pic.xml. */
public class ActivityEditPicBinding extends ViewDataBinding {
    /**
     * These are declared as TextView despite the iv prefix. findViewById casts to the declared
     * type, so the layout view must be a TextView or a subclass, or the constructor throws
     * ClassCastException.
     */
    public final TextView ivEditPicBack;
    public final TextView ivEditPicConfirm;
    public final ImageViewTouchBase imgView;
    public final StickerView stickerView;
    public final TextStickerView textStickerView;
    public final CustomPaintView paintView;
    public final MosaicPaintView mosaicView;
    /**
     * EditPicActivity keeps exactly one of this list and the panel below visible: showTool shows
     * the panel, and showFunc shows the list.
     */
    public final RecyclerView rvEditPicFunc;
    public final FrameLayout flEditPicPanel;

    public ActivityEditPicBinding(View root) {
        super(root);
        ivEditPicBack = root.findViewById(R.id.ivEditPicBack);
        ivEditPicConfirm = root.findViewById(R.id.ivEditPicConfirm);
        imgView = root.findViewById(R.id.imgView);
        stickerView = root.findViewById(R.id.stickerView);
        textStickerView = root.findViewById(R.id.textStickerView);
        paintView = root.findViewById(R.id.paintView);
        mosaicView = root.findViewById(R.id.mosaicView);
        rvEditPicFunc = root.findViewById(R.id.rvEditPicFunc);
        flEditPicPanel = root.findViewById(R.id.flEditPicPanel);
    }
}
