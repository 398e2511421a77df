package cn.jpush.android.api;

import java.util.Set;

/** Stand-in for JPush's alias/tag callback: the result code (0 = set), the alias and the tags. */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
