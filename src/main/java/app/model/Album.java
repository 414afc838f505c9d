/*
 * Holds one album as Gson reads it from JSON, with each field filled from the key named in its
 * annotation and left null when that key is absent. Equality, hashing and the text form all cover
 * the ten fields in declaration order, so two albums match only when every field matches, nulls
 * included.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Album {

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    /**
     * createdAt is a whole number while date is kept as raw text; neither is parsed here.
     */
    @SerializedName("createdAt")
    private Integer createdAt;

    @SerializedName("photoUrl")
    private String photoUrl;

    @SerializedName("date")
    private String date;

    @SerializedName("description")
    private String description;

    @SerializedName("position")
    private Integer position;

    @SerializedName("slug")
    private String slug;

    @SerializedName("status")
    private String status;

    @SerializedName("version")
    private Integer version;

    /**
     * Only six fields have getters; createdAt, slug, status and version are seen only through
     * equals, hashCode and toString.
     */
    public final String getDate() {
        return this.date;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    public final Integer getPosition() {
        return this.position;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof Album)) {
                Album album = (Album) obj;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so an
                // album missing a key equals another album missing the same key.
                if (Intrinsics.areEqual(this.id, album.id) && Intrinsics.areEqual(this.name, album.name) && Intrinsics.areEqual(this.createdAt, album.createdAt) && Intrinsics.areEqual(this.photoUrl, album.photoUrl) && Intrinsics.areEqual(this.date, album.date) && Intrinsics.areEqual(this.description, album.description) && Intrinsics.areEqual(this.position, album.position) && Intrinsics.areEqual(this.slug, album.slug) && Intrinsics.areEqual(this.status, album.status) && Intrinsics.areEqual(this.version, album.version)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer num = this.id;
        // Each step adds the next field's hash, or 0 for null, then multiplies by 31 before the
        // next field; with only id set to 1 the result is 31 to the ninth power, which wraps
        // around in int arithmetic, as Java defines and hashing tolerates.
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        String str = this.name;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        Integer num2 = this.createdAt;
        int hashCode3 = (hashCode2 + (num2 != null ? num2.hashCode() : 0)) * 31;
        String str2 = this.photoUrl;
        int hashCode4 = (hashCode3 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.date;
        int hashCode5 = (hashCode4 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.description;
        int hashCode6 = (hashCode5 + (str4 != null ? str4.hashCode() : 0)) * 31;
        Integer num3 = this.position;
        int hashCode7 = (hashCode6 + (num3 != null ? num3.hashCode() : 0)) * 31;
        String str5 = this.slug;
        int hashCode8 = (hashCode7 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.status;
        int hashCode9 = (hashCode8 + (str6 != null ? str6.hashCode() : 0)) * 31;
        Integer num4 = this.version;
        return hashCode9 + (num4 != null ? num4.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field, with nulls shown as "null", for example Album(id=1, name=null, ...).
        StringBuilder e = new StringBuilder("Album(id=");
        e.append(this.id);
        e.append(", name=");
        e.append(this.name);
        e.append(", createdAt=");
        e.append(this.createdAt);
        e.append(", photoUrl=");
        e.append(this.photoUrl);
        e.append(", date=");
        e.append(this.date);
        e.append(", description=");
        e.append(this.description);
        e.append(", position=");
        e.append(this.position);
        e.append(", slug=");
        e.append(this.slug);
        e.append(", status=");
        e.append(this.status);
        e.append(", version=");
        e.append(this.version);
        e.append(")");
        return e.toString();
    }
}
