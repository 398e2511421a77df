package cn.torroria.constants.pay;

import android.os.Parcel;

/**
 * The outcome of a payment, shown on the pay result screen: the payment it was for, whether it
 * went through, the reason when it did not, a description to show, and the request body kept for
 * a retry.
 */
public class PayResultModel extends PayModel {
    private boolean paySuccess;
    private String payFailedReason;
    private String payDescription;
    private Object otherData;

    public PayResultModel() {
    }

    protected PayResultModel(Parcel in) {
        super(in);
        paySuccess = in.readByte() != 0;
        payFailedReason = in.readString();
        payDescription = in.readString();
        otherData = in.readValue(PayResultModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (paySuccess ? 1 : 0));
        dest.writeString(payFailedReason);
        dest.writeString(payDescription);
        dest.writeValue(otherData);
    }

    public static final Creator<PayResultModel> CREATOR = new Creator<PayResultModel>() {
        @Override
        public PayResultModel createFromParcel(Parcel in) {
            return new PayResultModel(in);
        }

        @Override
        public PayResultModel[] newArray(int size) {
            return new PayResultModel[size];
        }
    };

    public boolean isPaySuccess() {
        return paySuccess;
    }

    public String getPayFailedReason() {
        return payFailedReason;
    }

    public String getPayDescription() {
        return payDescription;
    }

    public Object getOtherData() {
        return otherData;
    }

    @Override
    public String toString() {
        return "PayResultModel{paySuccess=" + paySuccess + ", payTypeStr=" + getPayTypeStr()
                + ", orderId=" + getOrderId() + ", money=" + getMoney()
                + ", payFailedReason=" + payFailedReason + "}";
    }
}
