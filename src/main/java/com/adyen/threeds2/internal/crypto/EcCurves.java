/*
 * Maps the JWK curve names used in keys to the standard names that a JCA provider understands, and
 * builds a curve's EC parameters on demand. fromName resolves an incoming JWK curve name.
 * getParameterSpec asks the platform's EC AlgorithmParameters for the named curve and turns any
 * security failure into the SDK's unchecked exception.
 */
package com.adyen.threeds2.internal.crypto;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

import com.adyen.threeds2.internal.error.handling.ExceptionFactory;

/**
 * Named elliptic curves of the SDK's keys, by their JWK name.
 */
public enum EcCurves {
    /**
     * The first name is the one that appears in keys. The second is the name that
     * ECGenParameterSpec accepts.
     */
    P_256("P-256", "secp256r1");

    /**
     * The curve of ephemeral agreement keys.
     */
    public static final EcCurves CURVE = P_256;

    private final String name;
    private final String stdName;

    EcCurves(String name, String stdName) {
        this.name = name;
        this.stdName = stdName;
    }

    public String getName() {
        return name;
    }

    /**
     * Builds a fresh spec on every call. A provider that lacks the curve throws
     * GeneralSecurityException, which is rethrown as an unchecked exception.
     */
    public ECParameterSpec getParameterSpec() {
        try {
            final AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
            parameters.init(new ECGenParameterSpec(stdName));
            return parameters.getParameterSpec(ECParameterSpec.class);
        } catch (GeneralSecurityException e) {
            throw ExceptionFactory.wrap(e);
        }
    }

    /**
     * Matches exactly and case-sensitively: "P-256" resolves, while "p-256" or null matches
     * nothing and throws.
     */
    public static EcCurves fromName(String name) {
        for (EcCurves curve : values()) {
            if (curve.name.equals(name)) {
                return curve;
            }
        }
        throw ExceptionFactory.illegalArgument();
    }
}
