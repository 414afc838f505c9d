/*
 * Carries a numeric code and an optional error text in public, mutable fields; equals, hashCode
 * and toString all use both.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class ApiError {

    public int code;
    public String responseError;

    public ApiError(int code) {
        // ApiError(404) thus has code 404 and responseError null.
        this(code, null, 0);
    }

    public ApiError(int code, String responseError, int defaults) {
        // Bit 2 of defaults asks for the default message, null.
        int defaultMask = defaults & 2;
        this.code = code;
        // Example: defaults of 2 or 3 give a mask of 2 and drop the given text, so ApiError(500,
        // "x", 2) stores null; defaults of 0 or 1 give 0 and keep "x".
        this.responseError = defaultMask != 0 ? null : responseError;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof ApiError)) {
                ApiError apiError = (ApiError) obj;
                if (this.code == apiError.code) {
                    String str = this.responseError;
                    String str2 = apiError.responseError;
                    if (Intrinsics.areEqual(str, str2)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: code 3 with a null text gives 3*31 + 0 = 93.
        int i = this.code * 31;
        String str = this.responseError;
        return i + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder e = new StringBuilder("Error(code=");
        e.append(this.code);
        e.append(", responseError=");
        e.append(this.responseError);
        e.append(")");
        return e.toString();
    }
}
