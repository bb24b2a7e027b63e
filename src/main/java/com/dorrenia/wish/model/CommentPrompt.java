/*
 * Models a prompt that offers a list of selectable comment options, with a title, button text and
 * a flag for whether free comments may be added. parseFields builds each CommentOption from the
 * "options" array through JsonUtils.parseArray, then reads the flag and the two required strings.
 * Both classes flatten to a parcel in a fixed field order, which their Parcel constructors read
 * back in the same order. The option list is written through each option's own writeToParcel.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.util2.JsonUtils;

import java.util.List;

import org.json.JSONObject;

public class CommentPrompt extends ApiModel {

    public static class CommentOption extends ApiModel {
        private int id;
        private String description;

        public CommentOption(JSONObject data) {
            super(data);
        }

        protected void parseFields(JSONObject data) {
            try {
                // getInt and getString throw when "id" or "description" is missing, and the catch
                // rethrows that same exception.
                id = data.getInt("id");
                description = data.getString("description");
            } catch (Throwable t) {
                throw rethrowUnchecked(t);
            }
        }

        public int getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(description);
        }

        protected CommentOption(Parcel in) {
            // Must mirror writeToParcel: the int id first, then the description.
            id = in.readInt();
            description = in.readString();
        }

        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<CommentOption> CREATOR = new Parcelable.Creator<CommentOption>() {
            @Override
            public CommentOption createFromParcel(Parcel in) {
                return new CommentOption(in);
            }

            @Override
            public CommentOption[] newArray(int size) {
                return new CommentOption[size];
            }
        };

        // Rethrows a checked exception (e.g. JSONException) without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            // The cast is unchecked and erased at run time, so the original exception object is
            // thrown as is. The RuntimeException return type only lets callers write throw, so the
            // compiler treats the catch block as ending there.
            throw (T) thrown;
        }
    }

    private List<CommentOption> options;
    private String title;
    private String buttonText;
    private boolean canAddComment;

    public CommentPrompt(JSONObject data) {
        super(data);
    }

    protected void parseFields(JSONObject data) {
        try {
            options = JsonUtils.parseArray(data, "options", new JsonUtils.JsonItemParser<CommentOption, JSONObject>() {
                @Override
                public CommentOption parse(JSONObject data) {
                    return new CommentOption(data);
                }
            });
            // Defaults to true when "can_add_comment" is absent, so a missing flag allows
            // comments.
            canAddComment = data.optBoolean("can_add_comment", true);
            // Title and button text are required; a missing key throws and aborts parsing.
            title = data.getString("title");
            buttonText = data.getString("button_text");
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public boolean canAddComment() {
        return canAddComment;
    }

    public String getButtonText() {
        return buttonText;
    }

    public List<CommentOption> getOptions() {
        return options;
    }

    public String getTitle() {
        return title;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a length and then each option's fields. A null list is written as
        // length -1, which createTypedArrayList reads back as null.
        dest.writeTypedList(options);
        dest.writeString(title);
        dest.writeString(buttonText);
        // The boolean is stored as one byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte((byte) (canAddComment ? 1 : 0));
    }

    protected CommentPrompt(Parcel in) {
        options = in.createTypedArrayList(CommentOption.CREATOR);
        title = in.readString();
        buttonText = in.readString();
        canAddComment = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CommentPrompt> CREATOR = new Parcelable.Creator<CommentPrompt>() {
        @Override
        public CommentPrompt createFromParcel(Parcel in) {
            return new CommentPrompt(in);
        }

        @Override
        public CommentPrompt[] newArray(int size) {
            return new CommentPrompt[size];
        }
    };

    // Rethrows a checked exception (e.g. JSONException) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
