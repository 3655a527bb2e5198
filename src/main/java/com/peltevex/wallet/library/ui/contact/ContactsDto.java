/*
 * Holds one contact's name, a list of number entries and a single phone string, and lets the
 * contact pass between Android components as a Parcelable. The getters turn null fields into an
 * empty string or an empty list.
 */
package com.peltevex.wallet.library.ui.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltevex.wallet.library.util.StringUtils;

import java.util.ArrayList;

public class ContactsDto implements Parcelable{
	private String name; // 名字
	private ArrayList<IphoneInfo> iphone = new ArrayList<IphoneInfo>(); // 号码集合
	private String phone;
	public String getName() {
		return StringUtils.nullToEmpty(name);
	}
	public void setName(String name) {
		this.name = name;
	}
	public ArrayList<IphoneInfo> getIphone() {
		// A null list yields a fresh empty list that is not stored, so adding to it does not
		// change this contact.
		return iphone == null ? new ArrayList<IphoneInfo>() : iphone ;
	}
	public void setIphone(ArrayList<IphoneInfo> iphone) {
		this.iphone = iphone;
	}
	public String getPhone() {
		return StringUtils.nullToEmpty(phone);
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	@Override
	public String toString() {
		return "ContactsDto [name=" + name + ", iphone=" + iphone + ", phone="
				+ phone + "]";
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The field order here must match the Parcel constructor, which reads name, list, then
		// phone in the same sequence.
		dest.writeString(this.name);
		dest.writeTypedList(this.iphone);
		dest.writeString(this.phone);
	}

	public ContactsDto(){

	}
	protected ContactsDto(Parcel in) {
		this.name = in.readString();
		// IphoneInfo.CREATOR rebuilds each list element.
		this.iphone = in.createTypedArrayList(IphoneInfo.CREATOR);
		this.phone = in.readString();
	}

	public static final Parcelable.Creator<ContactsDto> CREATOR = new Parcelable.Creator<ContactsDto>() {
		@Override
		public ContactsDto createFromParcel(Parcel source) {
			return new ContactsDto(source);
		}

		@Override
		public ContactsDto[] newArray(int size) {
			return new ContactsDto[size];
		}
	};
}
