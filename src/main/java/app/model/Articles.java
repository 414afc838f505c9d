package app.model;

import java.util.List;

import f.d.d.t.b_2;
import h.n.c.h_2;

/**
 * A page of articles plus its pagination; either may be null.
 */
public final class Articles {

    @b_2("data")
    private List<Article> data;

    @b_2("pagination")
    private Pagination pagination;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof Articles)) {
                Articles articles = (Articles) obj;
                if (h_2.a(this.data, articles.data) && h_2.a(this.pagination, articles.pagination)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final List<Article> getData() {
        return this.data;
    }

    public final Pagination getPagination() {
        return this.pagination;
    }

    @Override
    public int hashCode() {
        List<Article> list = this.data;
        int i = 0;
        // data is weighted by 31 before pagination is added. An empty data list (hash 1) with null
        // pagination gives 31.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        Pagination pagination2 = this.pagination;
        if (pagination2 != null) {
            i = pagination2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder e = new StringBuilder("Articles(data=");
        e.append(this.data);
        e.append(", pagination=");
        e.append(this.pagination);
        e.append(")");
        return e.toString();
    }
}
