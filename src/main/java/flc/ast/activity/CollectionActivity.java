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

    @Override
    public int onCreate() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        CollectionAdapter adapter = new CollectionAdapter();
        mDataBinding.rvCollection.setAdapter(adapter);
        adapter.setList(CollectionStore.getCollections());
    }
}
