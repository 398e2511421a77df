package com.torroria.publish.model;

/**
 * The answer to saving the legal person.
 */
public class SaveLegalInfoResult {
}
