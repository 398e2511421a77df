/*
 * Read-only answer whose data runs three levels deep: the top holds state text, a message and a
 * list of Convey entries, and each Convey holds driver fields and one Line with two addresses.
 * Callers walk getConvey, then getLine on each entry; the list, any entry's Line and its addresses
 * may be null when absent.
 */
package com.torroria.ylgj.model;

import java.util.List;

/**
 * Drivers who asked to join the shipper's fleet (fleet/fbz/myConveyCyz): state "0" is success.
 */
public class DriverToApplyForPayload {
    /**
     * State is text, so compare it as a string, not as a number.
     */
    private String state;
    private String message;
    private List<Convey> convey;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<Convey> getConvey() {
        return convey;
    }

    /**
     * One applying driver.
     */
    public static class Convey {
        private String cyzId;
        private String cyzName;
        private String photoUrl;
        private String carType;
        /**
         * Length and load are text, not numbers; nothing here converts them.
         */
        private String vlength;
        private String carLoad;
        private String stateShow;
        /**
         * This is a boxed Long, so unlike a primitive it stays null when missing, and unboxing it
         * then throws.
         */
        private Long registerTime2;
        private Line line;

        public String getCyzId() {
            return cyzId;
        }

        public String getCyzName() {
            return cyzName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getCarType() {
            return carType;
        }

        public String getVlength() {
            return vlength;
        }

        public String getCarLoad() {
            return carLoad;
        }

        public String getStateShow() {
            return stateShow;
        }

        public Long getRegisterTime2() {
            return registerTime2;
        }

        public Line getLine() {
            return line;
        }

        /**
         * The driver's usual route.
         */
        public static class Line {
            private String startAddress;
            private String arriveAddress;

            public String getStartAddress() {
                return startAddress;
            }

            public String getArriveAddress() {
                return arriveAddress;
            }
        }
    }
}
