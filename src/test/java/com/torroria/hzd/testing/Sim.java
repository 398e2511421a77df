package com.torroria.hzd.testing;

/**
 * The SIM in the host device, whose number the one-key sign-in reads from hzd.device.phone (the
 * build's): a test puts in another number ("" takes the SIM out) and puts the build's back after.
 */
public final class Sim {

    private static final String BUILD = System.getProperty("hzd.device.phone");

    private Sim() {
    }

    public static void insert(String tel) {
        System.setProperty("hzd.device.phone", tel);
    }

    public static void reset() {
        if (BUILD == null) {
            System.clearProperty("hzd.device.phone");
        } else {
            System.setProperty("hzd.device.phone", BUILD);
        }
    }
}
