/*
 * Lists strings with a checkbox on each row and keeps each row's checked state in a map keyed by
 * adapter position. The row at position 10 hides its checkbox and never stores a state.
 */
package com.garribex.chat.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.chat.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Map<Integer,Boolean> map=new HashMap<>();
    public QuestAdapter(List<String> strings) {
        super(R.layout.item_quest, strings);
        // The loop stops one short of the end: with 12 strings it fills keys 0 to 10, leaving the
        // last index absent, which the lookup in convert reads as unchecked.
        for (int i = 0; i < strings.size()-1; i++) {
            map.put(i,false);
        }

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.tv, s);
        addChildClickViewIds(R.id.tv);
        CheckBox  checkBox=baseViewHolder.getView(R.id.check_box);
        if(baseViewHolder.getAdapterPosition()==10){
            checkBox.setVisibility(View.GONE);
        }else{
            // Visibility is set again here because a recycled holder may come from position 10
            // with its checkbox hidden.
            checkBox.setVisibility(View.VISIBLE);
        }
        // A recycled holder shows the check its new position has in the map, not its last row's.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(Boolean.TRUE.equals(map.get(baseViewHolder.getAdapterPosition())));
        // The position is read when the check changes rather than captured at bind time, so a
        // moved holder writes to its current key.
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if(baseViewHolder.getAdapterPosition()!=10){
                map.put(baseViewHolder.getAdapterPosition(),b);
            }

        });
    }

    /**
     * Returns the adapter's own map, not a copy, so callers see and can change its live state.
     */
    public Map<Integer, Boolean> getMap() {
        return map;
    }

    public void setMap(Map<Integer, Boolean> map) {
        this.map = map;
    }
}
