package app.model;

import f.d.d.t.b_2;
import h.n.c.h_2;

/**
 * Every field is nullable. equals, hashCode and toString cover all ten fields, including
 * createdAt, slug, status and version, which have no getters.
 */
public final class Album {

    @b_2("id")
    private Integer id;

    @b_2("name")
    private String name;

    @b_2("createdAt")
    private Integer createdAt;

    @b_2("photoUrl")
    private String photoUrl;

    @b_2("date")
    private String date;

    @b_2("description")
    private String description;

    @b_2("position")
    private Integer position;

    @b_2("slug")
    private String slug;

    @b_2("status")
    private String status;

    @b_2("version")
    private Integer version;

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
                // All ten fields must match. A field added to hashCode but not here would let
                // equal albums hash differently.
                if (h_2.a(this.id, album.id) && h_2.a(this.name, album.name) && h_2.a(this.createdAt, album.createdAt) && h_2.a(this.photoUrl, album.photoUrl) && h_2.a(this.date, album.date) && h_2.a(this.description, album.description) && h_2.a(this.position, album.position) && h_2.a(this.slug, album.slug) && h_2.a(this.status, album.status) && h_2.a(this.version, album.version)) {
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
        // Fields fold in declaration order as h = h * 31 + fieldHash, with null counting as 0, and
        // int overflow wraps silently. An album with only id = 7 set hashes to 7 * 31^9 after
        // wrapping.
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
        // Prints every field, nulls as "null". Output grows with description length.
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
