package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Album;

import h.j_2;
import h.n.b.l;
import h.n.c.h_2;

import java.util.List;

import pl.elnobex.soksulecin.R;

/**
 * Shows photos as item_gallery tiles. Clicks report only the position, so the receiver must look
 * the photo up itself.
 */
public final class GalleryAdapter extends RecyclerView.Adapter {
    public List<Album> photos;
    public final l<Integer, j_2> onClick;

    @Override
    public int getItemCount() {
        List<Album> photos = this.photos;
        return photos != null ? photos.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GalleryAdapter.GalleryViewHolder holder = (GalleryViewHolder) viewHolder;
        List<Album> photos = this.photos;
        h_2.c(photos);
        // Rows are only bound while getItemCount is above 0, which needs photos to be non-null; no
        // null item is expected here.
        Album item = photos.get(position);
        f.b.a.b_2.f(holder.imageView).m(item.getPhotoUrl()).y(f.b.a.m.u.e.c.b(holder.requestOptions)).v(holder.imageView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
        return new GalleryAdapter.GalleryViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public GalleryAdapter(List<Album> photos, l<? super Integer, j_2> onClick) {
        super();
        this.photos = photos;
        this.onClick = (l<Integer, j_2>) onClick;
    }

    public final class GalleryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each holder builds its own request options, while the other adapters share one per
         * adapter.
         */
        public final f.b.a.q.k.a requestOptions = new f.b.a.q.k.a(300, true);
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
                    // The position is passed on unchecked; during a removal animation RecyclerView
                    // can report NO_POSITION (-1).
                    outer().onClick.a(getAdapterPosition());
                }
            });
        }
    }
}
