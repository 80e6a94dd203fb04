/*
 * Every position takes 2 spans, so the settings fragment's 4-span grid shows two items per row.
 */
package co.solvaza.castandroid.views.settings;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SettingsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
   @Override
   public int getSpanSize(int position) {
      return 2;
   }
}
