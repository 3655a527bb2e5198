/*
 * Builds the contact list from the device phone book. It runs one query on the phone data table,
 * sorts with SortListUtil, then converts each entry to a ContactItem row.
 */
package com.peltevex.goods.car.model;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.belnofen.common.view.base.BaseActivity;
import com.peltevex.goods.car.model.item.ContactItem;
import com.peltevex.wallet.library.ui.contact.ContactsDto;
import com.peltevex.wallet.library.ui.contact.SortListUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Reads the phone book on the device; no backend call.
 */
public class ContactModel {

    /**
     * The activity argument is not used.
     */
    public ContactModel(BaseActivity activity) {
    }

    /**
     * One row per phone number, sorted by the pinyin of the name, numbers without spaces and dashes.
     */
    public ArrayList<ContactItem> getPhoneContacts(Context context) {
        ArrayList<ContactsDto> contacts = new ArrayList<>();
        // Column indexes 0 and 1 below follow this projection order: name, then number.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        // A null cursor yields an empty list rather than an error.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ContactsDto dto = new ContactsDto();
                dto.setName(cursor.getString(0));
                dto.setPhone(cursor.getString(1));
                contacts.add(dto);
            }
            cursor.close();
        }
        // Sorting runs on the ContactsDto list before conversion, so the ContactItem list keeps
        // that order.
        Collections.sort(contacts, new SortListUtil());
        ArrayList<ContactItem> items = new ArrayList<>();
        for (ContactsDto dto : contacts) {
            items.add(new ContactItem(dto.getName(), dto.getPhone().replaceAll(" ", "").replaceAll("-", "")));
        }
        return items;
    }
}
