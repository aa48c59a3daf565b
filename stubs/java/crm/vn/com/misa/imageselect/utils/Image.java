// Stand-in for the image picker fork (not served here): a picked image, as the path of a file.
package crm.vn.com.misa.imageselect.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable {
    public String imagePath;

    public Image(String imagePath) {
        this.imagePath = imagePath;
    }

    protected Image(Parcel in) {
        imagePath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imagePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
