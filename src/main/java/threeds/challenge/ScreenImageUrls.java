package threeds.challenge;

import android.content.Context;
import android.content.res.Configuration;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Class holds the images dynamic url's for high, medium and extra high definitions
 */
public class ScreenImageUrls implements Serializable {
    public boolean enabled = true;
    private String mediumUrl;
    private String extraHighUrl;
    private String highUrl;

    /**
     * Constructor
     *
     * @param data : String data containing the json.
     */
    public ScreenImageUrls(String data) {

        // Empty input leaves all urls null but enabled true. Bad JSON or a missing key sets
        // enabled false, possibly with some urls already set.
        if (!data.equals("")) {
            try {
                JSONObject imageDataObject = new JSONObject(data);

                mediumUrl = imageDataObject.getString("medium");
                extraHighUrl = imageDataObject.getString("extraHigh");
                highUrl = imageDataObject.getString("high");
            } catch (Exception e) {
                this.enabled = false;
            }
        } else {
            this.enabled = true;
        }
    }

    /**
     * Gets the suitable url for the screen size.
     *
     * @param context : the current context
     * @return : the url.
     */
    public String getImageForScreenSize(Context context) {

        // Small screens get the medium url, normal the high one, large and size 4 the extra high
        // one; undefined sizes fall back to high.
        switch (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return mediumUrl;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return highUrl;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return extraHighUrl;
            case 4:
                return extraHighUrl;
        }
        return highUrl;

    }
}
