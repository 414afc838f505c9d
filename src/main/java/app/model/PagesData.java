/*
 * Holds the set of static pages that Gson parses from one JSON object, with each JSON key mapped
 * through @SerializedName to a StaticPage field. Instances are only read through getters. equals,
 * hashCode and toString cover all eight fields and tolerate nulls, so a page missing from the JSON
 * (left null) is handled the same way in all three.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PagesData {
    @SerializedName("kontakt") private StaticPage contact;
    @SerializedName("o-nas") private StaticPage aboutUs;
    @SerializedName("oferta") private StaticPage offer;
    @SerializedName("polityka-prywatnosci") private StaticPage privacyPolicy;
    @SerializedName("rodo") private StaticPage gdpr;
    @SerializedName("regulamin") private StaticPage terms;
    @SerializedName("klub-u-bulka") private StaticPage club;
    @SerializedName("biblioteka-publiczna-w-sulecinie") private StaticPage library;

    /**
     * Each getter returns null when the response lacked that key, so callers must check before
     * use.
     */
    public final StaticPage getLibrary() {
        return library;
    }

    public final StaticPage getClub() {
        return club;
    }

    public final StaticPage getContact() {
        return contact;
    }

    public final StaticPage getAboutUs() {
        return aboutUs;
    }

    public final StaticPage getOffer() {
        return offer;
    }

    public final StaticPage getPrivacyPolicy() {
        return privacyPolicy;
    }

    public final StaticPage getGdpr() {
        return gdpr;
    }

    public final StaticPage getTerms() {
        return terms;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once, and null or any other type fails instanceof and
        // returns false. Otherwise every field must match under Intrinsics.areEqual, where two
        // nulls count as equal.
        if (this != obj) {
            if (obj instanceof PagesData) {
                PagesData pagesData = (PagesData) obj;
                if (Intrinsics.areEqual(contact, pagesData.contact) && Intrinsics.areEqual(aboutUs, pagesData.aboutUs) && Intrinsics.areEqual(offer, pagesData.offer) && Intrinsics.areEqual(privacyPolicy, pagesData.privacyPolicy) && Intrinsics.areEqual(gdpr, pagesData.gdpr) && Intrinsics.areEqual(terms, pagesData.terms) && Intrinsics.areEqual(club, pagesData.club) && Intrinsics.areEqual(library, pagesData.library)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        StaticPage contact = this.contact;
        // lastHash stays 0 unless library is non-null. Each step adds one field's hash (0 for
        // null) and multiplies by 31, so field order matters. With every field null the result is
        // 0. If only contact is set and has hash 1, the result is the int-wrapped value of 31 to
        // the seventh power.
        int lastHash = 0;
        int contactHash = (contact != null ? contact.hashCode() : 0) * 31;
        StaticPage aboutUs = this.aboutUs;
        int aboutUsHash = (contactHash + (aboutUs != null ? aboutUs.hashCode() : 0)) * 31;
        StaticPage offer = this.offer;
        int offerHash = (aboutUsHash + (offer != null ? offer.hashCode() : 0)) * 31;
        StaticPage privacyPolicy = this.privacyPolicy;
        int privacyPolicyHash = (offerHash + (privacyPolicy != null ? privacyPolicy.hashCode() : 0)) * 31;
        StaticPage gdpr = this.gdpr;
        int gdprHash = (privacyPolicyHash + (gdpr != null ? gdpr.hashCode() : 0)) * 31;
        StaticPage terms = this.terms;
        int termsHash = (gdprHash + (terms != null ? terms.hashCode() : 0)) * 31;
        StaticPage club = this.club;
        int clubHash = (termsHash + (club != null ? club.hashCode() : 0)) * 31;
        StaticPage library = this.library;
        if (library != null) {
            lastHash = library.hashCode();
        }
        return clubHash + lastHash;
    }

    @Override
    public String toString() {
        // The printed labels do not match the Java field names (aboutUs prints as oNas, club as
        // klub), so search log output by label.
        StringBuilder builder = new StringBuilder("PagesData(kontakt=");
        builder.append(this.contact);
        builder.append(", oNas=");
        builder.append(this.aboutUs);
        builder.append(", oferta=");
        builder.append(this.offer);
        builder.append(", politykaPrywatnosci=");
        builder.append(this.privacyPolicy);
        builder.append(", rodo=");
        builder.append(this.gdpr);
        builder.append(", terms=");
        builder.append(this.terms);
        builder.append(", klub=");
        builder.append(this.club);
        builder.append(", biblioteka=");
        builder.append(this.library);
        builder.append(")");
        return builder.toString();
    }
}
