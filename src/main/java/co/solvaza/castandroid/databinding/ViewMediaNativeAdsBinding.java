/*
 * Binds the media native ad layout, rooted at a NativeAdView from the Google Mobile Ads SDK. bind
 * walks eight children in a fixed order: body, icon, label, call-to-action button, sponsor text,
 * MediaView, star rating and store text. It throws at the first one not found, and when all eight
 * are found it keeps only the NativeAdView root on the binding.
 */
package co.solvaza.castandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import co.solvaza.castandroid.R;

public final class ViewMediaNativeAdsBinding implements ViewBinding {
  /**
   * NativeAdView root; getRoot returns it.
   */
  @NonNull
  public final NativeAdView rootView;

  public ViewMediaNativeAdsBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatTextView nativeAdBody, @NonNull AppCompatImageView nativeAdIcon,
      @NonNull AppCompatTextView nativeAdLabel, @NonNull AppCompatButton nativeCallToAction,
      @NonNull AppCompatTextView nativeAdSponsor, @NonNull MediaView nativeAdView,
      @NonNull RatingBar nativeAdStars,
      @NonNull AppCompatTextView nativeAdStore) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so bind works on a detached hierarchy.
    View root = inflater.inflate(R.layout.view_media_native_ads, null, false);
    return bind(root);
  }

  @NonNull
  public static ViewMediaNativeAdsBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id names the lookup that failed; with the MediaView absent, the message carries
    // the resource name of the nativeAdView id.
    missingId: {
      id = R.id.nativeAdBody;
      AppCompatTextView nativeAdBody = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.nativeAdIcon;
      AppCompatImageView nativeAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      // Ids and local names differ here: R.id.nativeAdPrice fills nativeAdLabel and
      // R.id.nativeText fills nativeAdSponsor.
      id = R.id.nativeAdPrice;
      AppCompatTextView nativeAdLabel = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLabel == null) {
        break missingId;
      }

      id = R.id.nativeCallToAction;
      AppCompatButton nativeCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeCallToAction == null) {
        break missingId;
      }

      id = R.id.nativeText;
      AppCompatTextView nativeAdSponsor = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSponsor == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      MediaView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      // The generic lookup is cast to RatingBar at this assignment, so the id must point to a
      // RatingBar in the layout, or a ClassCastException is thrown here.
      id = R.id.nativeAdStars;
      RatingBar nativeAdStars = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdStars == null) {
        break missingId;
      }

      id = R.id.nativeAdStore;
      AppCompatTextView nativeAdStore = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdStore == null) {
        break missingId;
      }

      // The root cast to NativeAdView runs only after all eight children were found.
      return new ViewMediaNativeAdsBinding((NativeAdView) rootView, nativeAdBody, nativeAdIcon,
          nativeAdLabel, nativeCallToAction, nativeAdSponsor, nativeAdView, nativeAdStars,
          nativeAdStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
