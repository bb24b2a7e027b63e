package com.dalsalio.TrustDefender.internal;

/**
 * What a FilterRule decides for a profiling request.
 */
final class Result {
}
