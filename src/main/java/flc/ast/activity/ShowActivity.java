/*
 * Previews one item chosen by showType: a puzzle layout (5), a sticker (6) or a template (7), all
 * configured through public static fields before launch. For stickers and templates, initData
 * loads the favourites from CollectionStore and marks whether the shown item is in them. Toggling
 * the favourite button adds or removes the item, saves the whole list and sends a broadcast.
 * Confirm requests a permission and, once it is granted, copies the relevant fields into
 * SelectPicActivity's static fields before opening it.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.bean.CollectionBean;
import flc.ast.databinding.ActivityShowBinding;

import java.util.ArrayList;
import java.util.List;

import kobe.kbvsc.camera.R;

import data.CollectionStore;
import stark.common.basic.utils.StkPermissionHelper;

public class ShowActivity extends BaseAc<ActivityShowBinding> {
    /**
     * Working copy of the stored favourites; on every toggle the whole list is written back.
     */
    private List<CollectionBean> mCollectionBeanList;
    /**
     * Whether the shown item is already a favourite; it drives the button's selected state.
     */
    private boolean hasCollection;

    /**
     * Only 5, 6 and 7 are handled; any other value leaves the image empty.
     */
    public static int showType;
    //title
    public static String showTitle;
    //贴纸地址
    public static String showStickerPath;
    //相框地址
    public static Integer showSplitPath;
    //几分格
    public static int showSplitNumber;

    @Override
    public int onCreate() {
        return R.layout.activity_show;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mCollectionBeanList = new ArrayList<>();
        hasCollection = false;
        mDataBinding.tvShowTitle.setText(showTitle);
        switch (showType) {
            case 5:
                //拼图
                Glide.with(mContext).load(showSplitPath).into(mDataBinding.ivShowImage);
                // Puzzle layouts hide the favourite button, so only stickers and templates can be
                // toggled.
                mDataBinding.ivShowCollection.setVisibility(View.GONE);
                mDataBinding.ivShowConfirm.setText(R.string.show_template_name);
                mDataBinding.ivShowImage.setBackground(null);
                break;
            case 6:
                //贴纸
                Glide.with(mContext).load(showStickerPath).into(mDataBinding.ivShowImage);
                mDataBinding.ivShowCollection.setVisibility(View.VISIBLE);
                mDataBinding.ivShowConfirm.setText(R.string.show_sticker_name);
                mDataBinding.ivShowImage.setBackgroundResource(R.drawable.mine_bg);
                break;
            case 7:
                //模版
                Glide.with(mContext).load(showSplitPath).into(mDataBinding.ivShowImage);
                mDataBinding.ivShowCollection.setVisibility(View.VISIBLE);
                mDataBinding.ivShowConfirm.setText(R.string.show_template_name);
                mDataBinding.ivShowImage.setBackgroundResource(R.drawable.mine_bg);
                break;
        }

        mDataBinding.ivShowBack.setOnClickListener(this);
        mDataBinding.ivShowCollection.setOnClickListener(this);
        mDataBinding.ivShowConfirm.setOnClickListener(this);
    }


    @Override
    public void initData() {
        // A null or empty store leaves the working list empty and the item unmarked.
        List<CollectionBean> collectionBeanList = CollectionStore.getCollections();
        if (collectionBeanList != null && collectionBeanList.size() != 0) {
            mCollectionBeanList.addAll(collectionBeanList);
        }
        for (CollectionBean bean : mCollectionBeanList) {
            boolean isEqual;
            // Sticker entries match on sticker path, all others on frame icon; the first match
            // ends the search.
            if (bean.getType() == 6) {
                //贴纸收藏
                isEqual = bean.getStickerPath().equals(showStickerPath);
            } else {
                //拼图模版收藏
                isEqual = bean.getFrameIcon().equals(showSplitPath);
            }
            if (isEqual) {
                hasCollection = true;
                break;
            }
        }
        mDataBinding.ivShowCollection.setSelected(hasCollection);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivShowBack:
                finish();
                break;
            case R.id.ivShowCollection:
                if (hasCollection) {
                    hasCollection = false;
                    // Removes every matching entry. The i-- makes the element that shifted into
                    // slot i be checked too, e.g. matches at 2 and 3: 2 is removed, i returns to 2
                    // and tests the former 3.
                    for (int i = 0; i < mCollectionBeanList.size(); i++) {
                        boolean isEqual;
                        // Each entry is compared on the key of its own type, as in initData.
                        if (mCollectionBeanList.get(i).getType() == 6) {
                            //贴纸收藏
                            isEqual = mCollectionBeanList.get(i).getStickerPath().equals(showStickerPath);
                        } else {
                            //拼图模版收藏
                            isEqual = mCollectionBeanList.get(i).getFrameIcon().equals(showSplitPath);
                        }
                        if (isEqual) {
                            mCollectionBeanList.remove(i);
                            i--;
                        }
                    }
                } else {
                    hasCollection = true;
                    // The new entry records the current type together with both the sticker path
                    // and the frame icon.
                    mCollectionBeanList.add(new CollectionBean(showType, showStickerPath, showSplitPath));
                }
                // Saving after either branch keeps the store equal to the working list.
                CollectionStore.saveCollections(mCollectionBeanList);
                mDataBinding.ivShowCollection.setSelected(hasCollection);
                // This fixed action is broadcast after both adding and removing.
                sendBroadcast(new Intent("jason.broadcast.addCollectionSuccess"));
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivShowConfirm:
                // Fields are handed over only inside onGranted; a denied request leaves
                // SelectPicActivity unconfigured and unopened.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc(getString(R.string.get_permission_tips2))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                // The type is always passed; the other fields depend on it: the
                                // cell count for puzzles, the title and path for stickers, the
                                // title and frame icon for templates.
                                SelectPicActivity.selectPicType = showType;
                                switch (showType) {
                                    case 5:
                                        //拼图
                                        SelectPicActivity.selectPicNumber = showSplitNumber;
                                        break;
                                    case 6:
                                        //贴纸
                                        SelectPicActivity.selectPicStickerName = showTitle;
                                        SelectPicActivity.selectPicStickerPath = showStickerPath;
                                        break;
                                    case 7:
                                        //模版
                                        SelectPicActivity.selectPicStickerName = showTitle;
                                        SelectPicActivity.selectPicFrameIcon = showSplitPath;
                                        break;
                                }
                                startActivity(SelectPicActivity.class);
                            }
                        }).request();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only these three fields are reset; showType and showTitle keep their values until they
        // are assigned again.
        showSplitPath = 0;
        showSplitNumber = 0;
        showStickerPath = "";
    }
}
