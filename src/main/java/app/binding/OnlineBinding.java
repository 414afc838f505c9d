/*
 * Inflates the fragment_online layout, whose root is a SwipeRefreshLayout, finds its WebView by id
 * and holds both in final fields. getRoot hands back that root for the caller to attach or
 * display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.elnobex.soksulecin.R;

/**
 * View binding for the layout fragment_online.
 */
public final class OnlineBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRefreshLayout webRefreshLayout;

  @NonNull
  public final WebView webView;

  public OnlineBinding(@NonNull SwipeRefreshLayout refreshLayout,
      @NonNull SwipeRefreshLayout webRefreshLayout, @NonNull WebView webView) {
    this.refreshLayout = refreshLayout;
    this.webRefreshLayout = webRefreshLayout;
    this.webView = webView;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return refreshLayout;
  }

  @NonNull
  public static OnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // The view is inflated detached. When attachToParent is true it is added by hand, so the
    // container must then be non-null.
    View view = inflater.inflate(R.layout.fragment_online, container, false);
    if (attachToParent) {
      container.addView(view);
    }
    // The root view is itself the refresh layout
    SwipeRefreshLayout webRefreshLayout = (SwipeRefreshLayout) view;

    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = (WebView) view.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The same root object goes into both refreshLayout and webRefreshLayout, so the two fields
      // refer to one view. A missing webView instead reaches the throw below with its resource
      // name.
      return new OnlineBinding((SwipeRefreshLayout) view, webRefreshLayout, webView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
