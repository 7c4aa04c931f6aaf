package com.garribex.chat.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garribex.chat.R;
import com.garribex.chat.bean.EventBusMsg;
import com.garribex.chat.bean.message.ChatMessage;
import com.garribex.chat.db.dao.FriendDao;
import com.garribex.chat.pay.ReceiptActivity;
import com.garribex.chat.search.SearchAllActivity;
import com.garribex.chat.ui.MainActivity;
import com.garribex.chat.ui.base.EasyFragment;
import com.garribex.chat.ui.contacts.RoomActivity;
import com.garribex.chat.ui.groupchat.FaceToFaceGroup;
import com.garribex.chat.ui.groupchat.SelectContactsActivity;
import com.garribex.chat.ui.me.NearPersonActivity;
import com.garribex.chat.ui.nearby.PublicNumberSearchActivity;
import com.garribex.chat.ui.nearby.UserSearchActivity;
import com.garribex.chat.util.HttpUtil;
import com.garribex.chat.view.MessagePopupWindow;
import com.garribex.chat.xmpp.ListenerManager;
import com.garribex.chat.xmpp.listener.ChatMessageListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Two-page home screen; page 0 is MessageAllFragment and page 1 is MessageGroupFragment, matching
 * the order of mTitleDataList.
 */
public class HomeFragment extends EasyFragment implements ChatMessageListener {

    private List<String> mTitleDataList = new ArrayList<>();
    private ViewPager mViewPager;
    private HomeAdapter adapter;
    private MagicIndicator magicIndicator;
    private TextView tv_title_center;
    private String mLoginUserId;
    private LinearLayout mNetErrorLl;
    private MessagePopupWindow mMessagePopupWindow;

    /**
     * Unread-related actions refresh the title, connectivity toggles the error banner, and
     * not-authorized replaces the title text.
     */
    private BroadcastReceiver mUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Skipping an empty action also keeps equals from being called on null.
            if (TextUtils.isEmpty(action)) {
                return;
            }

            if (action.equals("com.dwjluoajdlw.zdjowi.action.msg_ui_update")) {
                updateTitle();
            } else if (action.equals("com.dwjluoajdlw.zdjowi.intent.action.msg_num_update_new_friend")) {
                updateTitle();
            } else if (action.equals("com.dwjluoajdlw.zdjowi.action.msg_num_reset")) {
                updateTitle();
            } else if (action.equals("com.dwjluoajdlw.zdjowinotify_msg_subscript")) {
                updateTitle();
            } else if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // The banner shows only when neither mobile data nor Wi-Fi is connected.
                if (!HttpUtil.isGprsOrWifiConnected(getActivity())) {
                    mNetErrorLl.setVisibility(View.VISIBLE);
                } else {
                    mNetErrorLl.setVisibility(View.GONE);
                }
            } else if (action.equals("com.dwjluoajdlw.zdjowinot_authorized")){
                // The next updateTitle call overwrites this text.
                tv_title_center.setText(getString(R.string.password_error));
            }
        }
    };

    /**
     * Shows the unread total in parentheses only when above zero; 3 unread gives the base title
     * followed by （3）, and 0 gives the base title alone.
     */
    private void updateTitle() {
        int unReadNum = FriendDao.getInstance().getMsgUnReadNumTotal(mLoginUserId);
        if (unReadNum > 0) {
            tv_title_center.setText("消息（" + unReadNum + "）");
        } else {
            tv_title_center.setText("消息");
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Pairs with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void onActivityCreated(Bundle bundle, boolean createView) {
        // mLoginUserId must be set before updateTitle reads it.
        mLoginUserId = coreManager.getSelf().getUserId();

        // Title order must match fragmentList order in initView.
        mTitleDataList.add("全部");
        mTitleDataList.add("群聊");

        // initActionBar finds mViewPager and magicIndicator, which initView needs, so it must run
        // first.
        initActionBar();
        initView();
        updateTitle();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void processEventBusMsg(EventBusMsg eventBusMsg) {
    }

    private void initActionBar() {
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        mViewPager = (ViewPager) findViewById(com.dwjluoajdlw.zdjowi.R.id.view_pager);

        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);

        mNetErrorLl = (LinearLayout) findViewById(R.id.net_error_ll);
        // This click and the ones below are routed to onClick.
        mNetErrorLl.setOnClickListener(this);

        findViewById(R.id.add_friend).setOnClickListener(this);
        findViewById(R.id.iv_title_right).setOnClickListener(this);
        findViewById(R.id.iv_title_right_right).setOnClickListener(this);
        findViewById(R.id.tv_chat_group).setOnClickListener(this);

        TextView grouptext = ((TextView) findViewById(R.id.tv_chat_group));
        grouptext.setTextColor(Color.rgb(57, 173, 105));
    }

    private void initView() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setText(mTitleDataList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is fixed per title, so tapping a title selects the page at the
                        // same position.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; only the title colors change on selection.
                return null;
            }
        });

        List<Fragment> fragmentList = new ArrayList<Fragment>();
        fragmentList.add(new MessageAllFragment());
        fragmentList.add(new MessageGroupFragment());

        // Uses the child manager so the pages follow this fragment's lifecycle.
        adapter = new HomeAdapter(getChildFragmentManager(), fragmentList);

        mViewPager.setAdapter(adapter);

        // setNavigator
        magicIndicator.setNavigator(commonNavigator);
        // Forwards ViewPager scroll and selection to the indicator, so the navigator must be set
        // first.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

        // Both ChatMessageListener callbacks here are no-ops.
        ListenerManager.getInstance().addChatMessageListener(this);

        // A receiver action is delivered only if it is also added to this filter.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dwjluoajdlw.zdjowi.action.msg_ui_update");
        intentFilter.addAction("com.dwjluoajdlw.zdjowi.intent.action.msg_num_update_new_friend");
        intentFilter.addAction("com.dwjluoajdlw.zdjowi.action.msg_num_reset");
        intentFilter.addAction("com.dwjluoajdlw.zdjowinotify_msg_subscript");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("com.dwjluoajdlw.zdjowinot_authorized");
        getActivity().registerReceiver(mUpdateReceiver, intentFilter);
    }

    /**
     * Returns the prebuilt instances, so list order is page order.
     */
    private class HomeAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;

        public HomeAdapter(@NonNull FragmentManager fm, List<Fragment> list) {
            super(fm);
            mFragments = list;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles both title-bar ids and popup item ids, since the popup is created with this
        // fragment as its listener.
        switch (v.getId()) {
            case R.id.add_friend:
            case R.id.add_friends:
                startActivity(new Intent(getActivity(), UserSearchActivity.class));
                break;
            case R.id.scanning:
                // Popup items are reachable only after iv_title_right has created
                // mMessagePopupWindow.
                mMessagePopupWindow.dismiss();
                MainActivity.requestQrCodeScan(getActivity());
                break;
            case R.id.create_group:
                startActivity(new Intent(getActivity(), SelectContactsActivity.class));
                break;
            case R.id.face_group:
                startActivity(new Intent(getActivity(), FaceToFaceGroup.class));
                break;
            case R.id.iv_title_right:
                // A new popup is built on every tap.
                mMessagePopupWindow = new MessagePopupWindow(getActivity(), this, coreManager);
                // 是为了计算PopWindow的宽度
                mMessagePopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // Shifts the popup left so its right edge lands 40px past the anchor's center; a
                // width of 300 and an anchor of 100 give an x offset of -(300 - 50 - 40) = -210.
                mMessagePopupWindow.showAsDropDown(v, -(mMessagePopupWindow.getContentView().getMeasuredWidth() - v.getWidth() / 2 - 40), 0);
                break;
            case R.id.near_person:
                startActivity(new Intent(getActivity(), NearPersonActivity.class));
                break;
            case R.id.receipt_payment:
                startActivity(new Intent(getActivity(), ReceiptActivity.class));
                break;
            case R.id.search_public_number:
                PublicNumberSearchActivity.start(requireContext());
                break;
            case R.id.net_error_ll:
                startActivity(new Intent(Settings.ACTION_SETTINGS));
                break;
            case R.id.tv_chat_group:
                RoomActivity.start(requireContext());
                break;
            case R.id.iv_title_right_right:
                SearchAllActivity.start(requireActivity(), "friend");
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessageSendStateChange(int messageState, String msgId) {

    }

    @Override
    public boolean onNewMessage(String from, ChatMessage message, boolean isGroupMsg) {
        // Returns false for every message, so this fragment takes no action on it.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(mUpdateReceiver);
        ListenerManager.getInstance().removeChatMessageListener(this);
    }
}
