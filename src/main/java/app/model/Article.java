/*
 * Holds one article read by Gson from JSON, and implements Serializable so it can be written with
 * Java serialization. Getters expose content, id, listPhotoUrl, publishAt and title; contentShort,
 * sideId and slug take part only in equals, hashCode and toString. All three of those cover the
 * eight fields in the same order.
 */
package app.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Article implements Serializable {

    @SerializedName("content")
    private String content;
    /**
     * Typed Object, so Gson keeps whatever JSON value arrives here, such as a string, number, list
     * or map, and equality uses that value's own equals.
     */
    @SerializedName("contentShort")
    private Object contentShort;
    @SerializedName("id")
    private Integer id;
    @SerializedName("listPhotoUrl")
    private String listPhotoUrl;
    /**
     * The publish time stays as unparsed text.
     */
    @SerializedName("publishAt")
    private String publishAt;
    @SerializedName("sideId")
    private Integer sideId;
    @SerializedName("slug")
    private String slug;
    @SerializedName("title")
    private String title;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof Article)) {
                Article article = (Article) obj;
                // Returns the chained comparison directly; every field must match, with two nulls
                // counting as equal.
                return Intrinsics.areEqual(this.content, article.content) && Intrinsics.areEqual(this.contentShort, article.contentShort) && Intrinsics.areEqual(this.id, article.id) && Intrinsics.areEqual(this.listPhotoUrl, article.listPhotoUrl) && Intrinsics.areEqual(this.publishAt, article.publishAt) && Intrinsics.areEqual(this.sideId, article.sideId) && Intrinsics.areEqual(this.slug, article.slug) && Intrinsics.areEqual(this.title, article.title);
            }
            return false;
        }
        return true;
    }

    public final String getContent() {
        return this.content;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getListPhotoUrl() {
        return this.listPhotoUrl;
    }

    public final String getPublishAt() {
        return this.publishAt;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        String str = this.content;
        // i holds the title's hash and stays 0 when title is null, so the last field is added
        // without a further multiply by 31.
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Object obj = this.contentShort;
        int hashCode2 = (hashCode + (obj != null ? obj.hashCode() : 0)) * 31;
        Integer num = this.id;
        int hashCode3 = (hashCode2 + (num != null ? num.hashCode() : 0)) * 31;
        String str2 = this.listPhotoUrl;
        int hashCode4 = (hashCode3 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.publishAt;
        int hashCode5 = (hashCode4 + (str3 != null ? str3.hashCode() : 0)) * 31;
        Integer num2 = this.sideId;
        int hashCode6 = (hashCode5 + (num2 != null ? num2.hashCode() : 0)) * 31;
        String str4 = this.slug;
        int hashCode7 = (hashCode6 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.title;
        if (str5 != null) {
            i = str5.hashCode();
        }
        // Example: with every field null, each step adds 0, so the result is 0.
        return hashCode7 + i;
    }

    @Override
    public String toString() {
        // The text lists the fields in declaration order, with null fields shown as "null".
        StringBuilder e = new StringBuilder("Article(content=");
        e.append(this.content);
        e.append(", contentShort=");
        e.append(this.contentShort);
        e.append(", id=");
        e.append(this.id);
        e.append(", listPhotoUrl=");
        e.append(this.listPhotoUrl);
        e.append(", publishAt=");
        e.append(this.publishAt);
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
