/*
 * A click listener for list rows. It captures an adapter, a callback and a row position when it is
 * created. On click it looks up the item at that position in the adapter's items list and passes
 * both the position and the item to the callback. The kind field chooses which adapter type the
 * stored reference is cast back to. A purchase-store adapter can suppress the callback entirely.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PositionClickListener implements View.OnClickListener {

    /**
     * Holds 0 for a BaseRecyclerAdapter and 1 for a PurchaseStoreAdapter. run-time dispatch in
     * onClick() depends on this pairing.
     */
    public final int kind;
    public final Object adapter;
    public final Function2 callback;
    /**
     * Captured when the listener is created. The item is read at click time, so it reflects the
     * list's contents at that moment.
     */
    public final int position;

    public PositionClickListener(PurchaseStoreAdapter adapter, Function2 callback, int position) {
        this.kind = 1;
        this.adapter = adapter;
        this.callback = callback;
        this.position = position;
    }

    public PositionClickListener(BaseRecyclerAdapter adapter, Function2 callback, int position) {
        this.kind = 0;
        this.adapter = adapter;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    BaseRecyclerAdapter listAdapter = (BaseRecyclerAdapter) this.adapter;
                    Function2 callback = this.callback;
                    int position = this.position;
                    Intrinsics.checkNotNullParameter(listAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(callback, "$callback");
                    // items.get(position) throws if the list has shrunk below the captured
                    // position.
                    callback.invoke(position, listAdapter.items.get(position));
                    return;
                }
            default:
                {
                    PurchaseStoreAdapter lockableAdapter = (PurchaseStoreAdapter) this.adapter;
                    Function2 callback = this.callback;
                    int position = this.position;
                    Intrinsics.checkNotNullParameter(lockableAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(callback, "$callback");
                    // When hasLifetime is true, the click is ignored and the callback never runs.
                    if (!lockableAdapter.hasLifetime) {
                        callback.invoke(position, lockableAdapter.items.get(position));
                    }
                    return;
                }
        }
    }
}
