/*
 * Gives typed access to the text field, the confirm control and the colour list of the text tool
 * layout, each found under the root by id once, in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kobe.kbvsc.camera.R;

/** Views of fragment_pic_text.xml. */
public class FragmentPicTextBinding extends ViewDataBinding {
    public final EditText etPicTextContent;
    public final TextView tvPicTextConfirm;
    public final RecyclerView rvPicTextColor;

    /**
     * The fields are final, so each binding stays tied to the one root it was built with.
     */
    public FragmentPicTextBinding(View root) {
        super(root);
        etPicTextContent = root.findViewById(R.id.etPicTextContent);
        tvPicTextConfirm = root.findViewById(R.id.tvPicTextConfirm);
        rvPicTextColor = root.findViewById(R.id.rvPicTextColor);
    }
}
