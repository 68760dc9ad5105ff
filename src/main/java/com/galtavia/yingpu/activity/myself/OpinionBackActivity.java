/*
 * Shows common questions as an expandable list and links to the user's feedback messages. init
 * sends the token to the wentilist endpoint under TAG_COMMON_PROBLEM. handleMsg turns a code 0
 * reply into parallel arrays of titles and descriptions and hands them to OpinionBackAdapter. Code
 * 1 and any other code only produce a toast.
 */
package com.galtavia.yingpu.activity.myself;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.myself.back.UserBackMessageActivity;
import com.galtavia.yingpu.adapter.OpinionBackAdapter;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.CommonProblem;
import com.galtavia.yingpu.net.JsonUtil;
import com.galtavia.yingpu.net.TagConfig;
import com.galtavia.yingpu.okhttp.https.HTTP_METHOD;
import com.galtavia.yingpu.okhttp.utils.ToastUtil;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 模块名称：意见反馈
 */

public class OpinionBackActivity extends BaseActivity{
    private RelativeLayout back_rl,back_message;
    private TextView title_tv;
    private ExpandableListView expandableListView;
    private OpinionBackAdapter adapter;
    /**
     * One title per question; index i matches childs[i].
     */
    private String[] groups;//组名
    /**
     * Each row holds exactly one entry, the description of question i.
     */
    private String[][] childs;//二级列表内容
    private String token;
    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_opinion_back);
    }

    @Override
    protected void init() {
        token = SharedPreferencesUtil.getToken(OpinionBackActivity.this);
        back_rl = (RelativeLayout)findViewById(R.id.title_back);
        back_rl.setOnClickListener(this);
        title_tv = (TextView)findViewById(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.hot_problem));
        back_message = (RelativeLayout)findViewById(R.id.opinion_back_message);
        back_message.setOnClickListener(this);
        getCommonProblem();
    }
    //常见问题
    private void getCommonProblem(){
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        getData(TagConfig.TAG_COMMON_PROBLEM, "https://api.example/API/User/wentilist",map,dialog,HTTP_METHOD.POST);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back://返回
                finish();
                break;
            case R.id.opinion_back_message://用户反馈消息
                startActivity(new Intent(OpinionBackActivity.this, UserBackMessageActivity.class));
                break;
        }
    }

    @Override
    public void handleMsg(Message message) {
        if (message.what ==TagConfig.TAG_COMMON_PROBLEM){//常用问题
            if (JSONObject.parseObject(getJsonFromMsg(message)).getInteger("code")==0){
                List<CommonProblem> data = new ArrayList<>();
                data.addAll(JsonUtil.getCommonProblemList(getJsonFromMsg(message)));
                // Both arrays are sized from the parsed list, so three problems give groups[3] and
                // childs[3][1]; an empty list gives an adapter with no groups.
                groups = new String[data.size()];//组名
                childs = new String[data.size()][1];//二级列表内容
                for (int i = 0; i < data.size(); i++) {
                    groups[i] = data.get(i).getA_title();
                    childs[i][0] = data.get(i).getDescription();
                }
                // The view lookup and a new adapter happen on each code 0 reply, so a second reply
                // replaces the adapter rather than updating it.
                expandableListView = (ExpandableListView)findViewById(R.id.opinion_back_expandableListView);
                adapter = new OpinionBackAdapter(OpinionBackActivity.this,groups,childs);
                expandableListView.setGroupIndicator(null);//用户点击父布局自定义展开图标
                expandableListView.setAdapter(adapter);
            }else if (JSONObject.parseObject(getJsonFromMsg(message)).getInteger("code")==1){
                ToastUtil.showToast(OpinionBackActivity.this,"暂无数据");
            }else {
                // Shows the server's msg field for any code other than 0 or 1.
                ToastUtil.showToast(OpinionBackActivity.this,JSONObject.parseObject(getJsonFromMsg(message)).getString("msg"));
            }
        }
    }


}
