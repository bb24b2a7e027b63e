/*
 * Base for rules that turn a ProfilingRequest into a Result and can be toggled through apply with
 * a token. The constructor keeps a copy of the given values lowercased with Locale.US for
 * subclasses to match against, or null when no list is given.
 */
package com.dalsalio.TrustDefender.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class FilterRule {

    protected String name;
    @Nullable
    List<String> values = null;

    FilterRule(@Nullable List<String> values) {
        this.values = null;
        if (values != null) {
            this.values = new ArrayList<String>();
            for (String value : values) {
                this.values.add(value.toLowerCase(Locale.US));
            }
        }
    }

    final String getName() {
        return name;
    }

    public abstract void apply(int token, boolean enabled);

    @Nonnull
    abstract Result evaluate(ProfilingRequest request);
}
