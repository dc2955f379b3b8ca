/*
 * Outcome of a video or share; its name is sent to the game.
 */
package com.unity3d.player;

//视频、分享结果
public enum SDKResult {
    Succeed,
    Cancel
}
