package app.model;

import java.io.Serializable;

import f.d.d.t.b_2;
import h.n.c.h_2;

/**
 * Serializable, so every field value must be serializable too. contentShort is typed Object, so
 * whatever it holds must also be serializable.
 */
public final class Article implements Serializable {

    @b_2("content")
    private String content;
    @b_2("contentShort")
    private Object contentShort;
    @b_2("id")
    private Integer id;
    @b_2("listPhotoUrl")
    private String listPhotoUrl;
    @b_2("publishAt")
    private String publishAt;
    @b_2("sideId")
    private Integer sideId;
    @b_2("slug")
    private String slug;
    @b_2("title")
    private String title;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof Article)) {
                Article article = (Article) obj;
                // Returns the chained result directly instead of branching. All eight fields,
                // including contentShort, sideId and slug, take part even though they have no
                // getters.
                return h_2.a(this.content, article.content) && h_2.a(this.contentShort, article.contentShort) && h_2.a(this.id, article.id) && h_2.a(this.listPhotoUrl, article.listPhotoUrl) && h_2.a(this.publishAt, article.publishAt) && h_2.a(this.sideId, article.sideId) && h_2.a(this.slug, article.slug) && h_2.a(this.title, article.title);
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
        // i stays 0 when title is null, so a missing title adds nothing to the last step.
        int i = 0;
        // With only title "a" set, every earlier term is 0 and the result is "a".hashCode() = 97.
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
        return hashCode7 + i;
    }

    @Override
    public String toString() {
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
