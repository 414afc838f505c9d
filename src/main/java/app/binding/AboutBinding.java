/*
 * Builds and holds the views of the fragment_about layout. inflate creates the layout, finds the
 * image and two text views by id, and wraps them with the ScrollView root. The result is an
 * instance whose final fields callers read directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.elnobex.soksulecin.R;

/**
 * View binding for the layout fragment_about.
 */
public final class AboutBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView titleView;

  public AboutBinding(@NonNull ScrollView root, @NonNull ImageView image,
      @NonNull TextView detailView, @NonNull TextView titleView) {
    this.root = root;
    this.image = image;
    this.detailView = detailView;
    this.titleView = titleView;
  }

  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // The view is always inflated detached. When attachToParent is true it is added by hand, which
    // needs a non-null container.
    View view = inflater.inflate(R.layout.fragment_about, container, false);
    if (attachToParent) {
      container.addView(view);
    }
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control reaches the
    // throw with id still set to the view that was not found.
    missingId: {
      id = R.id.imageView;
      ImageView image = (ImageView) view.findViewById(R.id.imageView);
      if (image == null) {
        break missingId;
      }

      id = R.id.textViewDetail;
      TextView detailView = (TextView) view.findViewById(R.id.textViewDetail);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView titleView = (TextView) view.findViewById(R.id.textViewTitle);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a layout with another root type fails here with a
      // ClassCastException.
      return new AboutBinding((ScrollView) view, image, detailView, titleView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
