/*
 * Holds the single "thankYou" string from a success body; Gson fills it and getThankYou returns
 * it, or null when the key is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ThankYou {

    @SerializedName("thankYou")
    private String thankYou;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof ThankYou)) {
                if (Intrinsics.areEqual(this.thankYou, ((ThankYou) obj).thankYou)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getThankYou() {
        return this.thankYou;
    }

    @Override
    public int hashCode() {
        String str = this.thankYou;
        // The hash is the string's own hash, or 0 for null.
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The text starts with DataX rather than the class name, so log output for this type does
        // not show ThankYou.
        StringBuilder e = new StringBuilder("DataX(thankYou=");
        e.append(this.thankYou);
        e.append(")");
        return e.toString();
    }
}
