// Stand-in for AdMob's RewardItem: type only, since no reward is ever given.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
