/*
 * Groups two SwipeRefreshLayouts and a RecyclerView of a list screen into final fields that the
 * constructor sets once and callers read directly.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class CategoryListBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout bottomRefreshLayout;

  public CategoryListBinding(@NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout bottomRefreshLayout) {
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.bottomRefreshLayout = bottomRefreshLayout;
  }
}
