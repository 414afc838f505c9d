/*
 * Holds one page of events read from a JSON object with a "data" list and a "pagination" object;
 * the list is exposed as getEvents and the pagination as getPagination, each null if its key is
 * missing.
 */
package app.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Events {

    /**
     * The field is named events but is filled from the JSON key "data".
     */
    @SerializedName("data")
    private List<Event> events;

    @SerializedName("pagination")
    private Pagination pagination;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof Events)) {
                Events events2 = (Events) obj;
                // Both the event list, compared in order with Event.equals, and the pagination
                // must match.
                if (Intrinsics.areEqual(this.events, events2.events) && Intrinsics.areEqual(this.pagination, events2.pagination)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final List<Event> getEvents() {
        return this.events;
    }

    public final Pagination getPagination() {
        return this.pagination;
    }

    @Override
    public int hashCode() {
        List<Event> list = this.events;
        int i = 0;
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        Pagination pagination2 = this.pagination;
        if (pagination2 != null) {
            i = pagination2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // The text labels the list events, after the field, not data.
        StringBuilder e = new StringBuilder("Events(events=");
        e.append(this.events);
        e.append(", pagination=");
        e.append(this.pagination);
        e.append(")");
        return e.toString();
    }
}
