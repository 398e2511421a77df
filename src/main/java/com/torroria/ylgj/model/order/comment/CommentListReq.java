package com.torroria.ylgj.model.order.comment;

/**
 * Body asking for a driver's comments; no screen fills it yet.
 */
public class CommentListReq {
}
