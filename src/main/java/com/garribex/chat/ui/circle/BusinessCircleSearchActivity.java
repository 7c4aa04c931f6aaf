package com.garribex.chat.ui.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.garribex.chat.R;
import com.garribex.chat.databinding.AcctivityBusinessCircleSearchBinding;
import com.garribex.chat.databinding.BusinessCircleHeadBinding;
import com.garribex.chat.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * The business circle's search page: the search field (cleared by its delete button), the filters and the
 * list of posts under the circle's head; cancel closes it.
 */
public class BusinessCircleSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        AcctivityBusinessCircleSearchBinding binding = DataBindingUtil.setContentView(this, R.layout.acctivity_business_circle_search);
        binding.tvCancel.setOnClickListener(v -> finish());
        binding.searchEditDelete.setOnClickListener(v -> binding.searchEdit.setText(""));
        binding.discoverListview.addHeaderView(BusinessCircleHeadBinding.inflate(LayoutInflater.from(this)).getRoot());
        binding.discoverListview.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>()));
    }
}
