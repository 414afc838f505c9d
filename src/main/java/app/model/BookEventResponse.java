/*
 * Models a success body of the form {"data": {"thankYou": "..."}}: Gson fills data with a ThankYou
 * and getData returns it, or null when the key is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BookEventResponse {

    @SerializedName("data")
    private ThankYou data;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof BookEventResponse)) {
                // Equality and hashing defer entirely to the ThankYou, so two responses match when
                // their thankYou strings do.
                if (Intrinsics.areEqual(this.data, ((BookEventResponse) obj).data)) {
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
