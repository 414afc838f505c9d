/*
 * Gathers the booking form's views so EventFormActivity looks each one up once and then reaches it
 * through a final field. Nothing here finds views: the caller passes them in, and the field a view
 * ends up in depends only on its argument position.
 */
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
 * Holds the booking form's views; every stored view is non-null.
 */
public final class BookingFormBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText lastNameInput;

  /**
   * EventFormActivity fills this with the choices 1 up to the event's free tickets, and reads its
   * selected item, not its text, as the ticket count.
   */
  @NonNull
  public final SpinnerEditText ticketsSpinner;

  /**
   * Its click builds SendFormAction from the texts the inputs hold at that moment.
   */
  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final Switch consentSwitch;

  /**
   * Shows the event's title, or nothing when the form was opened without an event.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * appbar and scrollContent are accepted but not stored. The four text inputs share one type, so
   * passing them out of order still compiles and binds the wrong field.
   */
  public BookingFormBinding(@NonNull ConstraintLayout root, @NonNull AppBarLayout appbar,
      @NonNull TextInputEditText firstNameInput, @NonNull TextInputEditText emailInput,
      @NonNull TextInputEditText phoneInput, @NonNull TextInputEditText lastNameInput,
      @NonNull SpinnerEditText ticketsSpinner, @NonNull MaterialButton sendButton,
      @NonNull ScrollView scrollContent, @NonNull Switch consentSwitch,
      @NonNull TextView titleView, @NonNull Toolbar toolbar) {
    this.root = root;
    this.firstNameInput = firstNameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.lastNameInput = lastNameInput;
    this.ticketsSpinner = ticketsSpinner;
    this.sendButton = sendButton;
    this.consentSwitch = consentSwitch;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }
}
