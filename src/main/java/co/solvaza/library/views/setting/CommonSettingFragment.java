/*
 * Sets up a settings list in the fragment's binding. It adds a vertical divider, attaches an
 * ItemAdapter over an empty SettingsMenuItem list with the item_setting row layout to listView
 * through ProductAdapterHelper, and installs a click listener that only null-checks its arguments.
 */
package co.solvaza.library.views.setting;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.library.R;
import co.solvaza.library.databinding.SettingFragmentBinding;
import co.solvaza.library.views.base.CommonBaseFragment;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.ItemAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ProductAdapterHelper;
import unnamed.SettingsMenuItem;
import kotlin.Unit;

public class CommonSettingFragment
        extends CommonBaseFragment<SettingFragmentBinding> {

    public CommonSettingFragment() {
        super(SettingFragmentBinding.class);
    }

    @Override
    public void setupView(Bundle savedInstanceState) {
        SettingFragmentBinding binding = this.binding;
        // With no binding, nothing is set up and the list has neither an adapter nor a divider.
        if (binding != null) {
            binding.listView.addItemDecoration(new DividerItemDecoration(
                    getContext(), DividerItemDecoration.VERTICAL));
            ItemAdapter adapter =
                    new ItemAdapter(
                            new ArrayList<SettingsMenuItem>(),
                            R.layout.item_setting);
            RecyclerView listSetingView = binding.listView;
            // Throws NullPointerException if the binding's listView is null, before the adapter is
            // attached.
            Intrinsics.checkNotNullExpressionValue(listSetingView, "listSetingView");
            ProductAdapterHelper.attachTo(adapter, listSetingView);

            // Item clicks have no default action here
            adapter.itemClickListener =
                    new Function2<Integer, SettingsMenuItem, Unit>() {
                        @Override
                        public Unit invoke(Integer integer, SettingsMenuItem item) {
                            int intValue = integer;
                            // The position is unboxed and the item null-checked, then Unit is
                            // returned with no other effect.
                            Intrinsics.checkNotNullParameter(item, "item");
                            Objects.requireNonNull(CommonSettingFragment.this);
                            return Unit.INSTANCE;
                        }
                    };
        }
    }
}
