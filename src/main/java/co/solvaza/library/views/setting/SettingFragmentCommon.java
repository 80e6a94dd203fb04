/*
 * Builds a settings list screen whose content comes from overridable hooks: subclasses supply the
 * items, the row and header layouts, and the click reaction. setupView wires a SettingAdapter into
 * the listSetingView RecyclerView and routes each row click to onSettingClicked. It also inflates
 * an optional header. Views are fetched through findCachedViewById, which keeps a per-fragment
 * id-to-view map that R empties after calling super.R().
 */
package co.solvaza.library.views.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.library.objects.Setting;
import co.solvaza.library.views.base.CommonBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BaseListAdapter;
import unnamed.FunctionLambda;
import unnamed.LayoutIds;
import unnamed.ListDivider;
import unnamed.ObjectChecks;
import unnamed.SettingAdapter;
import unnamed.TwoArgFunction;
import unnamed.UnitValue;
import unnamed.ViewIds;

public class SettingFragmentCommon extends CommonBaseFragment{

    /**
     * Maps a view id to the View found for it; created lazily on first lookup and emptied by
     * clearFindViewByIdCache.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return LayoutIds.setting_fragment;
    }

    public int getItemLayoutId(){
        return LayoutIds.item_setting;
    }

    public int getHeaderLayoutId(){
        // Zero means no header, and setupView then skips header inflation entirely.
        return 0;
    }

    /**
     * getSettingItems is read once, in setupView, so the list shown is fixed at setup time unless
     * the adapter is changed elsewhere.
     */
    public ArrayList<Setting> getSettingItems(){
        return new ArrayList<>();
    }

    public void onSettingClicked(
            int position,
            Setting item
    ){

    }

    @Override
    public void setupView(ViewDataBinding binding, Bundle savedInstanceState){

        RecyclerView listSetingView = (RecyclerView) findCachedViewById(ViewIds.listSetingView);
        listSetingView.h(new ListDivider(m(), 1));

        SettingAdapter adapter = new SettingAdapter(getSettingItems(), getItemLayoutId());
        // Looks the RecyclerView up again through the cache, which returns the same instance
        // fetched on the line before.
        BaseListAdapter.attachToRecyclerView(adapter, (RecyclerView) findCachedViewById(ViewIds.listSetingView), 0, 2, null);

        // Forwards item clicks from the adapter to onSettingClicked
        final class ItemClickHandler extends FunctionLambda implements TwoArgFunction<Integer, Setting, UnitValue> {
            public ItemClickHandler(){
                super(2);
            }

            @Override
            public UnitValue invoke(Integer position, Setting item){
                ObjectChecks.checkNotNullParameter(item, "item");
                onSettingClicked(
                        position,
                        item);
                return UnitValue.INSTANCE;
            }
        }
        adapter.onItemClick = new ItemClickHandler();

        int headerResource = getHeaderLayoutId();

        // The header is inflated straight into headerView (attachToRoot true), so it is added once
        // per setupView call.
        if(headerResource != 0){
            LayoutInflater.from(m()).inflate(headerResource, (LinearLayout) findCachedViewById(ViewIds.headerView), true);
        }

    }

    /**
     * Returns the cached view, or looks it up under J and caches it; when J is null it returns
     * null and caches nothing. A null result from findViewById is stored too, so that id is
     * searched again on the next call.
     */
    public View findCachedViewById(int id){
        if(this.viewCache == null){
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if(view == null){
            View root = this.J;
            if(root == null){
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void R() {
        super.R();
        // Emptying the cache after super.R() makes later lookups call findViewById again rather
        // than returning views held from before.
        this.clearFindViewByIdCache();
    }

    @Override
    public void clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

}
