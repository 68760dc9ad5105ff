/*
 * Lets the user pick a province and then a city from two side-by-side lists, and returns both
 * names as the "p" and "city" result extras. The JSON for both lists comes from ProvinceCityUtils.
 * init and getCityJsonString wrap that JSON in a Message and call handleMsg directly, so it goes
 * through the same parsing switch as network replies: TAG_GET_CITY fills the left list and
 * TAG_GET_CITY_L fills the right list. Tapping a province rebuilds the right list for that
 * province's id. Tapping a city, or pressing back, finishes with the current province and city.
 */
package com.galtavia.yingpu.activity.myself.edit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.Interface.OnRecyclerViewItemClickListener;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.AddressLeftAdapter;
import com.galtavia.yingpu.adapter.AddressRightAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.CityBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.utils.ProvinceCityUtils;

import java.util.ArrayList;
import java.util.List;

public class EditAddressActivity extends BaseActivity {
    private RelativeLayout back_rl;
    private TextView title_tv;
    private RecyclerView left_recyclerView, right_recyclerView;
    private AddressLeftAdapter leftAdapter;
    private List<CityBean> leftData;
    private AddressRightAdapter rightAdapter;
    private List<CityBean> rightData;
    /**
     * Names of the current choice. province starts as the first left-list entry. city stays null
     * until a city row is tapped, so pressing back before that returns a null "city" extra.
     */
    private String province, city;
    /**
     * Read from the "type" extra, default 0. Values 0 and 1 make a city tap finish with the same
     * result. Any other value makes a city tap only record the city name.
     */
    private int type = 0;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_edit_address);
    }

    @Override
    protected void init() {
        back_rl = findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.select_address));
        left_recyclerView = findViewById(R.id.address_recyclerView_left);
        right_recyclerView = findViewById(R.id.address_recyclerView_right);
        type = getIntent().getIntExtra("type", 0);
        String str = ProvinceCityUtils.getProvinceJsonString();
        Message message = new Message();
        message.what = TagConfig.TAG_GET_CITY;
        Bundle bundle = new Bundle();
        bundle.putString("json", str);
        message.setData(bundle);
        // Called synchronously rather than posted through a Handler, so the province list is built
        // before the next line loads cities.
        handleMsg(message);
        // The right list starts with the cities for code "1", whatever entry the left list shows
        // first.
        getCityJsonString("1");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                Intent intent = new Intent();
                intent.putExtra("p", province);
                intent.putExtra("city", city);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMsg(Message message) {
        LogBaseInfo(getJsonFromMsg(message));
        switch (message.what) {
            case TagConfig.TAG_GET_CITY:
                // Only this branch checks the "code" field; the city branch below parses its JSON
                // without checking it.
                JSONObject json = JSONObject.parseObject(getJsonFromMsg(message));
                int code = json.getInteger("code");
                if (code == 0) {
                    leftData = new ArrayList<>();
                    leftData = JsonUtil.getCityList(getJsonFromMsg(message));
                    // The province list must be non-empty, or get(0) throws
                    // IndexOutOfBoundsException.
                    province = leftData.get(0).getCity_name();
                    leftAdapter = new AddressLeftAdapter(this, leftData);
                    LinearLayoutManager layoutManager_left = new LinearLayoutManager(this);
                    left_recyclerView.setLayoutManager(layoutManager_left);
                    layoutManager_left.setOrientation(OrientationHelper.VERTICAL);
                    left_recyclerView.setAdapter(leftAdapter);
                    leftAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            province = leftData.get(position).getCity_name();
                            // Marks the tapped row, then replaces the right list with that
                            // province's cities. city keeps its old value until a city row is
                            // tapped.
                            leftAdapter.setDefSelect(position);
                            getCityJsonString(leftData.get(position).getId());
                        }
                    });
                }
                break;
            case TagConfig.TAG_GET_CITY_L:
                // Each city load builds a new adapter and layout manager instead of updating the
                // old ones, so the right list scrolls back to its top.
                rightData = new ArrayList<>();
                rightData = JsonUtil.getCityList(getJsonFromMsg(message));
                rightAdapter = new AddressRightAdapter(this, rightData);
                LinearLayoutManager layoutManager_right = new LinearLayoutManager(this);
                right_recyclerView.setLayoutManager(layoutManager_right);
                right_recyclerView.setAdapter(rightAdapter);
                rightAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        city = rightData.get(position).getCity_name();
                        if (type == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("p", province);
                            intent.putExtra("city", city);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else if (type == 1) {
                            Intent intent = new Intent();
                            intent.putExtra("p", province);
                            intent.putExtra("city", city);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Reads the city JSON for a province code and runs it through handleMsg as TAG_GET_CITY_L,
     * replacing the right list. Requires init to have found right_recyclerView first.
     */
    public void getCityJsonString(String code) {
        String str = ProvinceCityUtils.getCityJsonString(code);
        Message message = new Message();
        message.what = TagConfig.TAG_GET_CITY_L;
        Bundle bundle = new Bundle();
        bundle.putString("json", str);
        message.setData(bundle);
        handleMsg(message);
    }
}
