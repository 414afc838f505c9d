package app.model;

import java.util.List;

import f.d.d.t.b_2;
import h.n.c.h_2;

public final class Albums {

    @b_2("data")
    private List<Album> data;

    /**
     * The list may be null; each element is compared through Album.equals.
     */
    public final List<Album> getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof Albums)) {
                if (h_2.a(this.data, ((Albums) obj).data)) {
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
        // A null list gives 0, while an empty list gives 1 under the List hash rule.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder e = new StringBuilder("Albums(data=");
        e.append(this.data);
        e.append(")");
        return e.toString();
    }
}
