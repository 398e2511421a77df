package com.torroria.ylgj.model.restruct.source;

/**
 * Body asking for a page of goods sources; no screen fills it yet.
 */
public class SourceListReq {
}
