/*
 * Lists categories as single-line rows that show each title, and reports a tapped category to the
 * onClick callback. Bind and click both look up the category by position in the current categories
 * field with getOrNull, so a null list or a stale position yields null instead of throwing. Each
 * holder reaches the adapter's list and callback through outer() at the time of the click.
 */
package app.adapter;

import kotlin.collections.CollectionsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Category;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

import pl.elnobex.soksulecin.R;

public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Nullable, and counted as empty by getItemCount; replacing it needs an adapter notification.
     */
    public List<Category> categories;
    public final Function1<Category, Unit> onClick;

    @Override
    public int getItemCount() {
        List<Category> categories = this.categories;
        return categories != null ? categories.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryAdapter.CategoryViewHolder holder = (CategoryAdapter.CategoryViewHolder) viewHolder;
        List<Category> categories = this.categories;
        // An out-of-range position gives null, and the row then shows no title.
        Category item = categories != null ? CollectionsKt.getOrNull(categories, position) : null;
        View itemView = holder.itemView;
        if (itemView != null) {
            // Keeps the bound category, or null, as the row view's tag.
            itemView.setTag(item);
        }
        TextView titleView = holder.titleView;
        if (titleView != null) {
            titleView.setText(item != null ? item.getTitle() : null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new CategoryAdapter.CategoryViewHolder(view);
    }

    public CategoryAdapter(List<Category> categories, Function1<? super Category, Unit> onClick) {
        super();
        this.categories = categories;
        // The unchecked cast only narrows the wildcard; the callback receives a Category or null.
        this.onClick = (Function1<Category, Unit>) onClick;
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView titleView;

        final CategoryAdapter outer() {
            return CategoryAdapter.this;
        }

        public CategoryViewHolder(View v) {
            super(v);
            this.itemView = v;
            this.titleView = (TextView) v.findViewById(R.id.textViewTitle);
            View root = this.itemView;
            if (root != null) {
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        CategoryAdapter adapter = outer();
                        Function1<Category, Unit> callback = adapter.onClick;
                        // Is -1 (NO_POSITION) while the holder is unbound or being removed, and
                        // getOrNull turns that into a null argument to the callback.
                        int adapterPosition = getAdapterPosition();
                        List<Category> categories = adapter.categories;
                        callback.invoke(categories != null ? CollectionsKt.getOrNull(categories, adapterPosition) : null);
                    }
                });
            }

        }
    }
}
