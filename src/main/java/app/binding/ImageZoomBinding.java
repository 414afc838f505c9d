/*
 * Holds two ZoomageView image views, front and back, in final fields that the constructor sets
 * once and callers read directly.
 */
package app.binding;

import androidx.annotation.NonNull;

import com.jsibbold.zoomage.ZoomageView;

public final class ImageZoomBinding {
  @NonNull
  public final ZoomageView frontImage;

  @NonNull
  public final ZoomageView backImage;

  public ImageZoomBinding(@NonNull ZoomageView frontImage, @NonNull ZoomageView backImage) {
    this.frontImage = frontImage;
    this.backImage = backImage;
  }
}
