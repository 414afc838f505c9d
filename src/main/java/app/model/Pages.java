/*
 * Wraps a JSON object whose "data" key Gson parses into a PagesData, which getData returns
 * unchanged, or null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Pages {

    @SerializedName("data")
    private PagesData data;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof Pages)) {
                // Equality and hashing rest wholly on the PagesData, with two nulls counting as
                // equal.
                if (Intrinsics.areEqual(this.data, ((Pages) obj).data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final PagesData getData() {
        return this.data;
    }

    @Override
    public int hashCode() {
        PagesData pagesData = this.data;
        return pagesData != null ? pagesData.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The text labels the field pages, not data.
        StringBuilder e = new StringBuilder("Pages(pages=");
        e.append(this.data);
        e.append(")");
        return e.toString();
    }
}
