/*
 * Checks that the contact picker reads the phone book through a ContentProvider, lists the entries
 * sorted, and returns the tapped entry with its number reduced to digits. PhoneBook is registered
 * under ContactsContract.AUTHORITY, so the activity's contact queries reach it. The contacts
 * permissions are granted before the activity starts.
 */
package com.peltevex.goods.car.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;


import com.belnofen.common.model.extra.BaseExtra;
import com.peltevex.goods.R;
import com.peltevex.goods.TestBackend;
import com.peltevex.goods.car.model.item.ContactItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectContactActivityTest {

    /** The phone book: every query answers the two entries in the asked columns. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns are the caller's projection, and each row fills them in order as name
            // and then number. A projection with a different number of columns makes addRow throw.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The numbers contain spaces and dashes, so the test can check that the picked mobile
            // comes back as plain digits.
            cursor.addRow(new Object[]{"王五", "139-0000 0004"});
            cursor.addRow(new Object[]{"李四", "138 0000-0002"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void listsThePhoneBookSortedAndReturnsThePick() {
        // The provider must be registered before the activity is built, since setup() starts the
        // query.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.WRITE_CONTACTS);
        SelectContactActivity activity = Robolectric.buildActivity(SelectContactActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> activity.getData().size() == 2));
        // 王五 was added first but sits at index 1, which shows that the list is sorted rather than
        // kept in provider order.
        assertEquals("王五", ((ContactItem) activity.getData().get(1)).getName());

        // Row 0 is therefore 李四, whose add button returns the pick with result code 999.
        FindCarActivityTest.row(activity, 0, R.id.tv_add).performClick();
        assertEquals(999, shadowOf(activity).getResultCode());
        ContactItem picked = (ContactItem) shadowOf(activity).getResultIntent().getSerializableExtra(BaseExtra.getExtraName());
        assertEquals("李四", picked.getName());
        // "138 0000-0002" comes back as 13800000002 once its spaces and dashes are dropped.
        assertEquals("13800000002", picked.getMobile());
    }
}
