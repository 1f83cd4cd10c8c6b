package activity.result;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public final class ActivityResult implements Parcelable {
    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public String toString() {
        // RESULT_OK and RESULT_CANCELED print by name. Any other code prints as its number, so a
        // code of 5 prints "5".
        return "ActivityResult{" +
                "resultCode=" + (resultCode == Activity.RESULT_OK
                ? "RESULT_OK"
                : (resultCode == Activity.RESULT_CANCELED) ? "RESULT_CANCELED"
                : String.valueOf(resultCode)) +
                ", data=" + data +
                '}';
    }

    //
    // Parcelable
    //

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resultCode);
        // A 0/1 flag precedes the intent so that a null data survives the round trip. The Parcel
        // constructor must read the fields in this same order.
        dest.writeInt(this.data == null ? 0 : 1);
        if (this.data != null) {
            this.data.writeToParcel(dest, flags);
        }
    }

    public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
        @Override
        public ActivityResult createFromParcel(Parcel source) {
            return new ActivityResult(source);
        }

        @Override
        public ActivityResult[] newArray(int size) {
            return new ActivityResult[size];
        }
    };

    public ActivityResult(Parcel in) {
        this.resultCode = in.readInt();
        // Reads in writeToParcel order: result code, presence flag, then the intent only when the
        // flag is non-zero.
        this.data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
    }
}
