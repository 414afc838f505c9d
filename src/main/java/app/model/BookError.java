/*
 * Models an error body of the form {"errors": {"book_event": {...}}}: Gson fills errors, which in
 * turn holds a BookEvent, and getErrors returns it or null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BookError {

    @SerializedName("errors")
    private Errors errors;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof BookError)) {
                // Two BookErrors are equal when their Errors are equal, two nulls included.
                if (Intrinsics.areEqual(this.errors, ((BookError) obj).errors)) {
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
        // With errors null the hash is 0, so a body of {} and a body without the key hash alike.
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
