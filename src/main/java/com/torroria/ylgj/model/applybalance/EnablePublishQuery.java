package com.torroria.ylgj.model.applybalance;

/**
 * Body of the publish permission check; no screen fills it yet.
 */
public class EnablePublishQuery {
}
