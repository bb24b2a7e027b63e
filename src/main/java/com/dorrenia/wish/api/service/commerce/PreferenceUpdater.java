/*
 * Sends one mobile/grouped-preferences/update request for a single preference row through
 * CompletionService's send. The caller hears back only through the completion and error listeners.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.activity.settings.notifications.NotificationSettingsPresenter;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.model.NotificationPreference;

/**
 * Saves one row of the grouped notification preferences (mobile/grouped-preferences/update): its
 * index and one value per channel (values[]).
 */
public class PreferenceUpdater extends CompletionService {

    public void updatePreference(NotificationSettingsPresenter.SourceType source, NotificationPreference preference,
                                 CompletionListener completionListener, ValueListener errorListener) {
        ApiRequest request = new ApiRequest("mobile/grouped-preferences/update");
        // The source goes as its getValue(), and the row's whole values go under one parameter, in
        // whatever form addParameter gives them.
        request.addParameter("load_source", source.getValue());
        request.addParameter("idx", preference.getIdx());
        request.addParameter("values", preference.getValues());
        send(request, completionListener, errorListener);
    }
}
