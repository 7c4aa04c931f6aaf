/*
 * Loads every area line into memory once, then walks down the tree one list at a time. onCreate
 * stores the parent's id under the level above the requested type and lists that parent's
 * children. Each tap runs pick, which adds the area's id and name to the same result Intent, then
 * either lists the area's children through show or returns. shown keeps the rows in adapter order,
 * so a tapped position maps back to its area.
 */
package com.garribex.chat.ui.tool;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garribex.chat.R;
import com.garribex.chat.ui.base.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The region picker. It lists the areas under "area_parent_id" of level "area_type" (1 country, 2 province,
 * 3 city, 4 county) and goes down one level a pick, to "area_deep" or an area without children; then it
 * returns RESULT_OK with the id and name of each level picked ("province_id", "province_name", ...). The areas
 * are res/raw/area.txt: "id,parent id,level,name" a line.
 */
public class SelectAreaActivity extends BaseActivity {
    /**
     * Indexed by level minus one: level 2 gives "province", so its keys read "province_id" and
     * "province_name".
     */
    private static final String[] LEVELS = {"country", "province", "city", "county"};

    private final List<String[]> areas = new ArrayList<>();
    private final List<String[]> shown = new ArrayList<>();
    private final Intent result = new Intent();
    private int deep;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_area);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.select_area);
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        readAreas();
        // With no extras, the list starts at the children of area 1 as provinces and may go down
        // to counties.
        int parentId = getIntent().getIntExtra("area_parent_id", 1);
        int type = getIntent().getIntExtra("area_type", 2);
        deep = getIntent().getIntExtra("area_deep", 4);
        // Type 3 with parent 7 stores "province_id" = 7, since LEVELS[1] is province; type 1 has
        // no level above, so nothing is stored.
        if (type > 1) {
            result.putExtra(LEVELS[type - 2] + "_id", parentId);
        }
        ListView list = findViewById(R.id.area_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> pick(shown.get(position)));
        show(String.valueOf(parentId));
    }

    private void pick(String[] area) {
        int level = Integer.parseInt(area[2]);
        result.putExtra(LEVELS[level - 1] + "_id", Integer.parseInt(area[0]));
        result.putExtra(LEVELS[level - 1] + "_name", area[3]);
        // With deep 3, tapping a province that has cities lists them; tapping a city then returns
        // at once, and show is not called for it.
        if (level >= deep || !show(area[0])) {
            setResult(RESULT_OK, result);
            finish();
        }
    }

    /** Lists the children of the area; false when it has none. */
    private boolean show(String parentId) {
        List<String[]> children = new ArrayList<>();
        for (String[] area : areas) {
            // Ids compare as text, so the file's parent ids must read exactly as String.valueOf
            // prints the int.
            if (area[1].equals(parentId)) {
                children.add(area);
            }
        }
        // Returning before the clear leaves the old list on screen when the area has no children.
        if (children.isEmpty()) {
            return false;
        }
        shown.clear();
        shown.addAll(children);
        adapter.clear();
        for (String[] area : children) {
            adapter.add(area[3]);
        }
        return true;
    }

    private void readAreas() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                getResources().openRawResource(R.raw.area), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.trim().isEmpty()) {
                    areas.add(line.trim().split(","));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
