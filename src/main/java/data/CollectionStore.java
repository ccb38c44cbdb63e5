package data;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;

import flc.ast.bean.CollectionBean;

import java.util.List;

/**
 * The favourites, kept as JSON in the app's shared preferences.
 */
public class CollectionStore {
    private static final String KEY = "collections";

    /**
     * Empty when nothing was saved yet.
     */
    public static List<CollectionBean> getCollections() {
        return GsonUtils.fromJson(SPStaticUtils.getString(KEY, "[]"), GsonUtils.getListType(CollectionBean.class));
    }

    public static void saveCollections(List<CollectionBean> list) {
        SPStaticUtils.put(KEY, GsonUtils.toJson(list));
    }
}
