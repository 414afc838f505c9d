package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Album;

import h.j_2;
import h.n.b.l;
import h.n.c.h_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pl.elnobex.soksulecin.R;

/**
 * Binds albums to item_album rows. A null list shows zero rows, and clicks hand the album at the
 * clicked position to onClick.
 */
public final class AlbumAdapter extends RecyclerView.Adapter {
    public List<Album> albums;
    public final l<Album, j_2> onClick;
    public final SimpleDateFormat dateFormat;
    public final SimpleDateFormat dayFormat;
    public final SimpleDateFormat monthFormat;
    public final f.b.a.q.k.a requestOptions;

    @Override
    public int getItemCount() {
        List<Album> albums = this.albums;
        return albums != null ? albums.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            AlbumAdapter.AlbumViewHolder holder = (AlbumAdapter.AlbumViewHolder) viewHolder;
            List<Album> albums = this.albums;
            // item is null when albums is null; every field below is guarded so the row still
            // binds.
            Album item = albums != null ? h.k.c.a(albums, position) : null;
            View itemView = holder.itemView;
            if (itemView != null) {
                // The tag is reset on every bind so a recycled row never carries the previous
                // album.
                itemView.setTag(item);
            }
            TextView titleView = holder.titleView;
            if (titleView != null) {
                titleView.setText(item != null ? item.getName() : null);
            }

            String dayText;
            if (item == null || (dayText = item.getDate()) == null) {
                dayText = "01-01-1970";
            }
            Date date = holder.outer().dateFormat.parse(dayText);
            TextView dayView = holder.dayView;
            if (dayView != null) {
                f.a.a.a.a.i(date != null ? date.getTime() : System.currentTimeMillis(), holder.outer().dayFormat, dayView);
            }

            String monthText;
            if (item == null || (monthText = item.getDate()) == null) {
                monthText = "01-01-1970";
            }
            Date date2 = holder.outer().dateFormat.parse(monthText);
            TextView monthView = holder.monthView;
            if (monthView != null) {
                f.a.a.a.a.i(date2 != null ? date2.getTime() : System.currentTimeMillis(), holder.outer().monthFormat, monthView);
            }

            ImageView imageView = holder.imageView;
            h_2.c(imageView);
            f.b.a.h_2<Drawable> request = f.b.a.b_2.f(imageView).m(item != null ? item.getPhotoUrl() : null).y(f.b.a.m.u.e.c.b(holder.outer().requestOptions));
            ImageView target = holder.imageView;
            h_2.c(target);
            request.v(target);
        } catch (Throwable thrown) {
            // Checked exceptions such as ParseException from parse are rethrown unchanged, since
            // onBindViewHolder cannot declare them.
            throw rethrow(thrown);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false);
        return new AlbumAdapter.AlbumViewHolder(view);
    }

    public AlbumAdapter(List<Album> albums, l<? super Album, j_2> onClick) {
        super();
        this.albums = albums;
        this.onClick = (l<Album, j_2>) onClick;
        // dateFormat reads dates like "2020-03-07"; dayFormat "d" gives "7" and monthFormat "MMM"
        // a short month name in the default locale.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        this.dayFormat = new SimpleDateFormat("d", Locale.getDefault());
        this.monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
        this.requestOptions = new f.b.a.q.k.a(300, true);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable passes through as is; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }

    public final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView titleView;
        public TextView dayView;
        public TextView monthView;
        public ImageView imageView;

        final AlbumAdapter outer() {
            return AlbumAdapter.this;
        }

        public AlbumViewHolder(View v) {
            super(v);
            this.itemView = v;
            this.titleView = (TextView) v.findViewById(R.id.textViewTitle);
            View root = this.itemView;
            this.dayView = root != null ? (TextView) root.findViewById(R.id.textViewDay) : null;
            root = this.itemView;
            this.monthView = root != null ? (TextView) root.findViewById(R.id.textViewMonth) : null;
            root = this.itemView;
            this.imageView = root != null ? (ImageView) root.findViewById(R.id.imageViewAlbum) : null;
            root = this.itemView;
            if (root != null) {
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        AlbumAdapter adapter = outer();
                        l<Album, j_2> callback = adapter.onClick;
                        // The position is read at click time, so it matches the row's current
                        // place rather than where it was first bound.
                        int adapterPosition = getAdapterPosition();
                        List<Album> albums = adapter.albums;
                        // With a null albums list the callback receives null, so onClick must
                        // accept a null album.
                        callback.a(albums != null ? h.k.c.a(albums, adapterPosition) : null);
                    }
                });
            }
        }
    }
}
