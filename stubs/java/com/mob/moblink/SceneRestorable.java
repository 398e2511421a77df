package com.mob.moblink;

/**
 * Stand-in for MobLink's scene-restoring hook of an activity: it gets the scene of the link that
 * opened the app. No MobLink link reaches this host, so the stand-in never calls it.
 */
public interface SceneRestorable {
    void onReturnSceneData(Scene scene);
}
