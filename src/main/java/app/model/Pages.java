package app.model;

import f.d.d.t.b_2;
import h.n.c.h_2;

public final class Pages {

    /**
     * The only field; null when absent.
     */
    @b_2("data")
    private PagesData data;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof Pages)) {
                if (h_2.a(this.data, ((Pages) obj).data)) {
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
        // The label prints "pages=" although the field is data, so log output differs from the
        // field name.
        StringBuilder e = new StringBuilder("Pages(pages=");
        e.append(this.data);
        e.append(")");
        return e.toString();
    }
}
