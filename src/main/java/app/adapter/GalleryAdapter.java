/*
 * Shows album photos as image tiles that Glide loads with a 300 ms cross-fade, and reports a tap
 * by position rather than by item. Binding indexes photos directly, so the list must be non-null
 * and must hold the bound position. Each holder builds its own fade factory. The click listener
 * passes getAdapterPosition straight to onClick, and that value can be -1 while a holder is not
 * bound.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Album;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import pl.elnobex.soksulecin.R;

public final class GalleryAdapter extends RecyclerView.Adapter {
    public List<Album> photos;
    /**
     * Receives a row position, not an Album; the receiver must map it back to the list itself and
     * handle -1.
     */
    public final Function1<Integer, Unit> onClick;

    @Override
    public int getItemCount() {
        List<Album> photos = this.photos;
        return photos != null ? photos.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GalleryAdapter.GalleryViewHolder holder = (GalleryViewHolder) viewHolder;
        List<Album> photos = this.photos;
        // Throws NullPointerException if photos is null.
        Intrinsics.checkNotNull(photos);
        Album item = photos.get(position);
        // Each row's Glide request uses the cross-fade factory of its own holder.
        Glide.with(holder.imageView).load(item.getPhotoUrl()).transition(DrawableTransitionOptions.withCrossFade(holder.requestOptions)).into(holder.imageView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
        return new GalleryAdapter.GalleryViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has view type 0, the same as RecyclerView's default of a single type.
        return 0;
    }

    public GalleryAdapter(List<Album> photos, Function1<? super Integer, Unit> onClick) {
        super();
        this.photos = photos;
        this.onClick = (Function1<Integer, Unit>) onClick;
    }

    public final class GalleryViewHolder extends RecyclerView.ViewHolder {
        /**
         * A new factory is built for each holder, with a 300 ms fade.
         */
        public final DrawableCrossFadeFactory requestOptions = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        public final ImageView imageView;

        final GalleryAdapter outer() {
            return GalleryAdapter.this;
        }

        public GalleryViewHolder(View v) {
            super(v);
            this.imageView = (ImageView) v.findViewById(R.id.imageViewGallery);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // No bounds check here: a holder that is being removed passes NO_POSITION (-1)
                    // on.
                    outer().onClick.invoke(getAdapterPosition());
                }
            });
        }
    }
}
