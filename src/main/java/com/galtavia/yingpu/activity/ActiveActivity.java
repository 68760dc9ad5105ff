/*
 * Shows one promotional image taken from an ActiveBean intent extra and, when it is tapped, opens
 * another screen chosen by the bean's url field, which here acts as a type code. init loads the
 * bean and makes the image clickable only when url, a_id and pic are all present; otherwise it
 * shows a failure toast and only the close button works. onClick forwards the bean's fields to
 * bannerIntentEvent, which switches on the type code and mostly on whether a_id is "0" to open
 * either a general screen or one specific item. The close button simply finishes.
 */
package com.galtavia.yingpu.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.home.DetailsActivity;
import com.galtavia.yingpu.activity.home.HomeVideoActivity;
import com.galtavia.yingpu.activity.home.LineTrainNewActivity;
import com.galtavia.yingpu.activity.home.LiveListNewActivity;
import com.galtavia.yingpu.activity.home.ModuleActivity;
import com.galtavia.yingpu.activity.home.ModuleDaKaActivity;
import com.galtavia.yingpu.activity.home.ModuleDaKaWebActivity;
import com.galtavia.yingpu.activity.home.SeePDFActivity;
import com.galtavia.yingpu.activity.home.SeePDFDetailActivity;
import com.galtavia.yingpu.activity.home.live.LiveMakeActivity;
import com.galtavia.yingpu.activity.home.live.LiveVideoActivity;
import com.galtavia.yingpu.activity.home.live.OnlineLiveActivity;
import com.galtavia.yingpu.activity.home.live.VideoPageActivity;
import com.galtavia.yingpu.activity.pay.SVipAlreadyActivity;
import com.galtavia.yingpu.activity.pay.SVipPayActivity;
import com.galtavia.yingpu.base.BaseActivity;
import com.galtavia.yingpu.bean.ActiveBean;
import com.galtavia.yingpu.bean.eventbusBean.MainJiaoCaiEvent;
import com.galtavia.yingpu.data.CommonType;
import com.galtavia.yingpu.data.ShareType;
import com.galtavia.yingpu.utils.JudgeNullUtils;
import com.galtavia.yingpu.utils.SharedPreferencesUtil;
import com.galtavia.yingpu.view.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 活动页面Activity
 */
public class ActiveActivity extends BaseActivity {

    /**
     * image is looked up and wired only when the bean is complete; close is always wired.
     */
    private ImageView image,close;

    /**
     * Values sent as the "action" extra: 1 on the list, live and type "1" routes, 2 on module
     * items, 3 on line training details, 4 on the KanDaCa web page.
     */
    private final int ACTION_BACK_LIST = 1;
    private final int ACTION_BACK_MODULE = 2;
    private final int ACTION_BACK_LINE_TRAIN = 3;
    private final int ACTION_BACK_MASTER = 4;
    /**
     * Bean read from the "ActiveBean" extra; it is null when the extra is absent.
     */
    private ActiveBean activeBean;

    @Override
    protected void setOnCreate() {
        setContentView(R.layout.activity_active);
    }

    @Override
    protected void init() {
        close = (ImageView) findViewById(R.id.close);
        close.setOnClickListener(this);
        activeBean=getIntent().getParcelableExtra("ActiveBean");
        // All three fields must be non-null before the image becomes clickable, so a tap always
        // hands bannerIntentEvent a non-null type and a_id and the a_id.equals checks there cannot
        // meet null.
        if(activeBean!=null&&activeBean.getUrl()!=null&&activeBean.getA_id()!=null&&activeBean.getPic()!=null){
            image = (ImageView) findViewById(R.id.image);
            image.setOnClickListener(this);
            Glide.with(this).load(activeBean.getPic()).into(image);
        }else{
            // Without a usable bean the image never gets a listener, so only close or back leave
            // the screen.
            ToastUtils.ShowSystemToast(this,"加载活动失败");
        }
    }

    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.image:
                // The bean's url goes in as the type code, share_weburl fills both the web and
                // share slots, subtitle and price go in as null, and if_buy fills both the if_only
                // and if_buy_qsj slots.
                bannerIntentEvent(activeBean.getUrl(), activeBean.getTitle(), activeBean.getType_lx(), activeBean.getShare_weburl(), activeBean.getShare_weburl(), activeBean.getA_id(), activeBean.getPic(), null, null, activeBean.getIf_buy(),activeBean.getClass_title(),activeBean.getMaster_url(),activeBean.getIf_buy());
                break;
        }
    }

    // 按活动类型跳转到对应页面
    private void bannerIntentEvent(String type, String title, String zibType, String web, String share, String is_a_id, String urlPic, String zhutiSubtitle, String prise, String if_only, String liveTitle, String master_url, String if_buy_qsj) {
        // A null or empty type has no route, so the tap does nothing.
        if (type == null || type.equals("")) {
            return;
        }
        switch (type) {
            case "SVIP":
                // "1" is the SVIP flag MainActivity stores from its user info reply; members see
                // their current membership, everyone else gets the purchase screen.
                if ("1".equals(SharedPreferencesUtil.getIsSVIP(this))){
                    startActivity(new Intent(this, SVipAlreadyActivity.class));
                } else {
                    Intent intent2 = new Intent(ActiveActivity.this, SVipPayActivity.class);
                    intent2.putExtra("type",4);
                    intent2.putExtra("buy_type",1);
                    startActivity(intent2);
                }
                break;
            case CommonType.KanDaCa:
                // a_id "0" opens the general ModuleDaKaActivity; any other id opens the web page
                // with that id, master_url and the purchase flag.
                if (is_a_id.equals("0")) {
                    startActivity(new Intent(this, ModuleDaKaActivity.class));
                } else {
                    Intent intent3 = new Intent(this, ModuleDaKaWebActivity.class);
                    intent3.putExtra("a_id", is_a_id);
                    intent3.putExtra("url", master_url);
                    intent3.putExtra("if_buy", if_buy_qsj);
                    intent3.putExtra("action", ACTION_BACK_MASTER);
                    startActivity(intent3);
                }
                break;
            case "4":
                // Same "0" rule: the line training list, or a DetailsActivity for the web url
                // tagged as line training with its share type.
                if (is_a_id.equals("0")) {
                    startActivity(new Intent(this, LineTrainNewActivity.class));
                } else {
                    Intent intentLine = new Intent(this, DetailsActivity.class);
                    intentLine.putExtra("url", web);
                    intentLine.putExtra("weixin_share_url", share);
                    intentLine.putExtra("weixin_share_content", title);
                    intentLine.putExtra("buy_price", prise);
                    intentLine.putExtra("action", ACTION_BACK_LINE_TRAIN);
                    intentLine.putExtra("LineTrainTag", "LineTrainTag");
                    intentLine.putExtra("only_buy", if_only);
                    intentLine.putExtra("shareType", ShareType.XianXiaPeiXun);
                    startActivity(intentLine);
                }
                break;
            case "3":
                if (is_a_id.equals("0")) {
                    startActivity(new Intent(this, LiveListNewActivity.class));
                } else {
                    // A null subtitle becomes "" so the switch cannot throw; "" matches none of
                    // the cases, so nothing opens. A tap passes null here, so with a non-zero a_id
                    // this branch starts no screen.
                    switch (zhutiSubtitle == null ? "" : zhutiSubtitle) {
                        case "1":
                            Intent intent = new Intent(this, LiveMakeActivity.class);
                            intent.putExtra("action", ACTION_BACK_LIST);
                            intent.putExtra("webUrl", web);
                            intent.putExtra("a_id", is_a_id);
                            startActivity(intent);
                            break;
                        case "2":
                            Intent intent1 = new Intent(this, LiveVideoActivity.class);
                            intent1.putExtra("url", web);
                            intent1.putExtra("action", ACTION_BACK_LIST);
                            intent1.putExtra("a_id", is_a_id);
                            startActivity(intent1);
                            break;
                        case "3":
                            Intent intent2 = new Intent(this, OnlineLiveActivity.class);
                            intent2.putExtra("a_id", is_a_id);
                            intent2.putExtra("action", ACTION_BACK_LIST);
                            startActivity(intent2);
                            break;
                    }
                }
                break;
            case "1":
                // Only a non-empty, non-zero a_id opens an item, but both paths post
                // MainJiaoCaiEvent, which MainActivity handles by switching to tab index 4.
                if (is_a_id != null && !is_a_id.equals("") && !is_a_id.equals("0")) {
                    EventBus.getDefault().post(new MainJiaoCaiEvent());
                    Intent intent = new Intent();
                    intent.putExtra("action", ACTION_BACK_LIST);
                    // zibType picks the viewer: "1" web details, "2" PDF detail, "3" video; the
                    // share extras after this chain are added in every case.
                    if (zibType.equals("1")) {
                        intent.setClass(this, DetailsActivity.class);
                        intent.putExtra("url", web);
                        // This value does not survive: a later putExtra with the same key replaces
                        // it, so the title is what arrives.
                        intent.putExtra("weixin_share_content", web);
                    } else if (zibType.equals("2")) {
                        intent.setClass(this, SeePDFDetailActivity.class);
                        intent.putExtra("a_id", is_a_id);
                        intent.putExtra("type", 1);
                    } else if (zibType.equals("3")) {
                        intent.setClass(this, HomeVideoActivity.class);
                        intent.putExtra("a_id", is_a_id);
                        intent.putExtra("a_pic", urlPic);
                        intent.putExtra("type", 1);
                    }
                    intent.putExtra("weixin_share_url", share);
                    intent.putExtra("weixin_share_content", title);
                    startActivity(intent);
                } else {
                    EventBus.getDefault().post(new MainJiaoCaiEvent());
                }
                break;
            default:
                // The remaining types are expected to be numeric strings. Only 50 to 72 inclusive
                // open a module; any other value does nothing.
                if (parseType(type) >= 50 && parseType(type) <= 72 && parseType(type) != 99) {
                    if (is_a_id.equals("0")) {
                        // With a_id "0" the module screen itself opens, with the type as its id
                        // and liveTitle, the bean's class_title, as its name.
                        startModuleActivity(type, liveTitle);
                    } else {
                        // Otherwise one item inside that module opens, carrying the module id and
                        // name; zibType picks a web, PDF or video screen as in the type "1" route.
                        Intent intent = new Intent();
                        intent.putExtra("action", ACTION_BACK_MODULE);
                        intent.putExtra("id", type);
                        intent.putExtra("name", liveTitle);
                        switch (zibType) {
                            case "1":
                                intent.setClass(this, DetailsActivity.class);
                                intent.putExtra("url", web);
                                break;
                            case "2":
                                intent.setClass(this, SeePDFActivity.class);
                                intent.putExtra("a_id", is_a_id);
                                break;
                            case "3":
                                intent.setClass(this, VideoPageActivity.class);
                                intent.putExtra("a_id", is_a_id);
                                intent.putExtra("a_pic", urlPic);
                                intent.putExtra("type", type);
                                break;
                        }
                        intent.putExtra("weixin_share_url", web);
                        intent.putExtra("weixin_share_content", title);
                        startActivity(intent);
                    }
                }
        }
    }

    /**
     * Returns -1 for any string Integer.parseInt rejects, such as "SVIP" or "", and -1 lies
     * outside 50 to 72, so such a type opens nothing.
     */
    private int parseType(String type) {
        try {
            return Integer.parseInt(type);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    //去模块
    private void startModuleActivity(String id, String name) {
        // A null or empty id gets a toast asking for a restart; from the numeric branch the id has
        // already parsed as a number, so that path always reaches ModuleActivity.
        if (JudgeNullUtils.isNullOrEmptyString(id)) {
            Toast.makeText(this, "网络加载失败,请重启英浦教师在线", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, ModuleActivity.class);
            intent.putExtra("cid", id);
            intent.putExtra("moduleName", name);
            startActivity(intent);
        }
    }
}
