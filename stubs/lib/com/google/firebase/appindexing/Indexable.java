/*
 * Stand-in for firebase-appindexing (not served): an item of the on-device index.
 */
package com.google.firebase.appindexing;

public interface Indexable {
}
