/*
 * Holds a RelativeLayout root and a ViewPager2 in final fields set once by the constructor and
 * read directly.
 */
package app.binding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ViewPager2 viewPager;

  public PagerBinding(@NonNull RelativeLayout root, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.viewPager = viewPager;
  }
}
