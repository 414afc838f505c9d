/*
 * Holds one event as read from JSON by Gson, and implements Serializable so it can be written with
 * Java serialization. Getters expose nine of its eleven fields; sideId and slug appear only in
 * equals, hashCode and toString, which all walk the eleven fields in declaration order.
 */
package app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Event implements Serializable {

    @SerializedName("description")
    private String description;

    @SerializedName("id")
    private Integer id;

    @SerializedName("photoUrl")
    private String photoUrl;

    @SerializedName("sideId")
    private Integer sideId;

    /**
     * canBeBooked and canBeSold are boxed Booleans, so they are null when the key is absent;
     * unboxing that null, as in an if test, throws a NullPointerException.
     */
    @SerializedName("canBeBooked")
    private Boolean canBeBooked;

    @SerializedName("canBeSold")
    private Boolean canBeSold;

    /**
     * saleLink is stored as given; nothing here checks it against canBeSold.
     */
    @SerializedName("saleLink")
    private String saleLink;

    @SerializedName("slug")
    private String slug;

    /**
     * The start time is kept as unparsed text.
     */
    @SerializedName("startAt")
    private String startAt;

    /**
     * A boxed count that is null when the key is absent, so a missing count and 0 tickets stay
     * distinct.
     */
    @SerializedName("ticketsAvailable")
    private Integer ticketsAvailable;

    @SerializedName("title")
    private String title;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof Event)) {
                Event event = (Event) obj;
                // All eleven fields must match, with two nulls counting as equal; Booleans and
                // Integers compare through their equals, so separate boxes holding the same value
                // match.
                if (Intrinsics.areEqual(this.description, event.description) && Intrinsics.areEqual(this.id, event.id) && Intrinsics.areEqual(this.photoUrl, event.photoUrl) && Intrinsics.areEqual(this.sideId, event.sideId) && Intrinsics.areEqual(this.canBeBooked, event.canBeBooked) && Intrinsics.areEqual(this.canBeSold, event.canBeSold) && Intrinsics.areEqual(this.saleLink, event.saleLink) && Intrinsics.areEqual(this.slug, event.slug) && Intrinsics.areEqual(this.startAt, event.startAt) && Intrinsics.areEqual(this.ticketsAvailable, event.ticketsAvailable) && Intrinsics.areEqual(this.title, event.title)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final Boolean getCanBeBooked() {
        return this.canBeBooked;
    }

    public final Boolean getCanBeSold() {
        return this.canBeSold;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    public final String getSaleLink() {
        return this.saleLink;
    }

    public final String getStartAt() {
        return this.startAt;
    }

    public final Integer getTicketsAvailable() {
        return this.ticketsAvailable;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        String str = this.description;
        // i holds the title's hash and stays 0 for a null title, so title is added last without
        // the extra multiply.
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Integer num = this.id;
        int hashCode2 = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
        String str2 = this.photoUrl;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num2 = this.sideId;
        int hashCode4 = (hashCode3 + (num2 != null ? num2.hashCode() : 0)) * 31;
        Boolean bool = this.canBeBooked;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a null flag, which hashes to
        // 0, still differs from either.
        int hashCode5 = (hashCode4 + (bool != null ? bool.hashCode() : 0)) * 31;
        Boolean bool2 = this.canBeSold;
        int hashCode6 = (hashCode5 + (bool2 != null ? bool2.hashCode() : 0)) * 31;
        String str3 = this.saleLink;
        int hashCode7 = (hashCode6 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.slug;
        int hashCode8 = (hashCode7 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.startAt;
        int hashCode9 = (hashCode8 + (str5 != null ? str5.hashCode() : 0)) * 31;
        Integer num3 = this.ticketsAvailable;
        // Integer.hashCode is the value itself, so a ticketsAvailable of 5 adds 5 here before the
        // multiply by 31.
        int hashCode10 = (hashCode9 + (num3 != null ? num3.hashCode() : 0)) * 31;
        String str6 = this.title;
        if (str6 != null) {
            i = str6.hashCode();
        }
        return hashCode10 + i;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with nulls shown as "null".
        StringBuilder e = new StringBuilder("Event(description=");
        e.append(this.description);
        e.append(", id=");
        e.append(this.id);
        e.append(", photoUrl=");
        e.append(this.photoUrl);
        e.append(", sideId=");
        e.append(this.sideId);
        e.append(", canBeBooked=");
        e.append(this.canBeBooked);
        e.append(", canBeSold=");
        e.append(this.canBeSold);
        e.append(", saleLink=");
        e.append(this.saleLink);
        e.append(", slug=");
        e.append(this.slug);
        e.append(", startAt=");
        e.append(this.startAt);
        e.append(", ticketsAvailable=");
        e.append(this.ticketsAvailable);
        e.append(", title=");
        e.append(this.title);
        e.append(")");
        return e.toString();
    }
}
