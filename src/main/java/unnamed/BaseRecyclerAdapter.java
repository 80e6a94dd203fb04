package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A list whose rows all use one layout (layoutId). A tap on a row reports its position and item to
 * itemClickListener (PositionClickListener). hasLifetime: the user owns the lifetime product; a
 * store list (PurchaseStoreAdapter) takes no taps while it is set.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public final ArrayList<T> items;
    public final int layoutId;
    public Function2<Integer, T, Unit> itemClickListener;
    public boolean hasLifetime;

    public BaseRecyclerAdapter(ArrayList<T> items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
    }

    /** Fills one row's view with item. */
    public abstract void bind(View view, T item);

    /** The listener of a tap on the row at position. */
    public View.OnClickListener rowClickListener(int position) {
        return new PositionClickListener(this, itemClickListener, position);
    }

    /** Shows list in place of the items (the same list object is kept). */
    public void setItems(List<T> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bind(holder.itemView, items.get(position));
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(rowClickListener(position));
        }
    }
}
