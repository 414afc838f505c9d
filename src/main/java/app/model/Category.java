package app.model;

import f.d.d.t.b_2;
import h.n.c.h_2;

public final class Category {

    /**
     * Each field is final and initialised to null, and nothing in this class assigns them. Plain
     * construction therefore leaves every getter returning null and hashCode at 0.
     */
    @b_2("description")
    private final String description = null;

    @b_2("id")
    private final Integer id = null;

    @b_2("ids")
    private final String ids = null;

    @b_2("position")
    private final Integer position = null;

    @b_2("sideId")
    private final Integer sideId = null;

    @b_2("slug")
    private final String slug = null;

    /**
     * The annotation string "name" differs from the field name title, so renaming one does not
     * rename the other.
     */
    @b_2("name")
    private final String title = null;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof Category)) {
                Category category = (Category) obj;
                // All seven fields must match, including ids, position, sideId and slug, which
                // have no getters.
                return h_2.a(this.description, category.description) && h_2.a(this.id, category.id) && h_2.a(this.ids, category.ids) && h_2.a(this.position, category.position) && h_2.a(this.sideId, category.sideId) && h_2.a(this.slug, category.slug) && h_2.a(this.title, category.title);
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
        int i = 0;
        // Same 31-based fold as the other models; the last term, title, is added without the
        // multiply.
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
