/*
 * Holds an order's planned route and the driver's recorded points. The result wraps DataBean,
 * which carries a FreightDetailBean whose RequirementBean gives both ends with their coordinates
 * as text, plus a GpsTrackBean list whose points are already doubles. Reaching a coordinate takes
 * a chain of getters, and each of them returns null if its key was absent.
 */
package com.torroria.ylgj.model;

import java.util.List;

/**
 * An order's route and the driver's GPS track: state "0" is success.
 */
public class OrderDriverTrack {
    /**
     * This is text, unlike the int state of most sibling results, so success is tested by
     * comparing with "0" as a string, not with 0.
     */
    private String state;
    private String message;
    private DataBean data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The order's goods and the track points.
     */
    public static class DataBean {
        private FreightDetailBean freightDetail;
        /**
         * Null if the answer has no gpsTrack key, so check it before drawing or looping.
         */
        private List<GpsTrackBean> gpsTrack;

        public FreightDetailBean getFreightDetail() {
            return freightDetail;
        }

        public List<GpsTrackBean> getGpsTrack() {
            return gpsTrack;
        }

        /**
         * The order's goods source.
         */
        public static class FreightDetailBean {
            private RequirementBean requirement;

            public RequirementBean getRequirement() {
                return requirement;
            }

            /**
             * Start and end of the goods source, with their coordinates in text.
             */
            public static class RequirementBean {
                private String startAddress;
                private String startAddressDetail;
                /**
                 * Latitude and longitude come as strings and must be parsed, e.g.
                 * Double.parseDouble("31.2"), which throws NumberFormatException on empty or
                 * malformed text and NullPointerException on null.
                 */
                private String startLat;
                private String startLon;
                private String arriveAddress;
                private String arriveAddressDetail;
                private String arriveLat;
                private String arriveLon;

                public String getStartAddress() {
                    return startAddress;
                }

                public String getStartAddressDetail() {
                    return startAddressDetail;
                }

                public String getStartLat() {
                    return startLat;
                }

                public String getStartLon() {
                    return startLon;
                }

                public String getArriveAddress() {
                    return arriveAddress;
                }

                public String getArriveAddressDetail() {
                    return arriveAddressDetail;
                }

                public String getArriveLat() {
                    return arriveLat;
                }

                public String getArriveLon() {
                    return arriveLon;
                }
            }
        }

        /**
         * One track point.
         */
        public static class GpsTrackBean {
            /**
             * Plain doubles, so a point that lacks a key reads 0.0, a real spot on the equator
             * rather than an absent value.
             */
            private double lat;
            private double lon;

            public double getLat() {
                return lat;
            }

            public double getLon() {
                return lon;
            }
        }
    }
}
