// Stand-in for Google's Mobile Ads SDK.
package com.google.android.gms.ads.reward;

/**
 * Empty; the SDK's version has getType and getAmount.
 */
public interface RewardItem {
}
