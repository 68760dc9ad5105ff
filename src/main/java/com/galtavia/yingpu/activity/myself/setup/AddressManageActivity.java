/*
 * Lists the user's shipping addresses and toggles a manage mode in which rows offer delete and
 * set-default actions. Every list load goes through setUpData, whose reply in handleMsg refills
 * data and builds a fresh adapter with the current isEdit flag. A successful delete or default
 * request triggers another load, as do the manage toggle and returning to the screen through
 * onRestart. In normal mode a row tap opens AddAddressActivity in edit mode with that row's fields
 * as extras.
 */
package com.galtavia.yingpu.activity.myself.setup;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.adapter.AddressManageAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.AddressListBean;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理收货地址
 */
public class AddressManageActivity extends BaseActivity {
    private RelativeLayout back_rl;
    private TextView title_tv;
    private RelativeLayout right_rl;
    private TextView right_text;
    private RelativeLayout address_manage_add;
    /**
     * Backing list shared with the adapter and read by position in the row callbacks; it is
     * cleared and refilled in place on each successful load.
     */
    private List<AddressListBean> data = new ArrayList<>();
    private ListView myListView;
    private AddressManageAdapter adapter;
    /**
     * Manage mode flag. It is handed to each new adapter, so a change shows only after the next
     * list load.
     */
    private boolean isEdit = false;
    private String token;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_address_manage);
    }

    @Override
    protected void init() {
        token = SharedPreferencesUtil.getToken(this);
        back_rl = (RelativeLayout) findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.manage_address));
        right_rl = (RelativeLayout) findViewById(R.id.title_right_text);
        right_rl.setVisibility(View.VISIBLE);
        right_rl.setOnClickListener(this);
        right_text = (TextView) findViewById(R.id.right_text);
        right_text.setText("管理");
        address_manage_add = (RelativeLayout) findViewById(R.id.address_manage_add);
        address_manage_add.setOnClickListener(this);
        myListView = (ListView) findViewById(R.id.address_manage_listView);
        // First load of the list; later loads come from the toggle, onRestart and successful
        // delete or default replies.
        setUpData();

    }

    /**
     * 获取收货地址列表的网络请求
     */
    private void setUpData() {

        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        getData(TagConfig.TAG_ADDRESS_LIST, "https://api.example/API/User/address_list", map, dialog, HTTP_METHOD.POST);

    }

    /**
     * 设为默认收货地址的网络请求
     */
    private void setEditData(String address_id) {

        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("address_id", address_id);
        // Always sends is_default "1"; the list is reloaded after success so the adapter shows the
        // new default.
        map.put("is_default", "1");
        getData(TagConfig.TAG_DEFAULT_ADDRESS, "https://api.example/API/User/address_mo", map, dialog, HTTP_METHOD.POST);

    }
    /**
     * 删除收货地址的网络请求
     */
    private void setDelData(String address_id) {

        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("address_id", address_id);
        getData(TagConfig.TAG_DEL_ADDRESS, "https://api.example/API/User/address_del", map, dialog, HTTP_METHOD.POST);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Opens the form with no type extra, so it runs in add mode; the list refreshes
            // through onRestart when the user returns.
            case R.id.address_manage_add:
                startActivity(new Intent(this, AddAddressActivity.class));
                break;
            case R.id.title_right_text:
                // Both branches flip the flag and label and then reload, because the adapter reads
                // the mode only when it is created.
                if (!isEdit) {
                    isEdit = true;
                    right_text.setText(getResources().getString(R.string.cancel));
                    setUpData();
                } else {
                    isEdit = false;
                    right_text.setText("管理");
                    setUpData();
                }
                break;
        }

    }

    /**
     * Runs when the user comes back from the add or edit form, picking up any saved change.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        setUpData();
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case TagConfig.TAG_ADDRESS_LIST:
                // A non-zero code leaves the old list and adapter in place and shows no message.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                    data.clear();
                    data.addAll(JsonUtil.getAddressList(getJsonFromMsg(msg)));
                    // A new adapter on each load picks up the current isEdit value.
                    adapter = new AddressManageAdapter(this, data, isEdit);
                    myListView.setAdapter(adapter);
                    if (!isEdit) {
                        // These extra names must match the ones AddAddressActivity reads in its
                        // edit branch, and "type" 1 selects that branch.
                        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent in = new Intent(AddressManageActivity.this, AddAddressActivity.class);
                                in.putExtra("type", 1);
                                in.putExtra("address_id", data.get(position).getAddress_id());
                                in.putExtra("name", data.get(position).getName());
                                in.putExtra("phone", data.get(position).getMobile());
                                in.putExtra("sheng", data.get(position).getSheng());
                                in.putExtra("shi", data.get(position).getShi());
                                in.putExtra("address_con", data.get(position).getAddress());
                                in.putExtra("isChecked", data.get(position).getIs_default());
                                startActivity(in);

                            }
                        });
                    }else {
                        // The callbacks get a row index into data and send that row's address_id;
                        // the list reloads when the server answers.
                        adapter.setDelCallBack(new AddressManageAdapter.DelCallBack() {
                            @Override
                            public void onDelCallBackListener(int i) {
                                setDelData(data.get(i).getAddress_id());
                            }
                        });
                        adapter.setCbCallBack(new AddressManageAdapter.CbCallBack() {
                            @Override
                            public void onCbCallBackListener(int i) {
                                setEditData(data.get(i).getAddress_id());
                            }
                        });
                    }

                }
                break;
            case TagConfig.TAG_DEFAULT_ADDRESS:
                // On success the list is reloaded; on failure the server message is shown.
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                   setUpData();
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
            case TagConfig.TAG_DEL_ADDRESS:
                if (JsonUtil.getCode(getJsonFromMsg(msg)) == 0) {
                   setUpData();
                } else {
                    ToastUtil.showToast(this, JsonUtil.getMsg(getJsonFromMsg(msg)));
                }
                break;
        }

    }
}
