/*
 * Binds the item_purchase_store layout, whose root is a RippleView, to typed child views. inflate
 * builds the view tree with no parent and hands it to bind. bind casts the root and looks up five
 * required children in turn, then either constructs the binding or throws, naming the first
 * missing id. Callers use getRoot to attach the tree and endSkuView to reach that child.
 */
package co.solvaza.library.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.library.R;

import com.andexert.library.RippleView;

/**
 * A view binding class for the root of the layout file item_purchase_store.xml.
 * <p>
 * Instances are created by the inflate and bind methods. For example:
 * <pre><code>
 * void onCreate(Bundle savedInstanceState) {
 *   super.onCreate(savedInstanceState);
 *   // ...
 *   ItemPurchaseStoreBinding binding = ItemPurchaseStoreBinding.inflate(getLayoutInflater());
 *   setContentView(binding.getRoot()); // Pass binding.getRoot() to setContentView.
 * }
 * </code></pre>
 */
public final class ItemPurchaseStoreBinding implements ViewBinding {
  @NonNull
  public final RippleView rootView;

  @NonNull
  public final View endSkuView;

  /**
   * The same root object arrives twice, as rootView and rippleView, because the layout's root is
   * itself the RippleView.
   */
  public ItemPurchaseStoreBinding(@NonNull RippleView rootView,
      @NonNull RippleView rippleView, @NonNull AppCompatTextView descriptionTextView,
      @NonNull View endSkuView, @NonNull AppCompatTextView priceTextView,
      @NonNull AppCompatImageView skuIcon, @NonNull AppCompatTextView skuTextView) {
    this.rootView = rootView;
    this.endSkuView = endSkuView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the bare tree, so the caller must add
    // getRoot() to a container.
    return bind(inflater.inflate(R.layout.item_purchase_store, null, false));
  }

  @NonNull
  public static ItemPurchaseStoreBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than with the missing-id error.
    RippleView rippleView = (RippleView) rootView;

    // Each missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.endSkuView;
      View endSkuView = ViewBindings.findChildViewById(rootView, id);
      if (endSkuView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      AppCompatTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.skuIcon;
      AppCompatImageView skuIcon = ViewBindings.findChildViewById(rootView, id);
      if (skuIcon == null) {
        break missingId;
      }

      id = R.id.skuTextView;
      AppCompatTextView skuTextView = ViewBindings.findChildViewById(rootView, id);
      if (skuTextView == null) {
        break missingId;
      }

      return new ItemPurchaseStoreBinding(rippleView, rippleView, descriptionTextView,
          endSkuView, priceTextView, skuIcon, skuTextView);
    }
    // id still holds the lookup that broke out, so the message names the first missing child in
    // check order. For example, if endSkuView and priceTextView are both absent, endSkuView is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
