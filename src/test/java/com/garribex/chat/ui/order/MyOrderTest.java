/*
 * Checks the order screen's tabs against orders put straight into the server's mall. addOrder
 * builds a paid order for the logged-in user on the first listed good, and the test reads each
 * tab's page in the view pager. A state-n order shows on tab n+1, and the first tab lists every
 * order.
 */
package com.garribex.chat.ui.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garribex.chat.AppTest;
import com.garribex.chat.R;
import com.garribex.chat.ui.base.CoreManager;
import com.garribex.chat.ui.mall.MallGoodInfoActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import standin.MallApi;

/**
 * My orders by state, opened from the main screen's entry.
 */
public class MyOrderTest extends AppTest {

    /**
     * A state-0 order of two items and a state-2 order of one. So tab 1 shows x2, tab 3 shows x1,
     * tab 2 stays empty and the first tab lists both.
     */
    @Test
    public void showsTheOrdersOfEachState() {
        login("buyer01", "secret1");
        addOrder(0, 2);
        addOrder(2, 1);
        MyOrderActivity orders = openEntry(R.string.my_order, MyOrderActivity.class);
        TabLayout tabs = orders.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("等待发货", tabs.getTabAt(1).getText());
        ViewPager pager = orders.findViewById(R.id.viewpager);
        RecyclerView waiting = pager.getChildAt(1).findViewById(R.id.recyclerView);
        RecyclerView delivered = pager.getChildAt(3).findViewById(R.id.recyclerView);
        // Each page loads its list separately, so both are awaited before their rows are read.
        waitFor(() -> waiting.findViewHolderForAdapterPosition(0) != null && delivered.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, waiting.getAdapter().getItemCount());
        assertEquals("x2", ((TextView) waiting.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_num)).getText());
        assertEquals("x1", ((TextView) delivered.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_num)).getText());
        assertEquals(0, ((RecyclerView) pager.getChildAt(2).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // 全部: every order of the user
        waitFor(() -> ((RecyclerView) pager.getChildAt(0).findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);

        // A tap on an order opens its good's info screen.
        waiting.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(MallGoodInfoActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The user id comes from the logged-in self, so login must run first. The order number is N
     * followed by the state, for example N2.
     */
    private void addOrder(int state, int num) {
        MallApi.Order order = new MallApi.Order();
        order.orderNo = "N" + state;
        order.userId = new CoreManager(app).getSelf().getUserId();
        order.good = server.mall.goods.get(0);
        order.num = num;
        order.paid = true;
        order.state = state;
        server.mall.orders.add(order);
    }
}
