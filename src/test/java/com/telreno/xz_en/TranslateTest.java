/*
 * Exercises the translate tab of a freshly launched main activity. Languages are chosen through
 * the popup menu of the source button, and centerButton swaps the direction. Typed text is sent
 * and the answer lands in resultEdit, and good answers are saved as LogEntry rows in the
 * fragment's db. The translate helper types, taps and then blocks until the progress bar leaves
 * VISIBLE, so a test can check results right after it. Answers read "[from->to] text", so each one
 * shows which language codes the app sent.
 */
package com.telreno.xz_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupMenu;

import app.common.AppConfig;
import app.common.Tab1Fragment;
import app.logging.LogEntry;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest extends Env {
    MainActivity activity;
    Tab1Fragment screen;

    @Before
    public void openTranslate() throws Exception {
        activity = launch();
        screen = activity.homeFragment;
    }

    /** Picks a language from the popup menu that the source button opens. */
    void pick(int itemId) {
        (screen.isSourceLeft ? screen.leftLangButton : screen.rightLangButton).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's click listener is called directly with an item from the popup just opened, in
        // place of tapping the shown menu.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    /** Types the text, taps translate and waits for the progress bar to go. */
    void translate(String text) {
        screen.inputEdit.setText(text);
        screen.translateButton.performClick();
        // Checking VISIBLE first proves the request is still pending when the click returns, so
        // the await below really waits for the answer.
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        await(() -> screen.progressBar.getVisibility() != View.VISIBLE);
    }

    @Test
    public void translatesAndSavesTheLog() throws Exception {
        pick(R.id.ja);
        // The sign of this text has a byte under 0x10: the server refuses it unless its
        // leading zero is kept.
        translate("good morning");
        assertEquals("[ja->ti] good morning", screen.resultEdit.getText().toString());
        assertEquals(View.VISIBLE, screen.copyButton.getVisibility());
        LogEntry saved = screen.db.selector(LogEntry.class).findFirst();
        assertEquals("good morning", saved.getText1());
        assertEquals("[ja->ti] good morning", saved.getText2());
    }

    @Test
    public void directionFollowsSwapsAndMenuPicks() {
        pick(R.id.fr);
        translate("a");
        assertEquals("[fr->ti] a", screen.resultEdit.getText().toString());
        // centerButton swaps the sides: French moves to the right button, and the next request
        // goes ti->fr.
        screen.centerButton.performClick();
        assertEquals("Français ▼", screen.rightLangButton.getText().toString());
        translate("b");
        assertEquals("[ti->fr] b", screen.resultEdit.getText().toString());
        // After the swap the source sits on the right, so pick opens the right button's menu. The
        // zh2 item is sent as the code cht.
        pick(R.id.zh2);
        translate("c");
        assertEquals("[ti->cht] c", screen.resultEdit.getText().toString());
        // English is no listed case: it falls to the default.
        pick(R.id.en);
        // Swapping back puts English on the left, as the source again.
        screen.centerButton.performClick();
        translate("d");
        assertEquals("[en->ti] d", screen.resultEdit.getText().toString());
        assertEquals("English ▼", screen.leftLangButton.getText().toString());
    }

    @Test
    public void emptyAndOverlongInputAreRefused() {
        // With the input empty, the tap only shows a toast and starts no request.
        screen.translateButton.performClick();
        assertEquals("Enter Text Please", ShadowToast.getTextOfLatestToast());
        // 501 characters is one over the limit and is refused, while 500 below is accepted. The
        // boundary is therefore a length above 500.
        screen.inputEdit.setText(String.join("", Collections.nCopies(501, "x")));
        screen.translateButton.performClick();
        assertEquals("Please do not exceed 500 characters", ShadowToast.getTextOfLatestToast());
        // The bar is still in its INVISIBLE resting state, as the refused input started no
        // request.
        assertEquals(View.INVISIBLE, screen.progressBar.getVisibility());
        screen.inputEdit.setText(String.join("", Collections.nCopies(500, "x")));
        translate(screen.inputEdit.getText().toString());
        // Only the start is compared, since the result carries all 500 x characters after the
        // prefix.
        assertTrue(screen.resultEdit.getText().toString().startsWith("[en->ti] xxx"));
    }

    @Test
    public void answersWithoutResAndFailuresSaveNothing() throws Exception {
        // A news list page answers with valid JSON that has no res field, and port 1 on the
        // loopback address then gives no answer at all. The two cases cover an unusable reply and
        // a failed request.
        AppConfig.translateUrl = AppConfig.newsListUrl + "?page=1";
        translate("hello");
        AppConfig.translateUrl = "http://127.0.0.1:1/";
        translate("hello");
        // Neither case fills the result, shows the copy button or writes a log row.
        assertEquals("", screen.resultEdit.getText().toString());
        assertFalse(screen.copyButton.isShown());
        assertNull(screen.db.selector(LogEntry.class).findFirst());
    }

    @Test
    public void leavingBeforeTheAnswerIsNoCrash() throws Exception {
        // Env's answerAfterLeaving gets a setter for the translate URL and an action that starts a
        // translation, and the test passes when it returns null.
        assertNull(answerAfterLeaving(url -> AppConfig.translateUrl = url, activity -> {
            activity.homeFragment.inputEdit.setText("hello");
            activity.homeFragment.translateButton.performClick();
        }));
    }

    @Test
    public void copiesClearsAndHidesTheKeyboard() {
        translate("hello");
        screen.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the result text, not the input, on the clipboard as its first item.
        assertEquals("[en->ti] hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        screen.clearButton.performClick();
        assertEquals("", screen.inputEdit.getText().toString());
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first so that hiding it can be observed; without this the final
        // check would pass even if the button did nothing.
        keyboard.showSoftInput(screen.inputEdit, 0);
        screen.hideKeyboardButton.performClick();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
