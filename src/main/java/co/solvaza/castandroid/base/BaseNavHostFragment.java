/*
 * Navigation host fragment whose onViewCreated only checks that view is non-null before calling
 * NavHostFragment.
 */
package co.solvaza.castandroid.base;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

public class BaseNavHostFragment extends NavHostFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }
}
