package cn.torroria.wallet.model.card_pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Body of the insurance payment code request; it reaches the code screen as a Parcelable extra.
 */
public class InsuranceBody implements Parcelable {
    public InsuranceBody() {
    }

    protected InsuranceBody(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
}
