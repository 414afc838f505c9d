/*
 * Holds the "codes" and "messages" lists found under "book_event" in an error body, as parsed by
 * Gson. Only messages has a getter; codes shows up only in equals, hashCode and toString.
 */
package app.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BookEvent {

    @SerializedName("codes")
    private List<Integer> codes;

    @SerializedName("messages")
    private List<String> messages;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof BookEvent)) {
                BookEvent bookEvent = (BookEvent) obj;
                // Both lists must match element by element and in order; a null list equals only
                // another null.
                if (Intrinsics.areEqual(this.codes, bookEvent.codes) && Intrinsics.areEqual(this.messages, bookEvent.messages)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final List<String> getMessages() {
        return this.messages;
    }

    @Override
    public int hashCode() {
        List<Integer> list = this.codes;
        int i = 0;
        // Example: codes null and messages an empty list give 0*31 + 1 = 1, since an empty List
        // hashes to 1.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        List<String> list2 = this.messages;
        if (list2 != null) {
            i = list2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder e = new StringBuilder("BookEvent(codes=");
        e.append(this.codes);
        e.append(", messages=");
        e.append(this.messages);
        e.append(")");
        return e.toString();
    }
}
