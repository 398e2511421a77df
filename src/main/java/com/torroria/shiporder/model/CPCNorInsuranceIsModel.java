package com.torroria.shiporder.model;

/**
 * The answer to the cargo-function switch (whether the order screens offer the free cargo
 * insurance); the order screens read nothing of it yet.
 */
public class CPCNorInsuranceIsModel {
}
