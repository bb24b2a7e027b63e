package com.talradex;

/**
 * States of APIGuard's start-up.
 */
public enum AGState {
    APIGuardStateReady
}
