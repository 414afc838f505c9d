/*
 * Gathers the views of a detail screen under a ConstraintLayout root into final fields that the
 * constructor sets once and callers read directly. These are an image, an action button, a
 * toolbar, and the text views for its title, date and time lines.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class DetailBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Toolbar toolbar;

  public DetailBinding(@NonNull ConstraintLayout root, @NonNull AppBarLayout appbar,
      @NonNull ImageView image, @NonNull LinearLayout layoutContent,
      @NonNull MaterialButton actionButton, @NonNull ScrollView scrollContent,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView dateText,
      @NonNull TextView timeText, @NonNull TextView footerText, @NonNull Toolbar toolbar) {
    this.root = root;
    this.image = image;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.footerText = footerText;
    this.toolbar = toolbar;
  }
}
