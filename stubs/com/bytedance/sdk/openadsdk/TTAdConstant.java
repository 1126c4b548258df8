/*
 * Stand-in for the Pangle ad SDK's constants: the show scenes that are used.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
