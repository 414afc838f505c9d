/*
 * Holds one page of articles read from a JSON object with a "data" list and a "pagination" object.
 * getData and getPagination return the parsed parts unchanged, and either is null if its key is
 * missing.
 */
package app.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Articles {

    @SerializedName("data")
    private List<Article> data;

    @SerializedName("pagination")
    private Pagination pagination;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof Articles)) {
                Articles articles = (Articles) obj;
                // Both the list, compared element by element with Article.equals, and the
                // pagination must match.
                if (Intrinsics.areEqual(this.data, articles.data) && Intrinsics.areEqual(this.pagination, articles.pagination)) {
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
        // Example: a null list and null pagination give 0*31 + 0 = 0; an empty list and null
        // pagination give 1*31 + 0 = 31.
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
