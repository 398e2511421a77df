package com.torroria.ylgj.model;

import com.torroria.ylgj.model.driver.DriverResult;

import java.util.List;

/**
 * Trucks near the shipper (user/cyz/getCarByCityNew): state 0 is success and data.rows lists the
 * trucks.
 */
public class AroundTruckListResult {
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
        private List<Truck> rows;

        public List<Truck> getRows() {
            return rows;
        }
    }

    /**
     * One truck with its driver; state 3 is a verified driver, isFollow 1 a followed one. It is a
     * row of the drivers' lists too, which the home lists' adapter binds.
     */
    public static class Truck extends DriverResult.DataBean.RowsBean {
        private String cyzId;
        private String cyzName;
        private String name;
        private double vlength;
        private String carLoad;
        private String info;
        private int isFollow;
        private String locationTime;
        private String registerTime;
        private int state;
        private String stateShow;
        private LineBean line;

        public String getCyzId() {
            return cyzId;
        }

        public String getCyzName() {
            return cyzName;
        }

        public String getName() {
            return name;
        }

        public double getVlength() {
            return vlength;
        }

        public String getCarLoad() {
            return carLoad;
        }

        public String getInfo() {
            return info;
        }

        public int getIsFollow() {
            return isFollow;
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
