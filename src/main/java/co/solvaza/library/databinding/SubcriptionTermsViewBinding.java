/*
 * Binds the subcription_terms_view layout, rooted at a ConstraintLayout, after checking that six
 * children exist: two RippleViews and four text views. inflate creates the tree without a parent
 * and delegates to bind. bind looks up each id in order and either builds the binding or throws a
 * NullPointerException naming the first absent id. The binding keeps only the root, reachable
 * through getRoot.
 */
package co.solvaza.library.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.library.R;

import com.andexert.library.RippleView;

/**
 * A view binding class for the root of the layout file subcription_terms_view.xml.
 * <p>
 * Instances are created by the inflate and bind methods. For example:
 * <pre><code>
 * void onCreate(Bundle savedInstanceState) {
 *   super.onCreate(savedInstanceState);
 *   // ...
 *   SubcriptionTermsViewBinding binding = SubcriptionTermsViewBinding.inflate(getLayoutInflater());
 *   setContentView(binding.getRoot()); // Pass binding.getRoot() to setContentView.
 * }
 * </code></pre>
 */
public final class SubcriptionTermsViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SubcriptionTermsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RippleView privacyPolicyTextView,
      @NonNull AppCompatTextView subscriptionTermsTextView,
      @NonNull RippleView termAndConditionsTextView, @NonNull AppCompatTextView termTextView,
      @NonNull AppCompatTextView tvPrivacy, @NonNull AppCompatTextView tvTerm) {
    // No child reference is kept, so callers reach children through the root that getRoot returns.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcriptionTermsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller attaches getRoot() itself; bind then validates the
    // fresh tree.
    return bind(inflater.inflate(R.layout.subcription_terms_view, null, false));
  }

  @NonNull
  public static SubcriptionTermsViewBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the view that failed.
    missingId: {
      id = R.id.privacyPolicyTextView;
      RippleView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionTermsTextView;
      AppCompatTextView subscriptionTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTermsTextView == null) {
        break missingId;
      }

      id = R.id.termAndConditionsTextView;
      // findChildViewById is generic, so a child with this id that is not a RippleView fails with
      // ClassCastException at this assignment.
      RippleView termAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termAndConditionsTextView == null) {
        break missingId;
      }

      id = R.id.termTextView;
      AppCompatTextView termTextView = ViewBindings.findChildViewById(rootView, id);
      if (termTextView == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      AppCompatTextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast assumes the layout root is a
      // ConstraintLayout.
      return new SubcriptionTermsViewBinding((ConstraintLayout) rootView, privacyPolicyTextView,
          subscriptionTermsTextView, termAndConditionsTextView, termTextView, tvPrivacy, tvTerm);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/tvTerm when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
