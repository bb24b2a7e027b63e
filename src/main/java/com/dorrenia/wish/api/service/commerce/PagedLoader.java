/*
 * Defines the contract for loading a paged list. fetchPage takes a response and the next page's
 * cursor. loadPage turns a response into items placed at a start index, appended or not, and
 * reports them through PagedResultCallback together with a PaginationState. PaginationState
 * carries the cursor, filter, sort key, sections and other page context as a Parcelable, so it can
 * be written to a Parcel and restored. getHandler supplies the UiThreadPoster.
 */
package com.dorrenia.wish.api.service.commerce;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.callbacks.UiThreadPoster;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.model.CategoryItem;
import com.dorrenia.wish.model.Merchant;
import com.dorrenia.wish.data.model.Section;
import com.dorrenia.wish.data.model.SectionHeader;
import com.dorrenia.wish.engagementreward.toaster.EngagementRewardToasterSpec;

import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONException;

public interface PagedLoader<T> {
    void fetchPage(ApiResponse apiResponse, String nextPageCursor, BaseApiService.ValueListener errorListener);

    void loadPage(ApiResponse apiResponse, ArrayList<T> items, int startInsertIndex, boolean append, PagedResultCallback listener) throws ParseException, JSONException;

    UiThreadPoster getHandler();

    class PaginationState implements Parcelable {
        public String cursor;
        public String filter;
        public SectionHeader header;
        public int pageSize;
        public ArrayList<CategoryItem> items;
        public ArrayList<Section> sections;
        public String sortKey;
        public Merchant footer;
        public EngagementRewardToasterSpec banner;

        public PaginationState() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in a fixed order, and the Parcel constructor reads them back in
            // exactly that order. Adding, removing or reordering a field here without the same
            // change there shifts every later read.
            dest.writeString(this.cursor);
            dest.writeString(this.filter);
            dest.writeParcelable(this.header, 0);
            dest.writeInt(this.pageSize);
            // writeTypedList also accepts a null list, and createTypedArrayList then restores it
            // as null, so an unset items or sections field survives the round trip.
            dest.writeTypedList(this.items);
            dest.writeTypedList(this.sections);
            dest.writeString(this.sortKey);
            dest.writeParcelable(this.footer, 0);
            dest.writeParcelable(this.banner, 0);
        }

        protected PaginationState(Parcel in) {
            this.cursor = in.readString();
            this.filter = in.readString();
            // Each nested Parcelable is read with its own class's loader, matching the type
            // written for that field.
            this.header = in.readParcelable(SectionHeader.class.getClassLoader());
            this.pageSize = in.readInt();
            this.items = in.createTypedArrayList(CategoryItem.CREATOR);
            this.sections = in.createTypedArrayList(Section.CREATOR);
            this.sortKey = in.readString();
            this.footer = in.readParcelable(Merchant.class.getClassLoader());
            this.banner = in.readParcelable(EngagementRewardToasterSpec.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PaginationState> CREATOR = new Creator<PaginationState>() {
            @Override
            public PaginationState createFromParcel(Parcel source) {
                return new PaginationState(source);
            }

            @Override
            public PaginationState[] newArray(int size) {
                return new PaginationState[size];
            }
        };
    }

    interface PagedResultCallback<T> {
        void onPageLoaded(ArrayList<T> items, boolean append, int startInsertIndex, PaginationState paginationState);
    }
}
