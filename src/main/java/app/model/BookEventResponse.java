package app.model;

import f.d.d.t.b_2;
import h.n.c.h_2;

public final class BookEventResponse {

    /**
     * Holds a ThankYou; it may be null, and getData() returns it unchanged.
     */
    @b_2("data")
    private ThankYou data;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof BookEventResponse)) {
                if (h_2.a(this.data, ((BookEventResponse) obj).data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final ThankYou getData() {
        return this.data;
    }

    @Override
    public int hashCode() {
        ThankYou thankYou = this.data;
        // A null data gives 0; otherwise it is the ThankYou hash.
        return thankYou != null ? thankYou.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder e = new StringBuilder("BookEventResponse(data=");
        e.append(this.data);
        e.append(")");
        return e.toString();
    }
}
