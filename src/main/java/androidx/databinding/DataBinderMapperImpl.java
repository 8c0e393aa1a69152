package androidx.databinding;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import yingshidaquan.non_market.R;

/**
 * DataBindingUtil's static initializer does {@code new androidx.databinding.DataBinderMapperImpl()}; the
 * data-binding annotation processor normally generates it. Maps each layout (by its id and its
 * "layout/NAME_0" root tag) to the app's hand-written binding class in app.databinding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /** Makes the binding of one layout from its inflated root view. */
    interface Factory {
        ViewDataBinding create(View root);
    }

    private static final Map<Integer, Factory> BINDINGS = new HashMap<>();
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

    // One line per layout in src/main/res/layout that has a binding class, e.g.
    //     add(R.layout.NAME, "NAME", app.databinding.SomeBinding::new);
    // (a lambda where the binding's constructor takes more than the root view).
    static {
        add(R.layout.ag, "ag", app.databinding.MainNavBinding::new);
        add(R.layout.activity_update, "activity_update", app.databinding.UpdateActivityBinding::new);
        add(R.layout.qeaa, "qeaa", root -> {
            Object[] views = ViewDataBinding.mapBindings(null, root, 7, null, app.databinding.PlayerStartBinding.sViewsWithIds);
            return new app.databinding.PlayerStartBinding(null, root, (android.widget.ImageView) views[2],
                    (android.widget.ImageView) views[5], (android.widget.RelativeLayout) views[3],
                    (android.widget.TextView) views[6]);
        });
    }

    private static void add(int layoutId, String name, Factory factory) {
        BINDINGS.put(layoutId, factory);
        LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Factory factory = BINDINGS.get(layoutId);
        return factory == null ? null : factory.create(view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
