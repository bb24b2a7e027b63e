package com.selviren.mobile.sdk.core.io.configuration.sdk

/** The configuration's localized texts. */
class Texts : ArrayList<TextItem>()
