package com.garribex.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.garribex.chat.R;
import com.garribex.chat.bean.NoteInfoModel;
import com.garribex.chat.ui.account.NewRegisterActivity;
import com.garribex.chat.ui.base.BaseActivity;
import com.garribex.chat.ui.base.CoreManager;
import com.garribex.chat.ui.me.SwitchAccct;
import com.garribex.chat.ui.note.NoteDetailActivity;
import com.garribex.chat.ui.note.NoteListActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher and main screen. It loads the server's config, then sends a user who is not logged in to
 * registration; a logged-in user gets one tab per main fragment, and a last tab with the list of entries that
 * open the other screens.
 */
public class MainActivity extends BaseActivity {
    private final List<Fragment> tabFragments = new ArrayList<>();
    private final List<String> entryNames = new ArrayList<>();
    private final List<Intent> entryIntents = new ArrayList<>();
    private ListView entryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        CoreManager.loadConfig(this, this::onConfigLoaded);
    }

    private void onConfigLoaded() {
        if (isFinishing()) {
            return;
        }
        if (coreManager.getSelf() == null) {
            startActivity(new Intent(this, NewRegisterActivity.class));
            finish();
            return;
        }
        addEntry(R.string.switch_account, new Intent(this, SwitchAccct.class));
        addEntry(R.string.my_notes, new Intent(this, NoteListActivity.class));
        addEntry(R.string.send_note, new Intent(this, NoteListActivity.class).putExtra("IS_SEND_COLLECTION", true));

        entryList = findViewById(R.id.main_entries);
        entryList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, entryNames));
        entryList.setOnItemClickListener((parent, view, position, id) -> startActivityForResult(entryIntents.get(position), position));

        TabLayout tabLayout = findViewById(R.id.main_tabs);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_me));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showTab(0);
    }

    private void addEntry(int name, Intent intent) {
        entryNames.add(getString(name));
        entryIntents.add(intent);
    }

    /**
     * A note picked to send opens as its receiver sees it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.hasExtra("databook")) {
            NoteDetailActivity.start(this, JSON.parseObject(data.getStringExtra("databook"), NoteInfoModel.class).noteId);
        }
    }

    private void showTab(int position) {
        boolean isEntries = position >= tabFragments.size();
        entryList.setVisibility(isEntries ? View.VISIBLE : View.GONE);
        findViewById(R.id.main_content).setVisibility(isEntries ? View.GONE : View.VISIBLE);
        if (!isEntries) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_content, tabFragments.get(position)).commitNow();
        }
    }
}
