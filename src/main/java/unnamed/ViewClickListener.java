/*
 * Handles a click on a SKU row by reading the holder's absolute adapter position; unless it is -1,
 * meaning no position, it becomes the adapter's selected position and, when onItemSelected is set,
 * that callback gets the adapter key and the SKU at that index. Both branches run these same steps
 * on their own holder and adapter types, stored as Object and cast back here.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

/**
 * One click handler for two adapters. kind picks the branch: 0 for SkuListAdapter, 1 for
 * SkuAdapter.
 */
public final class ViewClickListener implements View.OnClickListener{
	public final void onClick(View view) {
		// Kinds other than 0 take the default branch; the constructors only set 0 or 1.
		switch (kind) {
			case  0: {
				final SkuListAdapter.SkuViewHolder viewHolder = (SkuListAdapter.SkuViewHolder)holder;
				final SkuListAdapter adapter = (SkuListAdapter)owner;
                Intrinsics.checkNotNullParameter(viewHolder, "$this_apply");
				Intrinsics.checkNotNullParameter(adapter, "this$0");
				Integer position = viewHolder.getAbsoluteAdapterPosition();
				boolean valid = true;
				if (!((position) != -1)) valid = false;
				else valid = true;
				Integer selected = null;
				if (valid) selected = position;
				else selected = null;
				if (selected != null) {
					int i = selected;
					// The selection is updated before the callback runs, and a null callback skips
					// only the notification.
					adapter.setSelectedPosition(i);
					Function2 onItemSelected = adapter.onItemSelected;
					if (onItemSelected != null) {
						onItemSelected.invoke(adapter.key, adapter.skuList.get(i));
					}
				}
				return;
			}
			default: {
				final SkuAdapter.SkuViewHolder viewHolder = (SkuAdapter.SkuViewHolder)holder;
				final SkuAdapter adapter = (SkuAdapter)owner;
				Intrinsics.checkNotNullParameter(viewHolder, "$this_apply");
				Intrinsics.checkNotNullParameter(adapter, "this$0");
				Integer position = viewHolder.getAbsoluteAdapterPosition();
				boolean valid = true;
				if (!((position) != -1)) valid = false;
				else valid = true;
				Integer selected = null;
				if (valid) selected = position;
				else selected = null;
				if (selected != null) {
					// Option clicks update the selection and, as in kind 0, tell the store.
					adapter.setSelectedPosition(selected);
					Function2 onItemSelected = adapter.onItemSelected;
					if (onItemSelected != null) {
						onItemSelected.invoke(adapter.key, adapter.skuList.get(selected));
					}
				}
				return;
			}
		}
	}

	/**
	 * Must pair with holder and owner as each constructor sets them, since onClick casts both by
	 * kind.
	 */
	public final int kind;
	public final Object holder;
	public final Object owner;

	public ViewClickListener(SkuListAdapter.SkuViewHolder holder, SkuListAdapter skuListAdapter) {
		this.kind = 0;
		this.holder = holder;
		this.owner = skuListAdapter;
	}

	public ViewClickListener(SkuAdapter.SkuViewHolder holder, SkuAdapter owner) {
		this.kind = 1;
		this.holder = holder;
		this.owner = owner;
	}
}
