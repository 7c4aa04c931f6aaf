/*
 * Drives the mall screens in Robolectric against the in-process server, whose goods, addresses,
 * orders and accounts the tests seed beforehand and inspect afterwards. The helpers chain:
 * openMall selects the mall tab, and goodsList waits for the first type's rows. openGood then taps
 * a row and starts the details screen from the intent that tap recorded, and openOrder does the
 * same from the buy button. Screens that return a result are started by hand, and their result is
 * fed back with receiveResult, as in pickAddress and the address test.
 */
package com.garribex.chat.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garribex.chat.AppTest;
import com.garribex.chat.R;
import com.garribex.chat.ui.MainActivity;
import com.garribex.chat.ui.base.CoreManager;
import com.garribex.chat.ui.tool.SelectAreaActivity;
import com.garribex.chat.ui.tool.WebViewActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import standin.ChatServer;
import standin.MallApi;

/**
 * The mall tab, goods, a good's details, ordering and paying, shipping addresses.
 */
public class MallTest extends AppTest {

    @Test
    public void mallTabShowsTheBannerAndOneTabPerType() {
        login("buyer01", "secret1");
        MainActivity main = openMall();
        // The type tabs load from the server, so the wait covers both the tab view appearing and
        // all three tabs arriving; tab 1 holds the second type.
        waitFor(() -> main.findViewById(R.id.tabLayout) != null && ((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount() == 3);
        TabLayout types = main.findViewById(R.id.tabLayout);
        assertEquals("服饰", types.getTabAt(1).getText());
        // The banner's first child is the ViewPager that pages its pictures, and the server sends
        // three of them.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> banner.getAdapter() != null);
        assertEquals(3, banner.getAdapter().getCount());
    }

    @Test
    public void leavingTheMallBeforeItsTypesArriveIsQuiet() {
        login("buyer01", "secret1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TabLayout tabs = main.get().findViewById(R.id.main_tabs);
        waitFor(() -> tabs.getTabCount() > 2);
        synchronized (server) { // the server answers one call at a time: none until the user has left
            tabs.getTabAt(1).select();
            main.pause().stop().destroy();
        }
        // No assertion follows: waiting some fifty polls lets the held-back reply reach the
        // destroyed screen, and the test passes as long as its arrival throws nothing.
        int[] ticks = {0};
        waitFor(() -> ++ticks[0] > 50);
    }

    @Test
    public void goodsOfATypeArePagedWithRefreshAndLoadMore() {
        // Twenty-two goods of type 1 join the three it already has, 25 in all, so pages of 20 give
        // one full page and a second of five.
        for (int i = 0; i < 22; i++) {
            addGood("9" + i, "1");
        }
        login("buyer01", "secret1");
        MainActivity main = openMall();
        RecyclerView goods = goodsList(main, 20);
        View refresh = main.findViewById(R.id.refresh);
        goods.scrollToPosition(19);
        waitFor(() -> !goods.canScrollVertically(1));
        // Dragging upward at the bottom of the list asks for the next page.
        drag(refresh, -300);
        waitFor(() -> goods.getAdapter().getItemCount() == 25);

        // These twenty goods are enough for a further page, so the count later staying at 25 comes
        // from the short page, not from a lack of goods.
        for (int i = 0; i < 20; i++) {
            addGood("8" + i, "1");
        }
        goods.scrollToPosition(24);
        waitFor(() -> !goods.canScrollVertically(1));
        drag(refresh, -300); // the last page was short: load-more is off
        int[] ticks = {0};
        waitFor(() -> ++ticks[0] > 50);
        assertEquals(25, goods.getAdapter().getItemCount());
        goods.scrollToPosition(0);
        waitFor(() -> !goods.canScrollVertically(-1));
        // Pulling down at the top reloads the first page, so the count drops back to 20 although
        // 45 goods now exist, and the first row is still a seeded good rather than one just added.
        drag(refresh, 300);
        waitFor(() -> goods.getAdapter().getItemCount() == 20);
        assertEquals("蓝牙耳机", ((TextView) goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_good_name)).getText());
    }

    @Test
    public void goodDetailsShowItsPicturesAndBuyOpensTheOrder() {
        login("buyer01", "secret1");
        MallGoodInfoActivity info = openGood(0);
        assertEquals("蓝牙耳机", ((TextView) info.findViewById(R.id.tv_name)).getText());
        // Details show the price with one decimal, while the order screen shows two.
        assertEquals("¥199.0", ((TextView) info.findViewById(R.id.tv_money)).getText());
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        info.findViewById(R.id.btn_buy).performClick();
        assertEquals(MallCreateOrderActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ordersAndPaysFromTheBalance() throws Exception {
        login("buyer01", "secret1");
        ChatServer.Account account = addAddressAndBalance(500);
        MallCreateOrderActivity order = openOrder(0);
        // One tap on add raises the quantity from 1 to 2, so the total is 2 × 199 = 398.
        order.findViewById(R.id.iv_good_add).performClick();
        assertEquals("¥398.00", ((TextView) order.findViewById(R.id.tv_money)).getText());
        pickAddress(order);
        // The location line joins the address's area and street with no separator.
        assertEquals("浙江省杭州市西湖区文三路1号", ((TextView) order.findViewById(R.id.tv_location)).getText());
        order.findViewById(R.id.btn_create_order).performClick();
        // The pay dialog opens with balance payment chosen, so confirming pays from the account.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_pay_btn).performClick();
        waitFor(order::isFinishing);
        // 500 - 398 leaves 102; the server recorded the order as paid with quantity 2 and took two
        // from the good's stock of 50.
        assertEquals(102, account.balance, 0.001);
        MallApi.Order made = server.mall.orders.get(0);
        assertTrue(made.paid);
        assertEquals(2, made.num);
        assertEquals(48, made.good.stock);
    }

    @Test
    public void balanceTooLowIsRefused() {
        login("buyer01", "secret1");
        ChatServer.Account account = addAddressAndBalance(100);
        MallCreateOrderActivity order = openOrder(0);
        pickAddress(order);
        order.findViewById(R.id.btn_create_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_pay_btn).performClick();
        // A balance of 100 cannot cover one good at 199, so the refusal leaves the order screen
        // open, charges nothing and records no order.
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(order.isFinishing());
        assertEquals(100, account.balance, 0.001);
        assertTrue(server.mall.orders.isEmpty());
    }

    @Test
    public void payPalOpensItsPayPageAndTheOrderStaysUnpaid() throws Exception {
        login("buyer01", "secret1");
        ChatServer.Account account = addAddressAndBalance(500);
        MallCreateOrderActivity order = openOrder(0);
        pickAddress(order);
        order.findViewById(R.id.btn_create_order).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.rl_payment).performClick();
        // The payment row opens a second dialog of methods; clickText finds the paypal_payment
        // label in that dialog's view tree, and the first dialog then shows the chosen method.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), order.getString(R.string.paypal_payment));
        assertEquals(order.getString(R.string.paypal_payment), ((TextView) pay.findViewById(R.id.tv_paytype)).getText());
        pay.findViewById(R.id.sure_pay_btn).performClick();
        // This method opens a web page instead of paying, so the test starts that page itself and
        // fetches the URL it loaded from the server.
        Intent page = waitForStarted(order, WebViewActivity.class);
        WebViewActivity web = start(WebViewActivity.class, page);
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("unpaid"));
        }
        // The order exists on the server but stays unpaid, and the balance is untouched.
        assertFalse(server.mall.orders.get(0).paid);
        assertEquals(500, account.balance, 0.001);
    }

    @Test
    public void orderChecksQuantityWithinStockAndAddress() {
        login("buyer01", "secret1");
        MallCreateOrderActivity order = openOrder(1); // stock 3
        for (int i = 0; i < 5; i++) {
            order.findViewById(R.id.iv_good_add).performClick();
        }
        // Five taps on add stop at the stock of 3.
        assertEquals("3", ((TextView) order.findViewById(R.id.tv_good_num)).getText());
        // With 3 items and no address chosen, creating the order is refused for the missing
        // address.
        order.findViewById(R.id.btn_create_order).performClick();
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 5; i++) {
            order.findViewById(R.id.iv_good_reduct).performClick();
        }
        // Five reductions stop at 0 rather than going negative.
        assertEquals("0", ((TextView) order.findViewById(R.id.tv_good_num)).getText());
        order.findViewById(R.id.btn_create_order).performClick();
        // At quantity 0 the goods message wins even though no address is chosen either, so
        // quantity is checked before the address.
        assertEquals("请选择添加商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addsAnAddressWithTheRegionPickerAndPicksIt() {
        login("buyer01", "secret1");
        AddressListActivity list = start(AddressListActivity.class);
        list.findViewById(R.id.tv_title_right).performClick();
        AddressAddActivity add = start(AddressAddActivity.class, shadowOf(list).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) add.findViewById(R.id.edit_phone)).setText("13800000000");
        ((EditText) add.findViewById(R.id.edit_address)).setText("文三路1号");
        add.findViewById(R.id.btn).performClick();
        // Saving without a region is refused even though name, phone and street are filled.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.tv_location).performClick();
        ShadowActivity.IntentForResult forArea = shadowOf(add).getNextStartedActivityForResult();
        SelectAreaActivity area = start(SelectAreaActivity.class, forArea.intent);
        ListView areas = area.findViewById(R.id.area_list);
        // Each tap moves the area list one level down, so the next name is searched for in the
        // reloaded list; the loop relies on that name being present.
        for (String name : new String[]{"浙江省", "杭州市", "西湖区"}) {
            int position = 0;
            while (!name.equals(areas.getAdapter().getItem(position))) {
                position++;
            }
            areas.performItemClick(null, position, 0);
        }
        assertTrue(area.isFinishing());
        // The picker finished after its third tap, and its result reaches the add screen only
        // because it is handed over here.
        shadowOf(add).receiveResult(forArea.intent, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        assertEquals("浙江省-杭州市-西湖区", ((TextView) add.findViewById(R.id.tv_location)).getText());
        add.findViewById(R.id.btn).performClick();
        waitFor(add::isFinishing);
        // The saved area drops the dashes shown on screen.
        assertEquals("浙江省杭州市西湖区", server.mall.addresses.get(0).area);

        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The address list reloads after the add screen finishes, so it now has one row.
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a row returns that address with result code 1002 under the addressItem extra.
        assertEquals(1002, shadowOf(list).getResultCode());
        assertNotNull(shadowOf(list).getResultIntent().getParcelableExtra("addressItem"));
    }

    /**
     * Adds a good only to the server's goods, named after its id and with no detail pictures;
     * tests call it before logging in or between page loads.
     */
    private void addGood(String id, String typeId) {
        MallApi.Good good = new MallApi.Good();
        good.id = id;
        good.typeId = typeId;
        good.goodsName = "good " + id;
        good.img = "mall_red.png";
        good.details = Collections.emptyList();
        server.mall.goods.add(good);
    }

    private ChatServer.Account addAddressAndBalance(double balance) {
        // The account is looked up by the logged-in user's id, so login must come first; the
        // server changes this same object, which lets tests read its balance afterwards.
        ChatServer.Account account = server.accounts.get(new CoreManager(app).getSelf().getUserId());
        account.balance = balance;
        MallApi.Address address = new MallApi.Address();
        address.id = "1";
        address.userId = account.userId;
        address.name = "张三";
        address.phone = "13800000000";
        address.area = "浙江省杭州市西湖区";
        address.fullAddress = "文三路1号";
        server.mall.addresses.add(address);
        return account;
    }

    /** The goods list of the mall's first type, once it shows the given count. */
    /** Starts the main screen and picks its mall tab. */
    private static MainActivity openMall() {
        MainActivity main = start(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        // The main screen adds its tabs once it is ready, and tab 1 is the mall.
        waitFor(() -> tabs.getTabCount() > 2);
        tabs.getTabAt(1).select();
        return main;
    }

    private static RecyclerView goodsList(MainActivity main, int count) {
        waitFor(() -> main.findViewById(R.id.recyclerView) != null);
        RecyclerView goods = main.findViewById(R.id.recyclerView);
        // Waiting for row 0's view holder as well as the count makes sure the row can be tapped
        // right away.
        waitFor(() -> goods.getAdapter().getItemCount() == count && goods.findViewHolderForAdapterPosition(0) != null);
        return goods;
    }

    private static MallGoodInfoActivity openGood(int row) {
        MainActivity main = openMall();
        // Three rows are the seeded goods of the first type, before any test adds more.
        goodsList(main, 3).findViewHolderForAdapterPosition(row).itemView.performClick();
        return start(MallGoodInfoActivity.class, shadowOf(main).getNextStartedActivity());
    }

    private static MallCreateOrderActivity openOrder(int row) {
        MallGoodInfoActivity info = openGood(row);
        info.findViewById(R.id.btn_buy).performClick();
        return start(MallCreateOrderActivity.class, shadowOf(info).getNextStartedActivity());
    }

    /** Picks the first address of the list the order screen opens. */
    private static void pickAddress(MallCreateOrderActivity order) {
        order.findViewById(R.id.ll_address_item).performClick();
        ShadowActivity.IntentForResult forAddress = shadowOf(order).getNextStartedActivityForResult();
        shadowOf(order).clearNextStartedActivities(); // else waitForStarted may find this list, not the page paying opens
        AddressListActivity list = start(AddressListActivity.class, forAddress.intent);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The chosen address returns to the order screen the same way the area picker's result
        // does in the address test.
        shadowOf(order).receiveResult(forAddress.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    private static Intent waitForStarted(Activity from, Class<?> type) {
        Intent[] started = new Intent[1];
        // The array lets the lambda keep the intent it took; getNextStartedActivity removes it
        // from the queue, so polling yields the first screen started after earlier ones were
        // cleared.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    static void clickText(View view, String text) {
        // Every matching text view in the subtree is clicked, not only the first, and the whole
        // text must match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** A finger moving dy pixels down (up when negative) over the view. */
    static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // The touch starts at the view's centre and moves in two halves 10 ms apart before
        // lifting, and all four events share one down time.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
