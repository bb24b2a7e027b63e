/*
 * A namespace for small value holders. AppContextHolder stores the application context when the
 * given context has one and otherwise stores the given context itself, so it is never null for a
 * non-null argument.
 */
package com.dalsalio.TrustDefender.internal;

import android.content.Context;

import javax.annotation.Nonnull;

final class Variables {
    private Variables() {
    }

    /**
     * The application context that the collectors read from.
     */
    static final class AppContextHolder {
        @Nonnull
        final Context context;

        AppContextHolder(@Nonnull Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
