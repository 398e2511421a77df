package com.torroria.ylgj.model;

/**
 * Body telling the server about an uploaded picture; no screen fills it yet.
 */
public class UploadPicBody {
}
