/*
 * Wraps one mobile number string as a Parcelable, so it can be written as an element of a typed
 * list as ContactsDto does; getMobile returns an empty string instead of null.
 */
package com.peltevex.wallet.library.ui.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltevex.wallet.library.util.StringUtils;

public class IphoneInfo implements Parcelable {
	private String mobile;

	public String getMobile() {
		return StringUtils.nullToEmpty(mobile);
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	@Override
	public String toString() {
		return "Iphone [mobile=" + mobile + "]";
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.mobile);
	}

	public IphoneInfo() {
	}
	protected IphoneInfo(Parcel in) {
		// Reads back the single string written by writeToParcel.
		this.mobile = in.readString();
	}
	public static final Parcelable.Creator<IphoneInfo> CREATOR = new Parcelable.Creator<IphoneInfo>() {
		@Override
		public IphoneInfo createFromParcel(Parcel source) {
			return new IphoneInfo(source);
		}
		@Override
		public IphoneInfo[] newArray(int size) {
			return new IphoneInfo[size];
		}
	};
}
