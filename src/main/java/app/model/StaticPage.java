/*
 * Represents one static content page parsed by Gson, with its text content, image URL, title,
 * slug, ids and ordering position. It implements Serializable, and every field is a String or
 * Integer, both serializable, so the whole object can go through Java serialization. Only content,
 * photoUrl and title have getters, yet equals, hashCode and toString use all seven fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class StaticPage implements Serializable {
    @SerializedName("content") private String content;
    /**
     * The JSON key "id" fills pageId, and toString prints it under the label id again.
     */
    @SerializedName("id") private Integer pageId;
    @SerializedName("photoUrl") private String photoUrl;
    @SerializedName("position") private Integer position;
    @SerializedName("sideId") private Integer sideId;
    @SerializedName("slug") private String slug;
    @SerializedName("title") private String title;

    public final String getContent() {
        return this.content;
    }

    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StaticPage) {
                StaticPage staticPage = (StaticPage) obj;
                // Two pages are equal only when all seven fields match, with two nulls counting as
                // equal. Pages that share an id but differ in content are therefore unequal.
                if (Intrinsics.areEqual(this.content, staticPage.content) && Intrinsics.areEqual(this.pageId, staticPage.pageId) && Intrinsics.areEqual(this.photoUrl, staticPage.photoUrl) && Intrinsics.areEqual(this.position, staticPage.position) && Intrinsics.areEqual(this.sideId, staticPage.sideId) && Intrinsics.areEqual(this.slug, staticPage.slug) && Intrinsics.areEqual(this.title, staticPage.title)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String content = this.content;
        // Uses the same 31-multiplier fold as the other models. With only title set, the result
        // equals title.hashCode(), because every earlier step is 0 times 31.
        int lastHash = 0;
        int contentHash = (content != null ? content.hashCode() : 0) * 31;
        Integer pageId = this.pageId;
        int pageIdHash = (contentHash + (pageId != null ? pageId.hashCode() : 0)) * 31;
        String photoUrl = this.photoUrl;
        int photoUrlHash = (pageIdHash + (photoUrl != null ? photoUrl.hashCode() : 0)) * 31;
        Integer position = this.position;
        int positionHash = (photoUrlHash + (position != null ? position.hashCode() : 0)) * 31;
        Integer sideId = this.sideId;
        int sideIdHash = (positionHash + (sideId != null ? sideId.hashCode() : 0)) * 31;
        String slug = this.slug;
        int slugHash = (sideIdHash + (slug != null ? slug.hashCode() : 0)) * 31;
        String title = this.title;
        if (title != null) {
            lastHash = title.hashCode();
        }
        return slugHash + lastHash;
    }

    @Override
    public String toString() {
        // Includes the full content string, so printed output can be as long as the page body.
        StringBuilder builder = new StringBuilder("StaticPage(content=");
        builder.append(this.content);
        builder.append(", id=");
        builder.append(this.pageId);
        builder.append(", photoUrl=");
        builder.append(this.photoUrl);
        builder.append(", position=");
        builder.append(this.position);
        builder.append(", sideId=");
        builder.append(this.sideId);
        builder.append(", slug=");
        builder.append(this.slug);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(")");
        return builder.toString();
    }
}
