/*
 * Holds the "errors" object of an error body, whose "book_event" entry Gson parses into a
 * BookEvent; getBookEvent returns it, or null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Errors {

    /**
     * The key uses snake case, unlike the camel-case keys in the other models, and Gson matches it
     * only when written exactly as book_event.
     */
    @SerializedName("book_event")
    private BookEvent bookEvent;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof Errors)) {
                if (Intrinsics.areEqual(this.bookEvent, ((Errors) obj).bookEvent)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final BookEvent getBookEvent() {
        return this.bookEvent;
    }

    @Override
    public int hashCode() {
        BookEvent bookEvent2 = this.bookEvent;
        return bookEvent2 != null ? bookEvent2.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder e = new StringBuilder("Errors(bookEvent=");
        e.append(this.bookEvent);
        e.append(")");
        return e.toString();
    }
}
