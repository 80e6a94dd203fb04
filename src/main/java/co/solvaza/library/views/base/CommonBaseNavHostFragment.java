/*
 * Navigation host fragment with no behaviour of its own; onViewCreated only defers to
 * NavHostFragment and gives subclasses a place to extend.
 */
package co.solvaza.library.views.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

public class CommonBaseNavHostFragment extends NavHostFragment {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
