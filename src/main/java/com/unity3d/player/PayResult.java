/*
 * Outcome of a purchase; its constant name is sent to the game.
 */
package com.unity3d.player;

//支付结果
public enum PayResult {
    Succeed,
    Cancel
}
