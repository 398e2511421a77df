package com.mob.moblink;

import java.util.HashMap;

/** Stand-in for a MobLink scene: the in-app path a link opens and its parameters. */
public class Scene {
    public String path;
    public HashMap<String, Object> params;
}
