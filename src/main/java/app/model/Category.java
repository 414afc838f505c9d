/*
 * Holds one category as read from JSON by Gson, compared, hashed and printed over all seven fields
 * in declaration order. Only id and title have getters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Category {

    /**
     * Every field is final and set to null here, and no code in this class assigns them again, so
     * any other value comes from Gson writing the field directly during parsing.
     */
    @SerializedName("description")
    private final String description = null;

    @SerializedName("id")
    private final Integer id = null;

    /**
     * ids is kept as a single string, not as a list.
     */
    @SerializedName("ids")
    private final String ids = null;

    @SerializedName("position")
    private final Integer position = null;

    @SerializedName("sideId")
    private final Integer sideId = null;

    @SerializedName("slug")
    private final String slug = null;

    /**
     * The JSON key "name" fills this field, so getTitle returns the category's "name" value.
     */
    @SerializedName("name")
    private final String title = null;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof Category)) {
                Category category = (Category) obj;
                // Returns the chained comparison directly; for each field two nulls count as
                // equal.
                return Intrinsics.areEqual(this.description, category.description) && Intrinsics.areEqual(this.id, category.id) && Intrinsics.areEqual(this.ids, category.ids) && Intrinsics.areEqual(this.position, category.position) && Intrinsics.areEqual(this.sideId, category.sideId) && Intrinsics.areEqual(this.slug, category.slug) && Intrinsics.areEqual(this.title, category.title);
            }
            return false;
        }
        return true;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        String str = this.description;
        // i holds the title's hash and stays 0 when title is null; with all fields null the result
        // is 0.
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Integer num = this.id;
        int hashCode2 = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
        String str2 = this.ids;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num2 = this.position;
        int hashCode4 = (hashCode3 + (num2 != null ? num2.hashCode() : 0)) * 31;
        Integer num3 = this.sideId;
        int hashCode5 = (hashCode4 + (num3 != null ? num3.hashCode() : 0)) * 31;
        String str3 = this.slug;
        int hashCode6 = (hashCode5 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.title;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode6 + i;
    }

    @Override
    public String toString() {
        // The text labels the last field title even though its JSON key is name.
        StringBuilder e = new StringBuilder("Category(description=");
        e.append(this.description);
        e.append(", id=");
        e.append(this.id);
        e.append(", ids=");
        e.append(this.ids);
        e.append(", position=");
        e.append(this.position);
        e.append(", sideId=");
        e.append(this.sideId);
        e.append(", slug=");
        e.append(this.slug);
        e.append(", title=");
        e.append(this.title);
        e.append(")");
        return e.toString();
    }
}
