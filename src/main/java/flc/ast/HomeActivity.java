/*
 * Hosts three tabs in one container and starts the picture picker for three tools. A tab click
 * calls showTab, which marks only the matching tab view as selected and puts that tab's fragment
 * from mTabs into the container. A tool click stores a type number in SelectPicActivity's static
 * field and then starts that screen. mTabs holds one fragment per tab for the whole life of the
 * activity, so going back to a tab reuses the same fragment object. initData opens tab 0 after
 * initView has wired the click listeners.
 */
package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;

import flc.ast.activity.SelectPicActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.FrameFragment;
import flc.ast.fragment.MineFragment;
import flc.ast.fragment.StickerFragment;

import kobe.kbvsc.camera.R;

/**
 * The start: the frames, stickers and favourites tabs, and the tools that work on a chosen
 * picture.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    /**
     * Array index is the tab number that showTab and onClickCallback use: 0 for the frame tab, 1
     * for the sticker tab and 2 for the mine tab.
     */
    private final Fragment[] mTabs = {new FrameFragment(), new StickerFragment(), new MineFragment()};

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvHomeFrame.setOnClickListener(this);
        mDataBinding.tvHomeSticker.setOnClickListener(this);
        mDataBinding.tvHomeMine.setOnClickListener(this);
        mDataBinding.tvHomeEdit.setOnClickListener(this);
        mDataBinding.tvHomeTonal.setOnClickListener(this);
        mDataBinding.tvHomeMosaic.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showTab(0);
    }

    private void showTab(int index) {
        mDataBinding.tvHomeFrame.setSelected(index == 0);
        mDataBinding.tvHomeSticker.setSelected(index == 1);
        mDataBinding.tvHomeMine.setSelected(index == 2);
        // replace removes whatever fragment is in the container, so only one tab is attached at a
        // time. No back stack entry is added, so pressing back does not step through earlier tabs.
        getSupportFragmentManager().beginTransaction().replace(R.id.flHomeContainer, mTabs[index]).commit();
    }

    /**
     * Types 1, 2 and 3 open the editor, tonal and mosaic screens on the chosen picture.
     */
    private void selectPic(int type) {
        // The static is set before the start because SelectPicActivity reads it only later, when
        // the picked picture comes back.
        SelectPicActivity.selectPicType = type;
        startActivity(SelectPicActivity.class);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvHomeFrame) {
            showTab(0);
        } else if (id == R.id.tvHomeSticker) {
            showTab(1);
        } else if (id == R.id.tvHomeMine) {
            showTab(2);
        } else if (id == R.id.tvHomeEdit) {
            selectPic(1);
        } else if (id == R.id.tvHomeTonal) {
            selectPic(2);
        } else if (id == R.id.tvHomeMosaic) {
            selectPic(3);
        }
    }
}
