/*
 * Robolectric tests of three payment screens that are opened directly with the intent extras their
 * code reads, not through app navigation. The payment-method popup is built on a bare
 * FragmentActivity, and its callback writes into an array so that the test can read the chosen id.
 */
package com.nordefen.pandaman.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.nordefen.pandaman.AppTestBase;
import com.nordefen.pandaman.R;
import com.nordefen.pandaman.view.gold.activity.BecomeVip;
import com.nordefen.pandaman.view.gold.activity.MyRecordActivity;
import com.nordefen.pandaman.view.gold.activity.PayResult;
import com.nordefen.pandaman.weight.pop.PayPopup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The screens nothing in the app starts (F9–F11), each opened with the intent its code reads. */
public class PaymentScreensTest extends AppTestBase {

    @Test
    public void failedPaymentOffersToPayAgain() {
        // A type of 1 makes the result screen show the failure state.
        PayResult result = launch(PayResult.class, new Intent().putExtra("type", 1));
        assertEquals("支付失败", ((TextView) result.findViewById(R.id.tvState)).getText().toString());
        click(result.findViewById(R.id.rtState));
        assertTrue(result.isFinishing());
        // Paying again closes the result screen and starts the VIP screen from it.
        next(result, BecomeVip.class);
    }

    @Test
    public void paymentMethodPopupReportsTheChosenMethod() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The callback writes into the array; -1 stays there if it is never called.
        int[] chosen = {-1};
        PayPopup pop = new PayPopup(host, id -> {
            chosen[0] = id;
            return null;
        });
        // The first option is selected before anything is tapped.
        assertEquals(R.id.llPayWx, pop.getNowSelectId());
        pop.show(host.getWindow().getDecorView());
        click(popup().getContentView().findViewById(R.id.llPayZ));
        // Confirming reports the selected id and closes the popup.
        click(popup().getContentView().findViewById(R.id.rtPay));
        assertEquals(R.id.llPayZ, chosen[0]);
        assertFalse(popup().isShowing());
    }

    @Test
    public void myRecordSharesAScreenshot() {
        // Storage is granted before launch so that the share step is not held up by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MyRecordActivity record = launch(MyRecordActivity.class, new Intent().putExtra("GO_ID", "1"));
        // The record list for GO_ID "1" holds two entries.
        assertEquals(2, ((RecyclerView) record.findViewById(R.id.rvCustom)).getAdapter().getItemCount());
        click(record.findViewById(R.id.imgShare));
        waitFor("the share popup", () -> popup() != null && popup().isShowing());
    }
}
