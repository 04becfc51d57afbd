package com.nordefen.pandaman.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.nordefen.pandaman.AppTestBase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.shadows.ShadowAlertDialog;

/** A4: the update check the main screen runs at start, against the update info the backend serves. */
public class UpdateCheckTest extends AppTestBase {
    @Rule
    public TestName test = new TestName();

    @Override
    protected String dataFile() {
        return test.getMethodName().contains("Forces")
                ? "src/test/resources/data/update-forced.json" : "src/test/resources/data/update.json";
    }

    private static AlertDialog updateDialog() {
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** A higher version shows the dialog once a day: the next start that day shows none. */
    @Test
    public void newerVersionShowsDialogOncePerDay() {
        startApp();
        AlertDialog dialog = updateDialog();
        assertEquals("发现新版本 1.1.31", shadowOf(dialog).getTitle().toString());
        assertTrue(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        dialog.dismiss();

        ShadowAlertDialog.reset();
        startApp();
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** A minimum version above the app's forces the update: no "later", no dismissing. */
    @Test
    public void minimumVersionAboveAppsForcesUpdate() {
        startApp();
        AlertDialog dialog = updateDialog();
        assertEquals("发现新版本 1.2.0", shadowOf(dialog).getTitle().toString());
        assertFalse(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        assertFalse(shadowOf(dialog).isCancelable());
    }
}
