/*
 * Packs everything the share screen needs into one Param and hands it over as the single value
 * under "DATA"; the private constructor means a route is made only through the two factories.
 * Param crosses to the screen as a Parcelable, written and read field by field in one fixed order.
 */
package com.torroria.common.router;

import android.os.Parcel;
import android.os.Parcelable;

import com.scx.base.router.RouterPath;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Route to the share screen (ShareMainActivity) with what to share under "DATA": the share mode,
 * the goods source for a source share, and the ways offered.
 */
public class ShareRoute extends RouterPath<ShareRoute> implements PathConstants {
    public static final String PATH = "/share/main_path";

    /**
     * Private so that every route goes through createNormalShareRoute or shareSourceGoods; the one
     * value passed lines up with the one key in getParamsKeyArray.
     */
    private ShareRoute(Param param) {
        super(param);
    }

    /** A share of the given mode to any of the share ways (invite and integral shares). */
    public static ShareRoute createNormalShareRoute(String shareMode) {
        // Only the mode is set; the five source fields are null and the share ways are a
        // one-element list holding "SHARE_WAY_ALL".
        return new ShareRoute(new Param(shareMode, null, null, null, null, null, "SHARE_WAY_ALL"));
    }

    /** A share of one goods source. */
    public static ShareRoute shareSourceGoods(Param param) {
        // The Param is passed on as built; its mode and fields are not checked here.
        return new ShareRoute(param);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"DATA"};
    }

    /**
     * What to share, handed to the share screen as a Parcelable.
     */
    public static class Param implements Parcelable {
        private final String shareModel;
        private final String reqId;
        private final String goodsName;
        private final String startAddress;
        private final String arriveAddress;
        private final String weightAndWeightUnit;
        private final ArrayList<String> shareWays;

        public Param(String shareModel, String reqId, String goodsName, String startAddress,
                     String arriveAddress, String weightAndWeightUnit, String... shareWays) {
            this.shareModel = shareModel;
            this.reqId = reqId;
            this.goodsName = goodsName;
            this.startAddress = startAddress;
            this.arriveAddress = arriveAddress;
            this.weightAndWeightUnit = weightAndWeightUnit;
            // The varargs are copied into a new ArrayList: a call with no ways gives an empty
            // list, and the list can grow later, unlike the fixed-size one Arrays.asList returns.
            this.shareWays = new ArrayList<>(Arrays.asList(shareWays));
        }

        /**
         * Reads in exactly the order writeToParcel writes; moving or adding a field on one side
         * alone shifts every value after it.
         */
        protected Param(Parcel in) {
            shareModel = in.readString();
            reqId = in.readString();
            goodsName = in.readString();
            startAddress = in.readString();
            arriveAddress = in.readString();
            weightAndWeightUnit = in.readString();
            shareWays = in.createStringArrayList();
        }

        public static final Creator<Param> CREATOR = new Creator<Param>() {
            @Override
            public Param createFromParcel(Parcel in) {
                return new Param(in);
            }

            @Override
            public Param[] newArray(int size) {
                return new Param[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero because the Param holds only strings, no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(shareModel);
            dest.writeString(reqId);
            dest.writeString(goodsName);
            dest.writeString(startAddress);
            dest.writeString(arriveAddress);
            dest.writeString(weightAndWeightUnit);
            dest.writeStringList(shareWays);
        }

        public String getShareModel() {
            return shareModel;
        }

        public String getReqId() {
            return reqId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public String getArriveAddress() {
            return arriveAddress;
        }

        public String getWeightAndWeightUnit() {
            return weightAndWeightUnit;
        }

        /**
         * Returns the Param's own list, so a caller that changes it changes this Param too.
         */
        public ArrayList<String> getShareWays() {
            return shareWays;
        }
    }
}
