/*
 * Robolectric tests that drive FandaiComputeActivity as a user would. Tapping a label opens one of
 * five picker panels, the tests turn its wheels, and a confirm button copies every held pick into
 * its label. Calculation requests go over HTTP to a LoanServer process, which is started once for
 * the class and reached through the JVM proxy properties. After a request, the tests idle the main
 * looper until the result text changes. Helpers find buttons by their visible words, step wheels
 * one pixel at a time, and check which panel is visible.
 */
package com.solnelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.test.platform.app.InstrumentationRegistry;

import com.contrarywind.view.WheelView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FandaiComputeActivityTest {
    /**
     * The panels that assertShown checks. Exactly one, or none, should be VISIBLE at a time.
     */
    private static final int[] PANELS = {R.id.dialogpp, R.id.dialogpp2, R.id.dialogpp3, R.id.dialogpp4, R.id.dialogpp5};
    /**
     * Shared by every test in the class: started before the first test and destroyed after the
     * last.
     */
    private static Process loanServer;
    private FandaiComputeActivity activity;

    /** Runs the loan server stand-in and points the app's HTTP at it through the JVM's proxy settings. */
    @BeforeClass
    public static void startLoanServer() throws Exception {
        // The argument "0" lets the server pick a free port. Merging stderr into stdout means one
        // stream carries everything it prints.
        loanServer = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/LoanServer.java", "0")
                .redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(loanServer.getInputStream())).readLine();
        // HTTP clients that honour these JVM properties send every plain-http request to this
        // process, whatever host the URL names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", line.substring(line.lastIndexOf(':') + 1));
    }

    @AfterClass
    public static void stopLoanServer() {
        loanServer.destroy();
    }

    @Before
    public void launch() {
        // A finger puts a phone's window in touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // setup() runs the activity up to a visible, laid-out window, and turn depends on that
        // because it needs wheels with a nonzero height.
        activity = Robolectric.buildActivity(FandaiComputeActivity.class).setup().get();
    }

    @Test
    public void opensWithTheFirstEntryOfEachListAndThePanelsHidden() {
        assertEquals("10%", text(R.id.textView8));
        assertEquals("0万 年限1年", text(R.id.sydk));
        assertEquals("7折(3.43%)", text(R.id.sylvval));
        assertEquals("0万 年限1年", text(R.id.gongjijindk));
        assertEquals("最新基准利率(3.25%)", text(R.id.gjjinlvval));
        assertEquals("", text(R.id.editTextTextPersonName2));
        assertEquals("", text(R.id.yuegongjine));
        // With 0, every panel must be hidden.
        assertShown(0);
    }

    @Test
    public void aTurnedWheelShowsInItsLabelOnConfirm() {
        tap(R.id.sydk);
        assertShown(R.id.dialogpp2);
        // The amount wheel shows its index (12 gives 12万), while the years wheel shows index + 1
        // (19 gives 年限20年).
        turn(R.id.wheelview2, 12);
        turn(R.id.wheelview3, 19);
        // Turning a wheel alone leaves the label as it was; only the confirm press writes it.
        assertEquals("0万 年限1年", text(R.id.sydk));
        press("确定");
        assertEquals("12万 年限20年", text(R.id.sydk));
        assertShown(0);
    }

    @Test
    public void onePanelAtATimeAndCancelOnlyHidesIt() {
        tap(R.id.textView8);
        assertShown(R.id.dialogpp);
        tap(R.id.gjjinlvval);
        assertShown(R.id.dialogpp4);
        // Index 1 stays held after cancel, and the confirm at the end of this test shows it as
        // 基准利率1.1倍(3.58).
        turn(R.id.wheelview5, 1);
        tap(R.id.cancel4);
        assertShown(0);
        assertEquals("最新基准利率(3.25%)", text(R.id.gjjinlvval));
        // The held value still reaches its label on the next confirm, from any panel.
        tap(R.id.sylvval);
        press("确定");
        assertEquals("基准利率1.1倍(3.58)", text(R.id.gjjinlvval));
    }

    @Test
    public void whileTheTotalHasFocusTheFirstTapOnlyTakesItAway() {
        EditText total = activity.findViewById(R.id.editTextTextPersonName2);
        assertTrue(total.requestFocus());
        // The first tap only clears the EditText's focus; the second tap opens the panel.
        tap(R.id.gongjijindk);
        assertFalse(total.isFocused());
        assertShown(0);
        tap(R.id.gongjijindk);
        assertShown(R.id.dialogpp5);
    }

    @Test
    public void equalPaymentsShowOneMonthlyAmount() {
        // With pickTerms, 30% of a total of 100 gives 30万 down, and the loan is 12 + 5 = 17万.
        pickTerms();
        calculate("100", 0);
        assertEquals("首付金额:30.0万元", text(R.id.shoufujine));
        assertEquals("贷款总额:17.0万元", text(R.id.daikuanjine));
        assertEquals("利息总额:7.7111万元", text(R.id.lixizonge));
        assertEquals("月供金额数组:0.1274万元", text(R.id.yuegongjine));
    }

    @Test
    public void equalPrincipalShowsEveryMonth() {
        pickTerms();
        // Method 1 returns one amount per month over the longer term, 240 months. Month 0 is
        // 12/240 + 12·4.90/1200 + 5/120 + 5·3.25/1200 = 0.1542. Month 120 falls after the
        // 120-month fund loan, so only 12/240 + 6·4.90/1200 = 0.0745 remains.
        calculate("100", 1);
        assertEquals("首付金额:30.0万元", text(R.id.shoufujine));
        assertEquals("贷款总额:17.0万元", text(R.id.daikuanjine));
        assertEquals("利息总额:6.7238万元", text(R.id.lixizonge));
        String monthly = text(R.id.yuegongjine);
        assertTrue(monthly, monthly.startsWith("月供金额数组:[") && monthly.endsWith("]万元"));
        // The prefix "月供金额数组:[" is 8 characters and the suffix "]万元" is 3; the months are expected
        // to be separated by ", ".
        String[] months = monthly.substring(8, monthly.length() - 3).split(", ");
        assertEquals(240, months.length);
        assertEquals("0.1542", months[0]);
        assertEquals("0.0745", months[120]);
    }

    @Test
    public void anEmptyTotalIsRefusedWithAToast() {
        // With an empty total, no method dialog appears.
        press("计算");
        assertEquals("请输入总价", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aTotalThatIsNotANumberLeavesThePreviousResult() throws Exception {
        calculate("100", 0);
        String before = text(R.id.shoufujine);
        choose("abc", 0);
        // A bad total never changes the text, so the test cannot wait for a change; it idles the
        // looper for about one second in total instead.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(before, text(R.id.shoufujine));
    }

    @Test
    public void theUpArrowFinishes() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar2);
        ArrayList<View> found = new ArrayList<>();
        // The navigation button is found through its content description, and the first match is
        // clicked.
        toolbar.findViewsWithText(found, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        assertTrue(activity.isFinishing());
    }

    /** 30%, commercial 12万 over 20 years at 4.90%, housing fund 5万 over 10 years at 3.25%. */
    private void pickTerms() {
        // Each tap opens the next panel. Its wheels are turned while the panel is open, and the
        // held picks from all four panels are written by the single confirm at the end.
        tap(R.id.textView8);
        turn(R.id.wheelview, 3);
        tap(R.id.sydk);
        turn(R.id.wheelview2, 12);
        turn(R.id.wheelview3, 19);
        tap(R.id.sylvval);
        turn(R.id.wheelview4, 6);
        tap(R.id.gongjijindk);
        turn(R.id.wheelview6, 5);
        turn(R.id.wheelview7, 9);
        press("确定");
        assertEquals("30%", text(R.id.textView8));
        assertEquals("5万 年限10年", text(R.id.gongjijindk));
        assertEquals("最新基准利率(4.90%)", text(R.id.sylvval));
    }

    /** Calculates and waits for the server's answer to reach the screen. */
    private void calculate(String total, int method) {
        String before = text(R.id.yuegongjine);
        choose(total, method);
        // The test polls for up to 10 seconds of wall time. If the answer repeats the previous
        // text or never comes, the loop just ends, and the caller's asserts fail.
        long end = System.currentTimeMillis() + 10000;
        while (text(R.id.yuegongjine).equals(before) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Types the total, taps calculate and picks the method in the "请选择" dialog. */
    private void choose(String total, int method) {
        ((EditText) activity.findViewById(R.id.editTextTextPersonName2)).setText(total);
        press("计算");
        // Index 0 selects equal payments and index 1 selects equal principal, as the two
        // calculation tests use them.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请选择", shadowOf(dialog).getTitle());
        shadowOf(dialog).clickOnItem(method);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the shown button with these words, as a user does. */
    private void press(String words) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the words, ignoring case.
        // Several panels share the same button words, so a view must also be shown and its text
        // must match exactly.
        activity.getWindow().getDecorView().findViewsWithText(found, words, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && ((TextView) view).getText().toString().equals(words)) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no button " + words);
    }

    /** Drags a shown wheel, a little at a time, until it stands at index. */
    private void turn(int id, int index) {
        WheelView wheel = activity.findViewById(id);
        // A hidden or unmeasured wheel would not move under scrollBy. The index must also lie
        // within the wheel's range for the loop below to end.
        assertTrue(wheel.isShown() && wheel.getHeight() > 0);
        while (wheel.getValue() != index) {
            // Scrolling by -1 pixel raises the value and +1 lowers it.
            wheel.scrollBy(0, wheel.getValue() < index ? -1 : 1);
        }
    }

    /** Asserts that only this panel is shown (0: none). */
    private void assertShown(int panel) {
        for (int id : PANELS) {
            // Only VISIBLE counts as shown; INVISIBLE and GONE both count as hidden.
            assertEquals(id == panel, activity.findViewById(id).getVisibility() == View.VISIBLE);
        }
    }
}
