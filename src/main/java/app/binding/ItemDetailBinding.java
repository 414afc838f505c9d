/*
 * Gathers an item detail screen's image, title and detail text views and its toolbar, under a
 * ConstraintLayout root, into final fields set once by the constructor.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class ItemDetailBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are kept as passed with no runtime null check, so callers must supply views they
   * have already found.
   */
  public ItemDetailBinding(@NonNull ConstraintLayout root, @NonNull AppBarLayout appbar,
      @NonNull ImageView image, @NonNull TextView titleView, @NonNull TextView detailView,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.image = image;
    this.titleView = titleView;
    this.detailView = detailView;
    this.toolbar = toolbar;
  }
}
