/*
 * Base for edit panels inside EditPicActivity: onCreate casts the host activity into
 * mImgEditActivity, and subclasses implement onShow to enter their mode and backToMain to leave
 * it.
 */
package flc.ast.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import flc.ast.activity.EditPicActivity;

import stark.common.basic.base.BaseNoModelFragment;

public abstract class BaseEditPicFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    public EditPicActivity mImgEditActivity;

    public abstract void backToMain();

    public abstract void onShow();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mImgEditActivity = (EditPicActivity) getActivity();
    }
}
