/*
 * Answers the data binding framework's lookups for this module: layout tags to layout ids,
 * binding-resource ids to names, and views to bindings. Its tables list no layouts and one name,
 * so binder lookups return null and tag lookups return 0. collectDependencies supplies the
 * base-adapters mapper so the framework consults it as well.
 */
package co.solvaza.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Manager object for the Data Binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout ids whose root views must carry a tag; it is empty, so get returns its default 0 for
     * every id.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout listed in tagRequiredIds whose view has no tag fails here; otherwise null is
        // returned.
        if (tagRequiredIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
            int layoutId) {
        // Checked first so that view[0] below is never read from a null or empty array.
        if(view == null || view.length == 0) {
            return null;
        }
        if (tagRequiredIds.get(layoutId) > 0) {
            if (view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIdByName.get(tag);
        // The null check avoids unboxing a missing entry, so unknown tags, like null ones, map to
        // 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 yields "_all"; any other id has no entry and yields null.
        String tmpVal = BrIds.brIdNames.get(localId);
        return tmpVal;
    }

    public static class BrIds {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

        static {
            brIdNames.put(0, "_all");
        }
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(0);
    }
}
