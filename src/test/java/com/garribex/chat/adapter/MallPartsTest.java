/*
 * Renders three mall parts on a plain FragmentActivity: MallAdapter with one banner row,
 * QuestAdapter over eleven questions in a RecyclerView with no view cache, and CleanFragment added
 * to the content area. The checklist part checks that QuestAdapter's map of position to checked
 * state survives row recycling. Checking one row sets only its entry, the last row hides its
 * checkbox, and after scrolling back every visible row shows the map's value rather than a reused
 * view's state.
 */
package com.garribex.chat.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garribex.chat.R;
import com.garribex.chat.bean.MallBannerBean;
import com.garribex.chat.bean.MallBannerListBean;
import com.garribex.chat.ui.live.CleanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The mall's parts that nothing in the app uses yet: the banner row, the checklist and the empty page.
 */
@RunWith(RobolectricTestRunner.class)
public class MallPartsTest {

    @Test
    public void bannerRowChecklistAndEmptyPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);

        MallBannerListBean row = new MallBannerListBean();
        row.setUrls(Arrays.asList("a.png", "b.png"));
        row.setBannerList(Arrays.asList(new MallBannerBean(), new MallBannerBean()));
        // MallAdapter receives a mutable list holding only the banner row.
        list.setAdapter(new MallAdapter(new ArrayList<>(Collections.<MultiItemEntity>singletonList(row))));
        shadowOf(Looper.getMainLooper()).idle();
        // The banner view's first child is taken as its ViewPager, which must have 2 pages for the
        // two urls and two banner beans given.
        ViewPager banner = (ViewPager) ((ViewGroup) list.getChildAt(0).findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());

        List<String> questions = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            questions.add("q" + i);
        }
        QuestAdapter quest = new QuestAdapter(questions);
        list.setItemViewCacheSize(0); // rows scrolled away are reused for others at once
        list.setAdapter(quest);
        shadowOf(Looper.getMainLooper()).idle();
        // The map holds 10 entries for 11 questions; position 10 is the row whose checkbox is
        // hidden below.
        assertEquals(10, quest.getMap().size());
        ((CheckBox) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.check_box)).setChecked(true);
        assertTrue(quest.getMap().get(1));
        // assertFalse on a missing entry would fail on unboxing null, so position 0 must already
        // hold false.
        assertFalse(quest.getMap().get(0));
        // Scrolling to the end rebinds views scrolled off the top to later positions, and with no
        // view cache these include the view checked for position 1.
        list.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.check_box).getVisibility());
        // Scrolling back a full screen rebinds the top rows, so a check left on a reused view
        // would show on the wrong position in the assertions.
        list.scrollBy(0, -list.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        assertRowsShowTheMap(list, quest);

        // commitNow attaches the fragment at once, so an error while CleanFragment builds its
        // views fails this test.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CleanFragment()).commitNow();
    }

    /** Each row on screen shows its own checkbox (none at 10) and the check the map holds for it. */
    private static void assertRowsShowTheMap(RecyclerView list, QuestAdapter quest) {
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(i));
            CheckBox box = row.itemView.findViewById(R.id.check_box);
            assertEquals(row.getAdapterPosition() == 10 ? View.GONE : View.VISIBLE, box.getVisibility());
            // Boolean.TRUE.equals counts a position with no map entry as unchecked.
            assertEquals(Boolean.TRUE.equals(quest.getMap().get(row.getAdapterPosition())), box.isChecked());
        }
    }
}
