// Stand-in for AdMob's RewardItem: the reward that a stand-in rewarded video gives.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
