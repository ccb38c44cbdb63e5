/*
 * Shows the saved favourites. initView attaches an empty CollectionAdapter to the list, and
 * initData then fills it once from CollectionStore, which yields an empty list when nothing has
 * been saved.
 */
package flc.ast.activity;

import data.CollectionStore;

import flc.ast.BaseAc;
import flc.ast.adapter.CollectionAdapter;
import flc.ast.databinding.ActivityCollectionBinding;

import kobe.kbvsc.camera.R;

/**
 * Every favourite, in the three-column grid that CollectionAdapter lays out.
 */
public class CollectionActivity extends BaseAc<ActivityCollectionBinding> {
    private CollectionAdapter mCollectionAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
        mCollectionAdapter = new CollectionAdapter();
        mDataBinding.rvCollection.setAdapter(mCollectionAdapter);
    }

    @Override
    public void initData() {
        mCollectionAdapter.setList(CollectionStore.getCollections());
    }
}
