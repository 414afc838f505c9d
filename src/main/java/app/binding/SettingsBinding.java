package app.binding;

import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import pl.elnobex.base.SpinnerEditText;

/**
 * Holds the settings form's views; every stored view is non-null.
 */
public final class SettingsBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final SpinnerEditText countrySpinner;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final Switch notificationSwitch;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * appbar and scrollContent are accepted but not stored. The four text inputs share one type, so
   * passing them out of order still compiles and binds the wrong field.
   */
  public SettingsBinding(@NonNull ConstraintLayout root, @NonNull AppBarLayout appbar,
      @NonNull TextInputEditText nameInput, @NonNull TextInputEditText emailInput,
      @NonNull TextInputEditText phoneInput, @NonNull TextInputEditText addressInput,
      @NonNull SpinnerEditText countrySpinner, @NonNull MaterialButton saveButton,
      @NonNull ScrollView scrollContent, @NonNull Switch notificationSwitch,
      @NonNull TextView titleView, @NonNull Toolbar toolbar) {
    this.root = root;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.countrySpinner = countrySpinner;
    this.saveButton = saveButton;
    this.notificationSwitch = notificationSwitch;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }
}
