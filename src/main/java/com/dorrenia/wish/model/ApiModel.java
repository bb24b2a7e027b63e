/*
 * Base type for models built from JSON and passed between Android components as Parcelables. The
 * JSON constructor runs the subclass's parseFields before any subclass field initializer, so
 * parsed fields must not have initializers, or those would overwrite the parsed values.
 */
package com.dorrenia.wish.model;

import android.os.Parcelable;

import java.text.ParseException;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

import com.dorrenia.wish.api.service.commerce.ErrorLogger;

public abstract class ApiModel
implements Parcelable {
    protected abstract void parseFields(JSONObject jsonObject) throws JSONException, ParseException;

    public ApiModel() {
    }

    /**
     * Lombok's SneakyThrows lets the checked JSONException or ParseException pass through
     * undeclared, so callers see the original exception after it has been logged with the concrete
     * class's simple name.
     */
    @SneakyThrows
    public ApiModel(JSONObject jsonObject) {
        try {
            this.parseFields(jsonObject);
            return;
        }
        catch (JSONException | ParseException exception) {
            ErrorLogger.logError(this.getClass().getSimpleName(), exception);
            throw exception;
        }
    }

    /**
     * Keeps Object identity equality; subclasses that compare by value override this.
     */
    public boolean equals(Object object) {
        return super.equals(object);
    }
}
