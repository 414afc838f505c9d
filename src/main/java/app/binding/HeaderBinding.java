/*
 * Gathers a header-style screen's views under a ConstraintLayout root into final fields set once
 * by the constructor. These are an image, a title, separate day and month labels, detail text and
 * a toolbar.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class HeaderBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView dayView;

  @NonNull
  public final TextView monthView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Views are stored as passed. Nothing checks them for null at runtime, so callers must look each
   * one up before constructing.
   */
  public HeaderBinding(@NonNull ConstraintLayout root, @NonNull AppBarLayout appbar,
      @NonNull ImageView image, @NonNull LinearLayout layoutContent, @NonNull TextView titleView,
      @NonNull TextView dayView, @NonNull TextView monthView, @NonNull TextView detailView,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.image = image;
    this.titleView = titleView;
    this.dayView = dayView;
    this.monthView = monthView;
    this.detailView = detailView;
    this.toolbar = toolbar;
  }
}
