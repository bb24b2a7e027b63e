/*
 * Supplies a new AuthApiService each time it is invoked as a no-argument function.
 */
package com.dorrenia.wish.authentication

import com.dorrenia.wish.api.service.commerce.AuthApiService

object ApiServiceFactory : () -> AuthApiService {
    override fun invoke(): AuthApiService {
        return AuthApiService()
    }
}
