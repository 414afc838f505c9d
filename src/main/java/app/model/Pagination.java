/*
 * Holds paging metadata that Gson fills from a JSON object with four integer keys. The boxed
 * Integer fields stay null when a key is absent, so getters can return null and callers must not
 * unbox without a check. equals, hashCode and toString cover all four fields, including the page
 * number, which has no getter.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Pagination {
    @SerializedName("currentPageNumber") private Integer currentPageNumber;
    @SerializedName("itemNumberPerPage") private Integer itemNumberPerPage;
    @SerializedName("pageCount") private Integer pageCount;
    @SerializedName("totalItemCount") private Integer totalItemCount;

    public final Integer getItemNumberPerPage() {
        return this.itemNumberPerPage;
    }

    public final Integer getPageCount() {
        return this.pageCount;
    }

    public final Integer getTotalItemCount() {
        return this.totalItemCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Pagination) {
                Pagination pagination = (Pagination) obj;
                // Each field is compared with Intrinsics.areEqual, which treats two nulls as equal
                // and otherwise uses Integer.equals. Values are therefore compared by number, not
                // by reference.
                if (Intrinsics.areEqual(this.currentPageNumber, pagination.currentPageNumber) && Intrinsics.areEqual(this.itemNumberPerPage, pagination.itemNumberPerPage) && Intrinsics.areEqual(this.pageCount, pagination.pageCount) && Intrinsics.areEqual(this.totalItemCount, pagination.totalItemCount)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer currentPageNumber = this.currentPageNumber;
        // Folds the fields in declaration order with multiplier 31, using 0 for null. With
        // currentPageNumber 1 and the rest null, the steps give 1*31=31, then 961, then 29791,
        // plus 0 for totalItemCount.
        int lastHash = 0;
        int currentPageNumberHash = (currentPageNumber != null ? currentPageNumber.hashCode() : 0) * 31;
        Integer itemNumberPerPage = this.itemNumberPerPage;
        int itemNumberPerPageHash = (currentPageNumberHash + (itemNumberPerPage != null ? itemNumberPerPage.hashCode() : 0)) * 31;
        Integer pageCount = this.pageCount;
        int pageCountHash = (itemNumberPerPageHash + (pageCount != null ? pageCount.hashCode() : 0)) * 31;
        Integer totalItemCount = this.totalItemCount;
        if (totalItemCount != null) {
            lastHash = totalItemCount.hashCode();
        }
        return pageCountHash + lastHash;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order and prints "null" for absent values.
        StringBuilder builder = new StringBuilder("Pagination(currentPageNumber=");
        builder.append(this.currentPageNumber);
        builder.append(", itemNumberPerPage=");
        builder.append(this.itemNumberPerPage);
        builder.append(", pageCount=");
        builder.append(this.pageCount);
        builder.append(", totalItemCount=");
        builder.append(this.totalItemCount);
        builder.append(")");
        return builder.toString();
    }
}
