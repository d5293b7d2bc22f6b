/*
 * Builds the panel in a plain host activity and checks what it shows and does, driving time only
 * through the paused main looper, so slides and delayed work run only when a test advances the
 * clock. setup resets the state reached through c.a() before each test; open then adds the given
 * items, makes a new panel the host's content, calls a() on it and advances 100 ms.
 */
package com.tencent.ysdk.module.icon.impl.floatingviews;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsatec.unisdk.UnityActivity;
import com.tencent.ysdk.module.icon.impl.a;
import com.tencent.ysdk.module.user.UserApi;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The floating menu panel, opened the way YSDK does once the game has started and logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class dTest {
    private Activity host;
    private d panel;

    @Before
    public void startGame() {
        // Started first and then dropped: its start gives the stubs the application context they
        // read and leaves a guest login record.
        Robolectric.buildActivity(UnityActivity.class).setup();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        c.a().e().clear();
        c.a().a(0);
        // Empty means no messages page, the case in which the host closes too.
        c.a().messagesUrl = "";
    }

    private void open(String... titles) {
        for (String title : titles) {
            c.a().e().add(new t(title, "ysdk://" + title, title.startsWith("新"), new ColorDrawable(0xFF00FFFF)));
        }
        panel = new d(host);
        host.setContentView(panel);
        panel.a();
        idle(100);
    }

    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private <T extends View> T view(String name) {
        return panel.findViewById(com.tencent.ysdk.libware.ui.res.a.d(name));
    }

    private LinearLayout menu() {
        return view("com_tencent_ysdk_icon_float_view_vertical_Item");
    }

    /** True when the panel started to slide out; the slide is then dropped. */
    private boolean closing() {
        View window = view("com_tencent_ysdk_icon_floatwindow");
        boolean closing = window.getAnimation() != null;
        // Clearing the slide keeps it from counting again in the next check.
        window.clearAnimation();
        return closing;
    }

    /**
     * A down, move and up on row y at times 0, millis and millis+10, so touch(x, x - 200, y, 100)
     * is a 200 px leftward swipe over 100 ms; returns whether a slide began.
     */
    private boolean touch(int fromX, int toX, int y, long millis) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        int[] xs = {fromX, toX, toX};
        long[] times = {0, millis, millis + 10};
        for (int i = 0; i < 3; i++) {
            panel.dispatchTouchEvent(MotionEvent.obtain(0, times[i], actions[i], xs[i], y, 0));
        }
        return closing();
    }

    private String startedPage() {
        // Takes the next started intent off the queue and returns its data, the item's link.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
    }

    @Test
    public void badgeAndAvatar() {
        c.a().a(3);
        open();
        TextView badge = view("com_tencent_ysdk_icon_xiaoxi_rednum");
        ImageView avatar = view("com_tencent_ysdk_icon_xiaoxi_icon");
        assertEquals("3", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        // no saved nickname: the guest's info is queried, saved and put on
        String openId = UserApi.getInstance().getLoginRecord().open_id;
        assertFalse(com.tencent.ysdk.framework.b.a().a(openId).isEmpty());
        assertTrue(avatar.getDrawable() != null);

        c.a().a(0);
        com.tencent.ysdk.framework.b.a().a(openId, "Lin", "");
        // The avatar is emptied so the check below shows that a() sets it again.
        avatar.setImageDrawable(null);
        panel.a();
        // With 0 passed to c.a().a the badge is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, badge.getVisibility());
        assertEquals("Lin", com.tencent.ysdk.framework.b.a().a(openId));
        assertTrue(avatar.getDrawable() != null);

        c.a().a(2);
        panel.a();
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void menuTakesAtMostTheConfiguredItemsWithTheirIcons() {
        open("福利", "宝券", "攻略", "新活动", "夺宝", "论坛");
        // Six items are given, but only four rows are expected.
        assertEquals(4, menu().getChildCount());
        String[] icons = {"fuliicon", "baoquanicon", "gonglvicon"};
        for (int i = 0; i < 4; i++) {
            w item = (w) menu().getChildAt(i);
            // Rows keep the list's order and titles; only 新活动, the one title starting with 新,
            // shows item.c.
            assertEquals(c.a().e().get(i).c(), item.b.getText().toString());
            assertEquals(i == 3 ? View.VISIBLE : View.GONE, item.c.getVisibility());
            // The first three rows use built-in icons found by name, the fourth the drawable it
            // was given.
            if (i < 3) {
                assertEquals(com.tencent.ysdk.libware.ui.res.a.b("com_tencent_ysdk_icon_" + icons[i]),
                        shadowOf(item.a_3.getDrawable()).getCreatedFromResId());
            } else {
                assertEquals(0xFF00FFFF, ((ColorDrawable) item.a_3.getDrawable()).getColor());
            }
        }
        // Items 3 to 5 go and item 0 becomes 夺宝 with no drawable, yet row 0 is still expected to
        // show fuliicon.
        c.a().e().subList(3, 6).clear();
        c.a().e().set(0, new t("夺宝", "", false, null));
        panel.a();
        assertEquals(3, menu().getChildCount());
        assertEquals(com.tencent.ysdk.libware.ui.res.a.b("com_tencent_ysdk_icon_fuliicon"),
                shadowOf(((w) menu().getChildAt(0)).a_3.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void slideOutDisablesClicksThenHidesAndClosesWhenAsked() {
        open("福利");
        View[] clickables = {view("com_tencent_ysdk_icon_xiaoxi_item"), view("com_tencent_ysdk_icon_jiasu_item"), menu().getChildAt(0)};
        // Clicks stop at once, before the slide ends.
        panel.b(false);
        for (View v : clickables) {
            assertFalse(v.isClickable());
        }
        idle(500);
        // After 500 ms the panel is GONE, but b(false) leaves the host running while b(true)
        // finishes it.
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(host.isFinishing());
        panel.a(true);
        for (View v : clickables) {
            assertTrue(v.isClickable());
        }
        panel.b(true);
        idle(500);
        assertTrue(host.isFinishing());
    }

    @Test
    public void swipeLeftOutsideTapAndBackClose() {
        open("福利", "宝券");
        Rect items = new Rect();
        menu().getGlobalVisibleRect(items);
        int x = items.centerX();
        int y = items.centerY();
        // A 200 px left swipe in 100 ms closes; the same swipe over 2 s, or a tap on the menu,
        // does not; a tap 10 px right of the menu does.
        assertTrue(touch(x, x - 200, y, 100));
        assertFalse(touch(x, x - 200, y, 2000));
        assertFalse(touch(x, x, y, 10));
        assertTrue(touch(items.right + 10, items.right + 10, y, 10));
        // Back closes only on key up, where the panel also reports the key as handled; && skips
        // closing() whenever dispatch returns false.
        assertFalse(panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) && closing());
        assertTrue(panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)) && closing());

        // With j set, neither a swipe, an outside tap nor back starts a slide.
        panel.j = true;
        assertFalse(touch(x, x - 200, y, 100));
        assertFalse(touch(items.right + 10, items.right + 10, y, 10));
        panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(closing());
    }

    @Test
    public void messagesItemOpensTheMessagesAndClearsTheBadge() {
        c.a().a(5);
        c.a().messagesUrl = "ysdk://messages";
        open();
        view("com_tencent_ysdk_icon_xiaoxi_item").performClick();
        assertEquals(View.INVISIBLE, view("com_tencent_ysdk_icon_xiaoxi_rednum").getVisibility());
        assertEquals(0, c.a().b());
        assertEquals("ysdk://messages", startedPage());
        // The two report values may print in either order, so the pattern accepts both.
        assertTrue(ShadowLog.getLogsForTag("YSDKReport").get(0).msg.matches(
                "YSDK_Icon_ITEM_ONCLICK 0 click \\{(iconName=xiaoxi, loadH5=true|loadH5=true, iconName=xiaoxi)}"));
        // With a page to open only the panel hides; with no page the host finishes as well.
        idle(500);
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(host.isFinishing());
        // no messages page: the activity closes too
        c.a().messagesUrl = "";
        view("com_tencent_ysdk_icon_xiaoxi_item").performClick();
        idle(500);
        assertTrue(host.isFinishing());
    }

    @Test
    public void accelerateCleansMemoryAndTipsTheFreedAmount() {
        open();
        view("com_tencent_ysdk_icon_jiasu_item").performClick();
        assertTrue(ShadowToast.showedToast("开始加速..."));
        assertTrue(ShadowLog.getLogsForTag("YSDKReport").get(0).msg.contains("iconName=jiasu"));
        idle(500);
        assertTrue(host.isFinishing());
        // The tip must be styled text such as 已释放12 MB内存.
        Spanned tip = (Spanned) a.a().tip;
        String text = tip.toString();
        assertTrue(text.startsWith("已释放") && text.endsWith("内存"));
        ForegroundColorSpan highlight = tip.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals(0, tip.getSpanStart(highlight));
        // One highlight runs from the start up to 内, covering 已释放 and the amount, in 0xFFFF8800.
        assertEquals(text.indexOf("内"), tip.getSpanEnd(highlight));
        assertEquals(0xFFFF8800, highlight.getForegroundColor());
        // Three seconds later the tip is gone.
        idle(3000);
        assertNull(a.a().tip);
    }

    @Test
    public void menuItemOpensItsPageAndClosesThePanel() {
        open("宝券", "攻略");
        // Row 1 opens the second item's link; the panel slides out but the host stays.
        menu().getChildAt(1).performClick();
        assertEquals("ysdk://攻略", startedPage());
        assertTrue(closing());
        assertFalse(host.isFinishing());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void heightIs180DpAnd60DpAnItem() {
        open("福利", "宝券", "攻略", "夺宝", "论坛");
        // xhdpi has 2 px per dp; five items give four rows, so 180 dp plus 4 × 60 dp is 420 dp, or
        // 840 px.
        assertEquals(2 * (180 + 4 * 60), panel.i());
    }
}
