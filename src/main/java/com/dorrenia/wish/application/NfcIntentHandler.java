/*
 * Abstract base combining Android Beam NDEF creation and push-complete callbacks with a
 * subclass-defined intent handler.
 */
package com.dorrenia.wish.application;

import android.content.Intent;
import android.nfc.NfcAdapter;

public abstract class NfcIntentHandler implements NfcAdapter.CreateNdefMessageCallback, NfcAdapter.OnNdefPushCompleteCallback {
	public abstract void handleIntent(Intent intent);
}
