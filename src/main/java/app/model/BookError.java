package app.model;

import f.d.d.t.b_2;
import h.n.c.h_2;

public final class BookError {

    /**
     * The only field, read through getErrors(); null when absent.
     */
    @b_2("errors")
    private Errors errors;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof BookError)) {
                if (h_2.a(this.errors, ((BookError) obj).errors)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final Errors getErrors() {
        return this.errors;
    }

    @Override
    public int hashCode() {
        Errors errors2 = this.errors;
        // A null errors object gives 0, so an empty BookError hashes to 0.
        return errors2 != null ? errors2.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder e = new StringBuilder("BookError(errors=");
        e.append(this.errors);
        e.append(")");
        return e.toString();
    }
}
