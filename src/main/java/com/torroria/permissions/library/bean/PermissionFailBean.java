package com.torroria.permissions.library.bean;

/**
 * Handed to a method marked as the refusal callback of a permission request when the user refuses
 * it.
 */
public class PermissionFailBean {
}
