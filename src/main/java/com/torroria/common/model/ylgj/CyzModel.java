package com.torroria.common.model.ylgj;

import java.util.List;

/**
 * A driver (carrier) as a shipper sees him: the driver, his truck, what the shipper may see of him,
 * and the routes he often runs; state 0 means success.
 */
public class CyzModel {
    private String state;
    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return "0".equals(state);
    }

    /**
     * The driver's card.
     */
    public static class DataBean {
        private CyzBean cyz;
        private CarBean car;
        private FbzQueryInfoDTOBean fbzQueryInfoDTO;
        private List<ListBean> list;

        public CyzBean getCyz() {
            return cyz;
        }

        public CarBean getCar() {
            return car;
        }

        public FbzQueryInfoDTOBean getFbzQueryInfoDTO() {
            return fbzQueryInfoDTO;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * The driver; state is his certification (2 certified).
         */
        public static class CyzBean {
            private String id;
            private String name;
            private String tel;
            private String headPortrait;
            private int state;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public int getState() {
                return state;
            }
        }

        /**
         * The driver's truck.
         */
        public static class CarBean {
            private String license;
            private String carType;
            private String vlength;
            private String carLoad;

            public String getLicense() {
                return license;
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
        }

        /**
         * The shipper asking: his certification state (2 certified), his type (0 company, 1 person)
         * and how many times he has shipped (con).
         */
        public static class FbzQueryInfoDTOBean {
            private int state;
            private int type;
            private int con;

            public int getState() {
                return state;
            }

            public int getType() {
                return type;
            }

            public int getCon() {
                return con;
            }
        }

        /**
         * A route the driver often runs.
         */
        public static class ListBean {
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
