package co.solvaza.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.library.R;
import co.solvaza.library.views.customs.AppImageView;

/**
 * A view binding class for the root of the layout file item_setting.xml.
 * <p>
 * Instances are created by the inflate and bind methods. For example:
 * <pre><code>
 * void onCreate(Bundle savedInstanceState) {
 *   super.onCreate(savedInstanceState);
 *   // ...
 *   ItemSettingBinding binding = ItemSettingBinding.inflate(getLayoutInflater());
 *   setContentView(binding.getRoot()); // Pass binding.getRoot() to setContentView.
 * }
 * </code></pre>
 */
public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * iconImage and nameTextView are required but not kept; rootView is the only field.
   */
  public ItemSettingBinding(@NonNull RelativeLayout rootView, @NonNull AppImageView iconImage,
      @NonNull AppCompatTextView nameTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent; attach getRoot() yourself.
    return bind(inflater.inflate(R.layout.item_setting, null, false));
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // Checked in order: iconImage, then nameTextView. The first missing one is reported.
    missingId: {
      id = R.id.iconImage;
      AppImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A wrong root type that has both
      // children throws ClassCastException here.
      return new ItemSettingBinding((RelativeLayout) rootView, iconImage, nameTextView);
    }
    // id holds the child that was not found when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
