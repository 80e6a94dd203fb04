/*
 * Binds the subscription terms layout. bind finds two RippleView rows, a title text and three
 * labels in order, and wraps the root ConstraintLayout once all six are present. A missing view
 * aborts with a NullPointerException carrying that view's resource name, so the layout file and
 * the id list here must change together.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.castandroid.customViews.ProductSanW700TextView;

import com.andexert.library.RippleView;
import co.solvaza.castandroid.R;

public final class ViewDsSubcriptionTermBinding implements ViewBinding {
  /**
   * The only stored view; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ViewDsSubcriptionTermBinding(@NonNull ConstraintLayout rootView,
      @NonNull RippleView privacyPolicy, @NonNull ProductSanW700TextView privacyTerm,
      @NonNull RippleView termsOfService, @NonNull AppCompatTextView tosLabel,
      @NonNull AppCompatTextView continueLabel, @NonNull AppCompatTextView restorePurchaseLabel) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDsSubcriptionTermBinding inflate(@NonNull LayoutInflater inflater) {
    // Built with no parent, so the tree is not attached to any window or container.
    View root = inflater.inflate(R.layout.view_ds_subcription_term, null, false);
    return bind(root);
  }

  @NonNull
  public static ViewDsSubcriptionTermBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the lookup that failed, for example
    // R.id.continueLabel when only that label is absent.
    missingId: {
      // Variable names differ from ids: R.id.acceptTermPolicy fills privacyPolicy,
      // R.id.normalProductAction fills termsOfService and R.id.normalProductPrice fills tosLabel.
      id = R.id.acceptTermPolicy;
      RippleView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.acceptTermPolicyTitle;
      ProductSanW700TextView privacyTerm = ViewBindings.findChildViewById(rootView, id);
      if (privacyTerm == null) {
        break missingId;
      }

      id = R.id.normalProductAction;
      RippleView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.normalProductPrice;
      AppCompatTextView tosLabel = ViewBindings.findChildViewById(rootView, id);
      if (tosLabel == null) {
        break missingId;
      }

      id = R.id.continueLabel;
      AppCompatTextView continueLabel = ViewBindings.findChildViewById(rootView, id);
      if (continueLabel == null) {
        break missingId;
      }

      id = R.id.restorePurchaseLabel;
      AppCompatTextView restorePurchaseLabel = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchaseLabel == null) {
        break missingId;
      }

      return new ViewDsSubcriptionTermBinding((ConstraintLayout) rootView, privacyPolicy,
          privacyTerm, termsOfService, tosLabel, continueLabel, restorePurchaseLabel);
    }
    // The name lookup happens only on the failure path, so a successful bind does no resource-name
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
