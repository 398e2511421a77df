package cn.torroria.wallet.model.card_pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An order's insurance paid by bank card with an SMS code: asking for the code (user, order, the
 * card's binding and the amount) and confirming it (user, the payment number the code was sent
 * for, and the code). It reaches the code screen as a Parcelable extra.
 */
public class InsuranceBody implements Parcelable {
    private String userId;
    private String orderId;
    private String txSNBinding;
    private String amount;
    private String paymentNo;
    private String verifyCode;

    public InsuranceBody() {
    }

    protected InsuranceBody(Parcel in) {
        userId = in.readString();
        orderId = in.readString();
        txSNBinding = in.readString();
        amount = in.readString();
        paymentNo = in.readString();
        verifyCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(orderId);
        dest.writeString(txSNBinding);
        dest.writeString(amount);
        dest.writeString(paymentNo);
        dest.writeString(verifyCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InsuranceBody> CREATOR = new Creator<InsuranceBody>() {
        @Override
        public InsuranceBody createFromParcel(Parcel in) {
            return new InsuranceBody(in);
        }

        @Override
        public InsuranceBody[] newArray(int size) {
            return new InsuranceBody[size];
        }
    };

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTxSNBinding(String txSNBinding) {
        this.txSNBinding = txSNBinding;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
