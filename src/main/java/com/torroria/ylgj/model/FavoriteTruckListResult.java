/*
 * Read-only answer nested as data, then rows, then each Truck and its LineBean. A caller reaching
 * a route goes through getData, getRows, then getLine, and any step may be null. State appears
 * twice with different meaning: the top-level int is the call's outcome, while each Truck has its
 * own int state and a text stateShow.
 */
package com.torroria.ylgj.model;

import java.util.List;

/**
 * Trucks the shipper follows (follow/fbz/followList): state 0 is success and data.rows lists the
 * trucks.
 */
public class FavoriteTruckListResult {
    private int state;
    private String message;
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * One page of trucks.
     */
    public static class DataBean {
        /**
         * This holds only the rows of one page; no count or page number is kept here.
         */
        private List<Truck> rows;

        public List<Truck> getRows() {
            return rows;
        }
    }

    /**
     * One followed truck; state 3 is a verified driver.
     */
    public static class Truck {
        private String name;
        private String photoUrl;
        private String carType;
        private String vlength;
        private String carLoad;
        /**
         * Distance and times arrive as text and are kept unparsed, so format them as given.
         */
        private String distance;
        private String locationTime;
        private String registerTime;
        /**
         * This is a primitive int, so a missing value reads as 0, which can't then be told apart
         * from a real 0.
         */
        private int state;
        private String stateShow;
        /**
         * Only this nested LineBean carries the route addresses.
         */
        private LineBean line;

        public String getName() {
            return name;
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

        public String getDistance() {
            return distance;
        }

        public String getLocationTime() {
            return locationTime;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public int getState() {
            return state;
        }

        public String getStateShow() {
            return stateShow;
        }

        public LineBean getLine() {
            return line;
        }

        /**
         * The driver's usual route.
         */
        public static class LineBean {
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
