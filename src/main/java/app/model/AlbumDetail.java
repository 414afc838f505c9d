/*
 * Wraps a JSON object whose "data" key holds a list of albums; Gson fills the list and getData
 * returns it as is, or null when the key is absent.
 */
package app.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumDetail {

    @SerializedName("data")
    private List<Album> data;

    public final List<Album> getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof AlbumDetail)) {
                // Lists compare element by element with Album.equals, so order matters; an Albums
                // holding the same list is never equal, because instanceof names this class.
                if (Intrinsics.areEqual(this.data, ((AlbumDetail) obj).data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Album> list = this.data;
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder e = new StringBuilder("AlbumDetail(data=");
        e.append(this.data);
        e.append(")");
        return e.toString();
    }
}
