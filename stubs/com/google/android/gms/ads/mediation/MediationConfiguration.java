// Stand-in for the Google Mobile Ads SDK's MediationConfiguration: one adapter configuration (no members used).
package com.google.android.gms.ads.mediation;

public class MediationConfiguration {
}
