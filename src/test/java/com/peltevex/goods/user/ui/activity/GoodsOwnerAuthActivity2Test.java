/*
 * Tests the company step of owner verification: filling the company form, area and photos, being
 * stopped without the business license, and resending a rejected submission as a company. The area
 * choice arrives as an AreaSelectedData posted on the app's event bus. Each photo arrives as an
 * onActivityResult call right after its ACV slot call, and submit is called directly. Results are
 * read from the _owner record and user_owner_status on the stored user.
 */
package com.peltevex.goods.user.ui.activity;

import static com.peltevex.goods.user.ui.activity.UserScreens.image;
import static com.peltevex.goods.user.ui.activity.UserScreens.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.belnofen.common.manager.event.BusManager;
import com.belnofen.common.model.resource.dict.AreaDataDict;
import com.belnofen.common.model.resource.event.AreaSelectedData;
import com.google.gson.JsonObject;
import com.peltevex.goods.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsOwnerAuthActivity2Test {

    @Test
    public void companyOwnerAuthNeedsTheLicenseThenIsStored() throws Exception {
        JsonObject user = UserScreens.session("13811110002");
        GoodsOwnerAuthActivity2 a = Robolectric.buildActivity(GoodsOwnerAuthActivity2.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> a.nsSet.getVisibility() == View.VISIBLE));
        // companyClick picks the company form, which later shows up as commit_type 1.
        a.companyClick(null);
        a.ilCompanyName.setText("测试物流有限公司");
        a.ilTaxNo.setText("91110105MA00000099");
        a.ilCompanyAddressDetail.setText("建国路1号");
        // Posting on the bus stands in for the area picker; adcode 110105 ends up as
        // company_address_code.
        BusManager.getBus().post(new AreaSelectedData(AreaDataDict.getAreaInfoByAdCode("110105")));
        a.ACV2(a.acv2);
        a.onActivityResult(1, Activity.RESULT_OK, image("card.png"));

        // Without the license image, submit only toasts 请上传营业执照 (upload the business license) and
        // no _owner record is written.
        a.submit(null);
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        assertFalse(user.has("_owner"));

        a.ACV1(a.acv1);
        a.onActivityResult(1, Activity.RESULT_OK, image("license.png"));
        a.submit(null);
        // With both images set, the backend sets user_owner_status 1 and keeps the fields, with
        // both image keys pointing at uploaded /files/ paths.
        assertTrue(TestBackend.waitFor(() -> "1".equals(str(user, "user_owner_status"))));
        JsonObject owner = user.getAsJsonObject("_owner");
        assertEquals("1", str(owner, "commit_type"));
        assertEquals("测试物流有限公司", str(owner, "company_name"));
        assertEquals("110105", str(owner, "company_address_code"));
        assertTrue(str(owner, "shipper_business_img_key").contains("/files/"));
        assertTrue(str(owner, "shipper_certificate_img_key").contains("/files/"));
        assertTrue(TestBackend.waitFor(a::isFinishing));
    }

    @Test
    public void aRejectedCompanyAuthShowsTheCompanyAndIsSentAgainAsACompany() {
        JsonObject user = UserScreens.session("13811110006");
        // Seeds a company submission with status 4 directly on the user before the screen opens,
        // and the screen fills its company name from it.
        JsonObject rejected = new JsonObject();
        rejected.addProperty("commit_type", "1");
        rejected.addProperty("company_name", "测试物流有限公司");
        rejected.addProperty("revenue_no", "91110105MA00000099");
        rejected.addProperty("company_address_code", "110105");
        rejected.addProperty("shipper_business_img_key", "head.png");
        user.add("_owner", rejected);
        user.addProperty("user_owner_status", "4");
        GoodsOwnerAuthActivity2 a = Robolectric.buildActivity(GoodsOwnerAuthActivity2.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> "测试物流有限公司".equals(a.ilCompanyName.getText())));
        assertEquals(View.VISIBLE, a.ilCompanyName.getVisibility());
        // Submitting with nothing changed resends it, still as commit_type 1, and the status goes
        // back to 1.
        a.submit(null);
        assertTrue(TestBackend.waitFor(() -> "1".equals(str(user, "user_owner_status"))));
        assertEquals("1", str(user.getAsJsonObject("_owner"), "commit_type"));
    }
}
