/*
 * Floating menu panel that slides in from, and back out to, the screen side nearest the floating
 * icon. a() loads the unread badge, the avatar and a capped number of menu rows. a(boolean) slides
 * the panel in and turns item clicks back on, and b(boolean) turns them off and slides it out. A
 * leftward flick, a tap outside the menu container or a released back key each call b(true),
 * unless j is true. The accelerate item starts a memory clean whose result returns through handler
 * to a(long), which shows a highlighted tip.
 */
package com.tencent.ysdk.module.icon.impl.floatingviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.framework.config.Config;
import com.tencent.ysdk.framework.hotfix.impl.Fix;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserApi;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;
import com.tencent.ysdk.module.user.UserRelationRet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Floating menu panel that slides in and out sideways and acts as its own touch listener. a() must
 * run before b(boolean) or onTouch, because both use menuContainer.
 */
public class d extends LinearLayout implements View.OnTouchListener {
    /**
     * Kept for building menu row views. The accelerate tip and toast use the context from
     * f.a().g() instead.
     */
    private Context context;
    /**
     * The view that both slide animations run on.
     */
    private View floatWindow;

    private LinearLayout menuContainer;

    private View messageItem;
    private View accelerateItem;
    private ImageView avatar;
    private TextView badge;

    /**
     * downX and downY come from ACTION_DOWN in view coordinates, and they mark the point tested
     * against the menu rectangle on ACTION_UP.
     */
    private int downX;
    private int downY;
    /**
     * moveX holds the x of the latest ACTION_MOVE and velocityX its horizontal speed in pixels per
     * second; both feed the swipe test on ACTION_UP.
     */
    private int moveX;
    private float velocityX;

    /**
     * The number of rows actually added by loadMenuItems, which i() turns into the panel height.
     */
    private int itemCount;

    private VelocityTracker velocityTracker;

    public volatile boolean b_3 = false;

    private Handler handler;

    /**
     * While true, ACTION_UP and a released back key leave the panel open.
     */
    boolean j;

    public d(Context context) {
        super(context);
        // Memory-clean results from MemoryCleanListener reach this view as message 1 on handler,
        // carrying a Long.
        handler = new e(this, com.tencent.ysdk.framework.f.a().a(0));
        LayoutInflater.from(context).inflate(com.tencent.ysdk.libware.ui.res.a.c("com_tencent_ysdk_icon_floatmenu_view"), this);
        this.context = context;
        floatWindow = findViewById(com.tencent.ysdk.libware.ui.res.a.d("com_tencent_ysdk_icon_floatwindow"));
        findMessageViews();
        findAccelerateItem();
        setOnTouchListener(this);
        setClickListeners();
        // reference to the hotfix class
        Class<Fix> fixClass = Fix.class;
    }

    /**
     * Runs when a memory clean finishes, with the freed amount from the clean result.
     */
    void a(final long freedMemory) {
        Context context = com.tencent.ysdk.framework.f.a().g();
        Resources resources = context.getResources();
        // The freed amount is formatted by libware.device.d.a and inserted into a resource string.
        String memFreeTipsContent = resources.getString(com.tencent.ysdk.libware.ui.res.a.a("floating_window_result_release_memory_tips"),
                com.tencent.ysdk.libware.device.d.a(freedMemory));
        SpannableString memFreeTips = new SpannableString(memFreeTipsContent);
        int color = getResources().getColor(com.tencent.ysdk.libware.ui.res.a.f("floating_winddow_result_text_color_highlight"));
        ForegroundColorSpan highlightSpan = new ForegroundColorSpan(color);
        // Highlights the text from its start up to, but not including, the first 内. If the text
        // lacked that character, indexOf would return -1 and setSpan would throw.
        memFreeTips.setSpan(highlightSpan, 0, memFreeTipsContent.indexOf("内"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Log.d("MemoryAccelerate", "memFreeTips--->" + memFreeTips);
        // Shows the fixed title with the highlighted text through icon.impl.a; three seconds later
        // h runs on this view.
        com.tencent.ysdk.module.icon.impl.a.a().a("报告，加速成功", memFreeTips);
        postDelayed(new h(this), 3000);
    }

    /**
     * The tracker is obtained lazily on the first event and released by recycleVelocityTracker() on
     * ACTION_UP, so each gesture starts with a fresh one.
     */
    private void addMovement(final MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void findMessageViews() {
        messageItem = findViewById(com.tencent.ysdk.libware.ui.res.a.d("com_tencent_ysdk_icon_xiaoxi_item"));
        avatar = findViewById(com.tencent.ysdk.libware.ui.res.a.d("com_tencent_ysdk_icon_xiaoxi_icon"));
        badge = findViewById(com.tencent.ysdk.libware.ui.res.a.d("com_tencent_ysdk_icon_xiaoxi_rednum"));
    }

    final void b(boolean closeActivity) {
        // 先判断是从左侧划出还是右侧划出
        int centerXOfIcon = com.tencent.ysdk.module.icon.impl.a.a().e();
        int centerXOfScreen = com.tencent.ysdk.module.icon.impl.a.a().b() / 2;
        // Example: with a screen width of 1080 the midpoint is 540, so an icon centered at 300
        // slides the panel out to the left (-1.0 of its own width), and one at 700 slides it
        // right. A center of exactly 540 counts as right.
        boolean fromLeft = centerXOfIcon < centerXOfScreen;

        // Every item is made unclickable for the slide-out, and a(boolean) is the place that makes
        // them clickable again.
        messageItem.setClickable(false);
        // menuContainer has no null check here, so loadMenuItems() must already have built the
        // menu.
        for (int i = 0; i < menuContainer.getChildCount(); i++) {
            menuContainer.getChildAt(i).setClickable(false);
        }
        accelerateItem.setClickable(false);

        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, fromLeft ? -1.0f : 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        // The slide lasts 400 ms with acceleration and deceleration. g is registered for the
        // animation's callbacks and is given closeActivity.
        animation.setDuration(400);
        animation.setRepeatCount(0);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(new g(this, closeActivity));
        floatWindow.startAnimation(animation);
    }

    private void findAccelerateItem() {
        accelerateItem = findViewById(com.tencent.ysdk.libware.ui.res.a.d("com_tencent_ysdk_icon_jiasu_item"));
    }

    /**
     * The message and accelerate items share one listener class, which tells them apart by view
     * id.
     */
    private void setClickListeners() {
        messageItem.setOnClickListener(new ItemClickListener());
        accelerateItem.setOnClickListener(new ItemClickListener());
    }

    /**
     * 刷新消息列表
     */
    private void refreshMessages() {
        int messageCount = c.a().b();
        // A positive count shows the badge; zero or less hides it.
        if (messageCount > 0) {
            // For example, a count of 3 shows "3". The badge becomes INVISIBLE rather than GONE,
            // so its space is kept.
            badge.setText("" + messageCount);
            badge.setVisibility(VISIBLE);
        } else {
            badge.setVisibility(INVISIBLE);
        }
        // The login record's open_id is the key for the saved nickname lookup.
        UserLoginRet ret = UserApi.getInstance().getLoginRecord();
        String savedNickname = com.tencent.ysdk.framework.b.a().a(ret.open_id);
        // On a cached hit the avatar is applied straight away. Otherwise UserInfoListener fetches
        // the user info, stores it and then applies it.
        if (!com.tencent.ysdk.libware.util.d.a(savedNickname)) {
            com.tencent.ysdk.framework.b.a().a(avatar);
        } else {
            UserApi.getInstance().queryUserInfo(ePlatform.getEnum(ret.platform), new UserInfoListener());
        }
    }

    /**
     * 加载浮点窗菜单选项
     */
    private void loadMenuItems() {
        // Rebuilds the menu from scratch on every call. The item count is capped by
        // YSDK_ICON_MAX_NUM, default 4. Example: 6 items with a cap of 4 give 4, and 3 items give
        // 3. itemCount also drives the height returned by i().
        menuContainer = findViewById(com.tencent.ysdk.libware.ui.res.a.d("com_tencent_ysdk_icon_float_view_vertical_Item"));
        // Old rows are dropped before new ones are added, so repeated a() calls do not stack
        // items.
        menuContainer.removeAllViews();
        List<t> menuItemDataList = c.a().e();
        // With a null list the container stays empty and itemCount is not changed.
        if (menuItemDataList != null) {
            int maxIconNum = Config.readConfig("YSDK_ICON_MAX_NUM", 4);
            if (menuItemDataList.size() > (maxIconNum - 1)) {
                itemCount = maxIconNum;
            } else {
                itemCount = menuItemDataList.size();
            }
            for (int i = 0; i < itemCount; i++) {
                t menuItemData = menuItemDataList.get(i);
                String title = menuItemData.c();

                w menuItemView = new w(context);
                menuItemView.b.setText(title);
                // Field c of the row is only ever made visible here, never hidden.
                if (menuItemData.e()) {
                    menuItemView.c.setVisibility(VISIBLE);
                }
                // Titles are matched exactly. These titles get bundled drawables, and every other
                // title lets the item data set the image itself.
                if (title.equals("福利") || title.equals("夺宝")) {
                    menuItemView.a_3.setImageResource(com.tencent.ysdk.libware.ui.res.a.b("com_tencent_ysdk_icon_fuliicon"));
                } else if (title.equals("宝券")) {
                    menuItemView.a_3.setImageResource(com.tencent.ysdk.libware.ui.res.a.b("com_tencent_ysdk_icon_baoquanicon"));
                } else if (title.equals("攻略")) {
                    menuItemView.a_3.setImageResource(com.tencent.ysdk.libware.ui.res.a.b("com_tencent_ysdk_icon_gonglvicon"));
                } else {
                    menuItemData.a(menuItemView.a_3);
                }
                // Each row gets its own listener holding its data item, and adding at index i
                // keeps the list order.
                menuItemView.setOnClickListener(new f(this, menuItemData));
                menuContainer.addView(menuItemView, i);
            }
        }
    }

    private class UserInfoListener implements UserRelationListener {
        private UserInfoListener() {
            Class<Fix> fixClass = Fix.class;
        }

        @Override
        public void OnRelationNotify(UserRelationRet ret) {
            // Only a successful reply with info_type 1 is used. An empty person list is caught and
            // only printed.
            if (ret.ret == 0 && 1 == ret.info_type) {
                try {
                    PersonInfo info = ret.persons.firstElement();
                    // Stores the openId, nickname and middle picture first, then applies the
                    // stored data to avatar, the same call refreshMessages makes on a cached hit.
                    com.tencent.ysdk.framework.b.a().a(info.openId, info.nickName, info.pictureMiddle);
                    com.tencent.ysdk.framework.b.a().a(d.this.avatar);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                com.tencent.ysdk.libware.file.c.a("query user info is bad");
            }
        }
    }

    /**
     * Safe to call only after addMovement(event) in the same onTouch call, which guarantees the
     * tracker exists. It is set to null so the next gesture obtains a new one.
     */
    private void recycleVelocityTracker() {
        velocityTracker.recycle();
        velocityTracker = null;
    }

    /**
     * computeCurrentVelocity(1000) gives pixels per second, and a negative result means movement
     * to the left.
     */
    private int getXVelocity() {
        velocityTracker.computeCurrentVelocity(1000);
        return (int) velocityTracker.getXVelocity();
    }

    /**
     * 加速动作
     */
    private class MemoryCleanListener implements com.tencent.ysdk.module.icon.impl.memclean.b {
        private MemoryCleanListener() {
            Class<Fix> fixClass = Fix.class;
        }

        @Override
        public void a(long memFreed) {
            // Hands the freed amount to handler as message 1, with the value boxed as a Long.
            Message message = handler.obtainMessage(1);
            message.obj = Long.valueOf(memFreed);
            handler.sendMessage(message);
        }

        @Override
        public void a(ArrayList arrayList) {
            // The list's text is only passed on to libware.file.c.c; nothing in the view changes.
            com.tencent.ysdk.libware.file.c.c(arrayList.toString());
        }
    }

    /**
     * The badge and avatar are refreshed before the menu rows are rebuilt, and after this call
     * menuContainer is set.
     */
    public void a() {
        refreshMessages();
        loadMenuItems();
    }

    /**
     * Example: when fromLeft is true, the window starts one own width to the left and moves into
     * place over 300 ms. Unlike b, no listener is attached and menuContainer may still be null.
     */
    public void a(boolean fromLeft) {
        messageItem.setClickable(true);
        if (menuContainer != null && menuContainer.getChildCount() > 0) {
            for (int i = 0; i < menuContainer.getChildCount(); i++) {
                menuContainer.getChildAt(i).setClickable(true);
            }
        }
        accelerateItem.setClickable(true);

        // if hide right, means that we should show it from right
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromLeft ? -1.0f : 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setDuration(300);
        animation.setRepeatCount(0);
        floatWindow.startAnimation(animation);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The menu container's visible rectangle is taken on every event, so menuContainer must
        // already be set, which a() does.
        Rect rect = new Rect();
        menuContainer.getGlobalVisibleRect(rect);

        // Every event, including DOWN, goes into the tracker before the switch, so getXVelocity
        // and recycleVelocityTracker find it present.
        addMovement(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (!j) {
                    // Example: a press at x 400 and a last move at x 220 give a distance of 180,
                    // which is over 150, and with velocityX at -500 the panel closes. The distance
                    // check uses the absolute value, but only a negative, leftward speed passes.
                    if (Math.abs(moveX - downX) > 150 && velocityX < -200) {
                        b(true);
                    } else {
                        // A release that is not a swipe closes the panel only if the press started
                        // outside the menu container's rectangle.
                        if (!rect.contains(downX, downY)) {
                            b(true);
                        }
                    }
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = (int) event.getX();
                velocityX = getXVelocity();
                break;
            default:
                break;

        }
        // Returning false leaves the event unconsumed by this listener.
        return false;
    }

    private class ItemClickListener implements OnClickListener {
        private ItemClickListener() {
            Class<Fix> fixClass = Fix.class;
        }

        @Override
        public void onClick(View v) {
            // Stays true for the accelerate item and for any other view id, so the report shows
            // loadH5 as true in those cases.
            boolean loadH5 = true;
            String iconName = "";

            if (v.getId() == com.tencent.ysdk.libware.ui.res.a.d("com_tencent_ysdk_icon_xiaoxi_item")) {
                badge.setVisibility(INVISIBLE);
                c.a().a(0);
                // b receives the negation: when icon.impl.a returns true, the panel closes with
                // closeActivity set to false.
                loadH5 = com.tencent.ysdk.module.icon.impl.a.a().a(c.a().c());
                d.this.b(!loadH5);

                iconName = "xiaoxi";

            } else if (v.getId() == com.tencent.ysdk.libware.ui.res.a.d("com_tencent_ysdk_icon_jiasu_item")) {
                Toast.makeText(com.tencent.ysdk.framework.f.a().g(), "开始加速...", Toast.LENGTH_SHORT).show();
                // Starts memory cleaning, then closes the panel and the activity right away. The
                // result arrives later through MemoryCleanListener.
                com.tencent.ysdk.module.icon.impl.memclean.d.a().a(new MemoryCleanListener());
                d.this.b(true);

                iconName = "jiasu";
            }

            // Every click is reported under "YSDK_Icon_ITEM_ONCLICK" with iconName and loadH5 as
            // strings, whichever branch ran.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("iconName", iconName);
            params.put("loadH5", String.valueOf(loadH5));

            com.tencent.ysdk.module.icon.impl.c.a("YSDK_Icon_ITEM_ONCLICK", 0, "click", params);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean value = true;
        // Only the release of back closes the panel and is consumed. The press, any other key, and
        // back while j is true all go to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !j) {
            b(true);
        } else {
            value = super.dispatchKeyEvent(event);
        }

        return value;
    }

    public int i() {
        // Adds two ui.a.a results, one for 180 and one for itemCount times 60. With 4 rows the
        // second argument is 240, and with none it is 0.
        return com.tencent.ysdk.libware.ui.a.a(com.tencent.ysdk.framework.f.a().g(), 180.0f) + com.tencent.ysdk.libware.ui.a.a(com.tencent.ysdk.framework.f.a().g(), itemCount * 60);
    }
}
