/*
 * Inflates the albums layout and wraps its views, checking that the required list exists. The
 * layout's root is itself the refresh layout, and that one view fills two fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.elnobex.soksulecin.R;

/**
 * View binding for the layout fragment_albums.
 */
public final class FragmentAlbumsBinding {
  @NonNull
  public final SwipeRefreshLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout bottomRefreshLayout;

  public FragmentAlbumsBinding(@NonNull SwipeRefreshLayout root, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout bottomRefreshLayout) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.bottomRefreshLayout = bottomRefreshLayout;
  }

  @NonNull
  public static FragmentAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards keeps view as the layout's own root;
    // inflating with attachment would return the container instead, and the cast below would fail.
    View view = inflater.inflate(R.layout.fragment_albums, container, false);
    if (attachToParent) {
      container.addView(view);
    }
    // The root view is itself the refresh layout
    SwipeRefreshLayout root = (SwipeRefreshLayout) view;
    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
    // A layout variant without the list fails here, naming the id, instead of later at first use.
    if (recyclerView == null) {
      String missingId = view.getResources().getResourceName(R.id.recyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The same view is both root and bottomRefreshLayout, so a change made through either field
    // acts on one refresh layout.
    return new FragmentAlbumsBinding(root, recyclerView, root);
  }
}
