/*
 * Holds the RecyclerView and the two SwipeRefreshLayouts of a list screen in final fields set once
 * by the constructor and read directly by callers.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class NewsListBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout bottomRefreshLayout;

  /**
   * Arguments are stored unchanged; a null passed in is not caught here.
   */
  public NewsListBinding(@NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout bottomRefreshLayout) {
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.bottomRefreshLayout = bottomRefreshLayout;
  }
}
